/*
 * Models a box that carries, beyond every property inherited from JGOAbstractBoxModel, two
 * optional actions for left and right swipes, and reads and writes it with kotlinx.serialization.
 * The nested $serializer describes 55 named elements: indices 0–52 are the inherited properties
 * and 53 and 54 are the two swipe handlers. Deserialization decodes elements into locals, records
 * which ones appeared as bits in two int masks, and passes everything to the mask-taking
 * constructor. That constructor forwards the inherited values to the superclass and sets each
 * swipe handler only when its bit is present. Serialization lets JGOAbstractBoxModel.write emit
 * its part and then appends the two handlers, while Companion.serializer() hands out the single
 * $serializer instance and equality, hashing and toString look only at the two handlers.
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
import com.calreren.sdk.box.params.JGOBoxType;

import app.serializers.JGOActionModelSerializer;
import app.serializers.JGOBoxTypeSerializer;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;





/**
 * Serializable subclass of JGOAbstractBoxModel whose own state is just the two swipe handlers;
 * both stay null when the no-argument constructor is used or when the input omits them.
 */
@Serializable
public final class JGOSwipeBoxModel extends JGOAbstractBoxModel {
    /**
     * Static entry point for obtaining the serializer, created through the marker constructor,
     * which ignores its argument.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Action to be performed when a user swipes left on this box.
     */
    public final JGOActionModel swipeLeftActionHandler;

    /**
     * Action to be performed when a user swipes right on this box.
     */
    public final JGOActionModel swipeRightActionHandler;


    /**
     * Constructor used by $serializer.deserialize. seen0 holds one presence bit per element 0–31
     * (bit i for element i) and seen1 one per element 32–54 (bit i - 32). Every inherited value
     * and both masks go to the superclass constructor first; this constructor then tests only bits
     * 21 and 22 of seen1, for elements 53 and 54. A swipe handler argument whose bit is clear is
     * discarded and its field set to null.
     */
    public JGOSwipeBoxModel(final int seen0, final int seen1, final JGOBoxType type, final String boxId,
                            final String name, final JGOValueModel accessibilityLabel,
                            final JGOValueModel visible, final JGOValueModel opacity,
                            final JGOValueModel pressConfirmation,
                            final JGOValueModel pressConfirmationMessage,
                            final JGOValueModel pressConfirmationNoLabel,
                            final JGOValueModel pressConfirmationYesLabel, final JGOValueModel bgColor,
                            final JGOValueModel fgColor, final JGOValueModel blur, final JGOValueModel scrollX,
                            final JGOValueModel scrollY, final JGOValueModel pressable,
                            final JGOValueModel scrollable, final JGOValueModel scrollDirection,
                            final JGOValueModel top, final JGOValueModel left, final JGOValueModel width,
                            final JGOValueModel height, final JGOValueModel paddingLeft,
                            final JGOValueModel paddingRight, final JGOValueModel paddingTop,
                            final JGOValueModel paddingBottom, final JGOValueModel marginLeft,
                            final JGOValueModel marginRight, final JGOValueModel marginTop,
                            final JGOValueModel marginBottom, final JGOValueModel grow,
                            final JGOValueModel alignSelf, final JGOValueModel borderLeft,
                            final JGOValueModel borderTop, final JGOValueModel borderRight,
                            final JGOValueModel borderBottom, final JGOValueModel borderColorLeft,
                            final JGOValueModel borderColorTop, final JGOValueModel borderColorRight,
                            final JGOValueModel borderColorBottom, final JGOValueModel roundedCornerTopLeft,
                            final JGOValueModel roundedCornerTopRight,
                            final JGOValueModel roundedCornerBottomLeft,
                            final JGOValueModel roundedCornerBottomRight, final JGOValueModel elevation,
                            final JGOActionModel pressHandler,
                            final JGOActionModel secondaryPressHandler, final JGOValueModel fontSize,
                            final JGOValueModel fontFamily, final JGOValueModel fontWeight,
                            final JGOValueModel fontStyle, final JGOValueModel fontVariant,
                            final List children, JGOActionModel swipeLeftActionHandler, JGOActionModel swipeRightActionHandler) {
        // Both masks are forwarded unchanged together with the inherited values; the two swipe
        // handlers are not passed up and are assigned only below.
        super(seen0, seen1, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children);
        // No element is required, so the required-field masks are empty
        if ((seen0 & 0) != 0 | (seen1 & 0) != 0) {
            // Any mask ANDed with 0 is 0, so this branch is not entered for any seen0 or seen1;
            // this agrees with the descriptor, where every element is added with the optional flag
            // true.
            PluginExceptionsKt.throwArrayMissingFieldException(new int[]{seen0, seen1}, new int[]{0, 0}, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // 2097152 is 1 << 21, the seen1 bit for element 53 (53 - 32 = 21). Example: input
        // containing swipeLeftActionHandler but not swipeRightActionHandler gives seen1 with bit
        // 21 set and bit 22 clear, so only the left handler is kept.
        if ((seen1 & 2097152) == 0) {
            // Element absent: null is stored whatever argument was passed, and null is also the
            // value serialize skips unless defaults are requested.
            this.swipeLeftActionHandler = null;
        } else {
            // Element present: the decoded value is stored as given, including an explicit null
            // read from the input.
            this.swipeLeftActionHandler = swipeLeftActionHandler;
        }
        // 4194304 is 1 << 22, the seen1 bit for element 54 (54 - 32 = 22).
        if ((seen1 & 4194304) == 0) {
            this.swipeRightActionHandler = null;
        } else {
            this.swipeRightActionHandler = swipeRightActionHandler;
        }
    }


    /**
     * No-argument constructor: both handlers start null, and the inherited state is whatever the
     * superclass no-argument constructor, implicitly invoked here, sets.
     */
    public JGOSwipeBoxModel() {
        this.swipeLeftActionHandler = null;
        this.swipeRightActionHandler = null;
    }

    /**
     * Equality is decided by the two swipe handlers alone; the inherited box properties take no
     * part, so two instances with different inherited values but equal handlers, or both handlers
     * null, compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        // Same reference returns true before any field comparison.
        if (this == obj) {
            return true;
        }
        // Rejects null and every other type; the class is final, so instanceof admits only
        // JGOSwipeBoxModel instances.
        if (!(obj instanceof JGOSwipeBoxModel)) {
            return false;
        }
        JGOSwipeBoxModel other = (JGOSwipeBoxModel) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // argument, so a null handler matches only a null handler.
        return Intrinsics.areEqual(this.swipeLeftActionHandler, other.swipeLeftActionHandler) && Intrinsics.areEqual(this.swipeRightActionHandler, other.swipeRightActionHandler);
    }

    /**
     * Hash is built from the same two fields equals compares, so equal objects get equal hashes.
     * Example: a left handler hashing to 2 and a null right handler give (0 * 31 + 2) * 31 + 0 =
     * 62; both null give 0.
     */
    @Override
    public int hashCode() {
        JGOActionModel leftHandler = this.swipeLeftActionHandler;
        // The 0 * 31 term is the empty starting accumulator; a null left handler contributes 0.
        int result = (0 * 31) + (leftHandler == null ? 0 : leftHandler.hashCode());
        JGOActionModel rightHandler = this.swipeRightActionHandler;
        // The left result is multiplied by 31 before the right hash is added, so swapping the two
        // handlers generally changes the hash.
        return (result * 31) + (rightHandler != null ? rightHandler.hashCode() : 0);
    }

    /**
     * Text lists only the two handlers, each rendered by StringBuilder.append, which prints a null
     * handler as "null"; inherited properties do not appear.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("JGOSwipeBoxModel(swipeLeftActionHandler=");
        builder.append(this.swipeLeftActionHandler);
        builder.append(", swipeRightActionHandler=");
        builder.append(this.swipeRightActionHandler);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Holder for the static serializer accessor; the field JGOSwipeBoxModel.Companion holds the
     * instance made with the marker constructor.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns the shared $serializer singleton rather than a new serializer, so every caller
         * gets the same descriptor object.
         */
        public final KSerializer<JGOSwipeBoxModel> serializer() {
            return $serializer.INSTANCE;
        }

        /**
         * Marker-taking constructor used by the static field initializer, which passes null; the
         * marker is not read.
         */
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Serializer mapping between the 55-element descriptor and the mask-taking constructor; its
     * static block creates INSTANCE before the descriptor, because the descriptor is given the
     * serializer itself.
     */
    public static final class $serializer implements GeneratedSerializer<JGOSwipeBoxModel> {
        public static final int $stable = 8;
        /**
         * Single shared instance, assigned in the static block below.
         */
        public static final $serializer INSTANCE;
        /**
         * Built once in the static block; its element order fixes the index used for each property
         * in childSerializers, deserialize, serialize and the mask bits.
         */
        public static final SerialDescriptor descriptor;

        /**
         * Private, so the static block is the only place an instance is created and INSTANCE is
         * the only one.
         */
        private $serializer() {
        }

        /**
         * Returns the descriptor built in the static block, the same object on every call.
         */
        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * The model has no type parameters, so the empty serializer array is returned; the result
         * of the DefaultImpls call is discarded.
         */
        @Override // yf.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Element serializers in descriptor order: entry i serves element i, so this array, the
         * static element list and the index arguments in deserialize and serialize have to change
         * together. Every entry except type and children is wrapped with getNullable, which lets
         * the input hold null there. children uses an ArrayListSerializer over the
         * JGOAbstractBoxModel serializer, so child boxes are read through that base type's
         * serializer rather than this subclass's.
         */
        @Override // yf.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // Locals hold the three serializers that are reused across many entries.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            JGOValueModel.Companion companion = JGOValueModel.Companion;
            JGOActionModelSerializer actionSerializer = JGOActionModelSerializer.INSTANCE;
            return new KSerializer<?>[]{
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
                    BuiltinSerializersKt.getNullable(actionSerializer),
                    BuiltinSerializersKt.getNullable(actionSerializer),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()),
                    BuiltinSerializersKt.getNullable(actionSerializer),
                    BuiltinSerializersKt.getNullable(actionSerializer)
            };
        }

        /**
         * Reads one model from decoder. In sequential mode every element is decoded in index order
         * and both masks are set to all ones; otherwise elements are read in whatever order
         * decodeElementIndex reports until it returns -1, each read setting one mask bit. Elements
         * never seen keep a null local and a clear bit, and the mask-taking constructor decides
         * from the bits which values to keep.
         */
        @Override // kotlinx.serialization.DeserializationStrategy
        public JGOSwipeBoxModel deserialize(Decoder decoder) {
            // A null decoder throws before any decoding starts.
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            // beginStructure opens the composite read that endStructure closes after the last
            // element.
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // Locals are Object-typed and cast only when the constructor is called at the end.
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
            Object swipeLeft;
            Object swipeRight;
            int seen0;
            int seen1;
            // decodeSequentially is true only for formats that promise every element in index
            // order, letting this branch skip index lookups entirely.
            if (input.decodeSequentially()) {
                // type has no nullable wrapper; the trailing null is the previousValue argument,
                // since no earlier value exists in this pass.
                type = input.decodeSerializableElement(serialDesc, 0, JGOBoxTypeSerializer.INSTANCE, null);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // boxId and name use the String serializer; the remaining value elements use
                // JGOValueModel.Companion as their serializer.
                boxId = input.decodeNullableSerializableElement(serialDesc, 1, stringSerializer, null);
                name = input.decodeNullableSerializableElement(serialDesc, 2, stringSerializer, null);
                JGOValueModel.Companion companion = JGOValueModel.Companion;
                accessibilityLabel = input.decodeNullableSerializableElement(serialDesc, 3, companion, null);
                visible = input.decodeNullableSerializableElement(serialDesc, 4, companion, null);
                opacity = input.decodeNullableSerializableElement(serialDesc, 5, companion, null);
                pressConfirmation = input.decodeNullableSerializableElement(serialDesc, 6, companion, null);
                pressConfirmationMessage = input.decodeNullableSerializableElement(serialDesc, 7, companion, null);
                pressConfirmationNoLabel = input.decodeNullableSerializableElement(serialDesc, 8, companion, null);
                pressConfirmationYesLabel = input.decodeNullableSerializableElement(serialDesc, 9, companion, null);
                bgColor = input.decodeNullableSerializableElement(serialDesc, 10, companion, null);
                fgColor = input.decodeNullableSerializableElement(serialDesc, 11, companion, null);
                blur = input.decodeNullableSerializableElement(serialDesc, 12, companion, null);
                scrollX = input.decodeNullableSerializableElement(serialDesc, 13, companion, null);
                scrollY = input.decodeNullableSerializableElement(serialDesc, 14, companion, null);
                pressable = input.decodeNullableSerializableElement(serialDesc, 15, companion, null);
                scrollable = input.decodeNullableSerializableElement(serialDesc, 16, companion, null);
                scrollDirection = input.decodeNullableSerializableElement(serialDesc, 17, companion, null);
                top = input.decodeNullableSerializableElement(serialDesc, 18, companion, null);
                left = input.decodeNullableSerializableElement(serialDesc, 19, companion, null);
                width = input.decodeNullableSerializableElement(serialDesc, 20, companion, null);
                height = input.decodeNullableSerializableElement(serialDesc, 21, companion, null);
                paddingLeft = input.decodeNullableSerializableElement(serialDesc, 22, companion, null);
                paddingRight = input.decodeNullableSerializableElement(serialDesc, 23, companion, null);
                paddingTop = input.decodeNullableSerializableElement(serialDesc, 24, companion, null);
                paddingBottom = input.decodeNullableSerializableElement(serialDesc, 25, companion, null);
                marginLeft = input.decodeNullableSerializableElement(serialDesc, 26, companion, null);
                marginRight = input.decodeNullableSerializableElement(serialDesc, 27, companion, null);
                marginTop = input.decodeNullableSerializableElement(serialDesc, 28, companion, null);
                marginBottom = input.decodeNullableSerializableElement(serialDesc, 29, companion, null);
                grow = input.decodeNullableSerializableElement(serialDesc, 30, companion, null);
                alignSelf = input.decodeNullableSerializableElement(serialDesc, 31, companion, null);
                borderLeft = input.decodeNullableSerializableElement(serialDesc, 32, companion, null);
                borderTop = input.decodeNullableSerializableElement(serialDesc, 33, companion, null);
                borderRight = input.decodeNullableSerializableElement(serialDesc, 34, companion, null);
                borderBottom = input.decodeNullableSerializableElement(serialDesc, 35, companion, null);
                borderColorLeft = input.decodeNullableSerializableElement(serialDesc, 36, companion, null);
                borderColorTop = input.decodeNullableSerializableElement(serialDesc, 37, companion, null);
                borderColorRight = input.decodeNullableSerializableElement(serialDesc, 38, companion, null);
                borderColorBottom = input.decodeNullableSerializableElement(serialDesc, 39, companion, null);
                roundedCornerTopLeft = input.decodeNullableSerializableElement(serialDesc, 40, companion, null);
                roundedCornerTopRight = input.decodeNullableSerializableElement(serialDesc, 41, companion, null);
                roundedCornerBottomLeft = input.decodeNullableSerializableElement(serialDesc, 42, companion, null);
                roundedCornerBottomRight = input.decodeNullableSerializableElement(serialDesc, 43, companion, null);
                elevation = input.decodeNullableSerializableElement(serialDesc, 44, companion, null);
                // The action serializer is used for indices 45, 46, 53 and 54.
                JGOActionModelSerializer actionSerializer = JGOActionModelSerializer.INSTANCE;
                pressHandler = input.decodeNullableSerializableElement(serialDesc, 45, actionSerializer, null);
                secondaryPressHandler = input.decodeNullableSerializableElement(serialDesc, 46, actionSerializer, null);
                fontSize = input.decodeNullableSerializableElement(serialDesc, 47, companion, null);
                fontFamily = input.decodeNullableSerializableElement(serialDesc, 48, companion, null);
                fontWeight = input.decodeNullableSerializableElement(serialDesc, 49, companion, null);
                fontStyle = input.decodeNullableSerializableElement(serialDesc, 50, companion, null);
                fontVariant = input.decodeNullableSerializableElement(serialDesc, 51, companion, null);
                // A fresh ArrayListSerializer over the base box serializer is built here, the same
                // shape childSerializers declares for index 52.
                children = input.decodeSerializableElement(serialDesc, 52, new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()), null);
                swipeLeft = input.decodeNullableSerializableElement(serialDesc, 53, actionSerializer, null);
                swipeRight = input.decodeNullableSerializableElement(serialDesc, 54, actionSerializer, null);
                // All 32 bits set: elements 0–31 are counted as present.
                seen0 = -1;
                // 8388607 is (1 << 23) - 1, bits 0–22, covering elements 32–54; with it the
                // constructor keeps both swipe handlers exactly as decoded.
                seen1 = 8388607;
            } else {
                // Index-driven mode: every local starts null and both masks at 0, so any element
                // the input omits reaches the constructor as null with its bit clear.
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
                swipeLeft = null;
                swipeRight = null;
                seen1 = 0;
                seen0 = 0;
                // The loop ends only on index -1; an index with no case throws, so unknown input
                // is not skipped silently.
                boolean reading = true;
                while (reading) {
                    // Each call yields the index of the next element present in the input, in
                    // input order, which may differ from descriptor order.
                    int index = input.decodeElementIndex(serialDesc);
                    switch (index) {
                        // -1 is CompositeDecoder.DECODE_DONE, meaning no elements remain.
                        case -1:
                            reading = false;
                            break;
                        // Each case passes the value already held as previousValue, so a repeated
                        // key reaches the decoder with the earlier value; ORing the bit leaves it
                        // set no matter how often the key repeats.
                        case 0:
                            type = input.decodeSerializableElement(serialDesc, 0, JGOBoxTypeSerializer.INSTANCE, type);
                            // Element i below 32 sets bit i of seen0: 1 for index 0, 2 for index
                            // 1, doubling up to index 31.
                            seen0 |= 1;
                            break;
                        case 1:
                            boxId = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, boxId);
                            seen0 |= 2;
                            break;
                        case 2:
                            name = input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, name);
                            seen0 |= 4;
                            break;
                        case 3:
                            accessibilityLabel = input.decodeNullableSerializableElement(serialDesc, 3, JGOValueModel.Companion, accessibilityLabel);
                            seen0 |= 8;
                            break;
                        case 4:
                            visible = input.decodeNullableSerializableElement(serialDesc, 4, JGOValueModel.Companion, visible);
                            seen0 |= 16;
                            break;
                        case 5:
                            opacity = input.decodeNullableSerializableElement(serialDesc, 5, JGOValueModel.Companion, opacity);
                            seen0 |= 32;
                            break;
                        case 6:
                            pressConfirmation = input.decodeNullableSerializableElement(serialDesc, 6, JGOValueModel.Companion, pressConfirmation);
                            seen0 |= 64;
                            break;
                        case 7:
                            pressConfirmationMessage = input.decodeNullableSerializableElement(serialDesc, 7, JGOValueModel.Companion, pressConfirmationMessage);
                            seen0 |= 128;
                            break;
                        case 8:
                            pressConfirmationNoLabel = input.decodeNullableSerializableElement(serialDesc, 8, JGOValueModel.Companion, pressConfirmationNoLabel);
                            seen0 |= 256;
                            break;
                        case 9:
                            pressConfirmationYesLabel = input.decodeNullableSerializableElement(serialDesc, 9, JGOValueModel.Companion, pressConfirmationYesLabel);
                            seen0 |= 512;
                            break;
                        case 10:
                            bgColor = input.decodeNullableSerializableElement(serialDesc, 10, JGOValueModel.Companion, bgColor);
                            seen0 |= 1024;
                            break;
                        case 11:
                            fgColor = input.decodeNullableSerializableElement(serialDesc, 11, JGOValueModel.Companion, fgColor);
                            seen0 |= 2048;
                            break;
                        case 12:
                            blur = input.decodeNullableSerializableElement(serialDesc, 12, JGOValueModel.Companion, blur);
                            seen0 |= 4096;
                            break;
                        case 13:
                            scrollX = input.decodeNullableSerializableElement(serialDesc, 13, JGOValueModel.Companion, scrollX);
                            seen0 |= 8192;
                            break;
                        case 14:
                            scrollY = input.decodeNullableSerializableElement(serialDesc, 14, JGOValueModel.Companion, scrollY);
                            seen0 |= 16384;
                            break;
                        case 15:
                            pressable = input.decodeNullableSerializableElement(serialDesc, 15, JGOValueModel.Companion, pressable);
                            seen0 |= 32768;
                            break;
                        case 16:
                            scrollable = input.decodeNullableSerializableElement(serialDesc, 16, JGOValueModel.Companion, scrollable);
                            seen0 |= 65536;
                            break;
                        case 17:
                            scrollDirection = input.decodeNullableSerializableElement(serialDesc, 17, JGOValueModel.Companion, scrollDirection);
                            seen0 |= 131072;
                            break;
                        case 18:
                            top = input.decodeNullableSerializableElement(serialDesc, 18, JGOValueModel.Companion, top);
                            seen0 |= 262144;
                            break;
                        case 19:
                            left = input.decodeNullableSerializableElement(serialDesc, 19, JGOValueModel.Companion, left);
                            seen0 |= 524288;
                            break;
                        case 20:
                            width = input.decodeNullableSerializableElement(serialDesc, 20, JGOValueModel.Companion, width);
                            seen0 |= 1048576;
                            break;
                        case 21:
                            height = input.decodeNullableSerializableElement(serialDesc, 21, JGOValueModel.Companion, height);
                            seen0 |= 2097152;
                            break;
                        case 22:
                            paddingLeft = input.decodeNullableSerializableElement(serialDesc, 22, JGOValueModel.Companion, paddingLeft);
                            seen0 |= 4194304;
                            break;
                        case 23:
                            paddingRight = input.decodeNullableSerializableElement(serialDesc, 23, JGOValueModel.Companion, paddingRight);
                            seen0 |= 8388608;
                            break;
                        case 24:
                            paddingTop = input.decodeNullableSerializableElement(serialDesc, 24, JGOValueModel.Companion, paddingTop);
                            seen0 |= 16777216;
                            break;
                        case 25:
                            paddingBottom = input.decodeNullableSerializableElement(serialDesc, 25, JGOValueModel.Companion, paddingBottom);
                            seen0 |= 33554432;
                            break;
                        case 26:
                            marginLeft = input.decodeNullableSerializableElement(serialDesc, 26, JGOValueModel.Companion, marginLeft);
                            seen0 |= 67108864;
                            break;
                        case 27:
                            marginRight = input.decodeNullableSerializableElement(serialDesc, 27, JGOValueModel.Companion, marginRight);
                            seen0 |= 134217728;
                            break;
                        case 28:
                            marginTop = input.decodeNullableSerializableElement(serialDesc, 28, JGOValueModel.Companion, marginTop);
                            seen0 |= 268435456;
                            break;
                        case 29:
                            marginBottom = input.decodeNullableSerializableElement(serialDesc, 29, JGOValueModel.Companion, marginBottom);
                            seen0 |= 536870912;
                            break;
                        case 30:
                            grow = input.decodeNullableSerializableElement(serialDesc, 30, JGOValueModel.Companion, grow);
                            seen0 |= 1073741824;
                            break;
                        case 31:
                            alignSelf = input.decodeNullableSerializableElement(serialDesc, 31, JGOValueModel.Companion, alignSelf);
                            // Integer.MIN_VALUE is 1 << 31, the sign bit, which is seen0's bit for
                            // element 31.
                            seen0 |= Integer.MIN_VALUE;
                            break;
                        case 32:
                            borderLeft = input.decodeNullableSerializableElement(serialDesc, 32, JGOValueModel.Companion, borderLeft);
                            // From index 32 on, bits go to seen1 at position index - 32, so
                            // element 32 sets 1 and element 33 sets 2.
                            seen1 |= 1;
                            break;
                        case 33:
                            borderTop = input.decodeNullableSerializableElement(serialDesc, 33, JGOValueModel.Companion, borderTop);
                            seen1 |= 2;
                            break;
                        case 34:
                            borderRight = input.decodeNullableSerializableElement(serialDesc, 34, JGOValueModel.Companion, borderRight);
                            seen1 |= 4;
                            break;
                        case 35:
                            borderBottom = input.decodeNullableSerializableElement(serialDesc, 35, JGOValueModel.Companion, borderBottom);
                            seen1 |= 8;
                            break;
                        case 36:
                            borderColorLeft = input.decodeNullableSerializableElement(serialDesc, 36, JGOValueModel.Companion, borderColorLeft);
                            seen1 |= 16;
                            break;
                        case 37:
                            borderColorTop = input.decodeNullableSerializableElement(serialDesc, 37, JGOValueModel.Companion, borderColorTop);
                            seen1 |= 32;
                            break;
                        case 38:
                            borderColorRight = input.decodeNullableSerializableElement(serialDesc, 38, JGOValueModel.Companion, borderColorRight);
                            seen1 |= 64;
                            break;
                        case 39:
                            borderColorBottom = input.decodeNullableSerializableElement(serialDesc, 39, JGOValueModel.Companion, borderColorBottom);
                            seen1 |= 128;
                            break;
                        case 40:
                            roundedCornerTopLeft = input.decodeNullableSerializableElement(serialDesc, 40, JGOValueModel.Companion, roundedCornerTopLeft);
                            seen1 |= 256;
                            break;
                        case 41:
                            roundedCornerTopRight = input.decodeNullableSerializableElement(serialDesc, 41, JGOValueModel.Companion, roundedCornerTopRight);
                            seen1 |= 512;
                            break;
                        case 42:
                            roundedCornerBottomLeft = input.decodeNullableSerializableElement(serialDesc, 42, JGOValueModel.Companion, roundedCornerBottomLeft);
                            seen1 |= 1024;
                            break;
                        case 43:
                            roundedCornerBottomRight = input.decodeNullableSerializableElement(serialDesc, 43, JGOValueModel.Companion, roundedCornerBottomRight);
                            seen1 |= 2048;
                            break;
                        case 44:
                            elevation = input.decodeNullableSerializableElement(serialDesc, 44, JGOValueModel.Companion, elevation);
                            seen1 |= 4096;
                            break;
                        case 45:
                            pressHandler = input.decodeNullableSerializableElement(serialDesc, 45, JGOActionModelSerializer.INSTANCE, pressHandler);
                            seen1 |= 8192;
                            break;
                        case 46:
                            secondaryPressHandler = input.decodeNullableSerializableElement(serialDesc, 46, JGOActionModelSerializer.INSTANCE, secondaryPressHandler);
                            seen1 |= 16384;
                            break;
                        case 47:
                            fontSize = input.decodeNullableSerializableElement(serialDesc, 47, JGOValueModel.Companion, fontSize);
                            seen1 |= 32768;
                            break;
                        case 48:
                            fontFamily = input.decodeNullableSerializableElement(serialDesc, 48, JGOValueModel.Companion, fontFamily);
                            seen1 |= 65536;
                            break;
                        case 49:
                            fontWeight = input.decodeNullableSerializableElement(serialDesc, 49, JGOValueModel.Companion, fontWeight);
                            seen1 |= 131072;
                            break;
                        case 50:
                            fontStyle = input.decodeNullableSerializableElement(serialDesc, 50, JGOValueModel.Companion, fontStyle);
                            seen1 |= 262144;
                            break;
                        case 51:
                            fontVariant = input.decodeNullableSerializableElement(serialDesc, 51, JGOValueModel.Companion, fontVariant);
                            seen1 |= 524288;
                            break;
                        case 52:
                            // Children are read without a nullable wrapper, unlike the
                            // neighbouring elements.
                            children = input.decodeSerializableElement(serialDesc, 52, new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()), children);
                            seen1 |= 1048576;
                            break;
                        case 53:
                            swipeLeft = input.decodeNullableSerializableElement(serialDesc, 53, JGOActionModelSerializer.INSTANCE, swipeLeft);
                            // Element 53 sets bit 21 of seen1, the same 2097152 the constructor
                            // tests for the left handler.
                            seen1 |= 2097152;
                            break;
                        case 54:
                            swipeRight = input.decodeNullableSerializableElement(serialDesc, 54, JGOActionModelSerializer.INSTANCE, swipeRight);
                            // Element 54 sets bit 22 of seen1, matching the constructor's 4194304
                            // test for the right handler.
                            seen1 |= 4194304;
                            break;
                        // Any index outside 0–54 aborts deserialization with UnknownFieldException
                        // carrying that index.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before the object is built, so an exception from
            // endStructure stops deserialization before the constructor runs.
            input.endStructure(serialDesc);
            // Casts undo the Object locals; a local that stayed null passes as null, and the masks
            // tell the constructor which of those nulls came from the input.
            return new JGOSwipeBoxModel(seen0, seen1, (JGOBoxType) type, (String) boxId, (String) name,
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
                    (JGOActionModel) swipeLeft, (JGOActionModel) swipeRight);
        }

        /**
         * Writes value as one structure: JGOAbstractBoxModel.write first, then elements 53 and 54
         * here, then endStructure, so the swipe handlers always follow whatever the helper writes.
         */
        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, JGOSwipeBoxModel value) {
            // A null encoder or value throws before the structure is opened.
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            // beginStructure returns the CompositeEncoder that every element write below goes
            // through.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            JGOSwipeBoxModel.Companion companion = JGOSwipeBoxModel.Companion;
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            // The helper receives the open CompositeEncoder and this class's descriptor, so
            // whatever it writes lands in the same structure as the swipe handlers.
            JGOAbstractBoxModel.write(value, output, serialDesc);
            // Optional handlers are written when set or when defaults must be encoded
            if (output.shouldEncodeElementDefault(serialDesc, 53) || value.swipeLeftActionHandler != null) {
                // When the handler is null and the format asks for defaults, an explicit null is
                // written; decoding that null sets bit 21 and stores null, the same result as
                // omitting the element.
                output.encodeNullableSerializableElement(serialDesc, 53, JGOActionModelSerializer.INSTANCE, value.swipeLeftActionHandler);
            }
            // Same rule for element 54: a set right handler is always written, a null one only
            // when defaults are requested.
            if (output.shouldEncodeElementDefault(serialDesc, 54) || value.swipeRightActionHandler != null) {
                output.encodeNullableSerializableElement(serialDesc, 54, JGOActionModelSerializer.INSTANCE, value.swipeRightActionHandler);
            }
            // Closes the structure opened by beginStructure and has to follow the last element
            // write.
            output.endStructure(serialDesc);
        }

        static {
            // INSTANCE is assigned before the descriptor is built because the descriptor
            // constructor takes the serializer as its second argument.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // 55 is the element count and matches the number of addElement calls below; the first
            // argument is the serial name of this type.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOSwipeBoxModel", serializer, 55);
            // Each addElement takes the next index in call order, and true marks the element
            // optional, so input may leave it out; this is why the constructor's required masks
            // are zero.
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
            // Index 52, the child box list, read without a nullable wrapper.
            pluginGeneratedSerialDescriptor.addElement("children", true);
            // Index 53, tracked by seen1 bit 21 and written first among this class's own elements.
            pluginGeneratedSerialDescriptor.addElement("swipeLeftActionHandler", true);
            // Index 54, tracked by seen1 bit 22 and written last before endStructure.
            pluginGeneratedSerialDescriptor.addElement("swipeRightActionHandler", true);
            // Assigned after every element is added, so once class initialization finishes the
            // field holds the complete list.
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }
}
