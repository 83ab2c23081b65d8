/*
 * Holds five optional image settings on top of the inherited box properties and pairs them with a
 * kotlinx.serialization serializer that reads and writes all 58 elements as one structure.
 * Decoding gathers each element into a local, records which elements appeared in two int masks,
 * and hands both values and masks to the masked constructor. That constructor keeps an image field
 * only when its bit is set and otherwise stores null. Encoding first calls the base class write
 * method for the inherited part, then emits elements 53 to 57, skipping null fields unless the
 * format asks for defaults. The descriptor built in the static block fixes element order and
 * names, and childSerializers, deserialize and serialize all rely on those same indices.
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

@Serializable
public final class JGOImageBoxModel extends JGOAbstractBoxModel {
    /**
     * Built through the marker constructor; Kotlin-style callers reach the serializer through
     * Companion.serializer(), which returns the single $serializer instance.
     */
    public static final JGOImageBoxModel.Companion Companion = new JGOImageBoxModel.Companion(null);
    /**
     * Each of the five image fields is final and holds null when its element was absent from
     * decoded input or when the no-argument constructor was used; equals, hashCode and toString
     * read only these five fields.
     */
    public final JGOValueModel zoomable;
    public final JGOValueModel imgSource;
    public final JGOValueModel imgPosition;
    public final JGOValueModel imgSize;
    public final JGOValueModel imgRepeat;

    // Used by the serializer; the bits of seen0 (elements 0-31) and seen1 (elements 32-57) mark the elements read.
    public JGOImageBoxModel(int seen0, int seen1, JGOBoxType type, String boxId, String name,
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
            List children, JGOValueModel zoomable, JGOValueModel imgSource, JGOValueModel imgPosition,
            JGOValueModel imgSize, JGOValueModel imgRepeat) {
        // Both presence masks are forwarded unchanged together with the inherited values, so the
        // base class receives the same seen0 and seen1 that this constructor tests below.
        super(seen0, seen1, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation,
                pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur,
                scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft,
                paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow,
                alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop,
                borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight,
                roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler,
                fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children);
        // No element is required, so the masks of required elements are zero.
        if ((((seen0 & 0) != 0 ? 1 : 0) | ((seen1 & 0) != 0 ? 1 : 0)) != 0) {
            // Reached only when a required bit is missing; the helper gets the seen masks, the
            // required masks {0, 0} and the descriptor, and it reports the missing elements by
            // throwing. The throw null ends this path so Java's definite assignment rules treat
            // the final fields below as unassigned only on paths that continue.
            PluginExceptionsKt.throwArrayMissingFieldException(new int[]{seen0, seen1}, new int[]{0, 0},
                    $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Element 53 sits at bit 53 - 32 = 21 of seen1, and 1 << 21 is 0x200000. When that bit is
        // clear the argument is ignored and the field becomes null, so a non-null argument paired
        // with a clear bit is dropped rather than stored.
        if ((0x200000 & seen1) == 0) {
            this.zoomable = null;
        } else {
            this.zoomable = zoomable;
        }
        // The remaining checks follow the same scheme: elements 54, 55, 56 and 57 map to bits 22
        // to 25 of seen1, which are 0x400000, 0x800000, 0x1000000 and 0x2000000 in that order.
        if ((0x400000 & seen1) == 0) {
            this.imgSource = null;
        } else {
            this.imgSource = imgSource;
        }
        if ((0x800000 & seen1) == 0) {
            this.imgPosition = null;
        } else {
            this.imgPosition = imgPosition;
        }
        if ((0x1000000 & seen1) == 0) {
            this.imgSize = null;
        } else {
            this.imgSize = imgSize;
        }
        if ((0x2000000 & seen1) == 0) {
            this.imgRepeat = null;
        } else {
            this.imgRepeat = imgRepeat;
        }
    }
    
    /**
     * Builds an instance in code with no decoded input; all five image fields start null, which
     * matches what decoding yields when none of elements 53 to 57 appear in the input.
     */
    public JGOImageBoxModel() {
        super();
        this.zoomable = null;
        this.imgSource = null;
        this.imgPosition = null;
        this.imgSize = null;
        this.imgRepeat = null;
    }
    
    @Override
    public int hashCode() {
        // Folds the five field hashes in declaration order with multiplier 31, counting a null
        // field as 0. With every field null the result is 0; with only zoomable set to an object
        // hashing to 2 the result is 2 * 31^4 = 1847042. Int overflow simply wraps, so large
        // hashes stay valid ints.
        int result = this.zoomable != null ? this.zoomable.hashCode() : 0;
        result = result * 31 + (this.imgSource != null ? this.imgSource.hashCode() : 0);
        result = result * 31 + (this.imgPosition != null ? this.imgPosition.hashCode() : 0);
        result = result * 31 + (this.imgSize != null ? this.imgSize.hashCode() : 0);
        return result * 31 + (this.imgRepeat != null ? this.imgRepeat.hashCode() : 0);
    }
    
    @Override
    public String toString() {
        // String concatenation prints a null field as the text null, so an empty model prints
        // every image field as null.
        return "JGOImageBoxModel(zoomable=" + this.zoomable + ", imgSource=" + this.imgSource + ", imgPosition=" + this.imgPosition + ", imgSize=" + this.imgSize + ", imgRepeat=" + this.imgRepeat + ')';
    }
    
    @Override
    public boolean equals(Object other) {
        // The identity check returns early for the same instance; the instanceof test that follows
        // also rejects a null argument, because instanceof is false for null.
        if (this == other) {
            return true;
        }
        if (!(other instanceof JGOImageBoxModel)) {
            return false;
        }
        JGOImageBoxModel model = (JGOImageBoxModel) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // argument, so the fields are compared in declaration order and the first mismatch returns
        // false without checking the rest.
        if (!Intrinsics.areEqual(this.zoomable, model.zoomable)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imgSource, model.imgSource)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imgPosition, model.imgPosition)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imgSize, model.imgSize)) {
            return false;
        }
        return Intrinsics.areEqual(this.imgRepeat, model.imgRepeat);
    }

    /**
     * Gives Kotlin-style access to the serializer; serializer() always returns the same
     * $serializer singleton, so every caller shares one descriptor.
     */
    public static final class Companion {
        public Companion() {}

        public final KSerializer<JGOImageBoxModel> serializer() {
            return $serializer.INSTANCE;
        }

        /**
         * Overload taking the marker, used by the static Companion field above with a null
         * argument that is never read.
         */
        public Companion(DefaultConstructorMarker marker) {}
    }
    
    /**
     * Stateless singleton whose methods all read the shared static descriptor. INSTANCE is
     * declared before the static block, and the block passes INSTANCE into the descriptor, so that
     * order of static initialization matters.
     */
    public static final class $serializer implements GeneratedSerializer<JGOImageBoxModel> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;
        public static final int $stable;

        private $serializer() {}
        
        @Override
        public KSerializer<?>[] childSerializers() {
            // Returns one serializer per element, with array index equal to descriptor index, and
            // builds a new array on each call. Elements 0 (type) and 52 (children) are left
            // non-nullable while every other slot is wrapped with getNullable, which matches
            // deserialize using decodeSerializableElement only for those two indices.
            KSerializer<?>[] kSerializers = new KSerializer[58];
            kSerializers[0] = JGOBoxTypeSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            kSerializers[1] = BuiltinSerializersKt.getNullable(stringSerializer);
            kSerializers[2] = BuiltinSerializersKt.getNullable(stringSerializer);
            // The companion object itself is passed where a serializer is expected, because
            // getNullable takes a KSerializer, so JGOValueModel.Companion serves as the value
            // serializer for every value element.
            JGOValueModel.Companion valueSerializer = JGOValueModel.Companion;
            kSerializers[3] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[4] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[5] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[6] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[7] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[8] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[9] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[10] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[11] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[12] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[13] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[14] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[15] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[16] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[17] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[18] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[19] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[20] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[21] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[22] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[23] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[24] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[25] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[26] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[27] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[28] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[29] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[30] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[31] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[32] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[33] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[34] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[35] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[36] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[37] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[38] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[39] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[40] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[41] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[42] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[43] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[44] = BuiltinSerializersKt.getNullable(valueSerializer);
            // Elements 45 and 46 are the only ones using the action serializer; all other
            // value-like slots between 3 and 57 use the value serializer.
            JGOActionModelSerializer actionSerializer = JGOActionModelSerializer.INSTANCE;
            kSerializers[45] = BuiltinSerializersKt.getNullable(actionSerializer);
            kSerializers[46] = BuiltinSerializersKt.getNullable(actionSerializer);
            kSerializers[47] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[48] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[49] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[50] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[51] = BuiltinSerializersKt.getNullable(valueSerializer);
            // Wraps the base box serializer in a list serializer, so each child is read and
            // written through the base type's serializer, and children can themselves be boxes
            // with children.
            kSerializers[52] = new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer());
            kSerializers[53] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[54] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[55] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[56] = BuiltinSerializersKt.getNullable(valueSerializer);
            kSerializers[57] = BuiltinSerializersKt.getNullable(valueSerializer);
            return kSerializers;
        }
        
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            // This serializer has no type parameters, so it returns the shared empty serializer
            // array.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
        
        @Override
        public JGOImageBoxModel deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = getDescriptor();
            // The descriptor passed here tells the format the element names and count; the
            // matching endStructure call comes after all elements are read.
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // Locals are typed Object because decode calls return generic values. Each stays null
            // until its element is read, and a null that reaches the constructor is masked by its
            // presence bit anyway.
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
            Object zoomable = null;
            Object imgSource = null;
            Object imgPosition = null;
            Object imgSize = null;
            Object imgRepeat = null;
            // Bits of the elements read: bitMask1 for elements 0-31, bitMask2 for elements 32-57.
            int bitMask1 = 0;
            int bitMask2 = 0;
            boolean continueDecoding = true;
            // A true result means the format promises every element in descriptor order, so
            // indices 0 to 57 are each read exactly once without asking for indices. Passing null
            // as the previous value means there is no earlier result to merge with.
            if (compositeDecoder.decodeSequentially()) {
                type = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, JGOBoxTypeSerializer.INSTANCE, null);
                boxId = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, null);
                name = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, null);
                accessibilityLabel = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, JGOValueModel.Companion, null);
                visible = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, JGOValueModel.Companion, null);
                opacity = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, JGOValueModel.Companion, null);
                pressConfirmation = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, JGOValueModel.Companion, null);
                pressConfirmationMessage = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, JGOValueModel.Companion, null);
                pressConfirmationNoLabel = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, JGOValueModel.Companion, null);
                pressConfirmationYesLabel = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, JGOValueModel.Companion, null);
                bgColor = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10, JGOValueModel.Companion, null);
                fgColor = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, JGOValueModel.Companion, null);
                blur = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 12, JGOValueModel.Companion, null);
                scrollX = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 13, JGOValueModel.Companion, null);
                scrollY = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 14, JGOValueModel.Companion, null);
                pressable = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 15, JGOValueModel.Companion, null);
                scrollable = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 16, JGOValueModel.Companion, null);
                scrollDirection = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 17, JGOValueModel.Companion, null);
                top = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 18, JGOValueModel.Companion, null);
                left = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 19, JGOValueModel.Companion, null);
                width = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 20, JGOValueModel.Companion, null);
                height = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 21, JGOValueModel.Companion, null);
                paddingLeft = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 22, JGOValueModel.Companion, null);
                paddingRight = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 23, JGOValueModel.Companion, null);
                paddingTop = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 24, JGOValueModel.Companion, null);
                paddingBottom = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 25, JGOValueModel.Companion, null);
                marginLeft = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 26, JGOValueModel.Companion, null);
                marginRight = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 27, JGOValueModel.Companion, null);
                marginTop = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 28, JGOValueModel.Companion, null);
                marginBottom = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 29, JGOValueModel.Companion, null);
                grow = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 30, JGOValueModel.Companion, null);
                alignSelf = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 31, JGOValueModel.Companion, null);
                borderLeft = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 32, JGOValueModel.Companion, null);
                borderTop = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 33, JGOValueModel.Companion, null);
                borderRight = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 34, JGOValueModel.Companion, null);
                borderBottom = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 35, JGOValueModel.Companion, null);
                borderColorLeft = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 36, JGOValueModel.Companion, null);
                borderColorTop = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 37, JGOValueModel.Companion, null);
                borderColorRight = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 38, JGOValueModel.Companion, null);
                borderColorBottom = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 39, JGOValueModel.Companion, null);
                roundedCornerTopLeft = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 40, JGOValueModel.Companion, null);
                roundedCornerTopRight = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 41, JGOValueModel.Companion, null);
                roundedCornerBottomLeft = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 42, JGOValueModel.Companion, null);
                roundedCornerBottomRight = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 43, JGOValueModel.Companion, null);
                elevation = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 44, JGOValueModel.Companion, null);
                pressHandler = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 45, JGOActionModelSerializer.INSTANCE, null);
                secondaryPressHandler = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 46, JGOActionModelSerializer.INSTANCE, null);
                fontSize = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 47, JGOValueModel.Companion, null);
                fontFamily = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 48, JGOValueModel.Companion, null);
                fontWeight = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 49, JGOValueModel.Companion, null);
                fontStyle = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 50, JGOValueModel.Companion, null);
                fontVariant = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 51, JGOValueModel.Companion, null);
                // As in the loop below, children is read non-nullable with a new list serializer
                // built around the base box serializer.
                children = compositeDecoder.decodeSerializableElement(serialDescriptor, 52, new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()), null);
                zoomable = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 53, JGOValueModel.Companion, null);
                imgSource = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 54, JGOValueModel.Companion, null);
                imgPosition = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 55, JGOValueModel.Companion, null);
                imgSize = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 56, JGOValueModel.Companion, null);
                imgRepeat = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 57, JGOValueModel.Companion, null);
                // Every element was read, so every bit is set: -1 sets all 32 bits of the first
                // mask, and 67108863 is 2^26 - 1, the low 26 bits covering elements 32 to 57.
                bitMask1 = -1;
                bitMask2 = 67108863;
            } else {
                while (continueDecoding) {
                    // decodeElementIndex returns the next element index in whatever order the
                    // input has, or -1 once the structure ends; any other value, including indices
                    // above 57, falls to the default branch and throws UnknownFieldException.
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        default:
                            throw new UnknownFieldException(index);
                        case -1:
                            continueDecoding = false;
                            break;
                        case 0:
                            // Each case passes the current local as the previous value, so if a
                            // key repeats the decoder sees the earlier result and the newly
                            // returned value replaces the local. OR-ing the same bit a second time
                            // leaves the mask unchanged.
                            type = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, JGOBoxTypeSerializer.INSTANCE, type);
                            // For indices 0 to 31, bit i of bitMask1 marks element i; for example
                            // element 0 is 0x1 and element 5 is 1 << 5 = 0x20.
                            bitMask1 |= 0x1; break;
                        case 1:
                            boxId = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, boxId);
                            bitMask1 |= 0x2; break;
                        case 2:
                            name = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, name);
                            bitMask1 |= 0x4; break;
                        case 3:
                            accessibilityLabel = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, JGOValueModel.Companion, accessibilityLabel);
                            bitMask1 |= 0x8; break;
                        case 4:
                            visible = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, JGOValueModel.Companion, visible);
                            bitMask1 |= 0x10; break;
                        case 5:
                            opacity = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, JGOValueModel.Companion, opacity);
                            bitMask1 |= 0x20; break;
                        case 6:
                            pressConfirmation = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, JGOValueModel.Companion, pressConfirmation);
                            bitMask1 |= 0x40; break;
                        case 7:
                            pressConfirmationMessage = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, JGOValueModel.Companion, pressConfirmationMessage);
                            bitMask1 |= 0x80; break;
                        case 8:
                            pressConfirmationNoLabel = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, JGOValueModel.Companion, pressConfirmationNoLabel);
                            bitMask1 |= 0x100; break;
                        case 9:
                            pressConfirmationYesLabel = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, JGOValueModel.Companion, pressConfirmationYesLabel);
                            bitMask1 |= 0x200; break;
                        case 10:
                            bgColor = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10, JGOValueModel.Companion, bgColor);
                            bitMask1 |= 0x400; break;
                        case 11:
                            fgColor = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, JGOValueModel.Companion, fgColor);
                            bitMask1 |= 0x800; break;
                        case 12:
                            blur = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 12, JGOValueModel.Companion, blur);
                            bitMask1 |= 0x1000; break;
                        case 13:
                            scrollX = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 13, JGOValueModel.Companion, scrollX);
                            bitMask1 |= 0x2000; break;
                        case 14:
                            scrollY = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 14, JGOValueModel.Companion, scrollY);
                            bitMask1 |= 0x4000; break;
                        case 15:
                            pressable = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 15, JGOValueModel.Companion, pressable);
                            bitMask1 |= 0x8000; break;
                        case 16:
                            scrollable = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 16, JGOValueModel.Companion, scrollable);
                            bitMask1 |= 0x10000; break;
                        case 17:
                            scrollDirection = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 17, JGOValueModel.Companion, scrollDirection);
                            bitMask1 |= 0x20000; break;
                        case 18:
                            top = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 18, JGOValueModel.Companion, top);
                            bitMask1 |= 0x40000; break;
                        case 19:
                            left = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 19, JGOValueModel.Companion, left);
                            bitMask1 |= 0x80000; break;
                        case 20:
                            width = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 20, JGOValueModel.Companion, width);
                            bitMask1 |= 0x100000; break;
                        case 21:
                            height = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 21, JGOValueModel.Companion, height);
                            bitMask1 |= 0x200000; break;
                        case 22:
                            paddingLeft = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 22, JGOValueModel.Companion, paddingLeft);
                            bitMask1 |= 0x400000; break;
                        case 23:
                            paddingRight = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 23, JGOValueModel.Companion, paddingRight);
                            bitMask1 |= 0x800000; break;
                        case 24:
                            paddingTop = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 24, JGOValueModel.Companion, paddingTop);
                            bitMask1 |= 0x1000000; break;
                        case 25:
                            paddingBottom = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 25, JGOValueModel.Companion, paddingBottom);
                            bitMask1 |= 0x2000000; break;
                        case 26:
                            marginLeft = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 26, JGOValueModel.Companion, marginLeft);
                            bitMask1 |= 0x4000000; break;
                        case 27:
                            marginRight = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 27, JGOValueModel.Companion, marginRight);
                            bitMask1 |= 0x8000000; break;
                        case 28:
                            marginTop = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 28, JGOValueModel.Companion, marginTop);
                            bitMask1 |= 0x10000000; break;
                        case 29:
                            marginBottom = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 29, JGOValueModel.Companion, marginBottom);
                            bitMask1 |= 0x20000000; break;
                        case 30:
                            grow = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 30, JGOValueModel.Companion, grow);
                            bitMask1 |= 0x40000000; break;
                        case 31:
                            alignSelf = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 31, JGOValueModel.Companion, alignSelf);
                            // 0x80000000 is the sign bit, so bitMask1 becomes negative once
                            // alignSelf is read; only the individual bits matter to the
                            // constructor.
                            bitMask1 |= 0x80000000; break;
                        case 32:
                            borderLeft = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 32, JGOValueModel.Companion, borderLeft);
                            // From element 32 onward the bit goes into bitMask2 at position index
                            // - 32: borderLeft at 32 is bit 0 with value 1, and imgRepeat at 57 is
                            // bit 25 with value 33554432.
                            bitMask2 |= 1; break;
                        case 33:
                            borderTop = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 33, JGOValueModel.Companion, borderTop);
                            bitMask2 |= 2; break;
                        case 34:
                            borderRight = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 34, JGOValueModel.Companion, borderRight);
                            bitMask2 |= 4; break;
                        case 35:
                            borderBottom = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 35, JGOValueModel.Companion, borderBottom);
                            bitMask2 |= 8; break;
                        case 36:
                            borderColorLeft = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 36, JGOValueModel.Companion, borderColorLeft);
                            bitMask2 |= 16; break;
                        case 37:
                            borderColorTop = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 37, JGOValueModel.Companion, borderColorTop);
                            bitMask2 |= 32; break;
                        case 38:
                            borderColorRight = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 38, JGOValueModel.Companion, borderColorRight);
                            bitMask2 |= 64; break;
                        case 39:
                            borderColorBottom = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 39, JGOValueModel.Companion, borderColorBottom);
                            bitMask2 |= 128; break;
                        case 40:
                            roundedCornerTopLeft = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 40, JGOValueModel.Companion, roundedCornerTopLeft);
                            bitMask2 |= 256; break;
                        case 41:
                            roundedCornerTopRight = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 41, JGOValueModel.Companion, roundedCornerTopRight);
                            bitMask2 |= 512; break;
                        case 42:
                            roundedCornerBottomLeft = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 42, JGOValueModel.Companion, roundedCornerBottomLeft);
                            bitMask2 |= 1024; break;
                        case 43:
                            roundedCornerBottomRight = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 43, JGOValueModel.Companion, roundedCornerBottomRight);
                            bitMask2 |= 2048; break;
                        case 44:
                            elevation = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 44, JGOValueModel.Companion, elevation);
                            bitMask2 |= 4096; break;
                        case 45:
                            pressHandler = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 45, JGOActionModelSerializer.INSTANCE, pressHandler);
                            bitMask2 |= 8192; break;
                        case 46:
                            secondaryPressHandler = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 46, JGOActionModelSerializer.INSTANCE, secondaryPressHandler);
                            bitMask2 |= 16384; break;
                        case 47:
                            fontSize = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 47, JGOValueModel.Companion, fontSize);
                            bitMask2 |= 32768; break;
                        case 48:
                            fontFamily = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 48, JGOValueModel.Companion, fontFamily);
                            bitMask2 |= 65536; break;
                        case 49:
                            fontWeight = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 49, JGOValueModel.Companion, fontWeight);
                            bitMask2 |= 131072; break;
                        case 50:
                            fontStyle = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 50, JGOValueModel.Companion, fontStyle);
                            bitMask2 |= 262144; break;
                        case 51:
                            fontVariant = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 51, JGOValueModel.Companion, fontVariant);
                            bitMask2 |= 524288; break;
                        case 52:
                            // A fresh list serializer around the base box serializer is created on
                            // each read of children, and the previous list is passed as the
                            // earlier value.
                            children = compositeDecoder.decodeSerializableElement(serialDescriptor, 52, new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()), children);
                            bitMask2 |= 1048576; break;
                        case 53:
                            zoomable = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 53, JGOValueModel.Companion, zoomable);
                            bitMask2 |= 2097152; break;
                        case 54:
                            imgSource = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 54, JGOValueModel.Companion, imgSource);
                            bitMask2 |= 4194304; break;
                        case 55:
                            imgPosition = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 55, JGOValueModel.Companion, imgPosition);
                            bitMask2 |= 8388608; break;
                        case 56:
                            imgSize = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 56, JGOValueModel.Companion, imgSize);
                            bitMask2 |= 16777216; break;
                        case 57:
                            imgRepeat = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 57, JGOValueModel.Companion, imgRepeat);
                            // The last case has no break; control falls out of the switch and the
                            // loop asks for the next index as usual.
                            bitMask2 |= 33554432;
                    }
                }
            }
            // Reached only after the sequential branch finishes or the loop sees -1; an exception
            // from any element read skips this call and propagates to the caller.
            compositeDecoder.endStructure(serialDescriptor);
            // Any local still null becomes a null argument, and the masks decide which values the
            // constructor keeps. For example, input holding only the key imgSrc leaves bitMask1 at
            // 0 and bitMask2 at 0x400000, so only imgSource is set and the other four image fields
            // stay null.
            return new JGOImageBoxModel(bitMask1, bitMask2, (JGOBoxType)type, (String)boxId, (String)name, (JGOValueModel)accessibilityLabel, (JGOValueModel)visible, (JGOValueModel)opacity, (JGOValueModel)pressConfirmation, (JGOValueModel)pressConfirmationMessage, (JGOValueModel)pressConfirmationNoLabel, (JGOValueModel)pressConfirmationYesLabel, (JGOValueModel)bgColor, (JGOValueModel)fgColor, (JGOValueModel)blur, (JGOValueModel)scrollX, (JGOValueModel)scrollY, (JGOValueModel)pressable, (JGOValueModel)scrollable, (JGOValueModel)scrollDirection, (JGOValueModel)top, (JGOValueModel)left, (JGOValueModel)width, (JGOValueModel)height, (JGOValueModel)paddingLeft, (JGOValueModel)paddingRight, (JGOValueModel)paddingTop, (JGOValueModel)paddingBottom, (JGOValueModel)marginLeft, (JGOValueModel)marginRight, (JGOValueModel)marginTop, (JGOValueModel)marginBottom, (JGOValueModel)grow, (JGOValueModel)alignSelf, (JGOValueModel)borderLeft, (JGOValueModel)borderTop, (JGOValueModel)borderRight, (JGOValueModel)borderBottom, (JGOValueModel)borderColorLeft, (JGOValueModel)borderColorTop, (JGOValueModel)borderColorRight, (JGOValueModel)borderColorBottom, (JGOValueModel)roundedCornerTopLeft, (JGOValueModel)roundedCornerTopRight, (JGOValueModel)roundedCornerBottomLeft, (JGOValueModel)roundedCornerBottomRight, (JGOValueModel)elevation, (JGOActionModel)pressHandler, (JGOActionModel)secondaryPressHandler, (JGOValueModel)fontSize, (JGOValueModel)fontFamily, (JGOValueModel)fontWeight, (JGOValueModel)fontStyle, (JGOValueModel)fontVariant, (List)children, (JGOValueModel)zoomable, (JGOValueModel)imgSource, (JGOValueModel)imgPosition, (JGOValueModel)imgSize, (JGOValueModel)imgRepeat);
        }

        @Override
        public void serialize(Encoder encoder, JGOImageBoxModel value) {
            SerialDescriptor serialDesc = getDescriptor();
            // Opens the same 58-element structure that deserialize reads, using the shared
            // descriptor.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // The base class write runs first with the same encoder and descriptor, so the image
            // elements follow it in the output; on decoding, element indices rather than output
            // order tie values back to fields.
            JGOAbstractBoxModel.write(value, output, serialDesc);
            // A null field is skipped unless shouldEncodeElementDefault returns true, in which
            // case null is written explicitly. With defaults off and zoomable null, element 53 is
            // left out, decoding then leaves bit 0x200000 clear, and the field comes back null, so
            // the round trip holds.
            if (output.shouldEncodeElementDefault(serialDesc, 53) || value.zoomable != null) {
                output.encodeNullableSerializableElement(serialDesc, 53, JGOValueModel.Companion, value.zoomable);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 54) || value.imgSource != null) {
                output.encodeNullableSerializableElement(serialDesc, 54, JGOValueModel.Companion, value.imgSource);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 55) || value.imgPosition != null) {
                output.encodeNullableSerializableElement(serialDesc, 55, JGOValueModel.Companion, value.imgPosition);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 56) || value.imgSize != null) {
                output.encodeNullableSerializableElement(serialDesc, 56, JGOValueModel.Companion, value.imgSize);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 57) || value.imgRepeat != null) {
                output.encodeNullableSerializableElement(serialDesc, 57, JGOValueModel.Companion, value.imgRepeat);
            }
            output.endStructure(serialDesc);
        }
        
        @Override
        public SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }
        
        static {
            // The serial name is the fully qualified class name, INSTANCE is the owning
            // serializer, and 58 is the element count. Each addElement call takes the next index,
            // so these calls must stay in the same order as the indices used in childSerializers,
            // deserialize and serialize.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOImageBoxModel", INSTANCE, 58);
            // The second argument true marks the element optional; every element here is marked
            // that way, which matches the zero required masks in the constructor and lets input
            // omit any element.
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
            generatedDescriptor.addElement("children", true);
            generatedDescriptor.addElement("zoomable", true);
            // Element 54 uses the serialized key imgSrc while the field is named imgSource, so
            // both input and output carry imgSrc; changing this string changes the key the format
            // reads and writes.
            generatedDescriptor.addElement("imgSrc", true);
            generatedDescriptor.addElement("imgPosition", true);
            generatedDescriptor.addElement("imgSize", true);
            generatedDescriptor.addElement("imgRepeat", true);
            // The descriptor is published only after all 58 elements are added, and getDescriptor
            // returns this same object on every call.
            descriptor = (SerialDescriptor)generatedDescriptor;
            $stable = 8;
        }
    }
}
