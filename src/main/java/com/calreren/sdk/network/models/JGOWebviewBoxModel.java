/*
 * Holds a box that adds three nullable value fields, includeUrl, requestMethod and postData, to
 * the fields it inherits from JGOAbstractBoxModel, and reads and writes it with
 * kotlinx.serialization. Decoding runs through $serializer.deserialize, which reads all 56
 * elements into locals and records in two int masks which ones appeared. It then passes the values
 * and masks to the long constructor, which keeps each of the three own fields only when its bit is
 * set. Encoding hands the inherited elements to JGOAbstractBoxModel.write and then writes the
 * three own elements, skipping nulls unless the format asks for defaults. Element indices must
 * agree across the descriptor, childSerializers, the decode switch, the mask bits and the encode
 * calls.
 */
package com.calreren.sdk.network.models;


import com.calreren.sdk.box.params.JGOBoxType;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import app.serializers.JGOActionModelSerializer;
import app.serializers.JGOBoxTypeSerializer;

/**
 * Box model whose own state is the three nullable JGOValueModel fields below, with everything else
 * held by the superclass; equality, hashing and the string form here look only at those three
 * fields.
 */
@Serializable
public final class JGOWebviewBoxModel extends JGOAbstractBoxModel {
    /**
     * Static entry point for kotlinx.serialization; its serializer() method always returns the
     * single $serializer.INSTANCE.
     */
    public static final JGOWebviewBoxModel.Companion Companion = new JGOWebviewBoxModel.Companion(null);
    /**
     * Element index 53 and bit 0x200000 of the second mask; null when the input did not contain it
     * or when the no-argument constructor was used.
     */
    public final JGOValueModel includeUrl;
    /**
     * Element index 54 and bit 0x400000 of the second mask; null when absent from the input.
     */
    public final JGOValueModel requestMethod;
    /**
     * Element index 55 and bit 0x800000 of the second mask; null when absent from the input.
     */
    public final JGOValueModel postData;

    /**
     * Constructor used by deserialize. seen1 has one bit per element index 0 to 31, and seen2 has
     * one bit per index 32 to 55, at bit (index minus 32). An argument whose bit is clear is not
     * trusted and becomes null, so callers may pass anything in those slots.
     */
    public JGOWebviewBoxModel(int seen1, int seen2, JGOBoxType type, String boxId, String name,
            JGOValueModel accessibilityLabel, JGOValueModel visible, JGOValueModel opacity,
            JGOValueModel pressConfirmation, JGOValueModel pressConfirmationMessage,
            JGOValueModel pressConfirmationNoLabel, JGOValueModel pressConfirmationYesLabel, JGOValueModel bgColor,
            JGOValueModel fgColor, JGOValueModel blur, JGOValueModel scrollX, JGOValueModel scrollY,
            JGOValueModel pressable, JGOValueModel scrollable, JGOValueModel scrollDirection, JGOValueModel top,
            JGOValueModel left, JGOValueModel width, JGOValueModel height, JGOValueModel paddingLeft,
            JGOValueModel paddingRight, JGOValueModel paddingTop, JGOValueModel paddingBottom,
            JGOValueModel marginLeft, JGOValueModel marginRight, JGOValueModel marginTop, JGOValueModel marginBottom,
            JGOValueModel grow, JGOValueModel alignSelf, JGOValueModel borderLeft, JGOValueModel borderTop,
            JGOValueModel borderRight, JGOValueModel borderBottom, JGOValueModel borderColorLeft,
            JGOValueModel borderColorTop, JGOValueModel borderColorRight, JGOValueModel borderColorBottom,
            JGOValueModel roundedCornerTopLeft, JGOValueModel roundedCornerTopRight,
            JGOValueModel roundedCornerBottomLeft, JGOValueModel roundedCornerBottomRight, JGOValueModel elevation,
            JGOActionModel pressHandler, JGOActionModel secondaryPressHandler, JGOValueModel fontSize,
            JGOValueModel fontFamily, JGOValueModel fontWeight, JGOValueModel fontStyle, JGOValueModel fontVariant,
            List children, JGOValueModel includeUrl, JGOValueModel requestMethod, JGOValueModel postData) {
        // The superclass receives the same two masks, so it can decide for itself which of the 53
        // shared elements were present.
        super(seen1, seen2, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation,
                pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur,
                scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft,
                paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow,
                alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop,
                borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight,
                roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler,
                fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children);
        // No field is required, so the mask of required fields is empty
        if ((((seen1 & 0) != 0 ? 1 : 0) | ((seen2 & 0) != 0 ? 1 : 0)) != 0) {
            // The helper throws a MissingFieldException that names the absent required elements,
            // based on the seen masks, the required masks and the descriptor.
            PluginExceptionsKt.throwArrayMissingFieldException(new int[]{seen1, seen2}, new int[]{0, 0},
                    $serializer.INSTANCE.getDescriptor());
            // Never reached, because the call above throws; the statement ends the branch so the
            // final fields below need no assignment on this path.
            throw null;
        }
        // 0x200000 is bit 21 of seen2, which stands for element 53 because 53 minus 32 is 21.
        // Example: input holding only includeUrl gives seen2 = 0x200000, so includeUrl keeps its
        // value while the next two checks set requestMethod and postData to null.
        if ((0x200000 & seen2) == 0) {
            this.includeUrl = null;
        } else {
            this.includeUrl = includeUrl;
        }
        // Bit 22 of seen2 stands for element 54, because 54 minus 32 is 22.
        if ((0x400000 & seen2) == 0) {
            this.requestMethod = null;
        } else {
            this.requestMethod = requestMethod;
        }
        // Bit 23 of seen2 stands for element 55, because 55 minus 32 is 23, and it is the highest
        // bit either mask uses.
        if ((0x800000 & seen2) == 0) {
            this.postData = null;
        } else {
            this.postData = postData;
        }
    }

    /**
     * Empty model with all three own fields null; the superclass no-argument constructor runs
     * implicitly first.
     */
    public JGOWebviewBoxModel() {
        includeUrl = null;
        requestMethod = null;
        postData = null;
    }

    /**
     * Compares only the three own fields, each with a null-tolerant equality check, so two
     * instances with equal own fields are equal whatever their inherited fields hold.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JGOWebviewBoxModel)) {
            return false;
        }
        JGOWebviewBoxModel model = (JGOWebviewBoxModel) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value.
        if (!Intrinsics.areEqual(includeUrl, model.includeUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(requestMethod, model.requestMethod)) {
            return false;
        }
        if (!Intrinsics.areEqual(postData, model.postData)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the three field hashes with multiplier 31, counting null as 0, and matches equals
     * because it uses the same fields. Example: hashes 1, 0 (null) and 2 give (1*31 + 0)*31 + 2 =
     * 963.
     */
    @Override
    public int hashCode() {
        JGOValueModel includeUrl = this.includeUrl;
        // The first step multiplies right away, so the running value after includeUrl is its hash
        // times 31, or 0 when includeUrl is null.
        int result = (includeUrl == null ? 0 : includeUrl.hashCode()) * 31;
        JGOValueModel requestMethod = this.requestMethod;
        // Adds the requestMethod hash and multiplies again by 31 before postData is added; int
        // overflow only wraps and does not throw.
        int result1 = (result + (requestMethod == null ? 0 : requestMethod.hashCode())) * 31;
        JGOValueModel postData = this.postData;
        // The last hash is added without a multiplier, which ends the fold.
        return result1 + (postData != null ? postData.hashCode() : 0);
    }

    /**
     * For the no-argument instance this yields JGOWebviewBoxModel(includeUrl=null,
     * requestMethod=null, postData=null); inherited fields do not appear.
     */
    @Override
    public String toString() {
        return new StringBuilder("JGOWebviewBoxModel(includeUrl=").append(includeUrl).append(", requestMethod=")
                .append(requestMethod).append(", postData=").append(postData).append(')').toString();
    }

    /**
     * Companion type reached through the static Companion field.
     */
    public static final class Companion {
        public Companion() {}

        /**
         * Hands out the shared serializer instance instead of building a new one on each call.
         */
        public final KSerializer<JGOWebviewBoxModel> serializer() {
            return $serializer.INSTANCE;
        }

        /**
         * Overload used by the static Companion field initializer, which passes null; the marker
         * argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {}
    }

    /**
     * Serializer singleton for this class. The descriptor sets the element order, and deserialize
     * and serialize both rely on that same order.
     */
    public static final class $serializer implements GeneratedSerializer<JGOWebviewBoxModel> {
        /**
         * Created before the static block runs, so the descriptor built there can refer to
         * INSTANCE.
         */
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block and returned by getDescriptor.
         */
        public static final SerialDescriptor descriptor;
        public static final int $stable;

        static {
            // The descriptor is declared with 56 elements, which matches the 56 addElement calls
            // below and the array size in childSerializers.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "com.calreren.sdk.network.models.JGOWebviewBoxModel", INSTANCE, 56);
            // The true argument marks the element as optional, so input may leave it out; this
            // holds for every element added here. The order of the calls fixes the indices, so
            // type is index 0.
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
            serialDescriptor.addElement("pressHandler", true);
            serialDescriptor.addElement("secondaryPressHandler", true);
            serialDescriptor.addElement("fontSize", true);
            serialDescriptor.addElement("fontFamily", true);
            serialDescriptor.addElement("fontWeight", true);
            serialDescriptor.addElement("fontStyle", true);
            serialDescriptor.addElement("fontVariant", true);
            // Index 52, the last inherited element, which decodes as a list through
            // ArrayListSerializer.
            serialDescriptor.addElement("children", true);
            // The three own elements come after all inherited ones, at indices 53, 54 and 55;
            // moving them would break the constructor's bit checks and the indices used in
            // serialize.
            serialDescriptor.addElement("includeUrl", true);
            serialDescriptor.addElement("requestMethod", true);
            serialDescriptor.addElement("postData", true);
            // The static field is assigned only after every element is added, so readers never see
            // a partly built descriptor.
            descriptor = serialDescriptor;
            $stable = 8;
        }

        /**
         * Private so that INSTANCE stays the only instance.
         */
        private $serializer() {}

        /**
         * Returns one serializer per element, in descriptor index order. Most entries are wrapped
         * nullable, and entries 0 and 52 are not.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer[] serializers = new KSerializer[56];
            // Index 0 (type) uses its serializer without a nullable wrapper, matching the
            // non-nullable decode calls for index 0 in deserialize.
            serializers[0] = JGOBoxTypeSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The two string elements, boxId and name, accept null.
            serializers[1] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[2] = BuiltinSerializersKt.getNullable(stringSerializer);
            // The companion object itself is passed as the serializer for all JGOValueModel
            // elements.
            JGOValueModel.Companion valueSerializer = JGOValueModel.Companion;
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
            // Indices 45 and 46 are the only action-handler elements and use
            // JGOActionModelSerializer in place of the value serializer.
            JGOActionModelSerializer actionSerializer = JGOActionModelSerializer.INSTANCE;
            serializers[45] = BuiltinSerializersKt.getNullable(actionSerializer);
            serializers[46] = BuiltinSerializersKt.getNullable(actionSerializer);
            serializers[47] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[48] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[49] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[50] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[51] = BuiltinSerializersKt.getNullable(valueSerializer);
            // The children entry is a list of box models, each decoded through the
            // JGOAbstractBoxModel companion's serializer, and the list itself has no nullable
            // wrapper.
            serializers[52] = new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer());
            // Entries 53 to 55 are the three own fields, all nullable value models.
            serializers[53] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[54] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[55] = BuiltinSerializersKt.getNullable(valueSerializer);
            return serializers;
        }

        /**
         * Reads a structure and builds the model with one of two strategies, depending on whether
         * the decoder can deliver elements in order. Both feed the same long constructor together
         * with the two presence masks.
         */
        @Override
        public JGOWebviewBoxModel deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            // beginStructure is matched by the single endStructure call below, which runs after
            // either branch finishes.
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Object type;
            Object boxId;
            Object name;
            Object accessibilityLabel;
            Object visible;
            Object opacity;
            Object pressConfirmation;
            Object pressConfirmationMessage;
            Object pressConfirmationNoLabel;
            Object pressConfirmationYesLabel;
            Object bgColor;
            Object fgColor;
            Object blur;
            Object scrollX;
            Object scrollY;
            Object pressable;
            Object scrollable;
            Object scrollDirection;
            Object top;
            Object left;
            Object width;
            Object height;
            Object paddingLeft;
            Object paddingRight;
            Object paddingTop;
            Object paddingBottom;
            Object marginLeft;
            Object marginRight;
            Object marginTop;
            Object marginBottom;
            Object grow;
            Object alignSelf;
            Object borderLeft;
            Object borderTop;
            Object borderRight;
            Object borderBottom;
            Object borderColorLeft;
            Object borderColorTop;
            Object borderColorRight;
            Object borderColorBottom;
            Object roundedCornerTopLeft;
            Object roundedCornerTopRight;
            Object roundedCornerBottomLeft;
            Object roundedCornerBottomRight;
            Object elevation;
            Object pressHandler;
            Object secondaryPressHandler;
            Object fontSize;
            Object fontFamily;
            Object fontWeight;
            Object fontStyle;
            Object fontVariant;
            Object children;
            Object includeUrl;
            Object requestMethod;
            Object postData;
            // Bit masks of the elements present in the input
            int seen1;
            int seen2;
            // A sequential decoder delivers every element in index order without reporting
            // indices, so each one is read with a fixed index and no switch is needed.
            if (input.decodeSequentially()) {
                // Every element comes in order, so all are marked as present
                type = input.decodeSerializableElement(descriptor, 0, JGOBoxTypeSerializer.INSTANCE, null);
                // The string serializer is reused for boxId and name.
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // The last argument is the previous value; it is null here because nothing has
                // been read yet.
                boxId = input.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
                name = input.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null);
                JGOValueModel.Companion valueSerializer = JGOValueModel.Companion;
                accessibilityLabel = input.decodeNullableSerializableElement(descriptor, 3, valueSerializer, null);
                visible = input.decodeNullableSerializableElement(descriptor, 4, valueSerializer, null);
                opacity = input.decodeNullableSerializableElement(descriptor, 5, valueSerializer, null);
                pressConfirmation = input.decodeNullableSerializableElement(descriptor, 6, valueSerializer, null);
                pressConfirmationMessage = input.decodeNullableSerializableElement(descriptor, 7, valueSerializer, null);
                pressConfirmationNoLabel = input.decodeNullableSerializableElement(descriptor, 8, valueSerializer, null);
                pressConfirmationYesLabel = input.decodeNullableSerializableElement(descriptor, 9, valueSerializer, null);
                bgColor = input.decodeNullableSerializableElement(descriptor, 10, valueSerializer, null);
                fgColor = input.decodeNullableSerializableElement(descriptor, 11, valueSerializer, null);
                blur = input.decodeNullableSerializableElement(descriptor, 12, valueSerializer, null);
                scrollX = input.decodeNullableSerializableElement(descriptor, 13, valueSerializer, null);
                scrollY = input.decodeNullableSerializableElement(descriptor, 14, valueSerializer, null);
                pressable = input.decodeNullableSerializableElement(descriptor, 15, valueSerializer, null);
                scrollable = input.decodeNullableSerializableElement(descriptor, 16, valueSerializer, null);
                scrollDirection = input.decodeNullableSerializableElement(descriptor, 17, valueSerializer, null);
                top = input.decodeNullableSerializableElement(descriptor, 18, valueSerializer, null);
                left = input.decodeNullableSerializableElement(descriptor, 19, valueSerializer, null);
                width = input.decodeNullableSerializableElement(descriptor, 20, valueSerializer, null);
                height = input.decodeNullableSerializableElement(descriptor, 21, valueSerializer, null);
                paddingLeft = input.decodeNullableSerializableElement(descriptor, 22, valueSerializer, null);
                paddingRight = input.decodeNullableSerializableElement(descriptor, 23, valueSerializer, null);
                paddingTop = input.decodeNullableSerializableElement(descriptor, 24, valueSerializer, null);
                paddingBottom = input.decodeNullableSerializableElement(descriptor, 25, valueSerializer, null);
                marginLeft = input.decodeNullableSerializableElement(descriptor, 26, valueSerializer, null);
                marginRight = input.decodeNullableSerializableElement(descriptor, 27, valueSerializer, null);
                marginTop = input.decodeNullableSerializableElement(descriptor, 28, valueSerializer, null);
                marginBottom = input.decodeNullableSerializableElement(descriptor, 29, valueSerializer, null);
                grow = input.decodeNullableSerializableElement(descriptor, 30, valueSerializer, null);
                alignSelf = input.decodeNullableSerializableElement(descriptor, 31, valueSerializer, null);
                borderLeft = input.decodeNullableSerializableElement(descriptor, 32, valueSerializer, null);
                borderTop = input.decodeNullableSerializableElement(descriptor, 33, valueSerializer, null);
                borderRight = input.decodeNullableSerializableElement(descriptor, 34, valueSerializer, null);
                borderBottom = input.decodeNullableSerializableElement(descriptor, 35, valueSerializer, null);
                borderColorLeft = input.decodeNullableSerializableElement(descriptor, 36, valueSerializer, null);
                borderColorTop = input.decodeNullableSerializableElement(descriptor, 37, valueSerializer, null);
                borderColorRight = input.decodeNullableSerializableElement(descriptor, 38, valueSerializer, null);
                borderColorBottom = input.decodeNullableSerializableElement(descriptor, 39, valueSerializer, null);
                roundedCornerTopLeft = input.decodeNullableSerializableElement(descriptor, 40, valueSerializer, null);
                roundedCornerTopRight = input.decodeNullableSerializableElement(descriptor, 41, valueSerializer, null);
                roundedCornerBottomLeft = input.decodeNullableSerializableElement(descriptor, 42, valueSerializer, null);
                roundedCornerBottomRight = input.decodeNullableSerializableElement(descriptor, 43, valueSerializer, null);
                elevation = input.decodeNullableSerializableElement(descriptor, 44, valueSerializer, null);
                JGOActionModelSerializer actionSerializer = JGOActionModelSerializer.INSTANCE;
                pressHandler = input.decodeNullableSerializableElement(descriptor, 45, actionSerializer, null);
                secondaryPressHandler = input.decodeNullableSerializableElement(descriptor, 46, actionSerializer, null);
                fontSize = input.decodeNullableSerializableElement(descriptor, 47, valueSerializer, null);
                fontFamily = input.decodeNullableSerializableElement(descriptor, 48, valueSerializer, null);
                fontWeight = input.decodeNullableSerializableElement(descriptor, 49, valueSerializer, null);
                fontStyle = input.decodeNullableSerializableElement(descriptor, 50, valueSerializer, null);
                fontVariant = input.decodeNullableSerializableElement(descriptor, 51, valueSerializer, null);
                // Children are read with the non-nullable call, so a sequential input must hold a
                // list here and not null.
                children = input.decodeSerializableElement(descriptor, 52,
                        new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()), null);
                includeUrl = input.decodeNullableSerializableElement(descriptor, 53, valueSerializer, null);
                requestMethod = input.decodeNullableSerializableElement(descriptor, 54, valueSerializer, null);
                postData = input.decodeNullableSerializableElement(descriptor, 55, valueSerializer, null);
                // -1 sets all 32 bits, marking elements 0 to 31 as present.
                seen1 = -1;
                // 16777215 is 0xFFFFFF, the low 24 bits, marking elements 32 to 55 as present; the
                // 24 comes from 56 elements minus the 32 held in seen1.
                seen2 = 16777215;
            } else {
                // Every local starts as null so that an element the input leaves out reaches the
                // constructor as null, with its mask bit still clear.
                roundedCornerBottomRight = null;
                pressHandler = null;
                fontSize = null;
                fontFamily = null;
                children = null;
                secondaryPressHandler = null;
                elevation = null;
                postData = null;
                requestMethod = null;
                includeUrl = null;
                fontVariant = null;
                fontStyle = null;
                fontWeight = null;
                type = null;
                boxId = null;
                name = null;
                accessibilityLabel = null;
                visible = null;
                opacity = null;
                pressConfirmation = null;
                pressConfirmationMessage = null;
                pressConfirmationNoLabel = null;
                pressConfirmationYesLabel = null;
                bgColor = null;
                fgColor = null;
                blur = null;
                scrollX = null;
                scrollY = null;
                pressable = null;
                scrollable = null;
                scrollDirection = null;
                top = null;
                left = null;
                width = null;
                height = null;
                paddingLeft = null;
                paddingRight = null;
                paddingTop = null;
                paddingBottom = null;
                marginLeft = null;
                marginRight = null;
                marginTop = null;
                marginBottom = null;
                grow = null;
                alignSelf = null;
                borderLeft = null;
                borderTop = null;
                borderRight = null;
                borderBottom = null;
                borderColorLeft = null;
                borderColorTop = null;
                borderColorRight = null;
                borderColorBottom = null;
                roundedCornerTopLeft = null;
                roundedCornerTopRight = null;
                roundedCornerBottomLeft = null;
                // Both masks start empty, and each case below sets the bit of the element it
                // reads.
                seen2 = 0;
                seen1 = 0;
                // The loop continues until the decoder reports that the structure has no more
                // elements.
                int readMore = 1;
                while (readMore != 0) {
                    // The decoder names the next element present in the input; elements may arrive
                    // in any order, and absent ones never appear.
                    int index = input.decodeElementIndex(descriptor);
                    int flag;
                    switch (index) {
                        // -1 signals the end of the structure, so clearing readMore stops the loop
                        // after this pass.
                        case -1:
                            readMore = 0;
                            continue;
                        // Each case passes the value read so far as the previous value, so a
                        // repeated key hands the earlier value to the decoder and then overwrites
                        // the local. The mask OR is idempotent, so a duplicate key does not change
                        // it.
                        case 0:
                            type = input.decodeSerializableElement(descriptor, 0, JGOBoxTypeSerializer.INSTANCE, type);
                            seen1 |= 1;
                            continue;
                        case 1:
                            boxId = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, boxId);
                            seen1 |= 2;
                            continue;
                        case 2:
                            name = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, name);
                            seen1 |= 4;
                            continue;
                        case 3:
                            accessibilityLabel = input.decodeNullableSerializableElement(descriptor, 3, JGOValueModel.Companion, accessibilityLabel);
                            seen1 |= 8;
                            continue;
                        case 4:
                            visible = input.decodeNullableSerializableElement(descriptor, 4, JGOValueModel.Companion, visible);
                            seen1 |= 0x10;
                            continue;
                        case 5:
                            opacity = input.decodeNullableSerializableElement(descriptor, 5, JGOValueModel.Companion, opacity);
                            seen1 |= 0x20;
                            continue;
                        case 6:
                            pressConfirmation = input.decodeNullableSerializableElement(descriptor, 6, JGOValueModel.Companion, pressConfirmation);
                            seen1 |= 0x40;
                            continue;
                        case 7:
                            pressConfirmationMessage = input.decodeNullableSerializableElement(descriptor, 7, JGOValueModel.Companion, pressConfirmationMessage);
                            seen1 |= 0x80;
                            continue;
                        case 8:
                            pressConfirmationNoLabel = input.decodeNullableSerializableElement(descriptor, 8, JGOValueModel.Companion, pressConfirmationNoLabel);
                            seen1 |= 0x100;
                            continue;
                        case 9:
                            pressConfirmationYesLabel = input.decodeNullableSerializableElement(descriptor, 9, JGOValueModel.Companion, pressConfirmationYesLabel);
                            seen1 |= 0x200;
                            continue;
                        case 10:
                            bgColor = input.decodeNullableSerializableElement(descriptor, 10, JGOValueModel.Companion, bgColor);
                            seen1 |= 0x400;
                            continue;
                        case 11:
                            fgColor = input.decodeNullableSerializableElement(descriptor, 11, JGOValueModel.Companion, fgColor);
                            seen1 |= 0x800;
                            continue;
                        case 12:
                            blur = input.decodeNullableSerializableElement(descriptor, 12, JGOValueModel.Companion, blur);
                            seen1 |= 0x1000;
                            continue;
                        case 13:
                            scrollX = input.decodeNullableSerializableElement(descriptor, 13, JGOValueModel.Companion, scrollX);
                            seen1 |= 0x2000;
                            continue;
                        case 14:
                            scrollY = input.decodeNullableSerializableElement(descriptor, 14, JGOValueModel.Companion, scrollY);
                            seen1 |= 0x4000;
                            continue;
                        case 15:
                            pressable = input.decodeNullableSerializableElement(descriptor, 15, JGOValueModel.Companion, pressable);
                            // From index 15 the bit is written in the other operand order, which
                            // gives the same result: bit 15 is 0x8000.
                            seen1 = 0x8000 | seen1;
                            continue;
                        case 16:
                            scrollable = input.decodeNullableSerializableElement(descriptor, 16, JGOValueModel.Companion, scrollable);
                            seen1 = 0x10000 | seen1;
                            continue;
                        case 17:
                            scrollDirection = input.decodeNullableSerializableElement(descriptor, 17, JGOValueModel.Companion, scrollDirection);
                            seen1 = 0x20000 | seen1;
                            continue;
                        case 18:
                            top = input.decodeNullableSerializableElement(descriptor, 18, JGOValueModel.Companion, top);
                            seen1 = 0x40000 | seen1;
                            continue;
                        case 19:
                            left = input.decodeNullableSerializableElement(descriptor, 19, JGOValueModel.Companion, left);
                            seen1 = 0x80000 | seen1;
                            continue;
                        case 20:
                            width = input.decodeNullableSerializableElement(descriptor, 20, JGOValueModel.Companion, width);
                            seen1 = 0x100000 | seen1;
                            continue;
                        case 21:
                            height = input.decodeNullableSerializableElement(descriptor, 21, JGOValueModel.Companion, height);
                            seen1 = 0x200000 | seen1;
                            continue;
                        case 22:
                            paddingLeft = input.decodeNullableSerializableElement(descriptor, 22, JGOValueModel.Companion, paddingLeft);
                            seen1 = 0x400000 | seen1;
                            continue;
                        case 23:
                            paddingRight = input.decodeNullableSerializableElement(descriptor, 23, JGOValueModel.Companion, paddingRight);
                            seen1 = 0x800000 | seen1;
                            continue;
                        case 24:
                            paddingTop = input.decodeNullableSerializableElement(descriptor, 24, JGOValueModel.Companion, paddingTop);
                            seen1 = 0x1000000 | seen1;
                            continue;
                        case 25:
                            paddingBottom = input.decodeNullableSerializableElement(descriptor, 25, JGOValueModel.Companion, paddingBottom);
                            seen1 = 0x2000000 | seen1;
                            continue;
                        case 26:
                            marginLeft = input.decodeNullableSerializableElement(descriptor, 26, JGOValueModel.Companion, marginLeft);
                            seen1 = 0x4000000 | seen1;
                            continue;
                        case 27:
                            marginRight = input.decodeNullableSerializableElement(descriptor, 27, JGOValueModel.Companion, marginRight);
                            seen1 = 0x8000000 | seen1;
                            continue;
                        case 28:
                            marginTop = input.decodeNullableSerializableElement(descriptor, 28, JGOValueModel.Companion, marginTop);
                            seen1 = 0x10000000 | seen1;
                            continue;
                        case 29:
                            marginBottom = input.decodeNullableSerializableElement(descriptor, 29, JGOValueModel.Companion, marginBottom);
                            seen1 = 0x20000000 | seen1;
                            continue;
                        case 30:
                            grow = input.decodeNullableSerializableElement(descriptor, 30, JGOValueModel.Companion, grow);
                            seen1 = 0x40000000 | seen1;
                            continue;
                        case 31:
                            alignSelf = input.decodeNullableSerializableElement(descriptor, 31, JGOValueModel.Companion, alignSelf);
                            // 0x80000000 is bit 31, the sign bit, so once alignSelf is read seen1
                            // becomes negative; that is expected, because only the bit pattern
                            // matters.
                            seen1 |= 0x80000000;
                            continue;
                        case 32:
                            borderLeft = input.decodeNullableSerializableElement(descriptor, 32, JGOValueModel.Companion, borderLeft);
                            // From index 32 the bits go into seen2 starting again at bit 0, so
                            // index 32 maps to bit 1 and index 40 to bit 0x100.
                            seen2 |= 1;
                            continue;
                        case 33:
                            borderTop = input.decodeNullableSerializableElement(descriptor, 33, JGOValueModel.Companion, borderTop);
                            seen2 |= 2;
                            continue;
                        case 34:
                            borderRight = input.decodeNullableSerializableElement(descriptor, 34, JGOValueModel.Companion, borderRight);
                            seen2 |= 4;
                            continue;
                        case 35:
                            borderBottom = input.decodeNullableSerializableElement(descriptor, 35, JGOValueModel.Companion, borderBottom);
                            seen2 |= 8;
                            continue;
                        case 36:
                            borderColorLeft = input.decodeNullableSerializableElement(descriptor, 36, JGOValueModel.Companion, borderColorLeft);
                            seen2 |= 0x10;
                            continue;
                        case 37:
                            borderColorTop = input.decodeNullableSerializableElement(descriptor, 37, JGOValueModel.Companion, borderColorTop);
                            seen2 |= 0x20;
                            continue;
                        case 38:
                            borderColorRight = input.decodeNullableSerializableElement(descriptor, 38, JGOValueModel.Companion, borderColorRight);
                            seen2 |= 0x40;
                            continue;
                        case 39:
                            borderColorBottom = input.decodeNullableSerializableElement(descriptor, 39, JGOValueModel.Companion, borderColorBottom);
                            seen2 |= 0x80;
                            continue;
                        case 40:
                            roundedCornerTopLeft = input.decodeNullableSerializableElement(descriptor, 40, JGOValueModel.Companion, roundedCornerTopLeft);
                            seen2 |= 0x100;
                            continue;
                        case 41:
                            roundedCornerTopRight = input.decodeNullableSerializableElement(descriptor, 41, JGOValueModel.Companion, roundedCornerTopRight);
                            seen2 |= 0x200;
                            continue;
                        case 42:
                            roundedCornerBottomLeft = input.decodeNullableSerializableElement(descriptor, 42, JGOValueModel.Companion, roundedCornerBottomLeft);
                            seen2 |= 0x400;
                            continue;
                        case 43:
                            roundedCornerBottomRight = input.decodeNullableSerializableElement(descriptor, 43, JGOValueModel.Companion, roundedCornerBottomRight);
                            seen2 |= 0x800;
                            continue;
                        case 44:
                            elevation = input.decodeNullableSerializableElement(descriptor, 44, JGOValueModel.Companion, elevation);
                            seen2 |= 0x1000;
                            continue;
                        case 45:
                            pressHandler = input.decodeNullableSerializableElement(descriptor, 45, JGOActionModelSerializer.INSTANCE, pressHandler);
                            seen2 |= 0x2000;
                            continue;
                        case 46:
                            secondaryPressHandler = input.decodeNullableSerializableElement(descriptor, 46, JGOActionModelSerializer.INSTANCE, secondaryPressHandler);
                            seen2 |= 0x4000;
                            continue;
                        case 47:
                            // fontSize and fontFamily set a flag and break out of the switch,
                            // unlike the other cases, which continue; the OR after the switch then
                            // applies it.
                            fontSize = input.decodeNullableSerializableElement(descriptor, 47, JGOValueModel.Companion, fontSize);
                            // 32768 is 0x8000, bit 15 of seen2, for index 47 because 47 minus 32
                            // is 15. The next case uses 65536, bit 16, for index 48.
                            flag = 32768;
                            break;
                        case 48:
                            fontFamily = input.decodeNullableSerializableElement(descriptor, 48, JGOValueModel.Companion, fontFamily);
                            flag = 65536;
                            break;
                        case 49:
                            fontWeight = input.decodeNullableSerializableElement(descriptor, 49, JGOValueModel.Companion, fontWeight);
                            seen2 |= 0x20000;
                            continue;
                        case 50:
                            fontStyle = input.decodeNullableSerializableElement(descriptor, 50, JGOValueModel.Companion, fontStyle);
                            seen2 |= 0x40000;
                            continue;
                        case 51:
                            fontVariant = input.decodeNullableSerializableElement(descriptor, 51, JGOValueModel.Companion, fontVariant);
                            seen2 |= 0x80000;
                            continue;
                        case 52:
                            // Children have no nullable wrapper, so the previous value passed in
                            // may be null only when no children element was read before.
                            children = input.decodeSerializableElement(descriptor, 52,
                                    new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()), children);
                            seen2 |= 0x100000;
                            continue;
                        case 53:
                            includeUrl = input.decodeNullableSerializableElement(descriptor, 53, JGOValueModel.Companion, includeUrl);
                            // Bit 21 of seen2 is the same bit the constructor tests before it
                            // keeps includeUrl.
                            seen2 |= 0x200000;
                            continue;
                        case 54:
                            requestMethod = input.decodeNullableSerializableElement(descriptor, 54, JGOValueModel.Companion, requestMethod);
                            seen2 |= 0x400000;
                            continue;
                        case 55:
                            postData = input.decodeNullableSerializableElement(descriptor, 55, JGOValueModel.Companion, postData);
                            seen2 |= 0x800000;
                            continue;
                        // Any index outside 0 to 55 other than -1 aborts decoding with
                        // UnknownFieldException, which carries that index.
                        default:
                            throw new UnknownFieldException(index);
                    }
                    // Only the fontSize and fontFamily cases reach this line, because every other
                    // case continues and the -1 case continues as well.
                    seen2 |= flag;
                }
            }
            // Closing the structure after reading lets the decoder check or consume the end of the
            // input before the model is built.
            input.endStructure(descriptor);
            // The casts are checked at run time; each local holds either null or the value its
            // element serializer returned, so they match the constructor's parameter types.
            return new JGOWebviewBoxModel(seen1, seen2, (JGOBoxType) type, (String) boxId, (String) name,
                    (JGOValueModel) accessibilityLabel, (JGOValueModel) visible, (JGOValueModel) opacity,
                    (JGOValueModel) pressConfirmation, (JGOValueModel) pressConfirmationMessage,
                    (JGOValueModel) pressConfirmationNoLabel, (JGOValueModel) pressConfirmationYesLabel,
                    (JGOValueModel) bgColor, (JGOValueModel) fgColor, (JGOValueModel) blur, (JGOValueModel) scrollX,
                    (JGOValueModel) scrollY, (JGOValueModel) pressable, (JGOValueModel) scrollable,
                    (JGOValueModel) scrollDirection, (JGOValueModel) top, (JGOValueModel) left,
                    (JGOValueModel) width, (JGOValueModel) height, (JGOValueModel) paddingLeft,
                    (JGOValueModel) paddingRight, (JGOValueModel) paddingTop, (JGOValueModel) paddingBottom,
                    (JGOValueModel) marginLeft, (JGOValueModel) marginRight, (JGOValueModel) marginTop,
                    (JGOValueModel) marginBottom, (JGOValueModel) grow, (JGOValueModel) alignSelf,
                    (JGOValueModel) borderLeft, (JGOValueModel) borderTop, (JGOValueModel) borderRight,
                    (JGOValueModel) borderBottom, (JGOValueModel) borderColorLeft, (JGOValueModel) borderColorTop,
                    (JGOValueModel) borderColorRight, (JGOValueModel) borderColorBottom,
                    (JGOValueModel) roundedCornerTopLeft, (JGOValueModel) roundedCornerTopRight,
                    (JGOValueModel) roundedCornerBottomLeft, (JGOValueModel) roundedCornerBottomRight,
                    (JGOValueModel) elevation, (JGOActionModel) pressHandler, (JGOActionModel) secondaryPressHandler,
                    (JGOValueModel) fontSize, (JGOValueModel) fontFamily, (JGOValueModel) fontWeight,
                    (JGOValueModel) fontStyle, (JGOValueModel) fontVariant, (List) children,
                    (JGOValueModel) includeUrl, (JGOValueModel) requestMethod, (JGOValueModel) postData);
        }

        /**
         * Writes one structure: the inherited elements first, through the superclass helper, then
         * indices 53 to 55 in order, using the same descriptor as decoding.
         */
        @Override
        public void serialize(Encoder encoder, JGOWebviewBoxModel value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // The superclass helper receives the same output and descriptor, so the indices it
            // writes fall within 0 to 52 of this class's descriptor.
            JGOAbstractBoxModel.write(value, output, descriptor);
            // Null fields are written only where the format asks for defaults
            boolean encodeDefault = output.shouldEncodeElementDefault(descriptor, 53);
            // present is always 1 and serves only as the true result of the postData check below.
            int present = 1;
            // An element is written when the format wants defaults or the value is non-null; a
            // null field in a format that omits defaults is left out, and decoding then restores
            // it as null through its clear bit.
            if ((encodeDefault || value.includeUrl != null ? 1 : 0) != 0) {
                output.encodeNullableSerializableElement(descriptor, 53, JGOValueModel.Companion, value.includeUrl);
            }
            // Same rule for requestMethod, calling shouldEncodeElementDefault inline.
            if ((output.shouldEncodeElementDefault(descriptor, 54) || value.requestMethod != null ? 1 : 0) != 0) {
                output.encodeNullableSerializableElement(descriptor, 54, JGOValueModel.Companion, value.requestMethod);
            }
            // Same rule in negated form: the element is skipped only when defaults are not wanted
            // and postData is null, and otherwise present gives 1.
            if ((!output.shouldEncodeElementDefault(descriptor, 55) && value.postData == null ? 0 : present) != 0) {
                output.encodeNullableSerializableElement(descriptor, 55, JGOValueModel.Companion, value.postData);
            }
            // Ends the structure opened at the top of this method, after all elements have been
            // written.
            output.endStructure(descriptor);
        }

        /**
         * The class takes no type parameters, so no parameter serializers exist.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            // The default implementation's result is discarded, and the shared empty array is
            // returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Returns the static descriptor, which is the one both deserialize and serialize fetch at
         * their start.
         */
        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
