/*
 * Serializes and deserializes a gradient box through kotlinx.serialization, adding a gradientAngle
 * value to the 57 elements that JGOGradientBoxModel passes up to JGOBaseGradientBoxModel. The
 * nested $serializer describes 58 optional elements. Its deserialize reads them into locals while
 * setting one bit per element seen in two int masks, then hands the values and masks to the
 * mask-taking constructor, which keeps gradientAngle only if its bit is set. Its serialize passes
 * the encoder to the base class's writeSelf first and then writes element 57 itself. Element order
 * in the descriptor, in childSerializers, in the decode switch and in the mask bits must stay in
 * step, because all four index by the same position; equality, hashing and toString look only at
 * gradientAngle.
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
 * Marks the class for kotlinx.serialization, which finds its serializer through
 * Companion.serializer().
 */
@Serializable
public final class JGOGradientBoxModel extends JGOBaseGradientBoxModel {
    /**
     * The single companion is built through the marker overload with a null marker, so callers
     * reach the serializer as JGOGradientBoxModel.Companion.serializer().
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Element 57 of the descriptor. It is null when the input lacked a gradientAngle key, when the
     * key held null, or after the no-argument constructor; the serializer then omits it unless the
     * format asks for defaults.
     */
    public final JGOValueModel gradientAngle;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns the shared singleton, so every lookup yields the same serializer and the same
         * static descriptor.
         */
        public final KSerializer<JGOGradientBoxModel> serializer() {
            return $serializer.INSTANCE;
        }

        /**
         * Overload that takes a DefaultConstructorMarker, which it ignores; the static Companion
         * field is created through it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Serializer for the class: it describes the 58 elements, reads them in either sequential or
     * keyed order, and writes them through the base class plus element 57. It holds no per-call
     * state outside its static fields, so the one INSTANCE is shared.
     */
    public static final class $serializer implements GeneratedSerializer<JGOGradientBoxModel> {
        /**
         * INSTANCE must exist before the static block runs, because the descriptor is built with
         * it as its owner; Java runs static initializers in text order, so moving this line below
         * the block would hand the descriptor null.
         */
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block. getDescriptor returns this same object, and every encode
         * and decode call passes it back so the format can resolve element names by index.
         */
        public static final SerialDescriptor descriptor;
        public static final int $stable;

        static {
            // The third argument, 58, is the element count and must equal both the number of
            // addElement calls below and the length of the childSerializers array.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOGradientBoxModel", INSTANCE, 58);
            // Each addElement registers a key name at the next index, starting with type at 0 and
            // ending with gradientAngle at 57. The true flag marks the element optional, so an
            // input may leave out any key without a missing-field error. This index is what
            // decodeElementIndex returns and what the mask bits follow.
            pluginGeneratedSerialDescriptor.addElement("type", true);
            pluginGeneratedSerialDescriptor.addElement("boxId", true);
            pluginGeneratedSerialDescriptor.addElement("name", true);
            pluginGeneratedSerialDescriptor.addElement("accessibilityLabel", true);
            pluginGeneratedSerialDescriptor.addElement("visible", true);
            pluginGeneratedSerialDescriptor.addElement("opacity", true);
            pluginGeneratedSerialDescriptor.addElement("pressConfirmation", true);
            pluginGeneratedSerialDescriptor.addElement("pressConfirmationMessage", true);
            pluginGeneratedSerialDescriptor.addElement("pressConfirmationNoLabel", true);
            pluginGeneratedSerialDescriptor.addElement("pressConfirmationYesLabel", true);
            pluginGeneratedSerialDescriptor.addElement("bgColor", true);
            pluginGeneratedSerialDescriptor.addElement("fgColor", true);
            pluginGeneratedSerialDescriptor.addElement("blur", true);
            pluginGeneratedSerialDescriptor.addElement("scrollX", true);
            pluginGeneratedSerialDescriptor.addElement("scrollY", true);
            pluginGeneratedSerialDescriptor.addElement("pressable", true);
            pluginGeneratedSerialDescriptor.addElement("scrollable", true);
            pluginGeneratedSerialDescriptor.addElement("scrollDirection", true);
            pluginGeneratedSerialDescriptor.addElement("top", true);
            pluginGeneratedSerialDescriptor.addElement("left", true);
            pluginGeneratedSerialDescriptor.addElement("width", true);
            pluginGeneratedSerialDescriptor.addElement("height", true);
            pluginGeneratedSerialDescriptor.addElement("paddingLeft", true);
            pluginGeneratedSerialDescriptor.addElement("paddingRight", true);
            pluginGeneratedSerialDescriptor.addElement("paddingTop", true);
            pluginGeneratedSerialDescriptor.addElement("paddingBottom", true);
            pluginGeneratedSerialDescriptor.addElement("marginLeft", true);
            pluginGeneratedSerialDescriptor.addElement("marginRight", true);
            pluginGeneratedSerialDescriptor.addElement("marginTop", true);
            pluginGeneratedSerialDescriptor.addElement("marginBottom", true);
            pluginGeneratedSerialDescriptor.addElement("grow", true);
            pluginGeneratedSerialDescriptor.addElement("alignSelf", true);
            pluginGeneratedSerialDescriptor.addElement("borderLeft", true);
            pluginGeneratedSerialDescriptor.addElement("borderTop", true);
            pluginGeneratedSerialDescriptor.addElement("borderRight", true);
            pluginGeneratedSerialDescriptor.addElement("borderBottom", true);
            pluginGeneratedSerialDescriptor.addElement("borderColorLeft", true);
            pluginGeneratedSerialDescriptor.addElement("borderColorTop", true);
            pluginGeneratedSerialDescriptor.addElement("borderColorRight", true);
            pluginGeneratedSerialDescriptor.addElement("borderColorBottom", true);
            pluginGeneratedSerialDescriptor.addElement("roundedCornerTopLeft", true);
            pluginGeneratedSerialDescriptor.addElement("roundedCornerTopRight", true);
            pluginGeneratedSerialDescriptor.addElement("roundedCornerBottomLeft", true);
            pluginGeneratedSerialDescriptor.addElement("roundedCornerBottomRight", true);
            pluginGeneratedSerialDescriptor.addElement("elevation", true);
            pluginGeneratedSerialDescriptor.addElement("pressHandler", true);
            pluginGeneratedSerialDescriptor.addElement("secondaryPressHandler", true);
            pluginGeneratedSerialDescriptor.addElement("fontSize", true);
            pluginGeneratedSerialDescriptor.addElement("fontFamily", true);
            pluginGeneratedSerialDescriptor.addElement("fontWeight", true);
            pluginGeneratedSerialDescriptor.addElement("fontStyle", true);
            pluginGeneratedSerialDescriptor.addElement("fontVariant", true);
            // Index 52, the child list; unlike most elements, its child serializer is not wrapped
            // as nullable.
            pluginGeneratedSerialDescriptor.addElement("children", true);
            pluginGeneratedSerialDescriptor.addElement("gradientStartColor", true);
            pluginGeneratedSerialDescriptor.addElement("gradientStartOpacity", true);
            pluginGeneratedSerialDescriptor.addElement("gradientEndColor", true);
            pluginGeneratedSerialDescriptor.addElement("gradientEndOpacity", true);
            // Index 57 is the only element this class stores itself; in the masks it is bit 25 of
            // seen1, because 57 minus 32 is 25.
            pluginGeneratedSerialDescriptor.addElement("gradientAngle", true);
            descriptor = pluginGeneratedSerialDescriptor;
            $stable = 8;
        }

        private $serializer() {
        }

        /**
         * Returns one serializer per element in descriptor order. The descriptor draws its element
         * descriptors from this array, so position i must serve the element the descriptor
         * registered at index i.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            // Length 58 matches the descriptor's element count; a shorter array would leave the
            // trailing elements without a serializer.
            KSerializer[] serializers = new KSerializer[58];
            // Index 0, the box type, uses JGOBoxTypeSerializer without a nullable wrapper, so this
            // element does not accept a null value.
            serializers[0] = JGOBoxTypeSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Indices 1 and 2 (boxId, name) are nullable strings: getNullable wraps the shared
            // StringSerializer, so an explicit null decodes to null.
            serializers[1] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[2] = BuiltinSerializersKt.getNullable(stringSerializer);
            // One nullable wrapper of the JGOValueModel companion serializer covers most elements:
            // indices 3 to 44, 47 to 51 and 53 to 57.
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
            // Indices 45 and 46, the two press handlers, use JGOActionModelSerializer wrapped as
            // nullable.
            JGOActionModelSerializer actionSerializer = JGOActionModelSerializer.INSTANCE;
            serializers[45] = BuiltinSerializersKt.getNullable(actionSerializer);
            serializers[46] = BuiltinSerializersKt.getNullable(actionSerializer);
            serializers[47] = BuiltinSerializersKt.getNullable(companion);
            serializers[48] = BuiltinSerializersKt.getNullable(companion);
            serializers[49] = BuiltinSerializersKt.getNullable(companion);
            serializers[50] = BuiltinSerializersKt.getNullable(companion);
            serializers[51] = BuiltinSerializersKt.getNullable(companion);
            // Index 52 is a list whose items each use the JGOAbstractBoxModel serializer.
            // deserialize builds the same ArrayListSerializer, so reading matches this
            // description.
            serializers[52] = new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer());
            serializers[53] = BuiltinSerializersKt.getNullable(companion);
            serializers[54] = BuiltinSerializersKt.getNullable(companion);
            serializers[55] = BuiltinSerializersKt.getNullable(companion);
            serializers[56] = BuiltinSerializersKt.getNullable(companion);
            serializers[57] = BuiltinSerializersKt.getNullable(companion);
            return serializers;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Builds a JGOGradientBoxModel from a decoder. After opening a structure it takes one of
         * two paths. If the format promises every element in descriptor order, it reads each of
         * the 58 directly; otherwise it loops over keyed indices until the format signals the end.
         * Either way, the values and the seen0/seen1 masks go to the mask-taking constructor after
         * endStructure, so the constructor, not this method, decides what an absent gradientAngle
         * becomes.
         */
        @Override
        public JGOGradientBoxModel deserialize(Decoder decoder) {
            // A null decoder fails here with an exception naming the parameter, before any
            // structure is opened.
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            // Opens the object. Every element read below must use this input and the same
            // descriptor, and the input is closed once at the end, before the model is built.
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // seen0 marks elements 0-31 that were read, seen1 marks elements 32-57
            int seen1 = 0;
            // seen0 is assigned on both paths below. seen1 starts at zero so that the keyed path
            // sets bits only for elements it actually meets.
            int seen0;
            JGOBoxType type;
            String boxId;
            String name;
            JGOValueModel accessibilityLabel;
            JGOValueModel visible;
            JGOValueModel opacity;
            JGOValueModel pressConfirmation;
            JGOValueModel pressConfirmationMessage;
            JGOValueModel pressConfirmationNoLabel;
            JGOValueModel pressConfirmationYesLabel;
            JGOValueModel bgColor;
            JGOValueModel fgColor;
            JGOValueModel blur;
            JGOValueModel scrollX;
            JGOValueModel scrollY;
            JGOValueModel pressable;
            JGOValueModel scrollable;
            JGOValueModel scrollDirection;
            JGOValueModel top;
            JGOValueModel left;
            JGOValueModel width;
            JGOValueModel height;
            JGOValueModel paddingLeft;
            JGOValueModel paddingRight;
            JGOValueModel paddingTop;
            JGOValueModel paddingBottom;
            JGOValueModel marginLeft;
            JGOValueModel marginRight;
            JGOValueModel marginTop;
            JGOValueModel marginBottom;
            JGOValueModel grow;
            JGOValueModel alignSelf;
            JGOValueModel borderLeft;
            JGOValueModel borderTop;
            JGOValueModel borderRight;
            JGOValueModel borderBottom;
            JGOValueModel borderColorLeft;
            JGOValueModel borderColorTop;
            JGOValueModel borderColorRight;
            JGOValueModel borderColorBottom;
            JGOValueModel roundedCornerTopLeft;
            JGOValueModel roundedCornerTopRight;
            JGOValueModel roundedCornerBottomLeft;
            JGOValueModel roundedCornerBottomRight;
            JGOValueModel elevation;
            JGOActionModel pressHandler;
            JGOActionModel secondaryPressHandler;
            JGOValueModel fontSize;
            JGOValueModel fontFamily;
            JGOValueModel fontWeight;
            JGOValueModel fontStyle;
            JGOValueModel fontVariant;
            List children;
            JGOValueModel gradientStartColor;
            JGOValueModel gradientStartOpacity;
            JGOValueModel gradientEndColor;
            JGOValueModel gradientEndOpacity;
            JGOValueModel gradientAngle;
            // decodeSequentially is true only for formats that lay out all elements in order
            // without keys. They supply no indices, so both masks are set in full after the reads.
            if (input.decodeSequentially()) {
                // Each element is read with null as the previous value, since nothing has been
                // read before on this path.
                type = (JGOBoxType) input.decodeSerializableElement(serialDesc, 0, JGOBoxTypeSerializer.INSTANCE, null);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                boxId = (String) input.decodeNullableSerializableElement(serialDesc, 1, stringSerializer, null);
                name = (String) input.decodeNullableSerializableElement(serialDesc, 2, stringSerializer, null);
                JGOValueModel.Companion companion = JGOValueModel.Companion;
                accessibilityLabel = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 3, companion, null);
                visible = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 4, companion, null);
                opacity = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 5, companion, null);
                pressConfirmation = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 6, companion, null);
                pressConfirmationMessage = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 7, companion, null);
                pressConfirmationNoLabel = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 8, companion, null);
                pressConfirmationYesLabel = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 9, companion, null);
                bgColor = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 10, companion, null);
                fgColor = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 11, companion, null);
                blur = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 12, companion, null);
                scrollX = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 13, companion, null);
                scrollY = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 14, companion, null);
                pressable = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 15, companion, null);
                scrollable = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 16, companion, null);
                scrollDirection = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 17, companion, null);
                top = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 18, companion, null);
                left = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 19, companion, null);
                width = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 20, companion, null);
                height = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 21, companion, null);
                paddingLeft = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 22, companion, null);
                paddingRight = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 23, companion, null);
                paddingTop = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 24, companion, null);
                paddingBottom = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 25, companion, null);
                marginLeft = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 26, companion, null);
                marginRight = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 27, companion, null);
                marginTop = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 28, companion, null);
                marginBottom = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 29, companion, null);
                grow = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 30, companion, null);
                alignSelf = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 31, companion, null);
                borderLeft = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 32, companion, null);
                borderTop = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 33, companion, null);
                borderRight = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 34, companion, null);
                borderBottom = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 35, companion, null);
                borderColorLeft = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 36, companion, null);
                borderColorTop = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 37, companion, null);
                borderColorRight = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 38, companion, null);
                borderColorBottom = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 39, companion, null);
                roundedCornerTopLeft = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 40, companion, null);
                roundedCornerTopRight = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 41, companion, null);
                roundedCornerBottomLeft = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 42, companion, null);
                roundedCornerBottomRight = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 43, companion, null);
                elevation = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 44, companion, null);
                JGOActionModelSerializer actionSerializer = JGOActionModelSerializer.INSTANCE;
                pressHandler = (JGOActionModel) input.decodeNullableSerializableElement(serialDesc, 45, actionSerializer, null);
                secondaryPressHandler = (JGOActionModel) input.decodeNullableSerializableElement(serialDesc, 46, actionSerializer, null);
                fontSize = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 47, companion, null);
                fontFamily = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 48, companion, null);
                fontWeight = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 49, companion, null);
                fontStyle = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 50, companion, null);
                fontVariant = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 51, companion, null);
                // The child list is decoded with the non-null call, which matches its unwrapped
                // serializer in childSerializers.
                children = (List) input.decodeSerializableElement(serialDesc, 52, new ArrayListSerializer(JGOAbstractBoxModel.Companion.serializer()), null);
                gradientStartColor = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 53, companion, null);
                gradientStartOpacity = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 54, companion, null);
                gradientEndColor = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 55, companion, null);
                gradientEndOpacity = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 56, companion, null);
                gradientAngle = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 57, companion, null);
                // -1 has all 32 bits set, which marks elements 0 to 31 as present.
                seen0 = -1;
                // 67108863 is 2 to the 26th minus 1, so bits 0 to 25 are set, exactly the 26
                // elements 32 to 57; bit 25 here is what keeps gradientAngle in the constructor.
                seen1 = 67108863;
            } else {
                // Keyed path: every local starts as null, so an element missing from the input is
                // passed on as null with its mask bit left clear.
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
                roundedCornerBottomRight = null;
                elevation = null;
                pressHandler = null;
                secondaryPressHandler = null;
                fontSize = null;
                fontFamily = null;
                fontWeight = null;
                fontStyle = null;
                fontVariant = null;
                // children stays null if the input has no children key, and bit 20 of seen1 stays
                // clear to record that.
                children = null;
                gradientStartColor = null;
                gradientStartOpacity = null;
                gradientEndColor = null;
                gradientEndOpacity = null;
                gradientAngle = null;
                // Starts with no bits set; each case below ORs in the bit for its element from 0
                // to 31.
                seen0 = 0;
                int reading = 1;
                // Loops until decodeElementIndex reports the end. Keys can arrive in any order and
                // may repeat.
                while (reading != 0) {
                    // Returns the descriptor index of the next key, or -1 when the object is
                    // exhausted.
                    int index = input.decodeElementIndex(serialDesc);
                    switch (index) {
                        // -1 ends the loop and leaves the collected values and masks as they are.
                        case -1:
                            reading = 0;
                            break;
                        case 0:
                            // Passing the current value as previousValue lets a repeated key be
                            // decoded against what was read before; setting the bit a second time
                            // changes nothing.
                            type = (JGOBoxType) input.decodeSerializableElement(serialDesc, 0, JGOBoxTypeSerializer.INSTANCE, type);
                            // Bit 0 of seen0 records index 0. In general, element i below 32 sets
                            // 1 shifted left by i, so index 10 sets 1024.
                            seen0 |= 1;
                            break;
                        case 1:
                            boxId = (String) input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, boxId);
                            seen0 |= 2;
                            break;
                        case 2:
                            name = (String) input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, name);
                            seen0 |= 4;
                            break;
                        case 3:
                            accessibilityLabel = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 3, JGOValueModel.Companion, accessibilityLabel);
                            seen0 |= 8;
                            break;
                        case 4:
                            visible = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 4, JGOValueModel.Companion, visible);
                            seen0 |= 16;
                            break;
                        case 5:
                            opacity = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 5, JGOValueModel.Companion, opacity);
                            seen0 |= 32;
                            break;
                        case 6:
                            pressConfirmation = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 6, JGOValueModel.Companion, pressConfirmation);
                            seen0 |= 64;
                            break;
                        case 7:
                            pressConfirmationMessage = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 7, JGOValueModel.Companion, pressConfirmationMessage);
                            seen0 |= 128;
                            break;
                        case 8:
                            pressConfirmationNoLabel = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 8, JGOValueModel.Companion, pressConfirmationNoLabel);
                            seen0 |= 256;
                            break;
                        case 9:
                            pressConfirmationYesLabel = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 9, JGOValueModel.Companion, pressConfirmationYesLabel);
                            seen0 |= 512;
                            break;
                        case 10:
                            bgColor = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 10, JGOValueModel.Companion, bgColor);
                            seen0 |= 1024;
                            break;
                        case 11:
                            fgColor = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 11, JGOValueModel.Companion, fgColor);
                            seen0 |= 2048;
                            break;
                        case 12:
                            blur = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 12, JGOValueModel.Companion, blur);
                            seen0 |= 4096;
                            break;
                        case 13:
                            scrollX = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 13, JGOValueModel.Companion, scrollX);
                            seen0 |= 8192;
                            break;
                        case 14:
                            scrollY = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 14, JGOValueModel.Companion, scrollY);
                            seen0 |= 16384;
                            break;
                        case 15:
                            pressable = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 15, JGOValueModel.Companion, pressable);
                            seen0 |= 32768;
                            break;
                        case 16:
                            scrollable = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 16, JGOValueModel.Companion, scrollable);
                            seen0 |= 65536;
                            break;
                        case 17:
                            scrollDirection = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 17, JGOValueModel.Companion, scrollDirection);
                            seen0 |= 131072;
                            break;
                        case 18:
                            top = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 18, JGOValueModel.Companion, top);
                            seen0 |= 262144;
                            break;
                        case 19:
                            left = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 19, JGOValueModel.Companion, left);
                            seen0 |= 524288;
                            break;
                        case 20:
                            width = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 20, JGOValueModel.Companion, width);
                            seen0 |= 1048576;
                            break;
                        case 21:
                            height = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 21, JGOValueModel.Companion, height);
                            seen0 |= 2097152;
                            break;
                        case 22:
                            paddingLeft = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 22, JGOValueModel.Companion, paddingLeft);
                            seen0 |= 4194304;
                            break;
                        case 23:
                            paddingRight = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 23, JGOValueModel.Companion, paddingRight);
                            seen0 |= 8388608;
                            break;
                        case 24:
                            paddingTop = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 24, JGOValueModel.Companion, paddingTop);
                            seen0 |= 16777216;
                            break;
                        case 25:
                            paddingBottom = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 25, JGOValueModel.Companion, paddingBottom);
                            seen0 |= 33554432;
                            break;
                        case 26:
                            marginLeft = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 26, JGOValueModel.Companion, marginLeft);
                            seen0 |= 67108864;
                            break;
                        case 27:
                            marginRight = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 27, JGOValueModel.Companion, marginRight);
                            seen0 |= 134217728;
                            break;
                        case 28:
                            marginTop = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 28, JGOValueModel.Companion, marginTop);
                            seen0 |= 268435456;
                            break;
                        case 29:
                            marginBottom = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 29, JGOValueModel.Companion, marginBottom);
                            seen0 |= 536870912;
                            break;
                        case 30:
                            grow = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 30, JGOValueModel.Companion, grow);
                            seen0 |= 1073741824;
                            break;
                        case 31:
                            alignSelf = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 31, JGOValueModel.Companion, alignSelf);
                            // Integer.MIN_VALUE is bit 31, the sign bit, used for element 31
                            // because 1 shifted left by 31 is negative in a Java int.
                            seen0 |= Integer.MIN_VALUE;
                            break;
                        case 32:
                            borderLeft = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 32, JGOValueModel.Companion, borderLeft);
                            // From index 32 on, bits go into seen1 at position index minus 32, so
                            // index 32 sets 1 and index 45 sets 8192.
                            seen1 |= 1;
                            break;
                        case 33:
                            borderTop = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 33, JGOValueModel.Companion, borderTop);
                            seen1 |= 2;
                            break;
                        case 34:
                            borderRight = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 34, JGOValueModel.Companion, borderRight);
                            seen1 |= 4;
                            break;
                        case 35:
                            borderBottom = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 35, JGOValueModel.Companion, borderBottom);
                            seen1 |= 8;
                            break;
                        case 36:
                            borderColorLeft = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 36, JGOValueModel.Companion, borderColorLeft);
                            seen1 |= 16;
                            break;
                        case 37:
                            borderColorTop = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 37, JGOValueModel.Companion, borderColorTop);
                            seen1 |= 32;
                            break;
                        case 38:
                            borderColorRight = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 38, JGOValueModel.Companion, borderColorRight);
                            seen1 |= 64;
                            break;
                        case 39:
                            borderColorBottom = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 39, JGOValueModel.Companion, borderColorBottom);
                            seen1 |= 128;
                            break;
                        case 40:
                            roundedCornerTopLeft = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 40, JGOValueModel.Companion, roundedCornerTopLeft);
                            seen1 |= 256;
                            break;
                        case 41:
                            roundedCornerTopRight = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 41, JGOValueModel.Companion, roundedCornerTopRight);
                            seen1 |= 512;
                            break;
                        case 42:
                            roundedCornerBottomLeft = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 42, JGOValueModel.Companion, roundedCornerBottomLeft);
                            seen1 |= 1024;
                            break;
                        case 43:
                            roundedCornerBottomRight = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 43, JGOValueModel.Companion, roundedCornerBottomRight);
                            seen1 |= 2048;
                            break;
                        case 44:
                            elevation = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 44, JGOValueModel.Companion, elevation);
                            seen1 |= 4096;
                            break;
                        case 45:
                            // The handlers use the action serializer here and on the sequential
                            // path, matching indices 45 and 46 in childSerializers.
                            pressHandler = (JGOActionModel) input.decodeNullableSerializableElement(serialDesc, 45, JGOActionModelSerializer.INSTANCE, pressHandler);
                            seen1 |= 8192;
                            break;
                        case 46:
                            secondaryPressHandler = (JGOActionModel) input.decodeNullableSerializableElement(serialDesc, 46, JGOActionModelSerializer.INSTANCE, secondaryPressHandler);
                            seen1 |= 16384;
                            break;
                        case 47:
                            fontSize = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 47, JGOValueModel.Companion, fontSize);
                            seen1 |= 32768;
                            break;
                        case 48:
                            fontFamily = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 48, JGOValueModel.Companion, fontFamily);
                            seen1 |= 65536;
                            break;
                        case 49:
                            fontWeight = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 49, JGOValueModel.Companion, fontWeight);
                            seen1 |= 131072;
                            break;
                        case 50:
                            fontStyle = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 50, JGOValueModel.Companion, fontStyle);
                            seen1 |= 262144;
                            break;
                        case 51:
                            fontVariant = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 51, JGOValueModel.Companion, fontVariant);
                            seen1 |= 524288;
                            break;
                        case 52:
                            // A fresh list serializer is built for this key. The non-null decode
                            // means a null child list in the input is not accepted, while a
                            // missing key leaves children null.
                            children = (List) input.decodeSerializableElement(serialDesc, 52, new ArrayListSerializer(JGOAbstractBoxModel.Companion.serializer()), children);
                            seen1 |= 1048576;
                            break;
                        case 53:
                            gradientStartColor = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 53, JGOValueModel.Companion, gradientStartColor);
                            seen1 |= 2097152;
                            break;
                        case 54:
                            gradientStartOpacity = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 54, JGOValueModel.Companion, gradientStartOpacity);
                            seen1 |= 4194304;
                            break;
                        case 55:
                            gradientEndColor = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 55, JGOValueModel.Companion, gradientEndColor);
                            seen1 |= 8388608;
                            break;
                        case 56:
                            gradientEndOpacity = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 56, JGOValueModel.Companion, gradientEndOpacity);
                            seen1 |= 16777216;
                            break;
                        case 57:
                            gradientAngle = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc, 57, JGOValueModel.Companion, gradientAngle);
                            // Bit 25 of seen1, 33554432, is the same bit the constructor tests to
                            // keep gradientAngle; both must change together if the element moves.
                            seen1 |= 33554432;
                            break;
                        // Any index other than -1 and 0 to 57 aborts decoding with an
                        // UnknownFieldException carrying that index.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // Closes the object opened by beginStructure, whichever path ran, before the model is
            // constructed.
            input.endStructure(serialDesc);
            // Values reach the constructor in descriptor order, with both masks first. A reordered
            // argument would shift values into the wrong fields without a compile error, because
            // most of them share the JGOValueModel type.
            return new JGOGradientBoxModel(seen0, seen1, type, boxId, name, accessibilityLabel, visible, opacity,
                    pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel,
                    bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width,
                    height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop,
                    marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft,
                    borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight,
                    roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler,
                    fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children, gradientStartColor,
                    gradientStartOpacity, gradientEndColor, gradientEndOpacity, gradientAngle);
        }

        /**
         * Writes a model. The base class's writeSelf receives the encoder and descriptor first,
         * then this method writes only element 57 and closes the structure, so whatever writeSelf
         * emits comes before gradientAngle.
         */
        @Override
        public void serialize(Encoder encoder, JGOGradientBoxModel jGOGradientBoxModel) {
            // Both the encoder and the model must be non-null; the check on the model reports it
            // under the name "value".
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(jGOGradientBoxModel, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Must come after beginStructure and before element 57; this class writes no other
            // element itself.
            JGOBaseGradientBoxModel.writeSelf(jGOGradientBoxModel, output, serialDesc);
            // gradientAngle is written when it is non-null, or when it is null and the format asks
            // to encode defaults. Otherwise the key is omitted, which deserialize treats as absent
            // and turns back into null, so a null value round-trips either way.
            if (output.shouldEncodeElementDefault(serialDesc, 57) || jGOGradientBoxModel.gradientAngle != null) {
                output.encodeNullableSerializableElement(serialDesc, 57, JGOValueModel.Companion, jGOGradientBoxModel.gradientAngle);
            }
            // Closes the structure opened above; it must pair with beginStructure.
            output.endStructure(serialDesc);
        }

        /**
         * The class has no type parameters, so the interface default is used.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    /**
     * Constructor used by deserialize. Both masks and elements 0 to 56 go to the superclass
     * unchanged, and only gradientAngle is resolved here, from bit 25 of seen1. With seen1 equal
     * to 33554432, gradientAngle is kept even if every other bit is clear.
     */
    public JGOGradientBoxModel(int seen0, int seen1, JGOBoxType type, String boxId, String name,
            JGOValueModel accessibilityLabel, JGOValueModel visible, JGOValueModel opacity,
            JGOValueModel pressConfirmation, JGOValueModel pressConfirmationMessage,
            JGOValueModel pressConfirmationNoLabel, JGOValueModel pressConfirmationYesLabel,
            JGOValueModel bgColor, JGOValueModel fgColor, JGOValueModel blur, JGOValueModel scrollX,
            JGOValueModel scrollY, JGOValueModel pressable, JGOValueModel scrollable,
            JGOValueModel scrollDirection, JGOValueModel top, JGOValueModel left, JGOValueModel width,
            JGOValueModel height, JGOValueModel paddingLeft, JGOValueModel paddingRight,
            JGOValueModel paddingTop, JGOValueModel paddingBottom, JGOValueModel marginLeft,
            JGOValueModel marginRight, JGOValueModel marginTop, JGOValueModel marginBottom,
            JGOValueModel grow, JGOValueModel alignSelf, JGOValueModel borderLeft, JGOValueModel borderTop,
            JGOValueModel borderRight, JGOValueModel borderBottom, JGOValueModel borderColorLeft,
            JGOValueModel borderColorTop, JGOValueModel borderColorRight, JGOValueModel borderColorBottom,
            JGOValueModel roundedCornerTopLeft, JGOValueModel roundedCornerTopRight,
            JGOValueModel roundedCornerBottomLeft, JGOValueModel roundedCornerBottomRight,
            JGOValueModel elevation, JGOActionModel pressHandler, JGOActionModel secondaryPressHandler,
            JGOValueModel fontSize, JGOValueModel fontFamily, JGOValueModel fontWeight,
            JGOValueModel fontStyle, JGOValueModel fontVariant, List children,
            JGOValueModel gradientStartColor, JGOValueModel gradientStartOpacity,
            JGOValueModel gradientEndColor, JGOValueModel gradientEndOpacity, JGOValueModel gradientAngle) {
        // Java requires the super call to come first, so the required-field check and the
        // gradientAngle assignment run only after the superclass has taken its share of the
        // values.
        super(seen0, seen1, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation,
                pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur,
                scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft,
                paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow,
                alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop,
                borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight,
                roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler,
                fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children, gradientStartColor,
                gradientStartOpacity, gradientEndColor, gradientEndOpacity);
        // no element is required, so the masks of required elements are empty
        if (((seen0 & 0) != 0) | ((seen1 & 0) != 0)) {
            PluginExceptionsKt.throwArrayMissingFieldException(new int[]{seen0, seen1}, new int[]{0, 0}, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // A clear bit means the key never appeared, and the field becomes null whatever argument
        // was passed. A set bit keeps the argument, which may itself be null if the input held an
        // explicit null.
        if ((seen1 & 33554432) == 0) {
            this.gradientAngle = null;
        } else {
            this.gradientAngle = gradientAngle;
        }
    }

    /**
     * No-argument constructor for code that builds the model directly; the superclass receives the
     * arguments shown, and gradientAngle starts as null.
     */
    public JGOGradientBoxModel() {
        super(null, null, null, null, 15);
        // The field is final, so it must be assigned here; null matches what deserialize produces
        // when the key is absent.
        gradientAngle = null;
    }

    /**
     * The same reference is equal and any object that is not a JGOGradientBoxModel is not.
     * Otherwise the result is whether the two gradientAngle values are equal under
     * Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JGOGradientBoxModel)) {
            return false;
        }
        // Negating the XOR with true returns the comparison unchanged, so this is true exactly
        // when both angles are equal.
        return !(Intrinsics.areEqual(this.gradientAngle, ((JGOGradientBoxModel) obj).gradientAngle) ^ true);
    }

    /**
     * Hash of gradientAngle alone, or 0 when it is null, so objects that are equal under equals
     * get the same hash.
     */
    @Override
    public int hashCode() {
        JGOValueModel jGOValueModel = this.gradientAngle;
        if (jGOValueModel == null) {
            return 0;
        }
        return jGOValueModel.hashCode();
    }

    /**
     * The text form shows only gradientAngle; for example, a model with a null angle prints
     * JGOGradientBoxModel(gradientAngle=null).
     */
    @Override
    public String toString() {
        return "JGOGradientBoxModel(gradientAngle=" + this.gradientAngle + ')';
    }
}
