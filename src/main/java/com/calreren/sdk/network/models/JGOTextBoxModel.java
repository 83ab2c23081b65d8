/*
 * Defines the serialized form of a text box for kotlinx.serialization: nine nullable text-style
 * values on top of the fields that the JGOAbstractBoxModel constructor receives. The nested
 * $serializer singleton owns a 62-element descriptor. Indices 0 to 52 are handed to the base
 * class, both through its constructor and through JGOAbstractBoxModel.write, and indices 53 to 61
 * are handled here. On decoding, every element is gathered into locals and the keys that arrived
 * are recorded in two bitmasks. The values and masks then go to the mask-taking constructor, which
 * sets to null any field whose bit is clear. equals, hashCode and toString cover only the nine
 * fields declared in this class.
 */
package com.calreren.sdk.network.models;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

import app.serializers.JGOActionModelSerializer;
import app.serializers.JGOBoxTypeSerializer;

/**
 * Serializable model of a text box: the common box properties plus the text and its styling.
 */
@Serializable
final public class JGOTextBoxModel extends com.calreren.sdk.network.models.JGOAbstractBoxModel {
    /**
     * Descriptor element 53, tracked by bit 0x200000 of seen2. It is null when the key is absent.
     * During encoding it is skipped while null, unless the format asks for defaults.
     */
    public final com.calreren.sdk.network.models.JGOValueModel text;

    /**
     * Descriptor element 54, tracked by bit 0x400000 of seen2. It is null when the key is absent
     * from the decoded input.
     */
    public final com.calreren.sdk.network.models.JGOValueModel textIndent;

    /**
     * Descriptor element 55, tracked by bit 0x800000 of seen2. It follows the same
     * null-when-absent rule as the other fields declared here.
     */
    public final com.calreren.sdk.network.models.JGOValueModel textAlign;

    /**
     * Descriptor element 56, tracked by bit 0x1000000 of seen2. That bit is 1 shifted left by 24,
     * because 56 minus 32 is 24.
     */
    public final com.calreren.sdk.network.models.JGOValueModel textTransform;

    /**
     * Descriptor element 57, tracked by bit 0x2000000 of seen2, which is 1 shifted left by 25.
     */
    public final com.calreren.sdk.network.models.JGOValueModel textDecoration;

    /**
     * Serialized under the key "markup".
     */
    public final com.calreren.sdk.network.models.JGOValueModel textMarkupSupport;

    /**
     * Descriptor element 59, tracked by bit 0x8000000 of seen2. It sits between the "markup"
     * element at 58 and letterSpacing at 60, so its index must stay 59 in the descriptor, the
     * encoder and the decoder alike.
     */
    public final com.calreren.sdk.network.models.JGOValueModel lineHeight;

    /**
     * Descriptor element 60, tracked by bit 0x10000000 of seen2, which is 1 shifted left by 28.
     */
    public final com.calreren.sdk.network.models.JGOValueModel letterSpacing;

    /**
     * Descriptor element 61 is the last element, tracked by bit 0x20000000 of seen2. That is bit
     * 29, the highest bit the decoder ever sets in seen2.
     */
    public final com.calreren.sdk.network.models.JGOValueModel maxLength;

    /**
     * Builds an instance with all nine fields of this class set to null. Because the fields are
     * final, each must be assigned exactly once here. The base fields get whatever the no-argument
     * super constructor assigns.
     */
    public JGOTextBoxModel() {
        super();
        text = null;
        textIndent = null;
        textAlign = null;
        textTransform = null;
        textDecoration = null;
        textMarkupSupport = null;
        lineHeight = null;
        letterSpacing = null;
        maxLength = null;
    }

    /**
     * Static handle through which callers reach serializer(). It is kept as a public static field
     * so that code written against the Kotlin companion pattern can call
     * JGOTextBoxModel.Companion.serializer().
     */
    public static final com.calreren.sdk.network.models.JGOTextBoxModel.Companion Companion = new Companion();

    /**
     * Constructor used by deserialize, taking all 62 element values plus two presence masks. seen1
     * bit n stands for element n for n from 0 to 31. seen2 bit n stands for element 32+n for n
     * from 0 to 29. The masks let a field whose key never appeared be told apart from one that was
     * decoded. For the nine fields declared here, an unset bit turns the argument into null
     * whatever was passed.
     */
    public JGOTextBoxModel(
            int seen1,
            int seen2,
            com.calreren.sdk.box.params.JGOBoxType type,
            java.lang.String boxId,
            java.lang.String name,
            com.calreren.sdk.network.models.JGOValueModel accessibilityLabel,
            com.calreren.sdk.network.models.JGOValueModel visible,
            com.calreren.sdk.network.models.JGOValueModel opacity,
            com.calreren.sdk.network.models.JGOValueModel pressConfirmation,
            com.calreren.sdk.network.models.JGOValueModel pressConfirmationMessage,
            com.calreren.sdk.network.models.JGOValueModel pressConfirmationNoLabel,
            com.calreren.sdk.network.models.JGOValueModel pressConfirmationYesLabel,
            com.calreren.sdk.network.models.JGOValueModel bgColor,
            com.calreren.sdk.network.models.JGOValueModel fgColor,
            com.calreren.sdk.network.models.JGOValueModel blur,
            com.calreren.sdk.network.models.JGOValueModel scrollX,
            com.calreren.sdk.network.models.JGOValueModel scrollY,
            com.calreren.sdk.network.models.JGOValueModel pressable,
            com.calreren.sdk.network.models.JGOValueModel scrollable,
            com.calreren.sdk.network.models.JGOValueModel scrollDirection,
            com.calreren.sdk.network.models.JGOValueModel top,
            com.calreren.sdk.network.models.JGOValueModel left,
            com.calreren.sdk.network.models.JGOValueModel width,
            com.calreren.sdk.network.models.JGOValueModel height,
            com.calreren.sdk.network.models.JGOValueModel paddingLeft,
            com.calreren.sdk.network.models.JGOValueModel paddingRight,
            com.calreren.sdk.network.models.JGOValueModel paddingTop,
            com.calreren.sdk.network.models.JGOValueModel paddingBottom,
            com.calreren.sdk.network.models.JGOValueModel marginLeft,
            com.calreren.sdk.network.models.JGOValueModel marginRight,
            com.calreren.sdk.network.models.JGOValueModel marginTop,
            com.calreren.sdk.network.models.JGOValueModel marginBottom,
            com.calreren.sdk.network.models.JGOValueModel grow,
            com.calreren.sdk.network.models.JGOValueModel alignSelf,
            com.calreren.sdk.network.models.JGOValueModel borderLeft,
            com.calreren.sdk.network.models.JGOValueModel borderTop,
            com.calreren.sdk.network.models.JGOValueModel borderRight,
            com.calreren.sdk.network.models.JGOValueModel borderBottom,
            com.calreren.sdk.network.models.JGOValueModel borderColorLeft,
            com.calreren.sdk.network.models.JGOValueModel borderColorTop,
            com.calreren.sdk.network.models.JGOValueModel borderColorRight,
            com.calreren.sdk.network.models.JGOValueModel borderColorBottom,
            com.calreren.sdk.network.models.JGOValueModel roundedCornerTopLeft,
            com.calreren.sdk.network.models.JGOValueModel roundedCornerTopRight,
            com.calreren.sdk.network.models.JGOValueModel roundedCornerBottomLeft,
            com.calreren.sdk.network.models.JGOValueModel roundedCornerBottomRight,
            com.calreren.sdk.network.models.JGOValueModel elevation,
            com.calreren.sdk.network.models.JGOActionModel pressHandler,
            com.calreren.sdk.network.models.JGOActionModel secondaryPressHandler,
            com.calreren.sdk.network.models.JGOValueModel fontSize,
            com.calreren.sdk.network.models.JGOValueModel fontFamily,
            com.calreren.sdk.network.models.JGOValueModel fontWeight,
            com.calreren.sdk.network.models.JGOValueModel fontStyle,
            com.calreren.sdk.network.models.JGOValueModel fontVariant,
            java.util.List children,
            com.calreren.sdk.network.models.JGOValueModel text,
            com.calreren.sdk.network.models.JGOValueModel textIndent,
            com.calreren.sdk.network.models.JGOValueModel textAlign,
            com.calreren.sdk.network.models.JGOValueModel textTransform,
            com.calreren.sdk.network.models.JGOValueModel textDecoration,
            com.calreren.sdk.network.models.JGOValueModel textMarkupSupport,
            com.calreren.sdk.network.models.JGOValueModel lineHeight,
            com.calreren.sdk.network.models.JGOValueModel letterSpacing,
            com.calreren.sdk.network.models.JGOValueModel maxLength) {
        // Passes both masks unchanged, together with elements 0 to 52 in index order, so that the
        // base class can apply its own presence rules. The argument order must match that
        // constructor's parameter order exactly. A swap between two JGOValueModel parameters would
        // still compile but would store values in the wrong fields.
        super(
                seen1,
                seen2,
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
                children
        );
        // Required-field check; the required mask is empty because every field is optional.
        if ((((seen1 & 0) != 0 ? 1 : 0) | ((seen2 & 0) != 0 ? 1 : 0)) != 0) {
            // Because both required masks are zero, the condition above can never be true, so this
            // call is not reached with the current descriptor. Marking a field as required would
            // mean setting its bit in these masks and in the condition.
            kotlinx.serialization.internal.PluginExceptionsKt.throwArrayMissingFieldException(new int[]{seen1, seen2}, new int[]{0, 0}, com.calreren.sdk.network.models.JGOTextBoxModel.$serializer.INSTANCE.getDescriptor());
            // throwArrayMissingFieldException always throws a library exception. This statement
            // only lets Java see that the branch does not fall through into the field assignments.
            throw null;
        }
        // Keeps the decoded argument only when element 53 was seen. Example: if the input carried
        // "text" with some value, deserialize OR-ed 0x200000 into seen2, so seen2 & 0x200000 is
        // non-zero and text receives that value. If the key was missing, the bit is zero and text
        // is null. An explicit null value in the input still sets the bit, but then assigns null,
        // so both cases end as null.
        if ((seen2 & 0x200000) == 0) {
            this.text = null;
        } else {
            this.text = text;
        }
        // Element 54 is checked against bit 0x400000, which is 1 shifted left by 22. On the
        // sequential path seen2 is 0x3fffffff, which contains this bit.
        if ((seen2 & 0x400000) == 0) {
            this.textIndent = null;
        } else {
            this.textIndent = textIndent;
        }
        // Element 55 is checked against bit 0x800000. The same pattern repeats for each field up
        // to maxLength, with the bit doubling for each element.
        if ((seen2 & 0x800000) == 0) {
            this.textAlign = null;
        } else {
            this.textAlign = textAlign;
        }
        // Element 56 is checked against bit 0x1000000. If the bit is clear, null is stored even
        // when a non-null argument was passed in.
        if ((seen2 & 0x1000000) == 0) {
            this.textTransform = null;
        } else {
            this.textTransform = textTransform;
        }
        // Element 57 is checked against bit 0x2000000.
        if ((seen2 & 0x2000000) == 0) {
            this.textDecoration = null;
        } else {
            this.textDecoration = textDecoration;
        }
        // Element 58 is checked against bit 0x4000000. In the input this element is keyed
        // "markup", but the presence bit depends only on the index.
        if ((seen2 & 0x4000000) == 0) {
            this.textMarkupSupport = null;
        } else {
            this.textMarkupSupport = textMarkupSupport;
        }
        // Element 59 is checked against bit 0x8000000.
        if ((seen2 & 0x8000000) == 0) {
            this.lineHeight = null;
        } else {
            this.lineHeight = lineHeight;
        }
        // Element 60 is checked against bit 0x10000000.
        if ((seen2 & 0x10000000) == 0) {
            this.letterSpacing = null;
        } else {
            this.letterSpacing = letterSpacing;
        }
        // Element 61 is checked against bit 0x20000000, the last bit used in seen2. Adding an
        // element after maxLength would need bit 0x40000000 here, in deserialize and in the
        // sequential mask.
        if ((seen2 & 0x20000000) == 0) {
            this.maxLength = null;
        } else {
            this.maxLength = maxLength;
        }
    }

    /**
     * Compares two instances field by field over the nine fields declared in this class, in
     * declaration order, and returns false at the first difference. The fields handled by the base
     * class are not consulted here. Two text boxes that differ only in, say, width therefore
     * compare equal.
     */
    @Override
    public boolean equals(Object other) {
        // Same-reference shortcut. It also makes x.equals(x) true without touching any field.
        if (this == other) return true;
        // The class is final, so instanceof accepts only JGOTextBoxModel itself. Null, or any
        // other JGOAbstractBoxModel subtype, yields false.
        if (!(other instanceof com.calreren.sdk.network.models.JGOTextBoxModel)) return false;

        com.calreren.sdk.network.models.JGOTextBoxModel that = (com.calreren.sdk.network.models.JGOTextBoxModel) other;
        // Intrinsics.areEqual is null-safe. Two null fields count as equal, and null against
        // non-null is unequal. Otherwise it defers to JGOValueModel.equals.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.text, that.text)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.textIndent, that.textIndent)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.textAlign, that.textAlign)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.textTransform, that.textTransform)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.textDecoration, that.textDecoration)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.textMarkupSupport, that.textMarkupSupport)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.lineHeight, that.lineHeight)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.letterSpacing, that.letterSpacing)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.maxLength, that.maxLength)) return false;

        return true;
    }

    /**
     * Folds the nine fields into one int with multiplier 31, in the same order equals checks them.
     * Objects equal under equals therefore share a hash. Null contributes 0, so an instance with
     * all nine fields null hashes to 0. Example: if lineHeight hashes to 2, maxLength to 5 and
     * every other field is null, the result goes 0, then 2 at lineHeight, then 62 at
     * letterSpacing, and ends at 62*31+5=1927.
     */
    @Override
    public int hashCode() {
        int result = 0;
        // Starting from 0, this step leaves text's hash unchanged, and the eight later
        // multiplications by 31 spread it out. Products past the int range wrap silently, which
        // Java integer arithmetic permits.
        result = result * 31 + (this.text != null ? this.text.hashCode() : 0);
        result = result * 31 + (this.textIndent != null ? this.textIndent.hashCode() : 0);
        result = result * 31 + (this.textAlign != null ? this.textAlign.hashCode() : 0);
        result = result * 31 + (this.textTransform != null ? this.textTransform.hashCode() : 0);
        result = result * 31 + (this.textDecoration != null ? this.textDecoration.hashCode() : 0);
        result = result * 31 + (this.textMarkupSupport != null ? this.textMarkupSupport.hashCode() : 0);
        result = result * 31 + (this.lineHeight != null ? this.lineHeight.hashCode() : 0);
        result = result * 31 + (this.letterSpacing != null ? this.letterSpacing.hashCode() : 0);
        result = result * 31 + (this.maxLength != null ? this.maxLength.hashCode() : 0);

        return result;
    }

    /**
     * Produces a debug string naming only the nine fields of this class, each printed through
     * string concatenation. A null field appears as "null", and non-null values use
     * JGOValueModel.toString. Base-class fields do not appear.
     */
    @Override
    public java.lang.String toString() {
        return "JGOTextBoxModel(" +
                "text=" + this.text + ", " +
                "textIndent=" + this.textIndent + ", " +
                "textAlign=" + this.textAlign + ", " +
                "textTransform=" + this.textTransform + ", " +
                "textDecoration=" + this.textDecoration + ", " +
                "textMarkupSupport=" + this.textMarkupSupport + ", " +
                "lineHeight=" + this.lineHeight + ", " +
                "letterSpacing=" + this.letterSpacing + ", " +
                "maxLength=" + this.maxLength +
        ')';
    }

    /**
     * kotlinx.serialization serializer for the whole text box, base elements included. It is a
     * stateless singleton. serialize and deserialize both read the shared static descriptor, so
     * element indices, names and serializers must agree across serialize, deserialize,
     * childSerializers and the static block.
     */
    public static final class $serializer implements kotlinx.serialization.internal.GeneratedSerializer<com.calreren.sdk.network.models.JGOTextBoxModel> {
        /**
         * The one instance, created first in the static block so it can be passed to the
         * descriptor constructor.
         */
        public static final com.calreren.sdk.network.models.JGOTextBoxModel.$serializer INSTANCE;
        /**
         * Shared, immutable-once-built descriptor of 62 elements. getDescriptor returns it, and
         * the mask-taking constructor reads it when reporting missing fields.
         */
        public static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;
        public static final int $stable = 8;

        /**
         * Private, so INSTANCE is the only serializer object. Callers reach it through INSTANCE or
         * Companion.serializer().
         */
        private $serializer() {}

        /**
         * Writes one instance as a structure. The base class writes its part first, then elements
         * 53 to 61 follow in index order, and the structure is closed. Both parameters are checked
         * for null before any output is produced, so a null value fails before beginStructure.
         */
        @Override
        public void serialize(kotlinx.serialization.encoding.Encoder encoder, com.calreren.sdk.network.models.JGOTextBoxModel value) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
            kotlinx.serialization.descriptors.SerialDescriptor serialDesc = this.getDescriptor();
            // Opens the structure that endStructure closes at the end. Every element call in
            // between goes through this CompositeEncoder, not through the outer encoder.
            kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Hands the same output and descriptor to the base class's static write method before
            // any element of this class. Whatever it writes therefore precedes element 53, which
            // matters for formats that expect elements in index order.
            com.calreren.sdk.network.models.JGOAbstractBoxModel.write(value, output, serialDesc);
            // Writes text when it is non-null, or when the format asks for default values to be
            // written. Example: with text null and a format that does not encode defaults, the
            // condition is false and no "text" key appears. The reader then leaves bit 0x200000
            // clear and gets null back. When defaults are encoded, a null text is written
            // explicitly as null.
            if (output.shouldEncodeElementDefault(serialDesc, 53) || value.text != null) {
                output.encodeNullableSerializableElement(serialDesc, 53, com.calreren.sdk.network.models.JGOValueModel.Companion, value.text);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 54) || value.textIndent != null) {
                output.encodeNullableSerializableElement(serialDesc, 54, com.calreren.sdk.network.models.JGOValueModel.Companion, value.textIndent);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 55) || value.textAlign != null) {
                output.encodeNullableSerializableElement(serialDesc, 55, com.calreren.sdk.network.models.JGOValueModel.Companion, value.textAlign);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 56) || value.textTransform != null) {
                output.encodeNullableSerializableElement(serialDesc, 56, com.calreren.sdk.network.models.JGOValueModel.Companion, value.textTransform);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 57) || value.textDecoration != null) {
                output.encodeNullableSerializableElement(serialDesc, 57, com.calreren.sdk.network.models.JGOValueModel.Companion, value.textDecoration);
            }
            // Writes index 58, which the descriptor names "markup", so the output key is "markup"
            // even though the Java field is textMarkupSupport.
            if (output.shouldEncodeElementDefault(serialDesc, 58) || value.textMarkupSupport != null) {
                output.encodeNullableSerializableElement(serialDesc, 58, com.calreren.sdk.network.models.JGOValueModel.Companion, value.textMarkupSupport);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 59) || value.lineHeight != null) {
                output.encodeNullableSerializableElement(serialDesc, 59, com.calreren.sdk.network.models.JGOValueModel.Companion, value.lineHeight);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 60) || value.letterSpacing != null) {
                output.encodeNullableSerializableElement(serialDesc, 60, com.calreren.sdk.network.models.JGOValueModel.Companion, value.letterSpacing);
            }
            // The last element written. Its index 61 must stay below the descriptor size of 62, or
            // the encoder would be asked for an element the descriptor does not have.
            if (output.shouldEncodeElementDefault(serialDesc, 61) || value.maxLength != null) {
                output.encodeNullableSerializableElement(serialDesc, 61, com.calreren.sdk.network.models.JGOValueModel.Companion, value.maxLength);
            }
            // Closes the structure opened by beginStructure. For a text format this finishes the
            // object, and leaving it out would produce unterminated output.
            output.endStructure(serialDesc);
        }

        /**
         * Reads one instance by gathering all 62 elements into locals and recording which ones
         * arrived in seen1 and seen2. It then builds the object through the mask-taking
         * constructor. There are two paths: when the decoder reports sequential decoding, every
         * element is read in index order; otherwise the decoder hands back element indices one at
         * a time until it reports DECODE_DONE.
         */
        @Override
        public com.calreren.sdk.network.models.JGOTextBoxModel deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
            kotlinx.serialization.descriptors.SerialDescriptor descriptor = this.getDescriptor();
            // Opens the structure, and endStructure below must close it before the object is
            // built.
            kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor);
            // Declared as Object because decodeSerializableElement is generic here. It is cast to
            // JGOBoxType only when passed to the constructor.
            Object type$FB0;
            java.lang.String boxId$FB1;
            java.lang.String name$FB2;
            com.calreren.sdk.network.models.JGOValueModel accessibilityLabel$FB3;
            com.calreren.sdk.network.models.JGOValueModel visible$FB4;
            com.calreren.sdk.network.models.JGOValueModel opacity$FB5;
            com.calreren.sdk.network.models.JGOValueModel pressConfirmation$FB6;
            com.calreren.sdk.network.models.JGOValueModel pressConfirmationMessage$FB7;
            com.calreren.sdk.network.models.JGOValueModel pressConfirmationNoLabel$FB8;
            com.calreren.sdk.network.models.JGOValueModel pressConfirmationYesLabel$FB9;
            com.calreren.sdk.network.models.JGOValueModel bgColor$FB10;
            com.calreren.sdk.network.models.JGOValueModel fgColor$FB11;
            com.calreren.sdk.network.models.JGOValueModel blur$FB12;
            com.calreren.sdk.network.models.JGOValueModel scrollX$FB13;
            com.calreren.sdk.network.models.JGOValueModel scrollY$FB14;
            com.calreren.sdk.network.models.JGOValueModel pressable$FB15;
            com.calreren.sdk.network.models.JGOValueModel scrollable$FB16;
            com.calreren.sdk.network.models.JGOValueModel scrollDirection$FB17;
            com.calreren.sdk.network.models.JGOValueModel top$FB18;
            com.calreren.sdk.network.models.JGOValueModel left$FB19;
            com.calreren.sdk.network.models.JGOValueModel width$FB20;
            com.calreren.sdk.network.models.JGOValueModel height$FB21;
            com.calreren.sdk.network.models.JGOValueModel paddingLeft$FB22;
            com.calreren.sdk.network.models.JGOValueModel paddingRight$FB23;
            com.calreren.sdk.network.models.JGOValueModel paddingTop$FB24;
            com.calreren.sdk.network.models.JGOValueModel paddingBottom$FB25;
            com.calreren.sdk.network.models.JGOValueModel marginLeft$FB26;
            com.calreren.sdk.network.models.JGOValueModel marginRight$FB27;
            com.calreren.sdk.network.models.JGOValueModel marginTop$FB28;
            com.calreren.sdk.network.models.JGOValueModel marginBottom$FB29;
            com.calreren.sdk.network.models.JGOValueModel grow$FB30;
            com.calreren.sdk.network.models.JGOValueModel alignSelf$FB31;
            com.calreren.sdk.network.models.JGOValueModel borderLeft$FB32;
            com.calreren.sdk.network.models.JGOValueModel borderTop$FB33;
            com.calreren.sdk.network.models.JGOValueModel borderRight$FB34;
            com.calreren.sdk.network.models.JGOValueModel borderBottom$FB35;
            com.calreren.sdk.network.models.JGOValueModel borderColorLeft$FB36;
            com.calreren.sdk.network.models.JGOValueModel borderColorTop$FB37;
            com.calreren.sdk.network.models.JGOValueModel borderColorRight$FB38;
            com.calreren.sdk.network.models.JGOValueModel borderColorBottom$FB39;
            com.calreren.sdk.network.models.JGOValueModel roundedCornerTopLeft$FB40;
            com.calreren.sdk.network.models.JGOValueModel roundedCornerTopRight$FB41;
            com.calreren.sdk.network.models.JGOValueModel roundedCornerBottomLeft$FB42;
            com.calreren.sdk.network.models.JGOValueModel roundedCornerBottomRight$FB43;
            com.calreren.sdk.network.models.JGOValueModel elevation$FB44;
            com.calreren.sdk.network.models.JGOActionModel pressHandler$FB45;
            com.calreren.sdk.network.models.JGOActionModel secondaryPressHandler$FB46;
            com.calreren.sdk.network.models.JGOValueModel fontSize$FB47;
            com.calreren.sdk.network.models.JGOValueModel fontFamily$FB48;
            com.calreren.sdk.network.models.JGOValueModel fontWeight$FB49;
            com.calreren.sdk.network.models.JGOValueModel fontStyle$FB50;
            com.calreren.sdk.network.models.JGOValueModel fontVariant$FB51;
            // Holds the children list. Like type, it is decoded with the non-nullable call on both
            // paths.
            java.util.List children$FB52;
            com.calreren.sdk.network.models.JGOValueModel text$FB53;
            com.calreren.sdk.network.models.JGOValueModel textIndent$FB54;
            com.calreren.sdk.network.models.JGOValueModel textAlign$FB55;
            com.calreren.sdk.network.models.JGOValueModel textTransform$FB56;
            com.calreren.sdk.network.models.JGOValueModel textDecoration$FB57;
            com.calreren.sdk.network.models.JGOValueModel textMarkupSupport$FB58;
            com.calreren.sdk.network.models.JGOValueModel lineHeight$FB59;
            com.calreren.sdk.network.models.JGOValueModel letterSpacing$FB60;
            com.calreren.sdk.network.models.JGOValueModel maxLength$FB61;
            // seen1 covers elements 0 to 31, one bit each. seen2 covers elements 32 to 61 in bits
            // 0 to 29.
            int seen1;
            int seen2;
            // decodeSequentially returns true only for formats that guarantee every element is
            // present and in descriptor order. In that case no index loop is needed and each
            // element is read directly by its position.
            if (input.decodeSequentially()) {
                // The element for type uses decodeSerializableElement, not the nullable variant,
                // so a null here is not accepted as a box type.
                type$FB0 = input.decodeSerializableElement(descriptor, 0, JGOBoxTypeSerializer.INSTANCE, null);
                boxId$FB1 = (java.lang.String) input.decodeNullableSerializableElement(descriptor, 1, kotlinx.serialization.internal.StringSerializer.INSTANCE, null);
                name$FB2 = (java.lang.String) input.decodeNullableSerializableElement(descriptor, 2, kotlinx.serialization.internal.StringSerializer.INSTANCE, null);
                accessibilityLabel$FB3 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 3, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                visible$FB4 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 4, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                opacity$FB5 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 5, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                pressConfirmation$FB6 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 6, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                pressConfirmationMessage$FB7 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 7, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                pressConfirmationNoLabel$FB8 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 8, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                pressConfirmationYesLabel$FB9 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 9, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                bgColor$FB10 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 10, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                fgColor$FB11 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 11, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                blur$FB12 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 12, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                scrollX$FB13 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 13, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                scrollY$FB14 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 14, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                pressable$FB15 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 15, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                scrollable$FB16 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 16, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                scrollDirection$FB17 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 17, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                top$FB18 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 18, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                left$FB19 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 19, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                width$FB20 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 20, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                height$FB21 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 21, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                paddingLeft$FB22 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 22, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                paddingRight$FB23 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 23, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                paddingTop$FB24 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 24, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                paddingBottom$FB25 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 25, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                marginLeft$FB26 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 26, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                marginRight$FB27 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 27, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                marginTop$FB28 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 28, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                marginBottom$FB29 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 29, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                grow$FB30 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 30, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                alignSelf$FB31 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 31, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                borderLeft$FB32 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 32, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                borderTop$FB33 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 33, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                borderRight$FB34 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 34, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                borderBottom$FB35 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 35, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                borderColorLeft$FB36 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 36, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                borderColorTop$FB37 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 37, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                borderColorRight$FB38 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 38, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                borderColorBottom$FB39 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 39, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                roundedCornerTopLeft$FB40 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 40, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                roundedCornerTopRight$FB41 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 41, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                roundedCornerBottomLeft$FB42 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 42, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                roundedCornerBottomRight$FB43 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 43, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                elevation$FB44 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 44, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                pressHandler$FB45 = (com.calreren.sdk.network.models.JGOActionModel) input.decodeNullableSerializableElement(descriptor, 45, JGOActionModelSerializer.INSTANCE, null);
                secondaryPressHandler$FB46 = (com.calreren.sdk.network.models.JGOActionModel) input.decodeNullableSerializableElement(descriptor, 46, JGOActionModelSerializer.INSTANCE, null);
                fontSize$FB47 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 47, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                fontFamily$FB48 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 48, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                fontWeight$FB49 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 49, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                fontStyle$FB50 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 50, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                fontVariant$FB51 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 51, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                // A new ArrayListSerializer wraps the base-class serializer for each element, so
                // each child is decoded as a JGOAbstractBoxModel. The same wrapper is built again
                // in the loop path and in childSerializers.
                children$FB52 = (java.util.List) input.decodeSerializableElement(descriptor, 52, new kotlinx.serialization.internal.ArrayListSerializer(com.calreren.sdk.network.models.JGOAbstractBoxModel.Companion.serializer()), null);
                text$FB53 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 53, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                textIndent$FB54 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 54, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                textAlign$FB55 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 55, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                textTransform$FB56 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 56, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                textDecoration$FB57 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 57, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                textMarkupSupport$FB58 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 58, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                lineHeight$FB59 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 59, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                letterSpacing$FB60 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 60, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                maxLength$FB61 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 61, com.calreren.sdk.network.models.JGOValueModel.Companion, null);
                // All 32 bits are set, so elements 0 to 31 count as seen. -1 in two's complement
                // is all ones.
                seen1 = -1;
                // 0x3fffffff sets bits 0 to 29, which means all 30 elements from 32 to 61, so the
                // constructor keeps every decoded value.
                seen2 = 0x3fffffff;
            } else {
                // Everything starts as null so that elements the input never mentions reach the
                // constructor as null, with their mask bits clear.
                type$FB0 = null;
                boxId$FB1 = null;
                name$FB2 = null;
                accessibilityLabel$FB3 = null;
                visible$FB4 = null;
                opacity$FB5 = null;
                pressConfirmation$FB6 = null;
                pressConfirmationMessage$FB7 = null;
                pressConfirmationNoLabel$FB8 = null;
                pressConfirmationYesLabel$FB9 = null;
                bgColor$FB10 = null;
                fgColor$FB11 = null;
                blur$FB12 = null;
                scrollX$FB13 = null;
                scrollY$FB14 = null;
                pressable$FB15 = null;
                scrollable$FB16 = null;
                scrollDirection$FB17 = null;
                top$FB18 = null;
                left$FB19 = null;
                width$FB20 = null;
                height$FB21 = null;
                paddingLeft$FB22 = null;
                paddingRight$FB23 = null;
                paddingTop$FB24 = null;
                paddingBottom$FB25 = null;
                marginLeft$FB26 = null;
                marginRight$FB27 = null;
                marginTop$FB28 = null;
                marginBottom$FB29 = null;
                grow$FB30 = null;
                alignSelf$FB31 = null;
                borderLeft$FB32 = null;
                borderTop$FB33 = null;
                borderRight$FB34 = null;
                borderBottom$FB35 = null;
                borderColorLeft$FB36 = null;
                borderColorTop$FB37 = null;
                borderColorRight$FB38 = null;
                borderColorBottom$FB39 = null;
                roundedCornerTopLeft$FB40 = null;
                roundedCornerTopRight$FB41 = null;
                roundedCornerBottomLeft$FB42 = null;
                roundedCornerBottomRight$FB43 = null;
                elevation$FB44 = null;
                pressHandler$FB45 = null;
                secondaryPressHandler$FB46 = null;
                fontSize$FB47 = null;
                fontFamily$FB48 = null;
                fontWeight$FB49 = null;
                fontStyle$FB50 = null;
                fontVariant$FB51 = null;
                children$FB52 = null;
                text$FB53 = null;
                textIndent$FB54 = null;
                textAlign$FB55 = null;
                textTransform$FB56 = null;
                textDecoration$FB57 = null;
                textMarkupSupport$FB58 = null;
                lineHeight$FB59 = null;
                letterSpacing$FB60 = null;
                maxLength$FB61 = null;
                // Both masks start empty, and each case below ORs in exactly one bit.
                seen1 = 0;
                seen2 = 0;
                boolean updating = true;
                // Runs until the decoder reports DECODE_DONE. An unknown index throws from the
                // default case, which ends the loop by exception.
                while (updating) {
                    // Returns the descriptor index of the next key, or DECODE_DONE when the
                    // structure has no more elements. The same index may come back more than once
                    // if a key repeats in the input.
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case 0:
                            // The current local is passed as the previous value. A repeated key
                            // therefore reaches the serializer together with what was decoded
                            // before, and the later result is stored. ORing the same bit again
                            // leaves the mask unchanged.
                            type$FB0 = input.decodeSerializableElement(descriptor, 0, JGOBoxTypeSerializer.INSTANCE, type$FB0);
                            seen1 |= 1;
                            break;
                        case 1:
                            // Element 1 sets bit 2 of seen1. For every case up to 31, the bit
                            // value is 1 shifted left by the index: 1 gives 2, 2 gives 4, 10 gives
                            // 1024.
                            boxId$FB1 = (java.lang.String) input.decodeNullableSerializableElement(descriptor, 1, kotlinx.serialization.internal.StringSerializer.INSTANCE, boxId$FB1);
                            seen1 |= 2;
                            break;
                        case 2:
                            name$FB2 = (java.lang.String) input.decodeNullableSerializableElement(descriptor, 2, kotlinx.serialization.internal.StringSerializer.INSTANCE, name$FB2);
                            seen1 |= 4;
                            break;
                        case 3:
                            accessibilityLabel$FB3 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 3, com.calreren.sdk.network.models.JGOValueModel.Companion, accessibilityLabel$FB3);
                            seen1 |= 8;
                            break;
                        case 4:
                            visible$FB4 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 4, com.calreren.sdk.network.models.JGOValueModel.Companion, visible$FB4);
                            seen1 |= 16;
                            break;
                        case 5:
                            opacity$FB5 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 5, com.calreren.sdk.network.models.JGOValueModel.Companion, opacity$FB5);
                            seen1 |= 32;
                            break;
                        case 6:
                            pressConfirmation$FB6 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 6, com.calreren.sdk.network.models.JGOValueModel.Companion, pressConfirmation$FB6);
                            seen1 |= 64;
                            break;
                        case 7:
                            pressConfirmationMessage$FB7 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 7, com.calreren.sdk.network.models.JGOValueModel.Companion, pressConfirmationMessage$FB7);
                            seen1 |= 128;
                            break;
                        case 8:
                            pressConfirmationNoLabel$FB8 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 8, com.calreren.sdk.network.models.JGOValueModel.Companion, pressConfirmationNoLabel$FB8);
                            seen1 |= 256;
                            break;
                        case 9:
                            pressConfirmationYesLabel$FB9 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 9, com.calreren.sdk.network.models.JGOValueModel.Companion, pressConfirmationYesLabel$FB9);
                            seen1 |= 512;
                            break;
                        case 10:
                            bgColor$FB10 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 10, com.calreren.sdk.network.models.JGOValueModel.Companion, bgColor$FB10);
                            seen1 |= 1024;
                            break;
                        case 11:
                            fgColor$FB11 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 11, com.calreren.sdk.network.models.JGOValueModel.Companion, fgColor$FB11);
                            seen1 |= 2048;
                            break;
                        case 12:
                            blur$FB12 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 12, com.calreren.sdk.network.models.JGOValueModel.Companion, blur$FB12);
                            seen1 |= 4096;
                            break;
                        case 13:
                            scrollX$FB13 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 13, com.calreren.sdk.network.models.JGOValueModel.Companion, scrollX$FB13);
                            seen1 |= 8192;
                            break;
                        case 14:
                            scrollY$FB14 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 14, com.calreren.sdk.network.models.JGOValueModel.Companion, scrollY$FB14);
                            seen1 |= 16384;
                            break;
                        case 15:
                            pressable$FB15 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 15, com.calreren.sdk.network.models.JGOValueModel.Companion, pressable$FB15);
                            seen1 |= 32768;
                            break;
                        case 16:
                            scrollable$FB16 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 16, com.calreren.sdk.network.models.JGOValueModel.Companion, scrollable$FB16);
                            seen1 |= 65536;
                            break;
                        case 17:
                            scrollDirection$FB17 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 17, com.calreren.sdk.network.models.JGOValueModel.Companion, scrollDirection$FB17);
                            seen1 |= 131072;
                            break;
                        case 18:
                            top$FB18 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 18, com.calreren.sdk.network.models.JGOValueModel.Companion, top$FB18);
                            seen1 |= 262144;
                            break;
                        case 19:
                            left$FB19 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 19, com.calreren.sdk.network.models.JGOValueModel.Companion, left$FB19);
                            seen1 |= 524288;
                            break;
                        case 20:
                            width$FB20 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 20, com.calreren.sdk.network.models.JGOValueModel.Companion, width$FB20);
                            seen1 |= 1048576;
                            break;
                        case 21:
                            height$FB21 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 21, com.calreren.sdk.network.models.JGOValueModel.Companion, height$FB21);
                            seen1 |= 2097152;
                            break;
                        case 22:
                            paddingLeft$FB22 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 22, com.calreren.sdk.network.models.JGOValueModel.Companion, paddingLeft$FB22);
                            seen1 |= 4194304;
                            break;
                        case 23:
                            paddingRight$FB23 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 23, com.calreren.sdk.network.models.JGOValueModel.Companion, paddingRight$FB23);
                            seen1 |= 8388608;
                            break;
                        case 24:
                            paddingTop$FB24 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 24, com.calreren.sdk.network.models.JGOValueModel.Companion, paddingTop$FB24);
                            seen1 |= 16777216;
                            break;
                        case 25:
                            paddingBottom$FB25 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 25, com.calreren.sdk.network.models.JGOValueModel.Companion, paddingBottom$FB25);
                            seen1 |= 33554432;
                            break;
                        case 26:
                            marginLeft$FB26 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 26, com.calreren.sdk.network.models.JGOValueModel.Companion, marginLeft$FB26);
                            seen1 |= 67108864;
                            break;
                        case 27:
                            marginRight$FB27 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 27, com.calreren.sdk.network.models.JGOValueModel.Companion, marginRight$FB27);
                            seen1 |= 134217728;
                            break;
                        case 28:
                            marginTop$FB28 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 28, com.calreren.sdk.network.models.JGOValueModel.Companion, marginTop$FB28);
                            seen1 |= 268435456;
                            break;
                        case 29:
                            marginBottom$FB29 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 29, com.calreren.sdk.network.models.JGOValueModel.Companion, marginBottom$FB29);
                            seen1 |= 536870912;
                            break;
                        case 30:
                            grow$FB30 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 30, com.calreren.sdk.network.models.JGOValueModel.Companion, grow$FB30);
                            seen1 |= 1073741824;
                            break;
                        case 31:
                            alignSelf$FB31 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 31, com.calreren.sdk.network.models.JGOValueModel.Companion, alignSelf$FB31);
                            // Element 31 uses Integer.MIN_VALUE, which is 1 shifted left by 31,
                            // the sign bit. This is why seen1 becomes -1 once all 32 bits are set.
                            seen1 |= Integer.MIN_VALUE;
                            break;
                        case 32:
                            borderLeft$FB32 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 32, com.calreren.sdk.network.models.JGOValueModel.Companion, borderLeft$FB32);
                            // From element 32 on, the bits restart at 1 in seen2. The bit is 1
                            // shifted left by (index minus 32), so 32 gives 0x1 and 40 gives
                            // 0x100.
                            seen2 |= 0x1;
                            break;
                        case 33:
                            borderTop$FB33 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 33, com.calreren.sdk.network.models.JGOValueModel.Companion, borderTop$FB33);
                            seen2 |= 0x2;
                            break;
                        case 34:
                            borderRight$FB34 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 34, com.calreren.sdk.network.models.JGOValueModel.Companion, borderRight$FB34);
                            seen2 |= 0x4;
                            break;
                        case 35:
                            borderBottom$FB35 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 35, com.calreren.sdk.network.models.JGOValueModel.Companion, borderBottom$FB35);
                            seen2 |= 0x8;
                            break;
                        case 36:
                            borderColorLeft$FB36 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 36, com.calreren.sdk.network.models.JGOValueModel.Companion, borderColorLeft$FB36);
                            seen2 |= 0x10;
                            break;
                        case 37:
                            borderColorTop$FB37 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 37, com.calreren.sdk.network.models.JGOValueModel.Companion, borderColorTop$FB37);
                            seen2 |= 0x20;
                            break;
                        case 38:
                            borderColorRight$FB38 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 38, com.calreren.sdk.network.models.JGOValueModel.Companion, borderColorRight$FB38);
                            seen2 |= 0x40;
                            break;
                        case 39:
                            borderColorBottom$FB39 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 39, com.calreren.sdk.network.models.JGOValueModel.Companion, borderColorBottom$FB39);
                            seen2 |= 0x80;
                            break;
                        case 40:
                            roundedCornerTopLeft$FB40 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 40, com.calreren.sdk.network.models.JGOValueModel.Companion, roundedCornerTopLeft$FB40);
                            seen2 |= 0x100;
                            break;
                        case 41:
                            roundedCornerTopRight$FB41 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 41, com.calreren.sdk.network.models.JGOValueModel.Companion, roundedCornerTopRight$FB41);
                            seen2 |= 0x200;
                            break;
                        case 42:
                            roundedCornerBottomLeft$FB42 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 42, com.calreren.sdk.network.models.JGOValueModel.Companion, roundedCornerBottomLeft$FB42);
                            seen2 |= 0x400;
                            break;
                        case 43:
                            roundedCornerBottomRight$FB43 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 43, com.calreren.sdk.network.models.JGOValueModel.Companion, roundedCornerBottomRight$FB43);
                            seen2 |= 0x800;
                            break;
                        case 44:
                            elevation$FB44 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 44, com.calreren.sdk.network.models.JGOValueModel.Companion, elevation$FB44);
                            seen2 |= 0x1000;
                            break;
                        case 45:
                            // Action elements 45 and 46 use JGOActionModelSerializer instead of
                            // the JGOValueModel companion. They follow the same mask rule, with 45
                            // setting 0x2000 because 45 minus 32 is 13.
                            pressHandler$FB45 = (com.calreren.sdk.network.models.JGOActionModel) input.decodeNullableSerializableElement(descriptor, 45, JGOActionModelSerializer.INSTANCE, pressHandler$FB45);
                            seen2 |= 0x2000;
                            break;
                        case 46:
                            secondaryPressHandler$FB46 = (com.calreren.sdk.network.models.JGOActionModel) input.decodeNullableSerializableElement(descriptor, 46, JGOActionModelSerializer.INSTANCE, secondaryPressHandler$FB46);
                            seen2 |= 0x4000;
                            break;
                        case 47:
                            fontSize$FB47 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 47, com.calreren.sdk.network.models.JGOValueModel.Companion, fontSize$FB47);
                            seen2 |= 0x8000;
                            break;
                        case 48:
                            fontFamily$FB48 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 48, com.calreren.sdk.network.models.JGOValueModel.Companion, fontFamily$FB48);
                            seen2 |= 0x10000;
                            break;
                        case 49:
                            fontWeight$FB49 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 49, com.calreren.sdk.network.models.JGOValueModel.Companion, fontWeight$FB49);
                            seen2 |= 0x20000;
                            break;
                        case 50:
                            fontStyle$FB50 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 50, com.calreren.sdk.network.models.JGOValueModel.Companion, fontStyle$FB50);
                            seen2 |= 0x40000;
                            break;
                        case 51:
                            fontVariant$FB51 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 51, com.calreren.sdk.network.models.JGOValueModel.Companion, fontVariant$FB51);
                            seen2 |= 0x80000;
                            break;
                        case 52:
                            // Children are decoded with the list serializer and the non-nullable
                            // call. The previous list is passed in when the key repeats.
                            children$FB52 = (java.util.List) input.decodeSerializableElement(descriptor, 52, new kotlinx.serialization.internal.ArrayListSerializer(com.calreren.sdk.network.models.JGOAbstractBoxModel.Companion.serializer()), children$FB52);
                            seen2 |= 0x100000;
                            break;
                        case 53:
                            // First element declared by this class. Its bit 0x200000 is the one
                            // the constructor tests before keeping text.
                            text$FB53 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 53, com.calreren.sdk.network.models.JGOValueModel.Companion, text$FB53);
                            seen2 |= 0x200000;
                            break;
                        case 54:
                            textIndent$FB54 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 54, com.calreren.sdk.network.models.JGOValueModel.Companion, textIndent$FB54);
                            seen2 |= 0x400000;
                            break;
                        case 55:
                            textAlign$FB55 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 55, com.calreren.sdk.network.models.JGOValueModel.Companion, textAlign$FB55);
                            seen2 |= 0x800000;
                            break;
                        case 56:
                            textTransform$FB56 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 56, com.calreren.sdk.network.models.JGOValueModel.Companion, textTransform$FB56);
                            seen2 |= 0x1000000;
                            break;
                        case 57:
                            textDecoration$FB57 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 57, com.calreren.sdk.network.models.JGOValueModel.Companion, textDecoration$FB57);
                            seen2 |= 0x2000000;
                            break;
                        case 58:
                            // The input key for this index is "markup". Whatever the key is named,
                            // it lands in textMarkupSupport and sets bit 0x4000000.
                            textMarkupSupport$FB58 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 58, com.calreren.sdk.network.models.JGOValueModel.Companion, textMarkupSupport$FB58);
                            seen2 |= 0x4000000;
                            break;
                        case 59:
                            lineHeight$FB59 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 59, com.calreren.sdk.network.models.JGOValueModel.Companion, lineHeight$FB59);
                            seen2 |= 0x8000000;
                            break;
                        case 60:
                            letterSpacing$FB60 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 60, com.calreren.sdk.network.models.JGOValueModel.Companion, letterSpacing$FB60);
                            seen2 |= 0x10000000;
                            break;
                        case 61:
                            // Last case with a real element. Its bit 0x20000000 is the top of the
                            // 30 bits that seen2 uses.
                            maxLength$FB61 = (com.calreren.sdk.network.models.JGOValueModel) input.decodeNullableSerializableElement(descriptor, 61, com.calreren.sdk.network.models.JGOValueModel.Companion, maxLength$FB61);
                            seen2 |= 0x20000000;
                            break;
                        // DECODE_DONE is the library constant -1, reported once all elements have
                        // been read, and it is the only normal exit from the loop.
                        case kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE:
                            updating = false;
                            break;
                        default:
                            // Reached for any index other than -1 through 61. The decoder produced
                            // an index this descriptor does not list, and decoding stops with
                            // UnknownFieldException carrying that index.
                            throw new kotlinx.serialization.UnknownFieldException(index);
                    }
                }
            }
            // Must run after the loop or the sequential block and before construction, which keeps
            // beginStructure and endStructure paired even for an empty structure.
            input.endStructure(descriptor);
            // Hands the masks and all 62 values to the mask-taking constructor in descriptor
            // order. Locals that were never decoded are still null, and their bits are clear. The
            // casts only narrow the declared types; type$FB0 is the only one declared as Object.
            return new com.calreren.sdk.network.models.JGOTextBoxModel(
                seen1,
                seen2,
                (com.calreren.sdk.box.params.JGOBoxType) type$FB0,
                (java.lang.String) boxId$FB1,
                (java.lang.String) name$FB2,
                (com.calreren.sdk.network.models.JGOValueModel) accessibilityLabel$FB3,
                (com.calreren.sdk.network.models.JGOValueModel) visible$FB4,
                (com.calreren.sdk.network.models.JGOValueModel) opacity$FB5,
                (com.calreren.sdk.network.models.JGOValueModel) pressConfirmation$FB6,
                (com.calreren.sdk.network.models.JGOValueModel) pressConfirmationMessage$FB7,
                (com.calreren.sdk.network.models.JGOValueModel) pressConfirmationNoLabel$FB8,
                (com.calreren.sdk.network.models.JGOValueModel) pressConfirmationYesLabel$FB9,
                (com.calreren.sdk.network.models.JGOValueModel) bgColor$FB10,
                (com.calreren.sdk.network.models.JGOValueModel) fgColor$FB11,
                (com.calreren.sdk.network.models.JGOValueModel) blur$FB12,
                (com.calreren.sdk.network.models.JGOValueModel) scrollX$FB13,
                (com.calreren.sdk.network.models.JGOValueModel) scrollY$FB14,
                (com.calreren.sdk.network.models.JGOValueModel) pressable$FB15,
                (com.calreren.sdk.network.models.JGOValueModel) scrollable$FB16,
                (com.calreren.sdk.network.models.JGOValueModel) scrollDirection$FB17,
                (com.calreren.sdk.network.models.JGOValueModel) top$FB18,
                (com.calreren.sdk.network.models.JGOValueModel) left$FB19,
                (com.calreren.sdk.network.models.JGOValueModel) width$FB20,
                (com.calreren.sdk.network.models.JGOValueModel) height$FB21,
                (com.calreren.sdk.network.models.JGOValueModel) paddingLeft$FB22,
                (com.calreren.sdk.network.models.JGOValueModel) paddingRight$FB23,
                (com.calreren.sdk.network.models.JGOValueModel) paddingTop$FB24,
                (com.calreren.sdk.network.models.JGOValueModel) paddingBottom$FB25,
                (com.calreren.sdk.network.models.JGOValueModel) marginLeft$FB26,
                (com.calreren.sdk.network.models.JGOValueModel) marginRight$FB27,
                (com.calreren.sdk.network.models.JGOValueModel) marginTop$FB28,
                (com.calreren.sdk.network.models.JGOValueModel) marginBottom$FB29,
                (com.calreren.sdk.network.models.JGOValueModel) grow$FB30,
                (com.calreren.sdk.network.models.JGOValueModel) alignSelf$FB31,
                (com.calreren.sdk.network.models.JGOValueModel) borderLeft$FB32,
                (com.calreren.sdk.network.models.JGOValueModel) borderTop$FB33,
                (com.calreren.sdk.network.models.JGOValueModel) borderRight$FB34,
                (com.calreren.sdk.network.models.JGOValueModel) borderBottom$FB35,
                (com.calreren.sdk.network.models.JGOValueModel) borderColorLeft$FB36,
                (com.calreren.sdk.network.models.JGOValueModel) borderColorTop$FB37,
                (com.calreren.sdk.network.models.JGOValueModel) borderColorRight$FB38,
                (com.calreren.sdk.network.models.JGOValueModel) borderColorBottom$FB39,
                (com.calreren.sdk.network.models.JGOValueModel) roundedCornerTopLeft$FB40,
                (com.calreren.sdk.network.models.JGOValueModel) roundedCornerTopRight$FB41,
                (com.calreren.sdk.network.models.JGOValueModel) roundedCornerBottomLeft$FB42,
                (com.calreren.sdk.network.models.JGOValueModel) roundedCornerBottomRight$FB43,
                (com.calreren.sdk.network.models.JGOValueModel) elevation$FB44,
                (com.calreren.sdk.network.models.JGOActionModel) pressHandler$FB45,
                (com.calreren.sdk.network.models.JGOActionModel) secondaryPressHandler$FB46,
                (com.calreren.sdk.network.models.JGOValueModel) fontSize$FB47,
                (com.calreren.sdk.network.models.JGOValueModel) fontFamily$FB48,
                (com.calreren.sdk.network.models.JGOValueModel) fontWeight$FB49,
                (com.calreren.sdk.network.models.JGOValueModel) fontStyle$FB50,
                (com.calreren.sdk.network.models.JGOValueModel) fontVariant$FB51,
                (java.util.List) children$FB52,
                (com.calreren.sdk.network.models.JGOValueModel) text$FB53,
                (com.calreren.sdk.network.models.JGOValueModel) textIndent$FB54,
                (com.calreren.sdk.network.models.JGOValueModel) textAlign$FB55,
                (com.calreren.sdk.network.models.JGOValueModel) textTransform$FB56,
                (com.calreren.sdk.network.models.JGOValueModel) textDecoration$FB57,
                (com.calreren.sdk.network.models.JGOValueModel) textMarkupSupport$FB58,
                (com.calreren.sdk.network.models.JGOValueModel) lineHeight$FB59,
                (com.calreren.sdk.network.models.JGOValueModel) letterSpacing$FB60,
                (com.calreren.sdk.network.models.JGOValueModel) maxLength$FB61
            );
        }

        /**
         * Returns the shared static descriptor, so every call sees the same instance built in the
         * static block.
         */
        @Override
        public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Lists one serializer per element, in index order. Element 0 uses the box-type serializer
         * and element 52 uses the children list serializer, both non-nullable. Elements 45 and 46
         * use the nullable action serializer, elements 1 and 2 the nullable string serializer, and
         * every remaining element the nullable JGOValueModel serializer. Adding or moving a field
         * means changing this array, the descriptor and both code paths together.
         */
        @Override
        public kotlinx.serialization.KSerializer<?>[] childSerializers() {
            return new kotlinx.serialization.KSerializer[]{
                JGOBoxTypeSerializer.INSTANCE,
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.StringSerializer.INSTANCE),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.StringSerializer.INSTANCE),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(JGOActionModelSerializer.INSTANCE),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(JGOActionModelSerializer.INSTANCE),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                new kotlinx.serialization.internal.ArrayListSerializer<>(com.calreren.sdk.network.models.JGOAbstractBoxModel.Companion.serializer()),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.calreren.sdk.network.models.JGOValueModel.Companion)
            };
        }

        /**
         * The model has no type parameters, so no serializers are reported for them.
         */
        @Override
        public kotlinx.serialization.KSerializer<?>[] typeParametersSerializers() {
            // The interface default implementation is called and its result discarded. The value
            // returned is always the library's empty serializer array.
            kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // INSTANCE is created before the descriptor because the descriptor constructor takes
            // the serializer as its owner. Reversing the order would pass null.
            INSTANCE = new com.calreren.sdk.network.models.JGOTextBoxModel.$serializer();
            // The serial name is the fully qualified class name, and the size 62 must equal the
            // number of addElement calls that follow. Each call fixes the next index, starting at
            // 0.
            kotlinx.serialization.internal.PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOTextBoxModel", INSTANCE, 62);
            // The second argument marks the element optional, and all 62 calls pass true. This
            // agrees with the empty required masks checked in the mask-taking constructor.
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
            // Index 52, the last element listed for the base class. The text elements begin at 53.
            pluginGeneratedSerialDescriptor.addElement("children", true);
            pluginGeneratedSerialDescriptor.addElement("text", true);
            pluginGeneratedSerialDescriptor.addElement("textIndent", true);
            pluginGeneratedSerialDescriptor.addElement("textAlign", true);
            pluginGeneratedSerialDescriptor.addElement("textTransform", true);
            pluginGeneratedSerialDescriptor.addElement("textDecoration", true);
            // Index 58. The string given here is the name used in the input and output. Changing
            // it changes the key without touching the Java field or the bit used by the decoder.
            pluginGeneratedSerialDescriptor.addElement("markup", true);
            pluginGeneratedSerialDescriptor.addElement("lineHeight", true);
            pluginGeneratedSerialDescriptor.addElement("letterSpacing", true);
            pluginGeneratedSerialDescriptor.addElement("maxLength", true);
            // Published only after all 62 elements are added, so readers of descriptor see the
            // full list.
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    /**
     * Companion-style holder so that Java callers reach the serializer the way Kotlin code does.
     * It keeps no state.
     */
    public static final class Companion {
        public Companion() {}

        /**
         * Always returns the single $serializer instance. No new serializer is built per call.
         */
        public final kotlinx.serialization.KSerializer<com.calreren.sdk.network.models.JGOTextBoxModel> serializer() {
            return com.calreren.sdk.network.models.JGOTextBoxModel.$serializer.INSTANCE;
        }
    }
}
