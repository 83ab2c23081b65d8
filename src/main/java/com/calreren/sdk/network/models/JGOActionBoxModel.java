/*
 * Defines a box model that adds one optional action, actionHandler, to the layout, style, handler
 * and child fields carried by JGOAbstractBoxModel, together with the kotlinx.serialization
 * serializer that reads and writes it as a structure of 54 indexed elements. Decoding gathers
 * every element into local variables and records which indices were seen in two 32-bit masks. It
 * then passes the masks and values to the mask-aware constructor, which forwards them to the
 * superclass and keeps actionHandler only when its bit is set. Encoding hands the shared work to
 * JGOAbstractBoxModel.write and then writes element 53. The element order in the descriptor, in
 * childSerializers, in the decode switch and in the mask bits must stay aligned, because each of
 * them identifies a field only by its index.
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
import kotlinx.serialization.internal.StringSerializer;

import app.serializers.JGOActionModelSerializer;
import app.serializers.JGOBoxTypeSerializer;

/**
 * Instances do not change after construction, since actionHandler is final and assigned exactly
 * once on every constructor path that returns. Equality, hashing and the string form all look only
 * at actionHandler.
 */
@Serializable
public final class JGOActionBoxModel extends JGOAbstractBoxModel {
    /**
     * Single shared Companion built through the marker constructor. Its serializer() method is how
     * callers reach $serializer.INSTANCE without naming the nested class.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Optional action stored at serial index 53. It ends up null both when the input omitted it
     * and when the input held an explicit null, so after decoding the two cases cannot be told
     * apart.
     */
    public final JGOActionModel actionHandler;

    /**
     * Builds a box with no action. The superclass is initialised by its own no-argument
     * constructor, so whatever defaults that constructor sets apply to every inherited field.
     */
    public JGOActionBoxModel() {
        this.actionHandler = null;
    }

    @Override
    public boolean equals(Object obj) {
        // Fast path when both references point to the same object; the comparison below would give
        // the same answer, just with more work.
        if (this == obj) {
            return true;
        }
        // The class is final, so instanceof accepts only JGOActionBoxModel itself and no subclass.
        // It also returns false for null, so equals(null) is false without a separate null check.
        if (!(obj instanceof JGOActionBoxModel)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the left
        // value. Two boxes that both lack an action therefore compare equal, and the fields held
        // by JGOAbstractBoxModel take no part in the result.
        if (!Intrinsics.areEqual(this.actionHandler, ((JGOActionBoxModel) obj).actionHandler)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so objects that are equal always get
        // equal hashes. A missing action hashes to 0, which matches the null-equals-null rule in
        // equals.
        JGOActionModel actionHandler = this.actionHandler;
        return actionHandler == null ? 0 : actionHandler.hashCode();
    }

    @Override
    public String toString() {
        // Prints only actionHandler, using that model's own toString, or the text null when no
        // action is set; inherited fields do not appear in the output.
        return "JGOActionBoxModel(actionHandler=" + this.actionHandler + ')';
    }

    // Used by the generated serializer; the bits of i and i2 mark which fields were present.
    public JGOActionBoxModel(int i, int i2, JGOBoxType type, String boxId, String name,
            JGOValueModel accessibilityLabel, JGOValueModel visible, JGOValueModel opacity,
            JGOValueModel pressConfirmation, JGOValueModel pressConfirmationMessage,
            JGOValueModel pressConfirmationNoLabel, JGOValueModel pressConfirmationYesLabel,
            JGOValueModel bgColor, JGOValueModel fgColor, JGOValueModel blur, JGOValueModel scrollX,
            JGOValueModel scrollY, JGOValueModel pressable, JGOValueModel scrollable,
            JGOValueModel scrollDirection, JGOValueModel top, JGOValueModel left, JGOValueModel width,
            JGOValueModel height, JGOValueModel paddingLeft, JGOValueModel paddingRight, JGOValueModel paddingTop,
            JGOValueModel paddingBottom, JGOValueModel marginLeft, JGOValueModel marginRight,
            JGOValueModel marginTop, JGOValueModel marginBottom, JGOValueModel grow, JGOValueModel alignSelf,
            JGOValueModel borderLeft, JGOValueModel borderTop, JGOValueModel borderRight,
            JGOValueModel borderBottom, JGOValueModel borderColorLeft, JGOValueModel borderColorTop,
            JGOValueModel borderColorRight, JGOValueModel borderColorBottom, JGOValueModel roundedCornerTopLeft,
            JGOValueModel roundedCornerTopRight, JGOValueModel roundedCornerBottomLeft,
            JGOValueModel roundedCornerBottomRight, JGOValueModel elevation, JGOActionModel pressHandler,
            JGOActionModel secondaryPressHandler, JGOValueModel fontSize, JGOValueModel fontFamily,
            JGOValueModel fontWeight, JGOValueModel fontStyle, JGOValueModel fontVariant, List children,
            JGOActionModel actionHandler) {
        // Both masks and the 53 inherited values go to the superclass unchanged. This constructor
        // itself inspects only bit 21 of i2, which stands for element 53: 53 − 32 = 21, and 1 <<
        // 21 = 2097152.
        super(i, i2, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation,
                pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor,
                blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height,
                paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop,
                marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft,
                borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight,
                roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler,
                fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children);
        // Both required-field masks here are zero, matching the descriptor, where every element
        // was registered through addElement(name, true) as optional. Since i & 0 is zero for any
        // i, every combination of present and absent fields passes this check.
        if ((i & 0) == 0 && (i2 & 0) == 0) {
            // A clear bit means actionHandler never appeared in the input, so the field takes null
            // and the passed argument is ignored. For example, decoding an empty object leaves
            // seen1 at 0, and the result has no action.
            if ((i2 & 2097152) == 0) {
                this.actionHandler = null;
            } else {
                this.actionHandler = actionHandler;
            }
        } else {
            PluginExceptionsKt.throwArrayMissingFieldException(new int[]{i, i2}, new int[]{0, 0}, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    /**
     * Stateless singleton KSerializer for this class. The static block creates INSTANCE first and
     * then builds the descriptor around it, so the descriptor can ask this serializer for its
     * element serializers when it needs them.
     */
    public static final class $serializer implements GeneratedSerializer<JGOActionBoxModel> {
        public static final int $stable = 8;
        /**
         * The only instance; the private constructor below keeps it that way.
         */
        public static final $serializer INSTANCE;
        /**
         * Built once in the static block and then shared by every call to getDescriptor.
         */
        public static final SerialDescriptor descriptor;

        static {
            $serializer __serializer = new $serializer();
            INSTANCE = __serializer;
            // The serial name is the fully qualified class name, and 54 is the element count. That
            // count must equal the number of addElement calls that follow, or the indices the
            // decoder reports will not line up with the descriptor.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOActionBoxModel", __serializer, 54);
            // Each addElement call takes the next index, so type is 0 and actionHandler, the last
            // one, is 53. Passing true marks the element as optional, which lets the input leave
            // it out.
            generatedDescriptor.addElement("type", true);
            generatedDescriptor.addElement("boxId", true);
            generatedDescriptor.addElement("name", true);
            generatedDescriptor.addElement("accessibilityLabel", true);
            generatedDescriptor.addElement("visible", true);
            generatedDescriptor.addElement("opacity", true);
            generatedDescriptor.addElement("pressConfirmation", true);
            generatedDescriptor.addElement("pressConfirmationMessage", true);
            generatedDescriptor.addElement("pressConfirmationNoLabel", true);
            generatedDescriptor.addElement("pressConfirmationYesLabel", true);
            generatedDescriptor.addElement("bgColor", true);
            generatedDescriptor.addElement("fgColor", true);
            generatedDescriptor.addElement("blur", true);
            generatedDescriptor.addElement("scrollX", true);
            generatedDescriptor.addElement("scrollY", true);
            generatedDescriptor.addElement("pressable", true);
            generatedDescriptor.addElement("scrollable", true);
            generatedDescriptor.addElement("scrollDirection", true);
            generatedDescriptor.addElement("top", true);
            generatedDescriptor.addElement("left", true);
            generatedDescriptor.addElement("width", true);
            generatedDescriptor.addElement("height", true);
            generatedDescriptor.addElement("paddingLeft", true);
            generatedDescriptor.addElement("paddingRight", true);
            generatedDescriptor.addElement("paddingTop", true);
            generatedDescriptor.addElement("paddingBottom", true);
            generatedDescriptor.addElement("marginLeft", true);
            generatedDescriptor.addElement("marginRight", true);
            generatedDescriptor.addElement("marginTop", true);
            generatedDescriptor.addElement("marginBottom", true);
            generatedDescriptor.addElement("grow", true);
            generatedDescriptor.addElement("alignSelf", true);
            generatedDescriptor.addElement("borderLeft", true);
            generatedDescriptor.addElement("borderTop", true);
            generatedDescriptor.addElement("borderRight", true);
            generatedDescriptor.addElement("borderBottom", true);
            generatedDescriptor.addElement("borderColorLeft", true);
            generatedDescriptor.addElement("borderColorTop", true);
            generatedDescriptor.addElement("borderColorRight", true);
            generatedDescriptor.addElement("borderColorBottom", true);
            generatedDescriptor.addElement("roundedCornerTopLeft", true);
            generatedDescriptor.addElement("roundedCornerTopRight", true);
            generatedDescriptor.addElement("roundedCornerBottomLeft", true);
            generatedDescriptor.addElement("roundedCornerBottomRight", true);
            generatedDescriptor.addElement("elevation", true);
            generatedDescriptor.addElement("pressHandler", true);
            generatedDescriptor.addElement("secondaryPressHandler", true);
            generatedDescriptor.addElement("fontSize", true);
            generatedDescriptor.addElement("fontFamily", true);
            generatedDescriptor.addElement("fontWeight", true);
            generatedDescriptor.addElement("fontStyle", true);
            generatedDescriptor.addElement("fontVariant", true);
            // children sits at index 52. It is the only element besides type that is read and
            // written through a non-nullable serializer.
            generatedDescriptor.addElement("children", true);
            // actionHandler at index 53 is the one element this class adds. Its position fixes the
            // bit 1 << (53 − 32) that deserialize sets and the constructor tests.
            generatedDescriptor.addElement("actionHandler", true);
            descriptor = generatedDescriptor;
        }

        /**
         * Private, so INSTANCE remains the only instance of this serializer.
         */
        private $serializer() {
        }

        /**
         * Returns one serializer per element in descriptor order, 54 in all. Slot 0 (type) and
         * slot 52 (children) are the non-nullable entries, and every other slot is wrapped with
         * getNullable so that an explicit null in the input is accepted for it.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            // Fetched once into locals and reused for every slot of the same kind, so the array
            // holds many references to the same two serializer objects.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            JGOValueModel.Companion companion = JGOValueModel.Companion;
            return new KSerializer[]{
                    JGOBoxTypeSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(JGOActionModelSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(JGOActionModelSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()),
                    BuiltinSerializersKt.getNullable(JGOActionModelSerializer.INSTANCE)};
        }

        /**
         * Returns the static descriptor shared by every caller. The mask-aware constructor uses
         * the same descriptor when it reports missing fields.
         */
        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * The class has no type parameters, so this defers to the GeneratedSerializer default.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        /**
         * Reads one box in one of two modes chosen by the decoder and fills 54 locals. It tracks
         * presence in seen0 for indices 0–31 and seen1 for indices 32–53, then builds the result
         * through the mask-aware constructor.
         */
        @Override
        public JGOActionBoxModel deserialize(Decoder decoder) {
            int seen0;
            int seen1;
            // Fails with a NullPointerException that names decoder before any input is consumed.
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            // Opens the structure; the matching endStructure call must come only after every
            // element has been read.
            CompositeDecoder c = decoder.beginStructure(descriptor2);
            // All locals start as null, so any element the input omits reaches the constructor as
            // null with its presence bit clear.
            Object type = null;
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
            Object actionHandler = null;
            // When decodeSequentially returns false, the format may deliver elements in any order
            // and may skip some of them. Indices are then read one at a time until the decoder
            // reports the end of the structure.
            if (!c.decodeSequentially()) {
                seen0 = 0;
                seen1 = 0;
                // Loop flag; only the end-of-structure case clears it, while an unknown index
                // leaves the loop by throwing.
                boolean z = true;
                while (z) {
                    // Returns the next element's descriptor index, or -1 once the structure is
                    // finished. Any other value, including a negative code other than -1 or an
                    // index above 53, falls through to the default branch.
                    int w = c.decodeElementIndex(descriptor2);
                    switch (w) {
                        // End of input. The masks now hold exactly the indices that were met, and
                        // every unmet local is still null.
                        case -1:
                            z = false;
                            break;
                        case 0:
                            // Each call passes the value decoded so far as the previous value, so
                            // if a key repeats, the element serializer sees the earlier result.
                            // Index n sets bit 1 << n in seen0, so here 1 << 0 = 1. type uses the
                            // non-nullable call.
                            type = c.decodeSerializableElement(descriptor2, 0, JGOBoxTypeSerializer.INSTANCE, type);
                            seen0 |= 1;
                            break;
                        case 1:
                            // boxId and name use StringSerializer through the nullable call. Their
                            // bits are 1 << 1 = 2 and 1 << 2 = 4.
                            boxId = c.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, boxId);
                            seen0 |= 2;
                            break;
                        case 2:
                            name = c.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, name);
                            seen0 |= 4;
                            break;
                        case 3:
                            // Indices 3 through 44 use JGOValueModel's companion serializer
                            // through the nullable call, and the bit doubles with each index. For
                            // example, bgColor at index 10 sets 1 << 10 = 1024.
                            accessibilityLabel = c.decodeNullableSerializableElement(descriptor2, 3, JGOValueModel.Companion, accessibilityLabel);
                            seen0 |= 8;
                            break;
                        case 4:
                            visible = c.decodeNullableSerializableElement(descriptor2, 4, JGOValueModel.Companion, visible);
                            seen0 |= 16;
                            break;
                        case 5:
                            opacity = c.decodeNullableSerializableElement(descriptor2, 5, JGOValueModel.Companion, opacity);
                            seen0 |= 32;
                            break;
                        case 6:
                            pressConfirmation = c.decodeNullableSerializableElement(descriptor2, 6, JGOValueModel.Companion, pressConfirmation);
                            seen0 |= 64;
                            break;
                        case 7:
                            pressConfirmationMessage = c.decodeNullableSerializableElement(descriptor2, 7, JGOValueModel.Companion, pressConfirmationMessage);
                            seen0 |= 128;
                            break;
                        case 8:
                            pressConfirmationNoLabel = c.decodeNullableSerializableElement(descriptor2, 8, JGOValueModel.Companion, pressConfirmationNoLabel);
                            seen0 |= 256;
                            break;
                        case 9:
                            pressConfirmationYesLabel = c.decodeNullableSerializableElement(descriptor2, 9, JGOValueModel.Companion, pressConfirmationYesLabel);
                            seen0 |= 512;
                            break;
                        case 10:
                            bgColor = c.decodeNullableSerializableElement(descriptor2, 10, JGOValueModel.Companion, bgColor);
                            seen0 |= 1024;
                            break;
                        case 11:
                            fgColor = c.decodeNullableSerializableElement(descriptor2, 11, JGOValueModel.Companion, fgColor);
                            seen0 |= 2048;
                            break;
                        case 12:
                            blur = c.decodeNullableSerializableElement(descriptor2, 12, JGOValueModel.Companion, blur);
                            seen0 |= 4096;
                            break;
                        case 13:
                            scrollX = c.decodeNullableSerializableElement(descriptor2, 13, JGOValueModel.Companion, scrollX);
                            seen0 |= 8192;
                            break;
                        case 14:
                            scrollY = c.decodeNullableSerializableElement(descriptor2, 14, JGOValueModel.Companion, scrollY);
                            seen0 |= 16384;
                            break;
                        case 15:
                            pressable = c.decodeNullableSerializableElement(descriptor2, 15, JGOValueModel.Companion, pressable);
                            seen0 |= 32768;
                            break;
                        case 16:
                            scrollable = c.decodeNullableSerializableElement(descriptor2, 16, JGOValueModel.Companion, scrollable);
                            seen0 |= 65536;
                            break;
                        case 17:
                            scrollDirection = c.decodeNullableSerializableElement(descriptor2, 17, JGOValueModel.Companion, scrollDirection);
                            seen0 |= 131072;
                            break;
                        case 18:
                            top = c.decodeNullableSerializableElement(descriptor2, 18, JGOValueModel.Companion, top);
                            seen0 |= 262144;
                            break;
                        case 19:
                            left = c.decodeNullableSerializableElement(descriptor2, 19, JGOValueModel.Companion, left);
                            seen0 |= 524288;
                            break;
                        case 20:
                            width = c.decodeNullableSerializableElement(descriptor2, 20, JGOValueModel.Companion, width);
                            seen0 |= 1048576;
                            break;
                        case 21:
                            height = c.decodeNullableSerializableElement(descriptor2, 21, JGOValueModel.Companion, height);
                            seen0 |= 2097152;
                            break;
                        case 22:
                            paddingLeft = c.decodeNullableSerializableElement(descriptor2, 22, JGOValueModel.Companion, paddingLeft);
                            seen0 |= 4194304;
                            break;
                        case 23:
                            paddingRight = c.decodeNullableSerializableElement(descriptor2, 23, JGOValueModel.Companion, paddingRight);
                            seen0 |= 8388608;
                            break;
                        case 24:
                            paddingTop = c.decodeNullableSerializableElement(descriptor2, 24, JGOValueModel.Companion, paddingTop);
                            seen0 |= 16777216;
                            break;
                        case 25:
                            paddingBottom = c.decodeNullableSerializableElement(descriptor2, 25, JGOValueModel.Companion, paddingBottom);
                            seen0 |= 33554432;
                            break;
                        case 26:
                            marginLeft = c.decodeNullableSerializableElement(descriptor2, 26, JGOValueModel.Companion, marginLeft);
                            seen0 |= 67108864;
                            break;
                        case 27:
                            marginRight = c.decodeNullableSerializableElement(descriptor2, 27, JGOValueModel.Companion, marginRight);
                            seen0 |= 134217728;
                            break;
                        case 28:
                            marginTop = c.decodeNullableSerializableElement(descriptor2, 28, JGOValueModel.Companion, marginTop);
                            seen0 |= 268435456;
                            break;
                        case 29:
                            marginBottom = c.decodeNullableSerializableElement(descriptor2, 29, JGOValueModel.Companion, marginBottom);
                            seen0 |= 536870912;
                            break;
                        case 30:
                            grow = c.decodeNullableSerializableElement(descriptor2, 30, JGOValueModel.Companion, grow);
                            seen0 |= 1073741824;
                            break;
                        case 31:
                            alignSelf = c.decodeNullableSerializableElement(descriptor2, 31, JGOValueModel.Companion, alignSelf);
                            // Index 31 is the top bit of seen0. 1 << 31 is Integer.MIN_VALUE as an
                            // int, so seen0 becomes negative once alignSelf has been seen.
                            seen0 |= Integer.MIN_VALUE;
                            break;
                        case 32:
                            borderLeft = c.decodeNullableSerializableElement(descriptor2, 32, JGOValueModel.Companion, borderLeft);
                            // From index 32 onward the flags move to seen1 and restart at bit 0,
                            // because an int holds only 32 flags. borderLeft at index 32 sets 1 <<
                            // (32 − 32) = 1.
                            seen1 |= 1;
                            break;
                        case 33:
                            borderTop = c.decodeNullableSerializableElement(descriptor2, 33, JGOValueModel.Companion, borderTop);
                            seen1 |= 2;
                            break;
                        case 34:
                            borderRight = c.decodeNullableSerializableElement(descriptor2, 34, JGOValueModel.Companion, borderRight);
                            seen1 |= 4;
                            break;
                        case 35:
                            borderBottom = c.decodeNullableSerializableElement(descriptor2, 35, JGOValueModel.Companion, borderBottom);
                            seen1 |= 8;
                            break;
                        case 36:
                            borderColorLeft = c.decodeNullableSerializableElement(descriptor2, 36, JGOValueModel.Companion, borderColorLeft);
                            seen1 |= 16;
                            break;
                        case 37:
                            borderColorTop = c.decodeNullableSerializableElement(descriptor2, 37, JGOValueModel.Companion, borderColorTop);
                            seen1 |= 32;
                            break;
                        case 38:
                            borderColorRight = c.decodeNullableSerializableElement(descriptor2, 38, JGOValueModel.Companion, borderColorRight);
                            seen1 |= 64;
                            break;
                        case 39:
                            borderColorBottom = c.decodeNullableSerializableElement(descriptor2, 39, JGOValueModel.Companion, borderColorBottom);
                            seen1 |= 128;
                            break;
                        case 40:
                            roundedCornerTopLeft = c.decodeNullableSerializableElement(descriptor2, 40, JGOValueModel.Companion, roundedCornerTopLeft);
                            seen1 |= 256;
                            break;
                        case 41:
                            roundedCornerTopRight = c.decodeNullableSerializableElement(descriptor2, 41, JGOValueModel.Companion, roundedCornerTopRight);
                            seen1 |= 512;
                            break;
                        case 42:
                            roundedCornerBottomLeft = c.decodeNullableSerializableElement(descriptor2, 42, JGOValueModel.Companion, roundedCornerBottomLeft);
                            seen1 |= 1024;
                            break;
                        case 43:
                            roundedCornerBottomRight = c.decodeNullableSerializableElement(descriptor2, 43, JGOValueModel.Companion, roundedCornerBottomRight);
                            seen1 |= 2048;
                            break;
                        case 44:
                            elevation = c.decodeNullableSerializableElement(descriptor2, 44, JGOValueModel.Companion, elevation);
                            seen1 |= 4096;
                            break;
                        case 45:
                            // pressHandler and secondaryPressHandler, at indices 45 and 46, decode
                            // through JGOActionModelSerializer rather than the value-model
                            // serializer. Their bits are 1 << 13 = 8192 and 1 << 14 = 16384.
                            pressHandler = c.decodeNullableSerializableElement(descriptor2, 45, JGOActionModelSerializer.INSTANCE, pressHandler);
                            seen1 |= 8192;
                            break;
                        case 46:
                            secondaryPressHandler = c.decodeNullableSerializableElement(descriptor2, 46, JGOActionModelSerializer.INSTANCE, secondaryPressHandler);
                            seen1 |= 16384;
                            break;
                        case 47:
                            fontSize = c.decodeNullableSerializableElement(descriptor2, 47, JGOValueModel.Companion, fontSize);
                            seen1 |= 32768;
                            break;
                        case 48:
                            fontFamily = c.decodeNullableSerializableElement(descriptor2, 48, JGOValueModel.Companion, fontFamily);
                            seen1 |= 65536;
                            break;
                        case 49:
                            fontWeight = c.decodeNullableSerializableElement(descriptor2, 49, JGOValueModel.Companion, fontWeight);
                            seen1 |= 131072;
                            break;
                        case 50:
                            fontStyle = c.decodeNullableSerializableElement(descriptor2, 50, JGOValueModel.Companion, fontStyle);
                            seen1 |= 262144;
                            break;
                        case 51:
                            fontVariant = c.decodeNullableSerializableElement(descriptor2, 51, JGOValueModel.Companion, fontVariant);
                            seen1 |= 524288;
                            break;
                        case 52:
                            // Each list item is decoded by
                            // JGOAbstractBoxModel.Companion.serializer(), the serializer of the
                            // base type this class extends, so child boxes are read with the same
                            // serializer family as their parent. A new ArrayListSerializer is
                            // built each time this case runs, and the bit is 1 << 20 = 1048576.
                            children = c.decodeSerializableElement(descriptor2, 52, new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()), children);
                            seen1 |= 1048576;
                            break;
                        case 53:
                            // actionHandler at index 53 sets 1 << 21 = 2097152. That is the exact
                            // bit the constructor tests before it keeps the value.
                            actionHandler = c.decodeNullableSerializableElement(descriptor2, 53, JGOActionModelSerializer.INSTANCE, actionHandler);
                            seen1 |= 2097152;
                            break;
                        default:
                            // Any index outside 0–53 stops decoding with an UnknownFieldException
                            // that carries that index, and the structure is left without an
                            // endStructure call.
                            throw new UnknownFieldException(w);
                    }
                }
            } else {
                // In sequential mode every element is read exactly once in index order, with null
                // as the previous value and no loop or switch. The serializers used must match the
                // loop branch slot for slot.
                type = c.decodeSerializableElement(descriptor2, 0, JGOBoxTypeSerializer.INSTANCE, null);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                boxId = c.decodeNullableSerializableElement(descriptor2, 1, stringSerializer, null);
                name = c.decodeNullableSerializableElement(descriptor2, 2, stringSerializer, null);
                JGOValueModel.Companion companion = JGOValueModel.Companion;
                accessibilityLabel = c.decodeNullableSerializableElement(descriptor2, 3, companion, null);
                visible = c.decodeNullableSerializableElement(descriptor2, 4, companion, null);
                opacity = c.decodeNullableSerializableElement(descriptor2, 5, companion, null);
                pressConfirmation = c.decodeNullableSerializableElement(descriptor2, 6, companion, null);
                pressConfirmationMessage = c.decodeNullableSerializableElement(descriptor2, 7, companion, null);
                pressConfirmationNoLabel = c.decodeNullableSerializableElement(descriptor2, 8, companion, null);
                pressConfirmationYesLabel = c.decodeNullableSerializableElement(descriptor2, 9, companion, null);
                bgColor = c.decodeNullableSerializableElement(descriptor2, 10, companion, null);
                fgColor = c.decodeNullableSerializableElement(descriptor2, 11, companion, null);
                blur = c.decodeNullableSerializableElement(descriptor2, 12, companion, null);
                scrollX = c.decodeNullableSerializableElement(descriptor2, 13, companion, null);
                scrollY = c.decodeNullableSerializableElement(descriptor2, 14, companion, null);
                pressable = c.decodeNullableSerializableElement(descriptor2, 15, companion, null);
                scrollable = c.decodeNullableSerializableElement(descriptor2, 16, companion, null);
                scrollDirection = c.decodeNullableSerializableElement(descriptor2, 17, companion, null);
                top = c.decodeNullableSerializableElement(descriptor2, 18, companion, null);
                left = c.decodeNullableSerializableElement(descriptor2, 19, companion, null);
                width = c.decodeNullableSerializableElement(descriptor2, 20, companion, null);
                height = c.decodeNullableSerializableElement(descriptor2, 21, companion, null);
                paddingLeft = c.decodeNullableSerializableElement(descriptor2, 22, companion, null);
                paddingRight = c.decodeNullableSerializableElement(descriptor2, 23, companion, null);
                paddingTop = c.decodeNullableSerializableElement(descriptor2, 24, companion, null);
                paddingBottom = c.decodeNullableSerializableElement(descriptor2, 25, companion, null);
                marginLeft = c.decodeNullableSerializableElement(descriptor2, 26, companion, null);
                marginRight = c.decodeNullableSerializableElement(descriptor2, 27, companion, null);
                marginTop = c.decodeNullableSerializableElement(descriptor2, 28, companion, null);
                marginBottom = c.decodeNullableSerializableElement(descriptor2, 29, companion, null);
                grow = c.decodeNullableSerializableElement(descriptor2, 30, companion, null);
                alignSelf = c.decodeNullableSerializableElement(descriptor2, 31, companion, null);
                borderLeft = c.decodeNullableSerializableElement(descriptor2, 32, companion, null);
                borderTop = c.decodeNullableSerializableElement(descriptor2, 33, companion, null);
                borderRight = c.decodeNullableSerializableElement(descriptor2, 34, companion, null);
                borderBottom = c.decodeNullableSerializableElement(descriptor2, 35, companion, null);
                borderColorLeft = c.decodeNullableSerializableElement(descriptor2, 36, companion, null);
                borderColorTop = c.decodeNullableSerializableElement(descriptor2, 37, companion, null);
                borderColorRight = c.decodeNullableSerializableElement(descriptor2, 38, companion, null);
                borderColorBottom = c.decodeNullableSerializableElement(descriptor2, 39, companion, null);
                roundedCornerTopLeft = c.decodeNullableSerializableElement(descriptor2, 40, companion, null);
                roundedCornerTopRight = c.decodeNullableSerializableElement(descriptor2, 41, companion, null);
                roundedCornerBottomLeft = c.decodeNullableSerializableElement(descriptor2, 42, companion, null);
                roundedCornerBottomRight = c.decodeNullableSerializableElement(descriptor2, 43, companion, null);
                elevation = c.decodeNullableSerializableElement(descriptor2, 44, companion, null);
                pressHandler = c.decodeNullableSerializableElement(descriptor2, 45, JGOActionModelSerializer.INSTANCE, null);
                secondaryPressHandler = c.decodeNullableSerializableElement(descriptor2, 46, JGOActionModelSerializer.INSTANCE, null);
                fontSize = c.decodeNullableSerializableElement(descriptor2, 47, companion, null);
                fontFamily = c.decodeNullableSerializableElement(descriptor2, 48, companion, null);
                fontWeight = c.decodeNullableSerializableElement(descriptor2, 49, companion, null);
                fontStyle = c.decodeNullableSerializableElement(descriptor2, 50, companion, null);
                fontVariant = c.decodeNullableSerializableElement(descriptor2, 51, companion, null);
                // Same list serializer shape as in the loop branch, so children decode the same
                // way in both modes.
                children = c.decodeSerializableElement(descriptor2, 52, new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()), null);
                actionHandler = c.decodeNullableSerializableElement(descriptor2, 53, JGOActionModelSerializer.INSTANCE, null);
                // Every element has been read, so all presence bits are set. The value -1 sets all
                // 32 bits of seen0 for indices 0–31.
                seen0 = -1;
                // 4194303 is 2^22 − 1, which sets bits 0 through 21 for the 22 indices 32–53. The
                // actionHandler bit is therefore set on this path, and a decoded null action
                // simply stays null.
                seen1 = 4194303;
            }
            // Closes the structure before construction, so the decoder finishes with this object
            // even if building it later fails.
            c.endStructure(descriptor2);
            // The Object locals are cast back to their field types, with both masks passed first.
            // The constructor and the superclass can then tell present elements from absent ones.
            return new JGOActionBoxModel(seen0, seen1, (JGOBoxType) type, (String) boxId, (String) name,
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
                    (JGOActionModel) actionHandler);
        }

        @Override
        public void serialize(Encoder encoder, JGOActionBoxModel value) {
            // Both arguments are checked up front, so a null fails before the structure is opened.
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            // Opens the output structure with this class's descriptor, so element indices follow
            // the addElement order above.
            CompositeEncoder c = encoder.beginStructure(descriptor2);
            // JGOAbstractBoxModel.write gets the same composite encoder and this class's
            // descriptor, and it runs before element 53 is written. actionHandler therefore comes
            // after whatever write emits.
            JGOAbstractBoxModel.write(value, c, descriptor2);
            // Element 53 is written when the format asks for default values or when an action is
            // set. With a null action and defaults off, the key is left out; decoding that output
            // leaves bit 21 clear, which again gives null, so the value survives a round trip.
            if (c.shouldEncodeElementDefault(descriptor2, 53) || value.actionHandler != null) {
                c.encodeNullableSerializableElement(descriptor2, 53, JGOActionModelSerializer.INSTANCE, value.actionHandler);
            }
            // Closes the structure; nothing may be written for this object after this call.
            c.endStructure(descriptor2);
        }
    }

    /**
     * Entry point for obtaining the serializer from the class itself; it holds no state.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Always returns the single $serializer instance, so repeated lookups share one
         * descriptor.
         */
        public final KSerializer<JGOActionBoxModel> serializer() {
            return $serializer.INSTANCE;
        }

        /**
         * Takes the marker only to give a distinct signature, and ignores it. The static Companion
         * field is built through this constructor with null.
         */
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
