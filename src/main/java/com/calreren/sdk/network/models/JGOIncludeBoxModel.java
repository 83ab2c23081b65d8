/*
 * Describes a box that adds two nullable properties, include and includeContentId, on top of the
 * 53 properties it inherits from JGOAbstractBoxModel, and provides the kotlinx.serialization
 * serializer that reads and writes all 55 of them. On the reading side, $serializer.deserialize
 * collects every element into locals and records in two bitmasks which ones appeared. It then
 * hands the values and masks to the mask-taking constructor, which passes the inherited ones to
 * the superclass and keeps its own two only when their bits are set. On the writing side, the
 * superclass's write helper emits the inherited elements, and serialize then adds the two local
 * ones when they are non-null or when the encoder asks for defaults. Element indices are shared by
 * the descriptor, childSerializers, deserialize and the constructor's masks, so all four must
 * change together. Equality, hashing and the text form look only at the two local properties.
 */
package com.calreren.sdk.network.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.serializers.JGOActionModelSerializer;
import app.serializers.JGOBoxTypeSerializer;

import com.calreren.sdk.box.params.JGOBoxType;

import java.util.List;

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

/**
 * Every one of the 55 elements is registered as optional, so a missing key never fails decoding by
 * itself. When a key is absent its mask bit stays clear, and the constructor chooses the value
 * instead of the input. Only type (index 0) and the children list (index 52) use serializers that
 * are not wrapped as nullable.
 */
@Serializable
public final class JGOIncludeBoxModel extends JGOAbstractBoxModel {

    /**
     * The single companion that exposes the serializer lookup. It is built through the marker
     * constructor, which does no more than the public one.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Element 53 of the descriptor and bit 21 of the second mask. It stays null when the key is
     * absent or decoded as null, and on output it is skipped while null unless the encoder asks
     * for defaults.
     */
    public final JGOValueModel include;
    /**
     * Element 54 of the descriptor and bit 22 of the second mask. It follows the same
     * absent-means-null and skip-when-null rules as include.
     */
    public final JGOValueModel includeContentId;

    /**
     * Gives callers the serializer through JGOIncludeBoxModel.Companion.serializer(), the usual
     * entry point when encoding this type with kotlinx.serialization or decoding it.
     */
    public static final class Companion {
        /**
         * Public no-argument constructor; the companion holds no state, so there is nothing to set
         * up.
         */
        public Companion() {
        }

        /**
         * Returns the one shared $serializer instance rather than building a new one, so every
         * caller works with the same static descriptor.
         */
        public final KSerializer<JGOIncludeBoxModel> serializer() {
            return JGOIncludeBoxModel.$serializer.INSTANCE;
        }

        /**
         * Overload taking a DefaultConstructorMarker that is passed as null. The static Companion
         * field uses it, and it behaves exactly like the public constructor.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
        }
    }

    /**
     * Stateless serializer: everything it needs lives in the static descriptor, so a single
     * INSTANCE is shared by all callers and its constructor is private.
     */
    public static final class $serializer implements GeneratedSerializer<JGOIncludeBoxModel> {

        /**
         * This must be initialised before the static block below, because the descriptor
         * constructor there receives INSTANCE. Java runs static initialisers in text order, so
         * moving this line after the block would hand the descriptor null.
         */
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Holds the 55 element names in index order. It is assigned once at the end of the static
         * block and returned by getDescriptor.
         */
        public static final SerialDescriptor descriptor;
        public static final int $stable;

        static {
            // The third argument, 55, is the element count and must equal the number of addElement
            // calls that follow. Passing INSTANCE lets the descriptor ask childSerializers for the
            // serializer of each element when it needs to describe them.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                "com.calreren.sdk.network.models.JGOIncludeBoxModel",
                INSTANCE,
                55
            );
            // Each addElement call takes the next index, starting from 0. Its position in this
            // list is therefore the index that childSerializers, deserialize and both masks use
            // for it. The true flag marks the element optional, so its absence from the input is
            // not reported as a missing field.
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
            // Index 52, the last inherited element. Its serializer is a list serializer that is
            // not wrapped with getNullable, unlike most elements around it.
            generatedDescriptor.addElement("children", true);
            // Indices 53 and 54 are the two properties declared in this class. In seen1 they map
            // to bits 21 and 22, because 53 - 32 = 21 and 54 - 32 = 22.
            generatedDescriptor.addElement("include", true);
            generatedDescriptor.addElement("includeContentId", true);
            // Published only after all 55 elements are added, so no reader of the static field
            // sees a partly filled descriptor.
            descriptor = generatedDescriptor;
            $stable = 8;
        }

        /**
         * Private so that INSTANCE stays the only instance.
         */
        private $serializer() {
        }

        /**
         * Returns one serializer per element, where position i matches descriptor index i.
         * deserialize and serialize name the same serializers directly rather than reading this
         * array, so a change here must be repeated there.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            // Only type (index 0) and children (index 52) are not wrapped with getNullable.
            // Indices 45 and 46 use the action serializer, and every other element uses
            // JGOValueModel's companion, which is passed directly as a serializer.
            return new KSerializer[]{
                JGOBoxTypeSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOActionModelSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(JGOActionModelSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                new ArrayListSerializer(JGOAbstractBoxModel.Companion.serializer()),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion)
            };
        }

        /**
         * Builds an instance from decoder input in three steps: open the structure, fill the 55
         * locals and the two masks, then close it and pass everything to the mask-taking
         * constructor. The masks, not the locals, decide which of the two local properties the
         * constructor keeps.
         */
        @Override
        public JGOIncludeBoxModel deserialize(Decoder decoder) {
            // Uses the same static descriptor that serialize uses, so element indices agree in
            // both directions.
            SerialDescriptor descriptor = getDescriptor();
            // Opens the nested structure for this object. It is closed by endStructure only after
            // every element has been read.
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);

            // Bitmasks of the elements read: seen0 for indices 0-31, seen1 for indices 32-54
            int seen0;
            // Index i from 32 upward sets bit i - 32, so index 32 is bit 0 and index 54 is bit 22;
            // only the low 23 bits of seen1 are ever set.
            int seen1;
            // The locals are typed Object because the decode calls return the serializers' generic
            // type. They are cast once, where the constructor is called.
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
            Object include;
            Object includeContentId;

            // decodeSequentially returns true only for formats that promise every element is
            // present and in index order. In that case the code reads each element straight
            // through, without asking for indices. Formats that can reorder or omit keys, such as
            // JSON, return false and take the loop below.
            if (beginStructure.decodeSequentially()) {
                // Index 0 is read with the non-nullable call because its serializer is not wrapped
                // in getNullable. The last argument is the previous value, which is null because
                // nothing has been read yet.
                type = beginStructure.decodeSerializableElement(descriptor, 0, JGOBoxTypeSerializer.INSTANCE, null);
                // Serializer references are kept in locals and reused for the runs of consecutive
                // elements that share a type.
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                boxId = beginStructure.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
                name = beginStructure.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null);
                JGOValueModel.Companion companion = JGOValueModel.Companion;
                accessibilityLabel = beginStructure.decodeNullableSerializableElement(descriptor, 3, companion, null);
                visible = beginStructure.decodeNullableSerializableElement(descriptor, 4, companion, null);
                opacity = beginStructure.decodeNullableSerializableElement(descriptor, 5, companion, null);
                pressConfirmation = beginStructure.decodeNullableSerializableElement(descriptor, 6, companion, null);
                pressConfirmationMessage = beginStructure.decodeNullableSerializableElement(descriptor, 7, companion, null);
                pressConfirmationNoLabel = beginStructure.decodeNullableSerializableElement(descriptor, 8, companion, null);
                pressConfirmationYesLabel = beginStructure.decodeNullableSerializableElement(descriptor, 9, companion, null);
                bgColor = beginStructure.decodeNullableSerializableElement(descriptor, 10, companion, null);
                fgColor = beginStructure.decodeNullableSerializableElement(descriptor, 11, companion, null);
                blur = beginStructure.decodeNullableSerializableElement(descriptor, 12, companion, null);
                scrollX = beginStructure.decodeNullableSerializableElement(descriptor, 13, companion, null);
                scrollY = beginStructure.decodeNullableSerializableElement(descriptor, 14, companion, null);
                pressable = beginStructure.decodeNullableSerializableElement(descriptor, 15, companion, null);
                scrollable = beginStructure.decodeNullableSerializableElement(descriptor, 16, companion, null);
                scrollDirection = beginStructure.decodeNullableSerializableElement(descriptor, 17, companion, null);
                top = beginStructure.decodeNullableSerializableElement(descriptor, 18, companion, null);
                left = beginStructure.decodeNullableSerializableElement(descriptor, 19, companion, null);
                width = beginStructure.decodeNullableSerializableElement(descriptor, 20, companion, null);
                height = beginStructure.decodeNullableSerializableElement(descriptor, 21, companion, null);
                paddingLeft = beginStructure.decodeNullableSerializableElement(descriptor, 22, companion, null);
                paddingRight = beginStructure.decodeNullableSerializableElement(descriptor, 23, companion, null);
                paddingTop = beginStructure.decodeNullableSerializableElement(descriptor, 24, companion, null);
                paddingBottom = beginStructure.decodeNullableSerializableElement(descriptor, 25, companion, null);
                marginLeft = beginStructure.decodeNullableSerializableElement(descriptor, 26, companion, null);
                marginRight = beginStructure.decodeNullableSerializableElement(descriptor, 27, companion, null);
                marginTop = beginStructure.decodeNullableSerializableElement(descriptor, 28, companion, null);
                marginBottom = beginStructure.decodeNullableSerializableElement(descriptor, 29, companion, null);
                grow = beginStructure.decodeNullableSerializableElement(descriptor, 30, companion, null);
                alignSelf = beginStructure.decodeNullableSerializableElement(descriptor, 31, companion, null);
                borderLeft = beginStructure.decodeNullableSerializableElement(descriptor, 32, companion, null);
                borderTop = beginStructure.decodeNullableSerializableElement(descriptor, 33, companion, null);
                borderRight = beginStructure.decodeNullableSerializableElement(descriptor, 34, companion, null);
                borderBottom = beginStructure.decodeNullableSerializableElement(descriptor, 35, companion, null);
                borderColorLeft = beginStructure.decodeNullableSerializableElement(descriptor, 36, companion, null);
                borderColorTop = beginStructure.decodeNullableSerializableElement(descriptor, 37, companion, null);
                borderColorRight = beginStructure.decodeNullableSerializableElement(descriptor, 38, companion, null);
                borderColorBottom = beginStructure.decodeNullableSerializableElement(descriptor, 39, companion, null);
                roundedCornerTopLeft = beginStructure.decodeNullableSerializableElement(descriptor, 40, companion, null);
                roundedCornerTopRight = beginStructure.decodeNullableSerializableElement(descriptor, 41, companion, null);
                roundedCornerBottomLeft = beginStructure.decodeNullableSerializableElement(descriptor, 42, companion, null);
                roundedCornerBottomRight = beginStructure.decodeNullableSerializableElement(descriptor, 43, companion, null);
                elevation = beginStructure.decodeNullableSerializableElement(descriptor, 44, companion, null);
                // Indices 45 and 46 switch to the action serializer; from index 47 on, the shared
                // JGOValueModel companion is used again.
                pressHandler = beginStructure.decodeNullableSerializableElement(descriptor, 45, JGOActionModelSerializer.INSTANCE, null);
                secondaryPressHandler = beginStructure.decodeNullableSerializableElement(descriptor, 46, JGOActionModelSerializer.INSTANCE, null);
                fontSize = beginStructure.decodeNullableSerializableElement(descriptor, 47, companion, null);
                fontFamily = beginStructure.decodeNullableSerializableElement(descriptor, 48, companion, null);
                fontWeight = beginStructure.decodeNullableSerializableElement(descriptor, 49, companion, null);
                fontStyle = beginStructure.decodeNullableSerializableElement(descriptor, 50, companion, null);
                fontVariant = beginStructure.decodeNullableSerializableElement(descriptor, 51, companion, null);
                // children gets a fresh ArrayListSerializer that wraps JGOAbstractBoxModel's own
                // serializer, so each list item is decoded through that serializer.
                children = beginStructure.decodeSerializableElement(descriptor, 52, new ArrayListSerializer(JGOAbstractBoxModel.Companion.serializer()), null);
                include = beginStructure.decodeNullableSerializableElement(descriptor, 53, companion, null);
                includeContentId = beginStructure.decodeNullableSerializableElement(descriptor, 54, companion, null);
                // In sequential mode every element has been read, so every bit is set: -1 is all
                // 32 bits of seen0, one per index 0 to 31.
                seen0 = -1;
                // 8388607 is 2^23 - 1, the low 23 bits, which covers indices 32 to 54 exactly.
                seen1 = 8388607;
            } else {
                // Here any element may be missing, so every local starts as null and both masks
                // start at 0. A local that is still null with its bit clear means the key never
                // appeared.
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
                children = null;
                include = null;
                includeContentId = null;
                seen1 = 0;
                seen0 = 0;
                boolean reading = true;
                while (reading) {
                    // Returns the index of the next element present in the input, in whatever
                    // order the input holds them, or -1 once the structure is finished.
                    int index = beginStructure.decodeElementIndex(descriptor);
                    switch (index) {
                        // -1 ends the loop; at that point the masks hold exactly the elements that
                        // were seen.
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            // The current value is passed as the previous one, so a repeated key
                            // is decoded again with the earlier result available to the
                            // serializer. Setting its bit a second time changes nothing.
                            type = beginStructure.decodeSerializableElement(descriptor, 0, JGOBoxTypeSerializer.INSTANCE, type);
                            // For index i below 32 the bit is 1 << i. For example, index 0 sets 1,
                            // index 5 sets 32 and index 10 sets 1024.
                            seen0 |= 1;
                            break;
                        case 1:
                            boxId = beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, boxId);
                            seen0 |= 2;
                            break;
                        case 2:
                            name = beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, name);
                            seen0 |= 4;
                            break;
                        case 3:
                            accessibilityLabel = beginStructure.decodeNullableSerializableElement(descriptor, 3, JGOValueModel.Companion, accessibilityLabel);
                            seen0 |= 8;
                            break;
                        case 4:
                            visible = beginStructure.decodeNullableSerializableElement(descriptor, 4, JGOValueModel.Companion, visible);
                            seen0 |= 16;
                            break;
                        case 5:
                            opacity = beginStructure.decodeNullableSerializableElement(descriptor, 5, JGOValueModel.Companion, opacity);
                            seen0 |= 32;
                            break;
                        case 6:
                            pressConfirmation = beginStructure.decodeNullableSerializableElement(descriptor, 6, JGOValueModel.Companion, pressConfirmation);
                            seen0 |= 64;
                            break;
                        case 7:
                            pressConfirmationMessage = beginStructure.decodeNullableSerializableElement(descriptor, 7, JGOValueModel.Companion, pressConfirmationMessage);
                            seen0 |= 128;
                            break;
                        case 8:
                            pressConfirmationNoLabel = beginStructure.decodeNullableSerializableElement(descriptor, 8, JGOValueModel.Companion, pressConfirmationNoLabel);
                            seen0 |= 256;
                            break;
                        case 9:
                            pressConfirmationYesLabel = beginStructure.decodeNullableSerializableElement(descriptor, 9, JGOValueModel.Companion, pressConfirmationYesLabel);
                            seen0 |= 512;
                            break;
                        case 10:
                            bgColor = beginStructure.decodeNullableSerializableElement(descriptor, 10, JGOValueModel.Companion, bgColor);
                            seen0 |= 1024;
                            break;
                        case 11:
                            fgColor = beginStructure.decodeNullableSerializableElement(descriptor, 11, JGOValueModel.Companion, fgColor);
                            seen0 |= 2048;
                            break;
                        case 12:
                            blur = beginStructure.decodeNullableSerializableElement(descriptor, 12, JGOValueModel.Companion, blur);
                            seen0 |= 4096;
                            break;
                        case 13:
                            scrollX = beginStructure.decodeNullableSerializableElement(descriptor, 13, JGOValueModel.Companion, scrollX);
                            seen0 |= 8192;
                            break;
                        case 14:
                            scrollY = beginStructure.decodeNullableSerializableElement(descriptor, 14, JGOValueModel.Companion, scrollY);
                            seen0 |= 16384;
                            break;
                        case 15:
                            pressable = beginStructure.decodeNullableSerializableElement(descriptor, 15, JGOValueModel.Companion, pressable);
                            seen0 |= 32768;
                            break;
                        case 16:
                            scrollable = beginStructure.decodeNullableSerializableElement(descriptor, 16, JGOValueModel.Companion, scrollable);
                            seen0 |= 65536;
                            break;
                        case 17:
                            scrollDirection = beginStructure.decodeNullableSerializableElement(descriptor, 17, JGOValueModel.Companion, scrollDirection);
                            seen0 |= 131072;
                            break;
                        case 18:
                            top = beginStructure.decodeNullableSerializableElement(descriptor, 18, JGOValueModel.Companion, top);
                            seen0 |= 262144;
                            break;
                        case 19:
                            left = beginStructure.decodeNullableSerializableElement(descriptor, 19, JGOValueModel.Companion, left);
                            seen0 |= 524288;
                            break;
                        case 20:
                            width = beginStructure.decodeNullableSerializableElement(descriptor, 20, JGOValueModel.Companion, width);
                            seen0 |= 1048576;
                            break;
                        case 21:
                            height = beginStructure.decodeNullableSerializableElement(descriptor, 21, JGOValueModel.Companion, height);
                            seen0 |= 2097152;
                            break;
                        case 22:
                            paddingLeft = beginStructure.decodeNullableSerializableElement(descriptor, 22, JGOValueModel.Companion, paddingLeft);
                            seen0 |= 4194304;
                            break;
                        case 23:
                            paddingRight = beginStructure.decodeNullableSerializableElement(descriptor, 23, JGOValueModel.Companion, paddingRight);
                            seen0 |= 8388608;
                            break;
                        case 24:
                            paddingTop = beginStructure.decodeNullableSerializableElement(descriptor, 24, JGOValueModel.Companion, paddingTop);
                            seen0 |= 16777216;
                            break;
                        case 25:
                            paddingBottom = beginStructure.decodeNullableSerializableElement(descriptor, 25, JGOValueModel.Companion, paddingBottom);
                            seen0 |= 33554432;
                            break;
                        case 26:
                            marginLeft = beginStructure.decodeNullableSerializableElement(descriptor, 26, JGOValueModel.Companion, marginLeft);
                            seen0 |= 67108864;
                            break;
                        case 27:
                            marginRight = beginStructure.decodeNullableSerializableElement(descriptor, 27, JGOValueModel.Companion, marginRight);
                            seen0 |= 134217728;
                            break;
                        case 28:
                            marginTop = beginStructure.decodeNullableSerializableElement(descriptor, 28, JGOValueModel.Companion, marginTop);
                            seen0 |= 268435456;
                            break;
                        case 29:
                            marginBottom = beginStructure.decodeNullableSerializableElement(descriptor, 29, JGOValueModel.Companion, marginBottom);
                            seen0 |= 536870912;
                            break;
                        case 30:
                            grow = beginStructure.decodeNullableSerializableElement(descriptor, 30, JGOValueModel.Companion, grow);
                            seen0 |= 1073741824;
                            break;
                        case 31:
                            alignSelf = beginStructure.decodeNullableSerializableElement(descriptor, 31, JGOValueModel.Companion, alignSelf);
                            // Index 31 is the sign bit, 1 << 31, which as an int equals
                            // Integer.MIN_VALUE.
                            seen0 |= Integer.MIN_VALUE;
                            break;
                        case 32:
                            borderLeft = beginStructure.decodeNullableSerializableElement(descriptor, 32, JGOValueModel.Companion, borderLeft);
                            // From index 32 the flags move to seen1 and restart at 1, because one
                            // int holds only 32 flags.
                            seen1 |= 1;
                            break;
                        case 33:
                            borderTop = beginStructure.decodeNullableSerializableElement(descriptor, 33, JGOValueModel.Companion, borderTop);
                            seen1 |= 2;
                            break;
                        case 34:
                            borderRight = beginStructure.decodeNullableSerializableElement(descriptor, 34, JGOValueModel.Companion, borderRight);
                            seen1 |= 4;
                            break;
                        case 35:
                            borderBottom = beginStructure.decodeNullableSerializableElement(descriptor, 35, JGOValueModel.Companion, borderBottom);
                            seen1 |= 8;
                            break;
                        case 36:
                            borderColorLeft = beginStructure.decodeNullableSerializableElement(descriptor, 36, JGOValueModel.Companion, borderColorLeft);
                            seen1 |= 16;
                            break;
                        case 37:
                            borderColorTop = beginStructure.decodeNullableSerializableElement(descriptor, 37, JGOValueModel.Companion, borderColorTop);
                            seen1 |= 32;
                            break;
                        case 38:
                            borderColorRight = beginStructure.decodeNullableSerializableElement(descriptor, 38, JGOValueModel.Companion, borderColorRight);
                            seen1 |= 64;
                            break;
                        case 39:
                            borderColorBottom = beginStructure.decodeNullableSerializableElement(descriptor, 39, JGOValueModel.Companion, borderColorBottom);
                            seen1 |= 128;
                            break;
                        case 40:
                            roundedCornerTopLeft = beginStructure.decodeNullableSerializableElement(descriptor, 40, JGOValueModel.Companion, roundedCornerTopLeft);
                            seen1 |= 256;
                            break;
                        case 41:
                            roundedCornerTopRight = beginStructure.decodeNullableSerializableElement(descriptor, 41, JGOValueModel.Companion, roundedCornerTopRight);
                            seen1 |= 512;
                            break;
                        case 42:
                            roundedCornerBottomLeft = beginStructure.decodeNullableSerializableElement(descriptor, 42, JGOValueModel.Companion, roundedCornerBottomLeft);
                            seen1 |= 1024;
                            break;
                        case 43:
                            roundedCornerBottomRight = beginStructure.decodeNullableSerializableElement(descriptor, 43, JGOValueModel.Companion, roundedCornerBottomRight);
                            seen1 |= 2048;
                            break;
                        case 44:
                            elevation = beginStructure.decodeNullableSerializableElement(descriptor, 44, JGOValueModel.Companion, elevation);
                            seen1 |= 4096;
                            break;
                        case 45:
                            pressHandler = beginStructure.decodeNullableSerializableElement(descriptor, 45, JGOActionModelSerializer.INSTANCE, pressHandler);
                            seen1 |= 8192;
                            break;
                        case 46:
                            secondaryPressHandler = beginStructure.decodeNullableSerializableElement(descriptor, 46, JGOActionModelSerializer.INSTANCE, secondaryPressHandler);
                            seen1 |= 16384;
                            break;
                        case 47:
                            fontSize = beginStructure.decodeNullableSerializableElement(descriptor, 47, JGOValueModel.Companion, fontSize);
                            seen1 |= 32768;
                            break;
                        case 48:
                            fontFamily = beginStructure.decodeNullableSerializableElement(descriptor, 48, JGOValueModel.Companion, fontFamily);
                            seen1 |= 65536;
                            break;
                        case 49:
                            fontWeight = beginStructure.decodeNullableSerializableElement(descriptor, 49, JGOValueModel.Companion, fontWeight);
                            seen1 |= 131072;
                            break;
                        case 50:
                            fontStyle = beginStructure.decodeNullableSerializableElement(descriptor, 50, JGOValueModel.Companion, fontStyle);
                            seen1 |= 262144;
                            break;
                        case 51:
                            fontVariant = beginStructure.decodeNullableSerializableElement(descriptor, 51, JGOValueModel.Companion, fontVariant);
                            seen1 |= 524288;
                            break;
                        case 52:
                            children = beginStructure.decodeSerializableElement(descriptor, 52, new ArrayListSerializer(JGOAbstractBoxModel.Companion.serializer()), children);
                            seen1 |= 1048576;
                            break;
                        case 53:
                            include = beginStructure.decodeNullableSerializableElement(descriptor, 53, JGOValueModel.Companion, include);
                            // Index 53 sets bit 21 (2097152), the same bit the constructor tests
                            // to decide whether to keep include.
                            seen1 |= 2097152;
                            break;
                        case 54:
                            includeContentId = beginStructure.decodeNullableSerializableElement(descriptor, 54, JGOValueModel.Companion, includeContentId);
                            // Index 54 sets bit 22 (4194304), which the constructor reads for
                            // includeContentId.
                            seen1 |= 4194304;
                            break;
                        default:
                            // Any index other than -1 and 0 to 54 stops decoding with an
                            // UnknownFieldException that carries that index.
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // Runs only after either the straight read or the loop has consumed every element, so
            // the decoder can leave this object.
            beginStructure.endStructure(descriptor);
            // The masks go first so the constructor can decide element by element. The casts
            // restore the static types, and children is passed on as a raw List.
            return new JGOIncludeBoxModel(
                seen0,
                seen1,
                (JGOBoxType) type,
                (String) boxId,
                (String) name,
                (JGOValueModel) accessibilityLabel,
                (JGOValueModel) visible,
                (JGOValueModel) opacity,
                (JGOValueModel) pressConfirmation,
                (JGOValueModel) pressConfirmationMessage,
                (JGOValueModel) pressConfirmationNoLabel,
                (JGOValueModel) pressConfirmationYesLabel,
                (JGOValueModel) bgColor,
                (JGOValueModel) fgColor,
                (JGOValueModel) blur,
                (JGOValueModel) scrollX,
                (JGOValueModel) scrollY,
                (JGOValueModel) pressable,
                (JGOValueModel) scrollable,
                (JGOValueModel) scrollDirection,
                (JGOValueModel) top,
                (JGOValueModel) left,
                (JGOValueModel) width,
                (JGOValueModel) height,
                (JGOValueModel) paddingLeft,
                (JGOValueModel) paddingRight,
                (JGOValueModel) paddingTop,
                (JGOValueModel) paddingBottom,
                (JGOValueModel) marginLeft,
                (JGOValueModel) marginRight,
                (JGOValueModel) marginTop,
                (JGOValueModel) marginBottom,
                (JGOValueModel) grow,
                (JGOValueModel) alignSelf,
                (JGOValueModel) borderLeft,
                (JGOValueModel) borderTop,
                (JGOValueModel) borderRight,
                (JGOValueModel) borderBottom,
                (JGOValueModel) borderColorLeft,
                (JGOValueModel) borderColorTop,
                (JGOValueModel) borderColorRight,
                (JGOValueModel) borderColorBottom,
                (JGOValueModel) roundedCornerTopLeft,
                (JGOValueModel) roundedCornerTopRight,
                (JGOValueModel) roundedCornerBottomLeft,
                (JGOValueModel) roundedCornerBottomRight,
                (JGOValueModel) elevation,
                (JGOActionModel) pressHandler,
                (JGOActionModel) secondaryPressHandler,
                (JGOValueModel) fontSize,
                (JGOValueModel) fontFamily,
                (JGOValueModel) fontWeight,
                (JGOValueModel) fontStyle,
                (JGOValueModel) fontVariant,
                (List) children,
                (JGOValueModel) include,
                (JGOValueModel) includeContentId
            );
        }

        /**
         * Writes value as one structure: first the inherited elements through the superclass
         * helper, then elements 53 and 54, then the closing of the structure.
         */
        @Override
        public void serialize(Encoder encoder, JGOIncludeBoxModel value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            // JGOAbstractBoxModel.write receives this encoder and this descriptor, so whatever it
            // writes uses this descriptor's indices. It runs before the two local elements are
            // written.
            JGOAbstractBoxModel.write(value, beginStructure, descriptor);
            // A null include is left out unless the encoder reports that defaults should be
            // written. For example, when the encoder answers false and include is null, key 53 is
            // omitted. Decoding that output leaves bit 21 clear, the constructor sets include to
            // null again, and the value survives the round trip.
            if (beginStructure.shouldEncodeElementDefault(descriptor, 53) || value.include != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 53, JGOValueModel.Companion, value.include);
            }
            // Same rule for includeContentId at index 54: it is written when non-null or when the
            // encoder wants defaults.
            if (beginStructure.shouldEncodeElementDefault(descriptor, 54) || value.includeContentId != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 54, JGOValueModel.Companion, value.includeContentId);
            }
            // Closes the structure opened above; without this the encoder would stay inside this
            // object.
            beginStructure.endStructure(descriptor);
        }

        /**
         * This class has no type parameters, so the interface's default answer, an empty array, is
         * used.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        /**
         * Returns the static descriptor, the same object on every call. deserialize and serialize
         * both read it through this method.
         */
        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    /**
     * Called by deserialize with the masks of the elements it read. Each local field takes its
     * argument only when its bit in seen1 is set. Because every element is optional, masks of 0
     * are accepted, and the two local fields then come out null whatever values are passed.
     */
    public JGOIncludeBoxModel(
        int seen0,
        int seen1,
        JGOBoxType type,
        String boxId,
        String name,
        JGOValueModel accessibilityLabel,
        JGOValueModel visible,
        JGOValueModel opacity,
        JGOValueModel pressConfirmation,
        JGOValueModel pressConfirmationMessage,
        JGOValueModel pressConfirmationNoLabel,
        JGOValueModel pressConfirmationYesLabel,
        JGOValueModel bgColor,
        JGOValueModel fgColor,
        JGOValueModel blur,
        JGOValueModel scrollX,
        JGOValueModel scrollY,
        JGOValueModel pressable,
        JGOValueModel scrollable,
        JGOValueModel scrollDirection,
        JGOValueModel top,
        JGOValueModel left,
        JGOValueModel width,
        JGOValueModel height,
        JGOValueModel paddingLeft,
        JGOValueModel paddingRight,
        JGOValueModel paddingTop,
        JGOValueModel paddingBottom,
        JGOValueModel marginLeft,
        JGOValueModel marginRight,
        JGOValueModel marginTop,
        JGOValueModel marginBottom,
        JGOValueModel grow,
        JGOValueModel alignSelf,
        JGOValueModel borderLeft,
        JGOValueModel borderTop,
        JGOValueModel borderRight,
        JGOValueModel borderBottom,
        JGOValueModel borderColorLeft,
        JGOValueModel borderColorTop,
        JGOValueModel borderColorRight,
        JGOValueModel borderColorBottom,
        JGOValueModel roundedCornerTopLeft,
        JGOValueModel roundedCornerTopRight,
        JGOValueModel roundedCornerBottomLeft,
        JGOValueModel roundedCornerBottomRight,
        JGOValueModel elevation,
        JGOActionModel pressHandler,
        JGOActionModel secondaryPressHandler,
        JGOValueModel fontSize,
        JGOValueModel fontFamily,
        JGOValueModel fontWeight,
        JGOValueModel fontStyle,
        JGOValueModel fontVariant,
        List list,
        JGOValueModel include,
        JGOValueModel includeContentId
    ) {
        // Hands both masks and the 53 inherited values, indices 0 to 52, to the superclass; list
        // is the children element.
        super(
            seen0,
            seen1,
            type,
            boxId,
            name,
            accessibilityLabel,
            visible,
            opacity,
            pressConfirmation,
            pressConfirmationMessage,
            pressConfirmationNoLabel,
            pressConfirmationYesLabel,
            bgColor,
            fgColor,
            blur,
            scrollX,
            scrollY,
            pressable,
            scrollable,
            scrollDirection,
            top,
            left,
            width,
            height,
            paddingLeft,
            paddingRight,
            paddingTop,
            paddingBottom,
            marginLeft,
            marginRight,
            marginTop,
            marginBottom,
            grow,
            alignSelf,
            borderLeft,
            borderTop,
            borderRight,
            borderBottom,
            borderColorLeft,
            borderColorTop,
            borderColorRight,
            borderColorBottom,
            roundedCornerTopLeft,
            roundedCornerTopRight,
            roundedCornerBottomLeft,
            roundedCornerBottomRight,
            elevation,
            pressHandler,
            secondaryPressHandler,
            fontSize,
            fontFamily,
            fontWeight,
            fontStyle,
            fontVariant,
            list
        );
        // No element is required, so the masks are 0 and this never throws
        if ((((seen0 & 0) != 0 ? 1 : 0) | ((seen1 & 0) != 0 ? 1 : 0)) != 0) {
            PluginExceptionsKt.throwArrayMissingFieldException(
                new int[]{seen0, seen1},
                new int[]{0, 0},
                JGOIncludeBoxModel.$serializer.INSTANCE.getDescriptor()
            );
            // The helper throws on its own; this statement only tells the Java compiler that
            // control does not continue past the call.
            throw null;
        }
        // Bit 21 of seen1 belongs to index 53. For example, seen1 == 2097152 means include was the
        // only key seen among indices 32 to 54, so include keeps its argument and includeContentId
        // becomes null.
        if ((seen1 & 2097152) == 0) {
            this.include = null;
        } else {
            this.include = include;
        }
        // Bit 22 (4194304) belongs to index 54. With seen1 == 6291456 both bits 21 and 22 are set,
        // so both fields keep their arguments.
        if ((seen1 & 4194304) == 0) {
            this.includeContentId = null;
        } else {
            this.includeContentId = includeContentId;
        }
    }

    /**
     * Builds an instance with both local properties null, the same values a decode with neither
     * key would give. The inherited properties are left to the superclass's no-argument
     * constructor.
     */
    public JGOIncludeBoxModel() {
        this.include = null;
        this.includeContentId = null;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference skips the field checks.
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, and since the class is final no subclass instance can get
        // past this check.
        if (!(obj instanceof JGOIncludeBoxModel)) {
            return false;
        }
        JGOIncludeBoxModel other = (JGOIncludeBoxModel) obj;
        // Only include and includeContentId are compared, with null equal to null. Inherited
        // properties such as boxId or children play no part, so two boxes that differ only in
        // those are equal.
        if (Intrinsics.areEqual(this.include, other.include) && Intrinsics.areEqual(this.includeContentId, other.includeContentId)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields that equals compares, so equal objects hash alike: 31 ×
        // hash(include) + hash(includeContentId), with null counting as 0. For example, hashes 5
        // and 7 give 5 × 31 + 7 = 162.
        JGOValueModel include = this.include;
        int contentIdHash = 0;
        int result = (include == null ? 0 : include.hashCode()) * 31;
        JGOValueModel includeContentId = this.includeContentId;
        if (includeContentId != null) {
            contentIdHash = includeContentId.hashCode();
        }
        // int arithmetic wraps on overflow, which still yields the same value for the same two
        // fields.
        return result + contentIdHash;
    }

    @Override
    public String toString() {
        // Produces text of the form JGOIncludeBoxModel(include=…, includeContentId=…).
        // StringBuilder prints a null field as null and any other through its own toString, and
        // inherited properties are left out.
        StringBuilder builder = new StringBuilder("JGOIncludeBoxModel(include=");
        builder.append(this.include);
        builder.append(", includeContentId=");
        builder.append(this.includeContentId);
        builder.append(')');
        return builder.toString();
    }
}
