/*
 * Defines a pager box model that adds one optional string, transition, to the layout and style
 * attributes of JGOAbstractBoxModel, and pairs it with a kotlinx.serialization serializer.
 * Decoding goes through $serializer.deserialize, which reads 54 indexed elements either in fixed
 * order or key by key and records each element it saw as a bit in two int masks. It then hands the
 * values and masks to the long constructor, which forwards the 53 inherited values to the base
 * class and keeps transition only when its bit is set. Encoding writes the inherited elements
 * through the base class's write helper and then writes transition at index 53. The Companion
 * exposes the single serializer instance.
 */
package com.calreren.sdk.network.models;


import app.serializers.JGOActionModelSerializer;
import app.serializers.JGOBoxTypeSerializer;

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


/**
 * Box model for a pager whose only own state is the transition string; every other attribute lives
 * in JGOAbstractBoxModel and is decoded here but stored by the base constructor.
 */
@Serializable
public final class JGOPagerBoxModel extends JGOAbstractBoxModel {
    /**
     * Created during class initialisation through the marker constructor with a null argument;
     * callers reach the serializer through Companion.serializer().
     */
    public static final JGOPagerBoxModel.Companion Companion = new JGOPagerBoxModel.Companion(null);
    /**
     * Nullable and final; it is null after the no-argument constructor, and also after decoding
     * when element 53 was absent from the input.
     */
    public final String transition;

    // Deserialization constructor; the two bitmasks mark which of the 54 elements were present.
    public JGOPagerBoxModel(int bitMask0, int bitMask1, JGOBoxType type, String boxId, String name,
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
            List children, String transition) {
        // Both masks go to the base constructor along with the 53 inherited values, so that
        // constructor can also tell an absent element from one that was decoded as null.
        super(bitMask0, bitMask1, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation,
                pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur,
                scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft,
                paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow,
                alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop,
                borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight,
                roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler,
                fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children);
        // Each mask is ANDed with a required-field mask of 0, so this condition is false for every
        // mask value and no element is treated as required; for example, bitMask0 = 0 and bitMask1
        // = 0 still continue past this check, which matches every element being added as optional
        // in the descriptor.
        if ((((bitMask0 & 0) != 0 ? 1 : 0) | ((bitMask1 & 0) != 0 ? 1 : 0)) != 0) {
            PluginExceptionsKt.throwArrayMissingFieldException(new int[]{bitMask0, bitMask1}, new int[]{0, 0},
                    $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Element 53 maps to bit 53 - 32 = 21 of the second mask, which is 0x200000; when that bit
        // is clear the transition argument is ignored and the field stays null, whatever value was
        // passed.
        if ((0x200000 & bitMask1) == 0) {
            this.transition = null;
        } else {
            this.transition = transition;
        }
    }

    /**
     * Leaves transition null; base-class state comes from the base class's own no-argument
     * constructor.
     */
    public JGOPagerBoxModel() {
        transition = null;
    }

    /**
     * Equality here looks only at the runtime type and transition, so two pagers with the same
     * transition compare equal even when their inherited attributes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JGOPagerBoxModel)) {
            return false;
        }
        JGOPagerBoxModel model = (JGOPagerBoxModel) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so a null and a non-null transition are unequal.
        if (!Intrinsics.areEqual(transition, model.transition)) {
            return false;
        }
        return true;
    }

    /**
     * Hash is derived from transition alone, which keeps it consistent with equals: a null
     * transition hashes to 0, otherwise to String.hashCode of the value.
     */
    @Override
    public int hashCode() {
        String transition = this.transition;
        return transition == null ? 0 : transition.hashCode();
    }

    @Override
    public String toString() {
        // Only transition appears in the text, e.g. "JGOPagerBoxModel(transition=fade)"; inherited
        // attributes are not printed, and a null transition prints as "null".
        return new StringBuilder("JGOPagerBoxModel(transition=").append(transition).append(')').toString();
    }

    /**
     * Holder that gives Java code access to the serializer; it carries no state.
     */
    public static final class Companion {
        public Companion() {}

        /**
         * Returns the shared $serializer.INSTANCE, so every call yields the same object.
         */
        public final KSerializer<JGOPagerBoxModel> serializer() {
            return $serializer.INSTANCE;
        }

        /**
         * The marker parameter is unused and only selects this overload; it is the one used by the
         * static Companion field, which passes null.
         */
        public Companion(DefaultConstructorMarker marker) {}
    }

    /**
     * Serializer for JGOPagerBoxModel; element order 0..53 is the contract shared by the
     * descriptor, childSerializers, deserialize and the write helper, so an element added or moved
     * must change all of them together.
     */
    public static final class $serializer implements GeneratedSerializer<JGOPagerBoxModel> {
        /**
         * Declared before the static block, so INSTANCE is already set when the block passes it to
         * the descriptor constructor; moving it below would hand the descriptor null.
         */
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block and returned by getDescriptor for every encode and
         * decode.
         */
        public static final SerialDescriptor descriptor;
        public static final int $stable;

        static {
            // The serial name is the fully qualified class name, and 54 is the element count that
            // every index below and both bitmasks depend on.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                    "com.calreren.sdk.network.models.JGOPagerBoxModel", INSTANCE, 54);
            // The second argument true marks the element optional, so input that omits it is
            // accepted and the matching mask bit simply stays clear.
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
            // Index 52; decoded with a non-nullable list serializer, unlike the attribute elements
            // around it.
            generatedDescriptor.addElement("children", true);
            // Index 53, the only element this class adds; its presence is tracked by bit 0x200000
            // of the second mask.
            generatedDescriptor.addElement("transition", true);
            descriptor = generatedDescriptor;
            $stable = 8;
        }

        /**
         * Private so that INSTANCE is the only instance.
         */
        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // Array length and slot positions must match the descriptor indices, since the
            // framework pairs each slot with the element at the same index.
            KSerializer[] serializers = new KSerializer[54];
            // Slot 0 (type) is the only attribute slot not wrapped in getNullable, so a decoded
            // box type is expected to be non-null.
            serializers[0] = JGOBoxTypeSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[1] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[2] = BuiltinSerializersKt.getNullable(stringSerializer);
            // The JGOValueModel companion object is passed directly as a serializer, and
            // getNullable wraps it so that slots 3 to 44 and 47 to 51 accept null.
            JGOValueModel.Companion companion = JGOValueModel.Companion;
            serializers[3] = BuiltinSerializersKt.getNullable(companion);
            serializers[4] = BuiltinSerializersKt.getNullable(companion);
            serializers[5] = BuiltinSerializersKt.getNullable(companion);
            serializers[6] = BuiltinSerializersKt.getNullable(companion);
            serializers[7] = BuiltinSerializersKt.getNullable(companion);
            serializers[8] = BuiltinSerializersKt.getNullable(companion);
            serializers[9] = BuiltinSerializersKt.getNullable(companion);
            serializers[10] = BuiltinSerializersKt.getNullable(companion);
            serializers[11] = BuiltinSerializersKt.getNullable(companion);
            serializers[12] = BuiltinSerializersKt.getNullable(companion);
            serializers[13] = BuiltinSerializersKt.getNullable(companion);
            serializers[14] = BuiltinSerializersKt.getNullable(companion);
            serializers[15] = BuiltinSerializersKt.getNullable(companion);
            serializers[16] = BuiltinSerializersKt.getNullable(companion);
            serializers[17] = BuiltinSerializersKt.getNullable(companion);
            serializers[18] = BuiltinSerializersKt.getNullable(companion);
            serializers[19] = BuiltinSerializersKt.getNullable(companion);
            serializers[20] = BuiltinSerializersKt.getNullable(companion);
            serializers[21] = BuiltinSerializersKt.getNullable(companion);
            serializers[22] = BuiltinSerializersKt.getNullable(companion);
            serializers[23] = BuiltinSerializersKt.getNullable(companion);
            serializers[24] = BuiltinSerializersKt.getNullable(companion);
            serializers[25] = BuiltinSerializersKt.getNullable(companion);
            serializers[26] = BuiltinSerializersKt.getNullable(companion);
            serializers[27] = BuiltinSerializersKt.getNullable(companion);
            serializers[28] = BuiltinSerializersKt.getNullable(companion);
            serializers[29] = BuiltinSerializersKt.getNullable(companion);
            serializers[30] = BuiltinSerializersKt.getNullable(companion);
            serializers[31] = BuiltinSerializersKt.getNullable(companion);
            serializers[32] = BuiltinSerializersKt.getNullable(companion);
            serializers[33] = BuiltinSerializersKt.getNullable(companion);
            serializers[34] = BuiltinSerializersKt.getNullable(companion);
            serializers[35] = BuiltinSerializersKt.getNullable(companion);
            serializers[36] = BuiltinSerializersKt.getNullable(companion);
            serializers[37] = BuiltinSerializersKt.getNullable(companion);
            serializers[38] = BuiltinSerializersKt.getNullable(companion);
            serializers[39] = BuiltinSerializersKt.getNullable(companion);
            serializers[40] = BuiltinSerializersKt.getNullable(companion);
            serializers[41] = BuiltinSerializersKt.getNullable(companion);
            serializers[42] = BuiltinSerializersKt.getNullable(companion);
            serializers[43] = BuiltinSerializersKt.getNullable(companion);
            serializers[44] = BuiltinSerializersKt.getNullable(companion);
            // Slots 45 and 46, the two press handlers, use the action serializer instead of the
            // value-model serializer.
            JGOActionModelSerializer actionSerializer = JGOActionModelSerializer.INSTANCE;
            serializers[45] = BuiltinSerializersKt.getNullable(actionSerializer);
            serializers[46] = BuiltinSerializersKt.getNullable(actionSerializer);
            serializers[47] = BuiltinSerializersKt.getNullable(companion);
            serializers[48] = BuiltinSerializersKt.getNullable(companion);
            serializers[49] = BuiltinSerializersKt.getNullable(companion);
            serializers[50] = BuiltinSerializersKt.getNullable(companion);
            serializers[51] = BuiltinSerializersKt.getNullable(companion);
            // Slot 52 decodes a list whose items go through JGOAbstractBoxModel's companion
            // serializer, so children can themselves be any box model, including nested pagers; a
            // new list serializer is built on each call.
            serializers[52] = new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer());
            // Slot 53 is a nullable string, matching the transition field.
            serializers[53] = BuiltinSerializersKt.getNullable(stringSerializer);
            return serializers;
        }

        @Override
        public JGOPagerBoxModel deserialize(Decoder decoder) {
            // Throws if decoder is null, before any structure is opened.
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            // Opens the structure; the matching endStructure below must run after the last element
            // is read, or the input is left mid-object.
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Locals are typed as Object so both decoding branches can fill them, and they are
            // cast to their real types only when the constructor is called.
            Object boxId;
            Object visible;
            Object pressConfirmationMessage;
            Object pressConfirmationNoLabel;
            Object pressConfirmationYesLabel;
            Object bgColor;
            Object blur;
            Object scrollX;
            Object scrollY;
            Object pressable;
            Object scrollable;
            Object scrollDirection;
            Object top;
            Object paddingRight;
            Object paddingTop;
            Object paddingBottom;
            Object borderLeft;
            Object borderTop;
            Object borderColorBottom;
            Object roundedCornerTopLeft;
            Object roundedCornerBottomLeft;
            Object elevation;
            Object accessibilityLabel;
            Object pressHandler;
            Object secondaryPressHandler;
            Object fontWeight;
            Object children;
            Object transition;
            Object pressConfirmation;
            Object type;
            Object paddingLeft;
            Object marginLeft;
            Object marginRight;
            Object marginTop;
            Object marginBottom;
            Object grow;
            Object alignSelf;
            Object borderRight;
            Object borderBottom;
            Object borderColorLeft;
            Object borderColorTop;
            Object borderColorRight;
            Object roundedCornerTopRight;
            Object roundedCornerBottomRight;
            Object fontFamily;
            Object fontVariant;
            int bitMask0;
            int bitMask1;
            Object opacity;
            Object fgColor;
            Object width;
            Object fontStyle;
            Object name;
            Object height;
            Object fontSize;
            Object left;
            // When the format guarantees that all elements arrive in descriptor order, each one is
            // read exactly once by index without looking up keys.
            if (input.decodeSequentially()) {
                // The last argument is the previous value for the element; it is null here because
                // each element is read only once in this branch.
                type = input.decodeSerializableElement(descriptor, 0, JGOBoxTypeSerializer.INSTANCE, null);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                boxId = input.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
                name = input.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null);
                JGOValueModel.Companion companion = JGOValueModel.Companion;
                accessibilityLabel = input.decodeNullableSerializableElement(descriptor, 3, companion, null);
                visible = input.decodeNullableSerializableElement(descriptor, 4, companion, null);
                opacity = input.decodeNullableSerializableElement(descriptor, 5, companion, null);
                pressConfirmation = input.decodeNullableSerializableElement(descriptor, 6, companion, null);
                pressConfirmationMessage = input.decodeNullableSerializableElement(descriptor, 7, companion, null);
                pressConfirmationNoLabel = input.decodeNullableSerializableElement(descriptor, 8, companion, null);
                pressConfirmationYesLabel = input.decodeNullableSerializableElement(descriptor, 9, companion, null);
                bgColor = input.decodeNullableSerializableElement(descriptor, 10, companion, null);
                fgColor = input.decodeNullableSerializableElement(descriptor, 11, companion, null);
                blur = input.decodeNullableSerializableElement(descriptor, 12, companion, null);
                scrollX = input.decodeNullableSerializableElement(descriptor, 13, companion, null);
                scrollY = input.decodeNullableSerializableElement(descriptor, 14, companion, null);
                pressable = input.decodeNullableSerializableElement(descriptor, 15, companion, null);
                scrollable = input.decodeNullableSerializableElement(descriptor, 16, companion, null);
                scrollDirection = input.decodeNullableSerializableElement(descriptor, 17, companion, null);
                top = input.decodeNullableSerializableElement(descriptor, 18, companion, null);
                left = input.decodeNullableSerializableElement(descriptor, 19, companion, null);
                width = input.decodeNullableSerializableElement(descriptor, 20, companion, null);
                height = input.decodeNullableSerializableElement(descriptor, 21, companion, null);
                paddingLeft = input.decodeNullableSerializableElement(descriptor, 22, companion, null);
                paddingRight = input.decodeNullableSerializableElement(descriptor, 23, companion, null);
                paddingTop = input.decodeNullableSerializableElement(descriptor, 24, companion, null);
                paddingBottom = input.decodeNullableSerializableElement(descriptor, 25, companion, null);
                marginLeft = input.decodeNullableSerializableElement(descriptor, 26, companion, null);
                marginRight = input.decodeNullableSerializableElement(descriptor, 27, companion, null);
                marginTop = input.decodeNullableSerializableElement(descriptor, 28, companion, null);
                marginBottom = input.decodeNullableSerializableElement(descriptor, 29, companion, null);
                grow = input.decodeNullableSerializableElement(descriptor, 30, companion, null);
                alignSelf = input.decodeNullableSerializableElement(descriptor, 31, companion, null);
                borderLeft = input.decodeNullableSerializableElement(descriptor, 32, companion, null);
                borderTop = input.decodeNullableSerializableElement(descriptor, 33, companion, null);
                borderRight = input.decodeNullableSerializableElement(descriptor, 34, companion, null);
                borderBottom = input.decodeNullableSerializableElement(descriptor, 35, companion, null);
                borderColorLeft = input.decodeNullableSerializableElement(descriptor, 36, companion, null);
                borderColorTop = input.decodeNullableSerializableElement(descriptor, 37, companion, null);
                borderColorRight = input.decodeNullableSerializableElement(descriptor, 38, companion, null);
                borderColorBottom = input.decodeNullableSerializableElement(descriptor, 39, companion, null);
                roundedCornerTopLeft = input.decodeNullableSerializableElement(descriptor, 40, companion, null);
                roundedCornerTopRight = input.decodeNullableSerializableElement(descriptor, 41, companion, null);
                roundedCornerBottomLeft = input.decodeNullableSerializableElement(descriptor, 42, companion, null);
                roundedCornerBottomRight = input.decodeNullableSerializableElement(descriptor, 43, companion, null);
                elevation = input.decodeNullableSerializableElement(descriptor, 44, companion, null);
                JGOActionModelSerializer actionSerializer = JGOActionModelSerializer.INSTANCE;
                pressHandler = input.decodeNullableSerializableElement(descriptor, 45, actionSerializer, null);
                secondaryPressHandler = input.decodeNullableSerializableElement(descriptor, 46, actionSerializer, null);
                fontSize = input.decodeNullableSerializableElement(descriptor, 47, companion, null);
                fontFamily = input.decodeNullableSerializableElement(descriptor, 48, companion, null);
                fontWeight = input.decodeNullableSerializableElement(descriptor, 49, companion, null);
                fontStyle = input.decodeNullableSerializableElement(descriptor, 50, companion, null);
                fontVariant = input.decodeNullableSerializableElement(descriptor, 51, companion, null);
                // Children use the non-nullable decode, so a list is always expected at index 52
                // in this branch.
                children = input.decodeSerializableElement(descriptor, 52,
                        new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()), null);
                transition = input.decodeNullableSerializableElement(descriptor, 53, stringSerializer, null);
                // Every element was read in this branch, so all 32 bits of the first mask are set,
                // and -1 is the int with all bits set.
                bitMask0 = -1;
                // 4194303 is 0x3FFFFF, the low 22 bits, covering elements 32 to 53 (54 - 32 = 22),
                // so transition's bit 0x200000 is set and the constructor keeps the decoded value.
                bitMask1 = 4194303;
            } else {
                // Every slot starts null, so an element that never appears in the input reaches
                // the constructor as null with its mask bit clear.
                roundedCornerBottomRight = null;
                fontFamily = null;
                fontWeight = null;
                transition = null;
                fontSize = null;
                pressHandler = null;
                secondaryPressHandler = null;
                roundedCornerBottomLeft = null;
                elevation = null;
                roundedCornerTopRight = null;
                children = null;
                fontVariant = null;
                fontStyle = null;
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
                // Both masks start empty; each decoded element ORs in its bit, element i below 32
                // setting 1 << i in bitMask0 and element i from 32 setting 1 << (i - 32) in
                // bitMask1.
                bitMask1 = 0;
                bitMask0 = 0;
                int decoding = 1;
                // Loops until the decoder reports the end of the structure; elements may arrive in
                // any order, and one can appear more than once.
                while (decoding != 0) {
                    // Asks the decoder for the index of the next element in the input, or -1 once
                    // the structure has no more elements.
                    int index = input.decodeElementIndex(descriptor);
                    int bit;
                    switch (index) {
                        // -1 is the decoder's end marker; clearing the flag ends the loop on the
                        // next check.
                        case -1:
                            decoding = 0;
                            continue;
                        case 0:
                            // The current value is passed back in, so a repeated type key is
                            // decoded again with the earlier result as its previous value, and the
                            // bit is set again harmlessly.
                            type = input.decodeSerializableElement(descriptor, 0, JGOBoxTypeSerializer.INSTANCE, type);
                            bitMask0 |= 1;
                            continue;
                        case 1:
                            boxId = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, boxId);
                            bitMask0 |= 2;
                            continue;
                        case 2:
                            name = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, name);
                            bitMask0 |= 4;
                            continue;
                        case 3:
                            accessibilityLabel = input.decodeNullableSerializableElement(descriptor, 3,
                                    JGOValueModel.Companion, accessibilityLabel);
                            bitMask0 |= 8;
                            continue;
                        case 4:
                            visible = input.decodeNullableSerializableElement(descriptor, 4, JGOValueModel.Companion,
                                    visible);
                            // Element 4 maps to 1 << 4 = 0x10; the pattern continues up to element
                            // 31.
                            bitMask0 |= 0x10;
                            continue;
                        case 5:
                            opacity = input.decodeNullableSerializableElement(descriptor, 5, JGOValueModel.Companion,
                                    opacity);
                            bitMask0 |= 0x20;
                            continue;
                        case 6:
                            pressConfirmation = input.decodeNullableSerializableElement(descriptor, 6,
                                    JGOValueModel.Companion, pressConfirmation);
                            bitMask0 |= 0x40;
                            continue;
                        case 7:
                            pressConfirmationMessage = input.decodeNullableSerializableElement(descriptor, 7,
                                    JGOValueModel.Companion, pressConfirmationMessage);
                            bitMask0 |= 0x80;
                            continue;
                        case 8:
                            pressConfirmationNoLabel = input.decodeNullableSerializableElement(descriptor, 8,
                                    JGOValueModel.Companion, pressConfirmationNoLabel);
                            bitMask0 |= 0x100;
                            continue;
                        case 9:
                            pressConfirmationYesLabel = input.decodeNullableSerializableElement(descriptor, 9,
                                    JGOValueModel.Companion, pressConfirmationYesLabel);
                            bitMask0 |= 0x200;
                            continue;
                        case 10:
                            bgColor = input.decodeNullableSerializableElement(descriptor, 10, JGOValueModel.Companion,
                                    bgColor);
                            bitMask0 |= 0x400;
                            continue;
                        case 11:
                            fgColor = input.decodeNullableSerializableElement(descriptor, 11, JGOValueModel.Companion,
                                    fgColor);
                            bitMask0 |= 0x800;
                            continue;
                        case 12:
                            blur = input.decodeNullableSerializableElement(descriptor, 12, JGOValueModel.Companion, blur);
                            bitMask0 |= 0x1000;
                            continue;
                        case 13:
                            scrollX = input.decodeNullableSerializableElement(descriptor, 13, JGOValueModel.Companion,
                                    scrollX);
                            bitMask0 |= 0x2000;
                            continue;
                        case 14:
                            scrollY = input.decodeNullableSerializableElement(descriptor, 14, JGOValueModel.Companion,
                                    scrollY);
                            bitMask0 |= 0x4000;
                            continue;
                        case 15:
                            pressable = input.decodeNullableSerializableElement(descriptor, 15, JGOValueModel.Companion,
                                    pressable);
                            // Same OR as the other cases, with the operands swapped; element 15
                            // maps to 1 << 15 = 0x8000.
                            bitMask0 = 0x8000 | bitMask0;
                            continue;
                        case 16:
                            scrollable = input.decodeNullableSerializableElement(descriptor, 16,
                                    JGOValueModel.Companion, scrollable);
                            bitMask0 = 0x10000 | bitMask0;
                            continue;
                        case 17:
                            scrollDirection = input.decodeNullableSerializableElement(descriptor, 17,
                                    JGOValueModel.Companion, scrollDirection);
                            bitMask0 = 0x20000 | bitMask0;
                            continue;
                        case 18:
                            top = input.decodeNullableSerializableElement(descriptor, 18, JGOValueModel.Companion, top);
                            bitMask0 = 0x40000 | bitMask0;
                            continue;
                        case 19:
                            left = input.decodeNullableSerializableElement(descriptor, 19, JGOValueModel.Companion, left);
                            bitMask0 = 0x80000 | bitMask0;
                            continue;
                        case 20:
                            width = input.decodeNullableSerializableElement(descriptor, 20, JGOValueModel.Companion,
                                    width);
                            bitMask0 = 0x100000 | bitMask0;
                            continue;
                        case 21:
                            height = input.decodeNullableSerializableElement(descriptor, 21, JGOValueModel.Companion,
                                    height);
                            bitMask0 = 0x200000 | bitMask0;
                            continue;
                        case 22:
                            paddingLeft = input.decodeNullableSerializableElement(descriptor, 22,
                                    JGOValueModel.Companion, paddingLeft);
                            bitMask0 = 0x400000 | bitMask0;
                            continue;
                        case 23:
                            paddingRight = input.decodeNullableSerializableElement(descriptor, 23,
                                    JGOValueModel.Companion, paddingRight);
                            bitMask0 = 0x800000 | bitMask0;
                            continue;
                        case 24:
                            paddingTop = input.decodeNullableSerializableElement(descriptor, 24,
                                    JGOValueModel.Companion, paddingTop);
                            bitMask0 = 0x1000000 | bitMask0;
                            continue;
                        case 25:
                            paddingBottom = input.decodeNullableSerializableElement(descriptor, 25,
                                    JGOValueModel.Companion, paddingBottom);
                            bitMask0 = 0x2000000 | bitMask0;
                            continue;
                        case 26:
                            marginLeft = input.decodeNullableSerializableElement(descriptor, 26,
                                    JGOValueModel.Companion, marginLeft);
                            bitMask0 = 0x4000000 | bitMask0;
                            continue;
                        case 27:
                            marginRight = input.decodeNullableSerializableElement(descriptor, 27,
                                    JGOValueModel.Companion, marginRight);
                            bitMask0 = 0x8000000 | bitMask0;
                            continue;
                        case 28:
                            marginTop = input.decodeNullableSerializableElement(descriptor, 28,
                                    JGOValueModel.Companion, marginTop);
                            bitMask0 = 0x10000000 | bitMask0;
                            continue;
                        case 29:
                            marginBottom = input.decodeNullableSerializableElement(descriptor, 29,
                                    JGOValueModel.Companion, marginBottom);
                            bitMask0 = 0x20000000 | bitMask0;
                            continue;
                        case 30:
                            grow = input.decodeNullableSerializableElement(descriptor, 30, JGOValueModel.Companion, grow);
                            bitMask0 = 0x40000000 | bitMask0;
                            continue;
                        case 31:
                            alignSelf = input.decodeNullableSerializableElement(descriptor, 31,
                                    JGOValueModel.Companion, alignSelf);
                            // Element 31 uses the top bit, 0x80000000, which is the int sign bit;
                            // after this the first mask is full and elements from 32 move to
                            // bitMask1.
                            bitMask0 |= 0x80000000;
                            continue;
                        case 32:
                            borderLeft = input.decodeNullableSerializableElement(descriptor, 32,
                                    JGOValueModel.Companion, borderLeft);
                            // Element 32 restarts the numbering at bit 0 of the second mask, since
                            // 32 - 32 = 0.
                            bitMask1 |= 1;
                            continue;
                        case 33:
                            borderTop = input.decodeNullableSerializableElement(descriptor, 33,
                                    JGOValueModel.Companion, borderTop);
                            bitMask1 |= 2;
                            continue;
                        case 34:
                            borderRight = input.decodeNullableSerializableElement(descriptor, 34,
                                    JGOValueModel.Companion, borderRight);
                            bitMask1 |= 4;
                            continue;
                        case 35:
                            borderBottom = input.decodeNullableSerializableElement(descriptor, 35,
                                    JGOValueModel.Companion, borderBottom);
                            bitMask1 |= 8;
                            continue;
                        case 36:
                            borderColorLeft = input.decodeNullableSerializableElement(descriptor, 36,
                                    JGOValueModel.Companion, borderColorLeft);
                            bitMask1 |= 0x10;
                            continue;
                        case 37:
                            borderColorTop = input.decodeNullableSerializableElement(descriptor, 37,
                                    JGOValueModel.Companion, borderColorTop);
                            bitMask1 |= 0x20;
                            continue;
                        case 38:
                            borderColorRight = input.decodeNullableSerializableElement(descriptor, 38,
                                    JGOValueModel.Companion, borderColorRight);
                            bitMask1 |= 0x40;
                            continue;
                        case 39:
                            borderColorBottom = input.decodeNullableSerializableElement(descriptor, 39,
                                    JGOValueModel.Companion, borderColorBottom);
                            bitMask1 |= 0x80;
                            continue;
                        case 40:
                            roundedCornerTopLeft = input.decodeNullableSerializableElement(descriptor, 40,
                                    JGOValueModel.Companion, roundedCornerTopLeft);
                            bitMask1 |= 0x100;
                            continue;
                        case 41:
                            roundedCornerTopRight = input.decodeNullableSerializableElement(descriptor, 41,
                                    JGOValueModel.Companion, roundedCornerTopRight);
                            bitMask1 |= 0x200;
                            continue;
                        case 42:
                            roundedCornerBottomLeft = input.decodeNullableSerializableElement(descriptor, 42,
                                    JGOValueModel.Companion, roundedCornerBottomLeft);
                            bitMask1 |= 0x400;
                            continue;
                        case 43:
                            roundedCornerBottomRight = input.decodeNullableSerializableElement(descriptor, 43,
                                    JGOValueModel.Companion, roundedCornerBottomRight);
                            bitMask1 |= 0x800;
                            continue;
                        case 44:
                            elevation = input.decodeNullableSerializableElement(descriptor, 44,
                                    JGOValueModel.Companion, elevation);
                            bitMask1 |= 0x1000;
                            continue;
                        case 45:
                            pressHandler = input.decodeNullableSerializableElement(descriptor, 45,
                                    JGOActionModelSerializer.INSTANCE, pressHandler);
                            // Element 45 gives 45 - 32 = 13, so its bit is 1 << 13 = 0x2000.
                            bitMask1 |= 0x2000;
                            continue;
                        case 46:
                            secondaryPressHandler = input.decodeNullableSerializableElement(descriptor, 46,
                                    JGOActionModelSerializer.INSTANCE, secondaryPressHandler);
                            bitMask1 |= 0x4000;
                            continue;
                        case 47:
                            fontSize = input.decodeNullableSerializableElement(descriptor, 47,
                                    JGOValueModel.Companion, fontSize);
                            bitMask1 |= 0x8000;
                            continue;
                        case 48:
                            fontFamily = input.decodeNullableSerializableElement(descriptor, 48,
                                    JGOValueModel.Companion, fontFamily);
                            // Element 48 gives 48 - 32 = 16, so its bit is 1 << 16 = 65536 =
                            // 0x10000; this case breaks instead of continuing, and the shared OR
                            // after the switch applies the bit.
                            bit = 65536;
                            break;
                        case 49:
                            fontWeight = input.decodeNullableSerializableElement(descriptor, 49,
                                    JGOValueModel.Companion, fontWeight);
                            // Element 49 gives bit 1 << 17 = 131072 = 0x20000, applied by the same
                            // OR after the switch.
                            bit = 131072;
                            break;
                        case 50:
                            fontStyle = input.decodeNullableSerializableElement(descriptor, 50,
                                    JGOValueModel.Companion, fontStyle);
                            bitMask1 |= 0x40000;
                            continue;
                        case 51:
                            fontVariant = input.decodeNullableSerializableElement(descriptor, 51,
                                    JGOValueModel.Companion, fontVariant);
                            bitMask1 |= 0x80000;
                            continue;
                        case 52:
                            children = input.decodeSerializableElement(descriptor, 52,
                                    new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()), children);
                            // Element 52 gives 1 << 20 = 0x100000; the previous list is passed
                            // back in, so a repeated children key is decoded again against the
                            // earlier list.
                            bitMask1 |= 0x100000;
                            continue;
                        case 53:
                            transition = input.decodeNullableSerializableElement(descriptor, 53,
                                    StringSerializer.INSTANCE, transition);
                            // Setting 0x200000 is what makes the constructor keep transition;
                            // without this bit the decoded string would be dropped.
                            bitMask1 |= 0x200000;
                            continue;
                        default:
                            // Any index outside 0 to 53 means the decoder matched an element this
                            // descriptor does not know, so decoding aborts with the offending
                            // index.
                            throw new UnknownFieldException(index);
                    }
                    // Reached only by cases 48 and 49, which break out of the switch; every other
                    // case continues, skipping this line.
                    bitMask1 |= bit;
                }
            }
            // Closes the structure before the object is built, so a decoder error at the end
            // surfaces before any constructor runs.
            input.endStructure(descriptor);
            // The masks travel with the values so the constructor chain can separate absent
            // elements from decoded nulls; casts fail with ClassCastException if a serializer
            // returned an unexpected type.
            return new JGOPagerBoxModel(bitMask0, bitMask1, (JGOBoxType) type, (String) boxId, (String) name,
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
                    (JGOValueModel) fontStyle, (JGOValueModel) fontVariant, (List) children, (String) transition);
        }

        @Override
        public void serialize(Encoder encoder, JGOPagerBoxModel value) {
            // Both encoder and value are checked for null before any output is started.
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            // Opens the structure; endStructure at the end must close it after the last element is
            // written.
            CompositeEncoder output = encoder.beginStructure(descriptor);
            JGOPagerBoxModel.Companion companion = JGOPagerBoxModel.Companion;
            // These three checks repeat the null checks under the names self, output and
            // serialDesc and pass for the values checked above.
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            // Writes elements 0 to 52 through the base class, passing the same output and
            // descriptor, so transition is written after them at index 53.
            JGOAbstractBoxModel.write(value, output, descriptor);
            // "transition" is written when non-null or when defaults must be encoded
            if ((!output.shouldEncodeElementDefault(descriptor, 53) && value.transition == null ? 0 : 1) != 0) {
                // For example, with transition null and a format that skips defaults, nothing is
                // written here; on decoding the bit 0x200000 stays clear and transition comes back
                // null, so null survives the round trip.
                output.encodeNullableSerializableElement(descriptor, 53, StringSerializer.INSTANCE,
                        value.transition);
            }
            // Closes the structure opened above; it must follow the last element write.
            output.endStructure(descriptor);
        }

        /**
         * The model has no type parameters, so there are no parameter serializers to report.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The default implementation is called, but its result is discarded and the shared
            // empty array is returned instead.
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
