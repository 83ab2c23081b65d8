/*
 * Holds the four colour values of a switch box on top of the form-field box data it inherits. It
 * converts itself to and from any kotlinx.serialization format through a nested serializer. That
 * serializer describes 62 optional elements in a fixed order: indices 0 to 57 carry the inherited
 * properties, and 58 to 61 carry this class's colours. Decoding gathers every element into locals,
 * records which ones arrived in two bit masks, and passes both masks to the synthetic constructor,
 * which leaves each absent colour null. Encoding hands the inherited elements to the parent's
 * writeSelf and then writes the colours.
 */
package com.calreren.sdk.network.models;



import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import app.serializers.JGOActionModelSerializer;
import app.serializers.JGOBoxTypeSerializer;

import com.calreren.sdk.box.params.JGOBoxType;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;





/*
 *  JGOSwitchBoxModel
 *  defines the data to create a switch ui.
 */
@Serializable
public final class JGOSwitchBoxModel extends JGOFormFieldBoxModel {

    /**
     * Created through the DefaultConstructorMarker overload with a null marker. Its serializer()
     * hands out the single shared $serializer instance.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Serialized as element 58 and kept only when bit 26 of seen2 is set. It is null when that
     * element was absent from decoded input or the object came from the no-arg constructor.
     */
    public final JGOValueModel onThumbColor;

    /**
     * Serialized as element 59 and tied to bit 27 of seen2. It is null when absent from the input.
     */
    public final JGOValueModel offThumbColor;

    /**
     * Serialized as element 60 and tied to bit 28 of seen2. It is null when absent from the input.
     */
    public final JGOValueModel onTrackColor;

    /**
     * Serialized as element 61, the last element of the descriptor, and tied to bit 29 of seen2.
     * It is null when absent from the input.
     */
    public final JGOValueModel offTrackColor;

    /**
     * Builds a switch with all four colours null. The inherited part comes from the parent
     * constructor called with five nulls and the value 31, whose meaning is set by that
     * constructor.
     */
    public JGOSwitchBoxModel() {
        // This must be the first statement, as Java requires. The final colour fields below are
        // then each assigned exactly once, which the compiler checks.
        super(null, null, null, null, null, 31);
        onThumbColor = null;
        offThumbColor = null;
        onTrackColor = null;
        offTrackColor = null;
    }

    /**
     * Synthetic constructor called by deserialize. seen1 carries presence bits for elements 0 to
     * 31, and seen2 carries them for elements 32 to 61, with bit n of seen2 standing for element
     * 32 + n. Every other argument is either the decoded value or null. Only the last four
     * parameters are consumed in this body; everything before them goes to the parent constructor
     * together with both masks.
     */
    public JGOSwitchBoxModel(int seen1, int seen2, JGOBoxType type, String boxId, String name, JGOValueModel accessibilityLabel, JGOValueModel visible, JGOValueModel opacity, JGOValueModel pressConfirmation, JGOValueModel pressConfirmationMessage, JGOValueModel pressConfirmationNoLabel, JGOValueModel pressConfirmationYesLabel, JGOValueModel bgColor, JGOValueModel fgColor, JGOValueModel blur, JGOValueModel scrollX, JGOValueModel scrollY, JGOValueModel pressable, JGOValueModel scrollable, JGOValueModel scrollDirection, JGOValueModel top, JGOValueModel left, JGOValueModel width, JGOValueModel height, JGOValueModel paddingLeft, JGOValueModel paddingRight, JGOValueModel paddingTop, JGOValueModel paddingBottom, JGOValueModel marginLeft, JGOValueModel marginRight, JGOValueModel marginTop, JGOValueModel marginBottom, JGOValueModel grow, JGOValueModel alignSelf, JGOValueModel borderLeft, JGOValueModel borderTop, JGOValueModel borderRight, JGOValueModel borderBottom, JGOValueModel borderColorLeft, JGOValueModel borderColorTop, JGOValueModel borderColorRight, JGOValueModel borderColorBottom, JGOValueModel roundedCornerTopLeft, JGOValueModel roundedCornerTopRight, JGOValueModel roundedCornerBottomLeft, JGOValueModel roundedCornerBottomRight, JGOValueModel elevation, JGOActionModel pressHandler, JGOActionModel secondaryPressHandler, JGOValueModel fontSize, JGOValueModel fontFamily, JGOValueModel fontWeight, JGOValueModel fontStyle, JGOValueModel fontVariant, List children, JGOValueModel formId, JGOValueModel formFieldId, JGOValueModel defaultValue, JGOValueModel rollbackValue, JGOValueModel enabled, JGOValueModel onThumbColor, JGOValueModel offThumbColor, JGOValueModel onTrackColor, JGOValueModel offTrackColor) {
        // The argument order must match the parent's parameter list exactly. Most of these
        // arguments share the JGOValueModel type, so a swapped pair would still compile but would
        // store values in the wrong fields.
        super(seen1, seen2, type, boxId, name, accessibilityLabel, visible, opacity,pressConfirmation,pressConfirmationMessage,pressConfirmationNoLabel,pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children, formId, formFieldId, defaultValue, rollbackValue, enabled);
        // The required-element mask is 0 for both words, so each AND yields 0 and this branch is
        // never taken. That agrees with every element being registered as optional in the
        // descriptor. Making an element required would mean setting its bit both here and in the
        // int array passed below.
        if (((seen1 & 0) != 0 ? true : false) | ((seen2 & 0) != 0 ? true : false)) {
            // The helper compares the seen masks with the required masks and names missing
            // elements from the descriptor, then throws MissingFieldException. The throw null
            // after it is therefore not reached.
            PluginExceptionsKt.throwArrayMissingFieldException(new int[]{seen1, seen2}, new int[]{0, 0}, $serializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            // Element 58 maps to seen2 bit 26 (58 - 32), so the mask is 1 << 26 = 67108864. When
            // the bit is clear, the parameter is ignored even if it is non-null, and the field
            // stays null.
            if ((seen2 & 67108864) == 0) {
                this.onThumbColor = null;
            } else {
                this.onThumbColor = onThumbColor;
            }

            // Element 59 maps to seen2 bit 27, so the mask is 1 << 27 = 134217728.
            if ((seen2 & 134217728) == 0) {
                this.offThumbColor = null;
            } else {
                this.offThumbColor = offThumbColor;
            }

            // Element 60 maps to seen2 bit 28, so the mask is 1 << 28 = 268435456.
            if ((seen2 & 268435456) == 0) {
                this.onTrackColor = null;
            } else {
                this.onTrackColor = onTrackColor;
            }

            // Element 61 maps to seen2 bit 29, so the mask is 1 << 29 = 536870912. This is the
            // highest seen2 bit in use, which is why the sequential decode path marks everything
            // present with 2^30 - 1.
            if ((seen2 & 536870912) == 0) {
                this.offTrackColor = null;
            } else {
                this.offTrackColor = offTrackColor;
            }
        }
    }

    /**
     * Stateless singleton that owns the descriptor and handles both directions of conversion. Four
     * things follow the addElement order in the static block: the element indices, the bit
     * positions in deserialize, the bit tests in the constructor, and the slots in
     * childSerializers. All four must change together.
     */
    public static final class $serializer implements GeneratedSerializer<JGOSwitchBoxModel> {

        public static final int $stable = 8;
        /**
         * Assigned in the static block before the descriptor is built, because the descriptor
         * constructor receives this instance.
         */
        public static final JGOSwitchBoxModel.$serializer INSTANCE;
        /**
         * One descriptor shared by every JGOSwitchBoxModel, built once during class initialisation
         * and returned unchanged by getDescriptor.
         */
        public static final SerialDescriptor descriptor;

        /**
         * Private, so the static block's single instance is the only one.
         */
        private $serializer() {
        }

        static {
            // The instance must exist before the descriptor is constructed, since
            // PluginGeneratedSerialDescriptor takes the generated serializer as an argument.
            JGOSwitchBoxModel.$serializer instance = new JGOSwitchBoxModel.$serializer();
            INSTANCE = instance;
            // The serial name is the fully qualified class name, and 62 is the element count. That
            // count must equal the number of addElement calls below.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOSwitchBoxModel", instance, 62);
            // The second argument marks the element optional, so a decoder accepts input that
            // omits it. Elements are indexed in call order, which makes type index 0 and boxId
            // index 1.
            serialDescriptor.addElement("type", true);
            serialDescriptor.addElement("boxId", true);
            serialDescriptor.addElement("name", true);
            serialDescriptor.addElement("accessibilityLabel", true);
            serialDescriptor.addElement("visible", true);
            serialDescriptor.addElement("opacity", true);
            serialDescriptor.addElement("pressConfirmation", true);
            serialDescriptor.addElement("pressConfirmationMessage", true);
            serialDescriptor.addElement("pressConfirmationNoLabel", true);
            serialDescriptor.addElement("pressConfirmationYesLabel", true);
            // bgColor is index 10, so its presence bit in deserialize is 1 << 10 = 1024 in seen1.
            serialDescriptor.addElement("bgColor", true);
            serialDescriptor.addElement("fgColor", true);
            serialDescriptor.addElement("blur", true);
            serialDescriptor.addElement("scrollX", true);
            serialDescriptor.addElement("scrollY", true);
            serialDescriptor.addElement("pressable", true);
            serialDescriptor.addElement("scrollable", true);
            serialDescriptor.addElement("scrollDirection", true);
            serialDescriptor.addElement("top", true);
            serialDescriptor.addElement("left", true);
            serialDescriptor.addElement("width", true);
            serialDescriptor.addElement("height", true);
            serialDescriptor.addElement("paddingLeft", true);
            serialDescriptor.addElement("paddingRight", true);
            serialDescriptor.addElement("paddingTop", true);
            serialDescriptor.addElement("paddingBottom", true);
            serialDescriptor.addElement("marginLeft", true);
            serialDescriptor.addElement("marginRight", true);
            serialDescriptor.addElement("marginTop", true);
            serialDescriptor.addElement("marginBottom", true);
            // grow is index 30 and alignSelf index 31, the last two elements tracked in seen1;
            // borderLeft at index 32 starts seen2.
            serialDescriptor.addElement("grow", true);
            serialDescriptor.addElement("alignSelf", true);
            serialDescriptor.addElement("borderLeft", true);
            serialDescriptor.addElement("borderTop", true);
            serialDescriptor.addElement("borderRight", true);
            serialDescriptor.addElement("borderBottom", true);
            serialDescriptor.addElement("borderColorLeft", true);
            serialDescriptor.addElement("borderColorTop", true);
            serialDescriptor.addElement("borderColorRight", true);
            serialDescriptor.addElement("borderColorBottom", true);
            serialDescriptor.addElement("roundedCornerTopLeft", true);
            serialDescriptor.addElement("roundedCornerTopRight", true);
            serialDescriptor.addElement("roundedCornerBottomLeft", true);
            serialDescriptor.addElement("roundedCornerBottomRight", true);
            serialDescriptor.addElement("elevation", true);
            // pressHandler and secondaryPressHandler are indices 45 and 46, the two elements that
            // go through the action serializer rather than the value serializer.
            serialDescriptor.addElement("pressHandler", true);
            serialDescriptor.addElement("secondaryPressHandler", true);
            serialDescriptor.addElement("fontSize", true);
            serialDescriptor.addElement("fontFamily", true);
            serialDescriptor.addElement("fontWeight", true);
            serialDescriptor.addElement("fontStyle", true);
            serialDescriptor.addElement("fontVariant", true);
            // children is index 52, decoded as a list whose entries each use JGOAbstractBoxModel's
            // serializer. Its presence bit is seen2 bit 20 (52 - 32).
            serialDescriptor.addElement("children", true);
            serialDescriptor.addElement("formId", true);
            serialDescriptor.addElement("formFieldId", true);
            serialDescriptor.addElement("defaultValue", true);
            serialDescriptor.addElement("rollbackValue", true);
            // enabled at index 57 is the last element the constructor forwards to the parent.
            // Every element after it is stored by this class.
            serialDescriptor.addElement("enabled", true);
            // The four colour elements, 58 to 61, are the only ones this class's own serialize
            // writes directly; all earlier indices are left to writeSelf.
            serialDescriptor.addElement("onThumbColor", true);
            serialDescriptor.addElement("offThumbColor", true);
            serialDescriptor.addElement("onTrackColor", true);
            serialDescriptor.addElement("offTrackColor", true);
            // Published only after all 62 elements are added, so readers of the static field see
            // the complete layout.
            descriptor = serialDescriptor;
        }

        /**
         * Returns one serializer per element in index order, which formats and the descriptor use
         * to learn each element's type. A new array is built on every call.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer[] serializers = new KSerializer[62];
            // type (0) and children (52) are the only entries not passed through BuiltinSerializersKt.getNullable. This
            // matches the decodeSerializableElement calls used for them in deserialize, where
            // every other element uses the nullable variant.
            serializers[0] = JGOBoxTypeSerializer.INSTANCE;
            // boxId and name, indices 1 and 2, are nullable strings and share one StringSerializer
            // instance.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[1] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[2] = BuiltinSerializersKt.getNullable(stringSerializer);
            // JGOValueModel's companion object itself is passed where a KSerializer is expected,
            // so it serves as the serializer for every value-typed element.
            JGOValueModel.Companion valueSerializer = JGOValueModel.Companion;
            // getNullable wraps the serializer so a JSON null or a missing value decodes to null
            // instead of failing.
            serializers[3] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[4] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[5] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[6] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[7] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[8] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[9] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[10] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[11] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[12] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[13] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[14] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[15] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[16] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[17] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[18] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[19] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[20] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[21] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[22] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[23] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[24] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[25] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[26] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[27] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[28] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[29] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[30] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[31] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[32] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[33] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[34] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[35] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[36] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[37] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[38] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[39] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[40] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[41] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[42] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[43] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[44] = BuiltinSerializersKt.getNullable(valueSerializer);
            // Indices 45 and 46 are the only action-typed elements, and they use the action
            // serializer from the app.serializers package.
            JGOActionModelSerializer actionSerializer = JGOActionModelSerializer.INSTANCE;
            serializers[45] = BuiltinSerializersKt.getNullable(actionSerializer);
            serializers[46] = BuiltinSerializersKt.getNullable(actionSerializer);
            // From index 47 through 51 the value serializer is used again for the font-related
            // elements.
            serializers[47] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[48] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[49] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[50] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[51] = BuiltinSerializersKt.getNullable(valueSerializer);
            // A fresh ArrayListSerializer wraps the box serializer on each call. deserialize
            // builds an equivalent one, so the type reported here matches what is actually
            // decoded.
            serializers[52] = new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer());
            // Indices 53 to 57 are the remaining inherited form-field elements; 58 to 61 below are
            // this class's colours.
            serializers[53] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[54] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[55] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[56] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[57] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[58] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[59] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[60] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[61] = BuiltinSerializersKt.getNullable(valueSerializer);
            // The array length, 62, matches the descriptor's element count, so every index used by
            // encode and decode has an entry.
            return serializers;
        }

        /**
         * Reads one JGOSwitchBoxModel from decoder. It supports the sequential mode, where the
         * format delivers every element in index order, and an indexed loop, where elements arrive
         * in any order and may be missing. Both paths end in the same synthetic constructor call,
         * with masks saying what arrived.
         */
        @Override
        public JGOSwitchBoxModel deserialize(Decoder decoder) {
            // Every element starts as null, so an element never seen reaches the constructor as
            // null with its presence bit clear. The locals are typed Object because the decode
            // calls return generic results, which are cast once at the end.
            Object boxId = null;
            Object name = null;
            Object accessibilityLabel = null;
            Object visible = null;
            Object opacity = null;
            Object pressConfirmation = null;
            Object pressConfirmationMessage = null;
            Object pressConfirmationNoLabel = null;
            Object pressConfirmationYesLabel = null;
            Object bgColor = null;
            Object fgColor = null;
            Object blur = null;
            Object scrollX = null;
            Object scrollY = null;
            Object pressable = null;
            Object scrollable = null;
            Object scrollDirection = null;
            Object top = null;
            Object left = null;
            Object width = null;
            Object height = null;
            Object paddingLeft = null;
            Object paddingRight = null;
            Object paddingTop = null;
            Object paddingBottom = null;
            Object marginLeft = null;
            Object marginRight = null;
            Object marginTop = null;
            Object marginBottom = null;
            Object grow = null;
            Object alignSelf = null;
            Object borderLeft = null;
            Object borderTop = null;
            Object borderRight = null;
            Object borderBottom = null;
            Object borderColorLeft = null;
            Object borderColorTop = null;
            Object borderColorRight = null;
            Object borderColorBottom = null;
            Object roundedCornerTopLeft = null;
            Object roundedCornerTopRight = null;
            Object roundedCornerBottomLeft = null;
            Object roundedCornerBottomRight = null;
            Object elevation = null;
            Object pressHandler = null;
            Object secondaryPressHandler = null;
            Object fontSize = null;
            Object fontFamily = null;
            Object fontWeight = null;
            Object fontStyle = null;
            Object fontVariant = null;
            Object children = null;
            Object formId = null;
            Object formFieldId = null;
            Object defaultValue = null;
            Object rollbackValue = null;
            Object enabled = null;
            // The four colour locals are the only ones this class's constructor stores itself; the
            // others are passed on to the parent.
            Object onThumbColor = null;
            Object offThumbColor = null;
            Object onTrackColor = null;
            Object offTrackColor = null;


            // bit masks of the elements that were present, first for elements 0-31, then for 32-61
            int seen1 = 0;
            // Bit n here stands for element 32 + n. Only bits 0 to 29 can be set, because the last
            // index is 61.
            int seen2 = 0;
            // The same descriptor instance is passed to every element call so that indices resolve
            // against this layout.
            SerialDescriptor descriptor = getDescriptor();
            // Opens the structure, which must be closed by the endStructure call after decoding.
            CompositeDecoder input = decoder.beginStructure(descriptor);

            // Declared outside both branches, because each branch gives type its first value in a
            // different way and the constructor call needs it definitely assigned.
            Object type;
            // A format returns true here only when it can deliver every element in declaration
            // order with none missing. That lets decoding skip decodeElementIndex; other formats
            // return false and take the loop.
            if (input.decodeSequentially()){
                // type is the first element and is not nullable, so the plain
                // decodeSerializableElement is used, with no previous value.
                type = input.decodeSerializableElement(descriptor, 0, JGOBoxTypeSerializer.INSTANCE, null);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // Each call passes the local's current value as the previous value. On this path
                // every local is still null, so each element is decoded fresh.
                boxId = input.decodeNullableSerializableElement(descriptor, 1, stringSerializer, boxId);
                name = input.decodeNullableSerializableElement(descriptor, 2, stringSerializer, name);
                JGOValueModel.Companion valueSerializer = JGOValueModel.Companion;
                accessibilityLabel = input.decodeNullableSerializableElement(descriptor, 3, valueSerializer, accessibilityLabel);
                visible = input.decodeNullableSerializableElement(descriptor, 4, valueSerializer, visible);
                opacity = input.decodeNullableSerializableElement(descriptor, 5, valueSerializer, opacity);
                pressConfirmation = input.decodeNullableSerializableElement(descriptor, 6, valueSerializer, pressConfirmation);
                pressConfirmationMessage = input.decodeNullableSerializableElement(descriptor, 7, valueSerializer, pressConfirmationMessage);
                pressConfirmationNoLabel = input.decodeNullableSerializableElement(descriptor, 8, valueSerializer, pressConfirmationNoLabel);
                pressConfirmationYesLabel = input.decodeNullableSerializableElement(descriptor, 9, valueSerializer, pressConfirmationYesLabel);
                bgColor = input.decodeNullableSerializableElement(descriptor, 10, valueSerializer, bgColor);
                fgColor = input.decodeNullableSerializableElement(descriptor, 11, valueSerializer, fgColor);
                blur = input.decodeNullableSerializableElement(descriptor, 12, valueSerializer, blur);
                scrollX = input.decodeNullableSerializableElement(descriptor, 13, valueSerializer, scrollX);
                scrollY = input.decodeNullableSerializableElement(descriptor, 14, valueSerializer, scrollY);
                pressable = input.decodeNullableSerializableElement(descriptor, 15, valueSerializer, pressable);
                scrollable = input.decodeNullableSerializableElement(descriptor, 16, valueSerializer, scrollable);
                scrollDirection = input.decodeNullableSerializableElement(descriptor, 17, valueSerializer, scrollDirection);
                top = input.decodeNullableSerializableElement(descriptor, 18, valueSerializer, top);
                left = input.decodeNullableSerializableElement(descriptor, 19, valueSerializer, left);
                width = input.decodeNullableSerializableElement(descriptor, 20, valueSerializer, width);
                height = input.decodeNullableSerializableElement(descriptor, 21, valueSerializer, height);
                paddingLeft = input.decodeNullableSerializableElement(descriptor, 22, valueSerializer, paddingLeft);
                paddingRight = input.decodeNullableSerializableElement(descriptor, 23, valueSerializer, paddingRight);
                paddingTop = input.decodeNullableSerializableElement(descriptor, 24, valueSerializer, paddingTop);
                paddingBottom = input.decodeNullableSerializableElement(descriptor, 25, valueSerializer, paddingBottom);
                marginLeft = input.decodeNullableSerializableElement(descriptor, 26, valueSerializer, marginLeft);
                marginRight = input.decodeNullableSerializableElement(descriptor, 27, valueSerializer, marginRight);
                marginTop = input.decodeNullableSerializableElement(descriptor, 28, valueSerializer, marginTop);
                marginBottom = input.decodeNullableSerializableElement(descriptor, 29, valueSerializer, marginBottom);
                grow = input.decodeNullableSerializableElement(descriptor, 30, valueSerializer, grow);
                alignSelf = input.decodeNullableSerializableElement(descriptor, 31, valueSerializer, alignSelf);
                borderLeft = input.decodeNullableSerializableElement(descriptor, 32, valueSerializer, borderLeft);
                borderTop = input.decodeNullableSerializableElement(descriptor, 33, valueSerializer, borderTop);
                borderRight = input.decodeNullableSerializableElement(descriptor, 34, valueSerializer, borderRight);
                borderBottom = input.decodeNullableSerializableElement(descriptor, 35, valueSerializer, borderBottom);
                borderColorLeft = input.decodeNullableSerializableElement(descriptor, 36, valueSerializer, borderColorLeft);
                borderColorTop = input.decodeNullableSerializableElement(descriptor, 37, valueSerializer, borderColorTop);
                borderColorRight = input.decodeNullableSerializableElement(descriptor, 38, valueSerializer, borderColorRight);
                borderColorBottom = input.decodeNullableSerializableElement(descriptor, 39, valueSerializer, borderColorBottom);
                roundedCornerTopLeft = input.decodeNullableSerializableElement(descriptor, 40, valueSerializer, roundedCornerTopLeft);
                roundedCornerTopRight = input.decodeNullableSerializableElement(descriptor, 41, valueSerializer, roundedCornerTopRight);
                roundedCornerBottomLeft = input.decodeNullableSerializableElement(descriptor, 42, valueSerializer, roundedCornerBottomLeft);
                roundedCornerBottomRight = input.decodeNullableSerializableElement(descriptor, 43, valueSerializer, roundedCornerBottomRight);
                elevation = input.decodeNullableSerializableElement(descriptor, 44, valueSerializer, elevation);
                // The action serializer is needed only for indices 45 and 46; the value serializer
                // resumes right after.
                JGOActionModelSerializer actionSerializer = JGOActionModelSerializer.INSTANCE;
                pressHandler = input.decodeNullableSerializableElement(descriptor, 45, actionSerializer, pressHandler);
                secondaryPressHandler = input.decodeNullableSerializableElement(descriptor, 46, actionSerializer, secondaryPressHandler);
                fontSize = input.decodeNullableSerializableElement(descriptor, 47, valueSerializer, fontSize);
                fontFamily = input.decodeNullableSerializableElement(descriptor, 48, valueSerializer, fontFamily);
                fontWeight = input.decodeNullableSerializableElement(descriptor, 49, valueSerializer, fontWeight);
                fontStyle = input.decodeNullableSerializableElement(descriptor, 50, valueSerializer, fontStyle);
                fontVariant = input.decodeNullableSerializableElement(descriptor, 51, valueSerializer, fontVariant);
                // children is decoded with the non-nullable call, mirroring the unwrapped list
                // serializer in childSerializers.
                children = input.decodeSerializableElement(descriptor, 52, new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()), children);
                formId = input.decodeNullableSerializableElement(descriptor, 53, valueSerializer, formId);
                formFieldId = input.decodeNullableSerializableElement(descriptor, 54, valueSerializer, formFieldId);
                defaultValue = input.decodeNullableSerializableElement(descriptor, 55, valueSerializer, defaultValue);
                rollbackValue = input.decodeNullableSerializableElement(descriptor, 56, valueSerializer, rollbackValue);
                enabled = input.decodeNullableSerializableElement(descriptor, 57, valueSerializer, enabled);
                onThumbColor = input.decodeNullableSerializableElement(descriptor, 58, valueSerializer, onThumbColor);
                offThumbColor = input.decodeNullableSerializableElement(descriptor, 59, valueSerializer, offThumbColor);
                onTrackColor = input.decodeNullableSerializableElement(descriptor, 60, valueSerializer, onTrackColor);

                // offTrackColor at index 61 is the final element, so the sequential read is
                // complete after this call.
                offTrackColor = input.decodeNullableSerializableElement(descriptor, 61, valueSerializer, offTrackColor);
                // Every element was read, so every presence bit is set. -1 sets all 32 bits of
                // seen1 (elements 0 to 31), and 1073741823 = 2^30 - 1 sets bits 0 to 29 of seen2
                // (elements 32 to 61).
                seen1 = -1;
                seen2 = 1073741823;
            } else {
                // Starting type at null lets the compiler accept it as assigned even if index 0
                // never appears. In that case it reaches the constructor as null, with bit 0 of
                // seen1 clear.
                type = null;
                boolean readMore = true;

                // Runs until the decoder signals the end of the structure. Each pass decodes one
                // element by its index and sets that element's bit.
                while(readMore) {
                    // Indices come in whatever order the input holds them. If the decoder reports
                    // an index twice, the second decode receives the first value as its previous
                    // value and its result replaces it; OR-ing the bit again changes nothing.
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        // -1 is CompositeDecoder.DECODE_DONE, the end-of-structure signal. It
                        // stops the loop without touching either mask.
                        case -1:
                            readMore = false;
                            break;
                        case 0:
                            // type uses the non-nullable call and carries its earlier value in
                            // case it appears again. Bit 0, value 1, of seen1 marks it present.
                            type = input.decodeSerializableElement(descriptor, 0, JGOBoxTypeSerializer.INSTANCE, type);
                            seen1 |= 1;
                            break;
                        // For an element i below 32, the bit is 1 << i. boxId is element 1, so its
                        // bit value is 2.
                        case 1:
                            boxId = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, boxId);
                            seen1 |= 2;
                            break;
                        case 2:
                            name = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, name);
                            seen1 |= 4;
                            break;
                        case 3:
                            accessibilityLabel = input.decodeNullableSerializableElement(descriptor, 3, JGOValueModel.Companion, accessibilityLabel);
                            seen1 |= 8;
                            break;
                        case 4:
                            visible = input.decodeNullableSerializableElement(descriptor, 4, JGOValueModel.Companion, visible);
                            seen1 |= 16;
                            break;
                        case 5:
                            opacity = input.decodeNullableSerializableElement(descriptor, 5, JGOValueModel.Companion, opacity);
                            seen1 |= 32;
                            break;
                        case 6:
                            pressConfirmation = input.decodeNullableSerializableElement(descriptor, 6, JGOValueModel.Companion, pressConfirmation);
                            seen1 |= 64;
                            break;
                        case 7:
                            pressConfirmationMessage = input.decodeNullableSerializableElement(descriptor, 7, JGOValueModel.Companion, pressConfirmationMessage);
                            seen1 |= 128;
                            break;
                        case 8:
                            pressConfirmationNoLabel = input.decodeNullableSerializableElement(descriptor, 8, JGOValueModel.Companion, pressConfirmationNoLabel);
                            seen1 |= 256;
                            break;
                        case 9:
                            pressConfirmationYesLabel = input.decodeNullableSerializableElement(descriptor, 9, JGOValueModel.Companion, pressConfirmationYesLabel);
                            seen1 |= 512;
                            break;
                        case 10:
                            bgColor = input.decodeNullableSerializableElement(descriptor, 10, JGOValueModel.Companion, bgColor);
                            seen1 |= 1024;
                            break;
                        case 11:
                            fgColor = input.decodeNullableSerializableElement(descriptor, 11, JGOValueModel.Companion, fgColor);
                            seen1 |= 2048;
                            break;
                        case 12:
                            blur = input.decodeNullableSerializableElement(descriptor, 12, JGOValueModel.Companion, blur);
                            seen1 |= 4096;
                            break;
                        case 13:
                            scrollX = input.decodeNullableSerializableElement(descriptor, 13, JGOValueModel.Companion, scrollX);
                            seen1 |= 8192;
                            break;
                        case 14:
                            scrollY = input.decodeNullableSerializableElement(descriptor, 14, JGOValueModel.Companion, scrollY);
                            seen1 |= 16384;
                            break;
                        case 15:
                            pressable = input.decodeNullableSerializableElement(descriptor, 15, JGOValueModel.Companion, pressable);
                            seen1 |= 32768;
                            break;
                        case 16:
                            scrollable = input.decodeNullableSerializableElement(descriptor, 16, JGOValueModel.Companion, scrollable);
                            seen1 |= 65536;
                            break;
                        case 17:
                            scrollDirection = input.decodeNullableSerializableElement(descriptor, 17, JGOValueModel.Companion, scrollDirection);
                            seen1 |= 131072;
                            break;
                        case 18:
                            top = input.decodeNullableSerializableElement(descriptor, 18, JGOValueModel.Companion, top);
                            seen1 |= 262144;
                            break;
                        case 19:
                            left = input.decodeNullableSerializableElement(descriptor, 19, JGOValueModel.Companion, left);
                            seen1 |= 524288;
                            break;
                        // width is element 20, so its bit is 1 << 20 = 1048576.
                        case 20:
                            width = input.decodeNullableSerializableElement(descriptor, 20, JGOValueModel.Companion, width);
                            seen1 |= 1048576;
                            break;
                        case 21:
                            height = input.decodeNullableSerializableElement(descriptor, 21, JGOValueModel.Companion, height);
                            seen1 |= 2097152;
                            break;
                        case 22:
                            paddingLeft = input.decodeNullableSerializableElement(descriptor, 22, JGOValueModel.Companion, paddingLeft);
                            seen1 |= 4194304;
                            break;
                        case 23:
                            paddingRight = input.decodeNullableSerializableElement(descriptor, 23, JGOValueModel.Companion, paddingRight);
                            seen1 |= 8388608;
                            break;
                        case 24:
                            paddingTop = input.decodeNullableSerializableElement(descriptor, 24, JGOValueModel.Companion, paddingTop);
                            seen1 |= 16777216;
                            break;
                        case 25:
                            paddingBottom = input.decodeNullableSerializableElement(descriptor, 25, JGOValueModel.Companion, paddingBottom);
                            seen1 |= 33554432;
                            break;
                        case 26:
                            marginLeft = input.decodeNullableSerializableElement(descriptor, 26, JGOValueModel.Companion, marginLeft);
                            seen1 |= 67108864;
                            break;
                        case 27:
                            marginRight = input.decodeNullableSerializableElement(descriptor, 27, JGOValueModel.Companion, marginRight);
                            seen1 |= 134217728;
                            break;
                        case 28:
                            marginTop = input.decodeNullableSerializableElement(descriptor, 28, JGOValueModel.Companion, marginTop);
                            seen1 |= 268435456;
                            break;
                        case 29:
                            marginBottom = input.decodeNullableSerializableElement(descriptor, 29, JGOValueModel.Companion, marginBottom);
                            seen1 |= 536870912;
                            break;
                        // grow is element 30, whose bit 1 << 30 = 1073741824 is the largest
                        // positive int bit.
                        case 30:
                            grow = input.decodeNullableSerializableElement(descriptor, 30, JGOValueModel.Companion, grow);
                            seen1 |= 1073741824;
                            break;
                        // Element 31 owns the sign bit: 1 << 31 is Integer.MIN_VALUE. Once
                        // alignSelf is seen, seen1 turns negative, which is still a plain bit
                        // mask.
                        case 31:
                            alignSelf = input.decodeNullableSerializableElement(descriptor, 31, JGOValueModel.Companion, alignSelf);
                            seen1 |= Integer.MIN_VALUE;
                            break;
                        // From element 32 onward the bits go into seen2 starting again at 1, the
                        // bit being 1 << (i - 32). borderLeft is element 32, so its bit is bit 0.
                        case 32:
                            borderLeft = input.decodeNullableSerializableElement(descriptor, 32, JGOValueModel.Companion, borderLeft);
                            seen2 |= 1;
                            break;
                        case 33:
                            borderTop = input.decodeNullableSerializableElement(descriptor, 33, JGOValueModel.Companion, borderTop);
                            seen2 |= 2;
                            break;
                        case 34:
                            borderRight = input.decodeNullableSerializableElement(descriptor, 34, JGOValueModel.Companion, borderRight);
                            seen2 |= 4;
                            break;
                        case 35:
                            borderBottom = input.decodeNullableSerializableElement(descriptor, 35, JGOValueModel.Companion, borderBottom);
                            seen2 |= 8;
                            break;
                        case 36:
                            borderColorLeft = input.decodeNullableSerializableElement(descriptor, 36, JGOValueModel.Companion, borderColorLeft);
                            seen2 |= 16;
                            break;
                        case 37:
                            borderColorTop = input.decodeNullableSerializableElement(descriptor, 37, JGOValueModel.Companion, borderColorTop);
                            seen2 |= 32;
                            break;
                        case 38:
                            borderColorRight = input.decodeNullableSerializableElement(descriptor, 38, JGOValueModel.Companion, borderColorRight);
                            seen2 |= 64;
                            break;
                        case 39:
                            borderColorBottom = input.decodeNullableSerializableElement(descriptor, 39, JGOValueModel.Companion, borderColorBottom);
                            seen2 |= 128;
                            break;
                        // roundedCornerTopLeft is element 40, so its bit is 1 << (40 - 32) = 256.
                        case 40:
                            roundedCornerTopLeft = input.decodeNullableSerializableElement(descriptor, 40, JGOValueModel.Companion, roundedCornerTopLeft);
                            seen2 |= 256;
                            break;
                        case 41:
                            roundedCornerTopRight = input.decodeNullableSerializableElement(descriptor, 41, JGOValueModel.Companion, roundedCornerTopRight);
                            seen2 |= 512;
                            break;
                        case 42:
                            roundedCornerBottomLeft = input.decodeNullableSerializableElement(descriptor, 42, JGOValueModel.Companion, roundedCornerBottomLeft);
                            seen2 |= 1024;
                            break;
                        case 43:
                            roundedCornerBottomRight = input.decodeNullableSerializableElement(descriptor, 43, JGOValueModel.Companion, roundedCornerBottomRight);
                            seen2 |= 2048;
                            break;
                        case 44:
                            elevation = input.decodeNullableSerializableElement(descriptor, 44, JGOValueModel.Companion, elevation);
                            seen2 |= 4096;
                            break;
                        // The two action elements, 45 and 46, use the action serializer, with bits
                        // 1 << 13 = 8192 and 1 << 14 = 16384.
                        case 45:
                            pressHandler = input.decodeNullableSerializableElement(descriptor, 45, JGOActionModelSerializer.INSTANCE, pressHandler);
                            seen2 |= 8192;
                            break;
                        case 46:
                            secondaryPressHandler = input.decodeNullableSerializableElement(descriptor, 46, JGOActionModelSerializer.INSTANCE, secondaryPressHandler);
                            seen2 |= 16384;
                            break;
                        case 47:
                            fontSize = input.decodeNullableSerializableElement(descriptor, 47, JGOValueModel.Companion, fontSize);
                            seen2 |= 32768;
                            break;
                        case 48:
                            fontFamily = input.decodeNullableSerializableElement(descriptor, 48, JGOValueModel.Companion, fontFamily);
                            seen2 |= 65536;
                            break;
                        case 49:
                            fontWeight = input.decodeNullableSerializableElement(descriptor, 49, JGOValueModel.Companion, fontWeight);
                            seen2 |= 131072;
                            break;
                        case 50:
                            fontStyle = input.decodeNullableSerializableElement(descriptor, 50, JGOValueModel.Companion, fontStyle);
                            seen2 |= 262144;
                            break;
                        case 51:
                            fontVariant = input.decodeNullableSerializableElement(descriptor, 51, JGOValueModel.Companion, fontVariant);
                            seen2 |= 524288;
                            break;
                        // children is element 52, so its bit is 1 << 20 = 1048576. It is decoded
                        // non-nullable like type, with a freshly built list serializer that
                        // matches childSerializers.
                        case 52:
                            children = input.decodeSerializableElement(descriptor, 52, new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()), children);
                            seen2 |= 1048576;
                            break;
                        case 53:
                            formId = input.decodeNullableSerializableElement(descriptor, 53, JGOValueModel.Companion, formId);
                            seen2 |= 2097152;
                            break;
                        case 54:
                            formFieldId = input.decodeNullableSerializableElement(descriptor, 54, JGOValueModel.Companion, formFieldId);
                            seen2 |= 4194304;
                            break;
                        case 55:
                            defaultValue = input.decodeNullableSerializableElement(descriptor, 55, JGOValueModel.Companion, defaultValue);
                            seen2 |= 8388608;
                            break;
                        case 56:
                            rollbackValue = input.decodeNullableSerializableElement(descriptor, 56, JGOValueModel.Companion, rollbackValue);
                            seen2 |= 16777216;
                            break;
                        case 57:
                            enabled = input.decodeNullableSerializableElement(descriptor, 57, JGOValueModel.Companion, enabled);
                            seen2 |= 33554432;
                            break;
                        // onThumbColor is element 58, so its bit is 1 << 26 = 67108864. This is
                        // the same mask the constructor tests before keeping onThumbColor, so both
                        // numbers must change together.
                        case 58:
                            onThumbColor = input.decodeNullableSerializableElement(descriptor, 58, JGOValueModel.Companion, onThumbColor);
                            seen2 |= 67108864;
                            break;
                        case 59:
                            offThumbColor = input.decodeNullableSerializableElement(descriptor, 59, JGOValueModel.Companion, offThumbColor);
                            seen2 |= 134217728;
                            break;
                        case 60:
                            onTrackColor = input.decodeNullableSerializableElement(descriptor, 60, JGOValueModel.Companion, onTrackColor);
                            seen2 |= 268435456;
                            break;
                        // offTrackColor is element 61, so its bit is 1 << 29 = 536870912, the
                        // highest bit in seen2.
                        case 61:
                            offTrackColor = input.decodeNullableSerializableElement(descriptor, 61, JGOValueModel.Companion, offTrackColor);
                            seen2 |= 536870912;
                            break;
                        // Any index outside 0 to 61 that is not -1 aborts decoding with an
                        // UnknownFieldException carrying that index. endStructure is not reached
                        // on this path.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // Closes the structure opened by beginStructure, letting the format consume or check
            // the end of the object.
            input.endStructure(descriptor);

            // Casts each Object local to its parameter type. A local that was never assigned is
            // null, and its cleared bit tells the constructor to ignore it. The argument order
            // must follow the constructor signature, which in turn follows the element order.
            return new JGOSwitchBoxModel(seen1, seen2,(JGOBoxType) type,(String) boxId,(String) name,(JGOValueModel) accessibilityLabel,(JGOValueModel) visible,(JGOValueModel) opacity,(JGOValueModel) pressConfirmation,(JGOValueModel) pressConfirmationMessage,(JGOValueModel) pressConfirmationNoLabel,(JGOValueModel) pressConfirmationYesLabel,(JGOValueModel) bgColor,(JGOValueModel) fgColor,(JGOValueModel) blur,(JGOValueModel) scrollX,(JGOValueModel) scrollY,(JGOValueModel) pressable,(JGOValueModel) scrollable,(JGOValueModel) scrollDirection,(JGOValueModel) top,(JGOValueModel) left,(JGOValueModel) width,(JGOValueModel) height,(JGOValueModel) paddingLeft,(JGOValueModel) paddingRight,(JGOValueModel) paddingTop,(JGOValueModel) paddingBottom,(JGOValueModel) marginLeft,(JGOValueModel) marginRight,(JGOValueModel) marginTop,(JGOValueModel) marginBottom,(JGOValueModel) grow,(JGOValueModel) alignSelf,(JGOValueModel) borderLeft,(JGOValueModel) borderTop,(JGOValueModel) borderRight,(JGOValueModel) borderBottom,(JGOValueModel) borderColorLeft,(JGOValueModel) borderColorTop,(JGOValueModel) borderColorRight,(JGOValueModel) borderColorBottom,(JGOValueModel) roundedCornerTopLeft,(JGOValueModel) roundedCornerTopRight,(JGOValueModel) roundedCornerBottomLeft,(JGOValueModel) roundedCornerBottomRight,(JGOValueModel) elevation,(JGOActionModel) pressHandler,(JGOActionModel) secondaryPressHandler,(JGOValueModel) fontSize,(JGOValueModel) fontFamily,(JGOValueModel) fontWeight,(JGOValueModel) fontStyle,(JGOValueModel) fontVariant,(List) children,(JGOValueModel) formId,(JGOValueModel) formFieldId,(JGOValueModel) defaultValue,(JGOValueModel) rollbackValue,(JGOValueModel) enabled,(JGOValueModel) onThumbColor,(JGOValueModel) offThumbColor,(JGOValueModel) onTrackColor,(JGOValueModel) offTrackColor);
        }

        /**
         * Returns the shared static descriptor, so encode and decode use the same layout.
         */
        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes value as one structure: the inherited elements through the parent's static
         * writeSelf first, then the four colours by index. Each colour is written when the format
         * asks for default values or when the colour is non-null. With defaults omitted, a null
         * colour produces no output and decodes back to null because its bit stays clear.
         */
        @Override
        public void serialize(Encoder encoder, JGOSwitchBoxModel value) {
            SerialDescriptor descriptor = getDescriptor();
            // Opens the structure that writeSelf and the four colour writes all fill before
            // endStructure closes it.
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // writeSelf receives the same output and descriptor, so it writes into the already
            // open structure using indices from this 62-element layout.
            JGOFormFieldBoxModel.writeSelf(value, output, descriptor);
            // Example: with a format that omits defaults and onThumbColor null, both sides of the
            // OR are false and element 58 is skipped. A non-null value is written regardless of
            // that setting.
            if (output.shouldEncodeElementDefault(descriptor, 58) || value.onThumbColor != null) {
                output.encodeNullableSerializableElement(descriptor, 58, JGOValueModel.Companion, value.onThumbColor);
            }

            // The same rule applies to element 59.
            if (output.shouldEncodeElementDefault(descriptor, 59) || value.offThumbColor != null) {
                output.encodeNullableSerializableElement(descriptor, 59, JGOValueModel.Companion, value.offThumbColor);
            }

            // The same rule applies to element 60.
            if (output.shouldEncodeElementDefault(descriptor, 60) || value.onTrackColor != null) {
                output.encodeNullableSerializableElement(descriptor, 60, JGOValueModel.Companion, value.onTrackColor);
            }

            // The same rule applies to element 61, the last element written.
            if (output.shouldEncodeElementDefault(descriptor, 61) || value.offTrackColor != null) {
                output.encodeNullableSerializableElement(descriptor, 61, JGOValueModel.Companion, value.offTrackColor);
            }

            // Closes the structure; no element can be added to it after this call.
            output.endStructure(descriptor);
        }

        /**
         * JGOSwitchBoxModel has no type parameters. The DefaultImpls call runs the interface's
         * default body, its result is discarded, and the shared empty array is returned.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    /**
     * Holds serializer(), so callers reaching the serializer through the Companion get the same
     * instance that encodes and decodes.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is not read; the static Companion field calls this overload with
         * null.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
        }

        /**
         * Returns the singleton every time, so repeated calls share one descriptor.
         */
        public KSerializer<JGOSwitchBoxModel> serializer() {
            return JGOSwitchBoxModel.$serializer.INSTANCE;
        }
    }


    /**
     * Identity is checked first. Otherwise the argument must be a JGOSwitchBoxModel, and the four
     * colour fields are compared in declaration order, stopping at the first mismatch.
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first value,
     * so two switches whose colours are all null pass every check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof JGOSwitchBoxModel)) {
            return false;
        } else {
            JGOSwitchBoxModel model = (JGOSwitchBoxModel)o;
            if (!Intrinsics.areEqual(this.onThumbColor, model.onThumbColor)) {
                return false;
            } else if (!Intrinsics.areEqual(this.offThumbColor, model.offThumbColor)) {
                return false;
            } else if (!Intrinsics.areEqual(this.onTrackColor, model.onTrackColor)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.offTrackColor, model.offTrackColor);
            }
        }
    }

    /**
     * Combines the same four fields that equals compares, so equal objects get equal hashes. A
     * null field contributes 0, and each step multiplies by 31 with int wrap-around. Example:
     * onThumbColor hashing to 1 with the others null gives ((1 * 31 + 0) * 31 + 0) * 31 + 0 =
     * 29791; all four null give 0.
     */
    @Override
    public int hashCode() {
        JGOValueModel value = this.onThumbColor;
        int result = (value == null ? 0 : value.hashCode()) * 31;
        value = this.offThumbColor;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.onTrackColor;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.offTrackColor;
        return result + (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        // Lists the four colours in field order, each rendered by StringBuilder.append(Object),
        // which prints a null reference as null. A switch from the no-arg constructor prints
        // JGOSwitchBoxModel(onThumbColor=null, offThumbColor=null, onTrackColor=null,
        // offTrackColor=null).
        return new StringBuilder("JGOSwitchBoxModel(onThumbColor=").append(onThumbColor).append(", offThumbColor=").append(offThumbColor)
                .append(", onTrackColor=").append(onTrackColor).append(", offTrackColor=").append(offTrackColor).append(')').toString();
    }


}
