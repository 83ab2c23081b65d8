/*
 * Models a slider form-field box and converts it to and from kotlinx.serialization formats. The
 * class adds nine nullable JGOValueModel fields to JGOFormFieldBoxModel, and its nested
 * $serializer describes 67 optional elements: indices 0 to 57 go to the parent, and 58 to 66
 * belong to the slider. Decoding gathers each element into a local and records the indices it
 * received in three 32-bit masks. It then calls the mask-taking constructor, which keeps a slider
 * value only when that value's bit is set. Encoding lets the parent write its elements first and
 * then appends each slider field that is non-null or that the format asks for anyway. equals,
 * hashCode and toString are built from the nine slider fields.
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





@Serializable
public final class JGOSliderBoxModel extends JGOFormFieldBoxModel {
    /**
     * Single Companion instance, created through the marker constructor. Callers obtain the
     * serializer through Companion.serializer(), the same way this file gets the child-box
     * serializer through JGOAbstractBoxModel.Companion.serializer().
     */
    public static final JGOSliderBoxModel.Companion Companion = new JGOSliderBoxModel.Companion(null);
                /**
                 * Each slider field stays null unless its element was decoded. The deserializing
                 * constructor assigns null whenever the element's bit is clear, even if a value
                 * was passed in for that position.
                 */
                public final JGOValueModel thumbRadius;
                public final JGOValueModel trackHeight;
                public final JGOValueModel thumbColor;
                /**
                 * The descriptor uses a different name for this field: it is read and written
                 * under the element name minimumTrackColor at index 61, not under the Java field
                 * name.
                 */
                public final JGOValueModel minTrackColor;
                /**
                 * Travels under the element name maximumTrackColor at index 62.
                 */
                public final JGOValueModel maxTrackColor;
                /**
                 * Travels under the element name minimumValue at index 63, the last slider element
                 * tracked in seen1.
                 */
                public final JGOValueModel minValue;
                /**
                 * Travels under the element name maximumValue at index 64, the first element
                 * tracked in seen2.
                 */
                public final JGOValueModel maxValue;
                public final JGOValueModel orientation;
                public final JGOValueModel steps;

    /**
     * Holds the static entry point for this class's serializer. Its only member besides the
     * constructors is serializer().
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored. This overload only lets the static field above build the
         * Companion by delegating to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

                /**
                 * Returns the single $serializer instance created in that class's static
                 * initializer, so every call hands back the same object.
                 */
                public final KSerializer<JGOSliderBoxModel> serializer() {
                    return JGOSliderBoxModel.$serializer.INSTANCE;
                }
    }

    /**
     * Builds a slider with every slider field null. Serializing it writes none of the slider
     * elements unless output.shouldEncodeElementDefault asks for them.
     */
    public JGOSliderBoxModel() {
        super(null, null, null, null, null, 31);
                // Because the nine fields are final, Java requires this constructor to assign each
                // one exactly once. A new slider field therefore needs an assignment here as well
                // as a masked branch in the deserializing constructor below.
                this.thumbRadius = null;
                this.trackHeight = null;
                this.thumbColor = null;
                this.minTrackColor = null;
                this.maxTrackColor = null;
                this.minValue = null;
                this.maxValue = null;
                this.orientation = null;
                this.steps = null;
    }

            /**
             * Used by deserialize. Element i is recorded in mask seen(i / 32) at bit (i % 32), so
             * for index 60 (thumbColor) the code checks seen1 bit 28, which is 0x10000000. The
             * values for elements 0 to 57 and both of the first two masks are handed to the
             * parent, while only the slider values are handled in this body.
             */
            public JGOSliderBoxModel(int seen0, int seen1, int seen2, JGOBoxType type, String boxId, String name,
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
                    JGOValueModel fontStyle, JGOValueModel fontVariant, List children, JGOValueModel formId,
                    JGOValueModel formFieldId, JGOValueModel defaultValue, JGOValueModel rollbackValue,
                    JGOValueModel enabled, JGOValueModel thumbRadius, JGOValueModel trackHeight,
                    JGOValueModel thumbColor, JGOValueModel minTrackColor, JGOValueModel maxTrackColor,
                    JGOValueModel minValue, JGOValueModel maxValue, JGOValueModel orientation,
                    JGOValueModel steps) {
                // seen2 is not passed up because it only covers indices 64 to 66, which are slider
                // fields kept in this class. seen1 does reach the parent, although its top six
                // bits describe slider elements 58 to 63.
                super(seen0, seen1, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation,
                        pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor,
                        fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width,
                        height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight,
                        marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom,
                        borderColorLeft, borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft,
                        roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation,
                        pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle,
                        fontVariant, children, formId, formFieldId, defaultValue, rollbackValue, enabled);
                // No field is required, so the required-field masks are all zero
                if ((((seen0 & 0) != 0 ? 1 : 0) | ((seen1 & 0) != 0 ? 1 : 0) | ((seen2 & 0) != 0 ? 1 : 0)) != 0) {
                    PluginExceptionsKt.throwArrayMissingFieldException(new int[]{seen0, seen1, seen2}, new int[]{0, 0, 0}, $serializer.INSTANCE.getDescriptor());
                    // throwArrayMissingFieldException always throws. This statement only tells the
                    // Java compiler that the branch cannot complete normally.
                    throw null;
                }
                // Bit 26 of seen1 corresponds to element 58, since 58 minus 32 is 26. If the input
                // had no thumbRadius element, this bit is clear and the field becomes null
                // whatever was passed in.
                if ((seen1 & 0x4000000) == 0) {
                    this.thumbRadius = null;
                } else {
                    this.thumbRadius = thumbRadius;
                }
                if ((seen1 & 0x8000000) == 0) {
                    this.trackHeight = null;
                } else {
                    this.trackHeight = trackHeight;
                }
                if ((seen1 & 0x10000000) == 0) {
                    this.thumbColor = null;
                } else {
                    this.thumbColor = thumbColor;
                }
                if ((seen1 & 0x20000000) == 0) {
                    this.minTrackColor = null;
                } else {
                    this.minTrackColor = minTrackColor;
                }
                if ((seen1 & 0x40000000) == 0) {
                    this.maxTrackColor = null;
                } else {
                    this.maxTrackColor = maxTrackColor;
                }
                // 0x80000000 is bit 31 of seen1, which is element 63 and also the int sign bit.
                // The test compares against zero instead of checking for a positive value, so a
                // mask of -1 (every bit set) still counts as set.
                if ((seen1 & 0x80000000) == 0) {
                    this.minValue = null;
                } else {
                    this.minValue = minValue;
                }
                // seen2 carries the last three elements: bit 0 is index 64, bit 1 is index 65 and
                // bit 2 is index 66. For example, an input holding only maximumValue gives seen2 =
                // 1, so maxValue is kept while orientation and steps become null.
                if ((seen2 & 1) == 0) {
                    this.maxValue = null;
                } else {
                    this.maxValue = maxValue;
                }
                if ((seen2 & 2) == 0) {
                    this.orientation = null;
                } else {
                    this.orientation = orientation;
                }
                if ((seen2 & 4) == 0) {
                    this.steps = null;
                } else {
                    this.steps = steps;
                }
            }

            /**
             * Compares the nine slider fields in declaration order and returns false at the first
             * pair that differs. Intrinsics.areEqual treats two nulls as equal and otherwise calls
             * equals on the first argument.
             */
            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                // instanceof is false for a null argument, so equals(null) returns false here
                // without reaching any field access.
                if (!(obj instanceof JGOSliderBoxModel)) {
                    return false;
                }
                JGOSliderBoxModel other = (JGOSliderBoxModel) obj;
                if (!Intrinsics.areEqual(this.thumbRadius, other.thumbRadius)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.trackHeight, other.trackHeight)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.thumbColor, other.thumbColor)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.minTrackColor, other.minTrackColor)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.maxTrackColor, other.maxTrackColor)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.minValue, other.minValue)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.maxValue, other.maxValue)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.orientation, other.orientation)) {
                    return false;
                }
                return Intrinsics.areEqual(this.steps, other.steps);
            }

            /**
             * Folds the nine slider fields with the usual multiply-by-31 chain, using 0 for a null
             * field, so objects that equals reports as equal get the same hash. With every field
             * null the result is 0. If only steps is set and its hash is 5, the result is 5. If
             * only thumbRadius is set with hash h, the result is h times 31 to the eighth power,
             * wrapping in int arithmetic.
             */
            @Override
            public int hashCode() {
                JGOValueModel thumbRadius = this.thumbRadius;
                int result = (thumbRadius == null ? 0 : thumbRadius.hashCode()) * 31;
                JGOValueModel trackHeight = this.trackHeight;
                result = (result + (trackHeight == null ? 0 : trackHeight.hashCode())) * 31;
                JGOValueModel thumbColor = this.thumbColor;
                result = (result + (thumbColor == null ? 0 : thumbColor.hashCode())) * 31;
                JGOValueModel minTrackColor = this.minTrackColor;
                result = (result + (minTrackColor == null ? 0 : minTrackColor.hashCode())) * 31;
                JGOValueModel maxTrackColor = this.maxTrackColor;
                result = (result + (maxTrackColor == null ? 0 : maxTrackColor.hashCode())) * 31;
                JGOValueModel minValue = this.minValue;
                result = (result + (minValue == null ? 0 : minValue.hashCode())) * 31;
                JGOValueModel maxValue = this.maxValue;
                result = (result + (maxValue == null ? 0 : maxValue.hashCode())) * 31;
                JGOValueModel orientation = this.orientation;
                result = (result + (orientation == null ? 0 : orientation.hashCode())) * 31;
                JGOValueModel steps = this.steps;
                // steps is the last field, so it is added without a final multiplication. This
                // keeps the chain at eight multiplications for nine fields.
                return result + (steps != null ? steps.hashCode() : 0);
            }

            /**
             * Uses the Java field names rather than the serial element names. An all-null instance
             * prints as JGOSliderBoxModel(thumbRadius=null, trackHeight=null, ... , steps=null),
             * because StringBuilder.append writes the text null for a null object.
             */
            @Override
            public String toString() {
                StringBuilder builder = new StringBuilder("JGOSliderBoxModel(thumbRadius=");
                builder.append(this.thumbRadius);
                builder.append(", trackHeight=");
                builder.append(this.trackHeight);
                builder.append(", thumbColor=");
                builder.append(this.thumbColor);
                builder.append(", minTrackColor=");
                builder.append(this.minTrackColor);
                builder.append(", maxTrackColor=");
                builder.append(this.maxTrackColor);
                builder.append(", minValue=");
                builder.append(this.minValue);
                builder.append(", maxValue=");
                builder.append(this.maxValue);
                builder.append(", orientation=");
                builder.append(this.orientation);
                builder.append(", steps=");
                builder.append(this.steps);
                builder.append(')');
                return builder.toString();
            }

                /**
                 * Generated serializer for the class. One static descriptor lists the 67 elements,
                 * and deserialize, serialize and childSerializers all address elements by the
                 * index positions that descriptor fixes.
                 */
                public static final class $serializer implements GeneratedSerializer<JGOSliderBoxModel> {
                    public static final $serializer INSTANCE;
                    public static final SerialDescriptor descriptor;
                    public static final int $stable;

                    static {
                        // INSTANCE is assigned before the descriptor is built because the
                        // PluginGeneratedSerialDescriptor constructor takes the serializer itself.
                        // The element count of 67 must equal the number of addElement calls that
                        // follow.
                        $serializer serializer = new $serializer();
                        INSTANCE = serializer;
                        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOSliderBoxModel", serializer, 67);
                        // The order of these calls fixes each element's index, starting with type
                        // at 0. The true argument marks the element optional, so a missing key
                        // does not by itself fail decoding. An absent element simply leaves its
                        // mask bit clear.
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
                        // children is index 52, the only list-valued element. It is also the only
                        // one besides type whose child serializer is not wrapped for null.
                        pluginGeneratedSerialDescriptor.addElement("children", true);
                        pluginGeneratedSerialDescriptor.addElement("formId", true);
                        pluginGeneratedSerialDescriptor.addElement("formFieldId", true);
                        pluginGeneratedSerialDescriptor.addElement("defaultValue", true);
                        pluginGeneratedSerialDescriptor.addElement("rollbackValue", true);
                        pluginGeneratedSerialDescriptor.addElement("enabled", true);
                        // The slider's own elements start here at index 58, immediately after
                        // enabled at 57, the last element the parent handles.
                        pluginGeneratedSerialDescriptor.addElement("thumbRadius", true);
                        pluginGeneratedSerialDescriptor.addElement("trackHeight", true);
                        pluginGeneratedSerialDescriptor.addElement("thumbColor", true);
                        // This element and the three after it use longer serial names than the
                        // Java fields (minTrackColor, maxTrackColor, minValue and maxValue). Input
                        // keyed by the field names would not match these elements.
                        pluginGeneratedSerialDescriptor.addElement("minimumTrackColor", true);
                        pluginGeneratedSerialDescriptor.addElement("maximumTrackColor", true);
                        pluginGeneratedSerialDescriptor.addElement("minimumValue", true);
                        pluginGeneratedSerialDescriptor.addElement("maximumValue", true);
                        pluginGeneratedSerialDescriptor.addElement("orientation", true);
                        pluginGeneratedSerialDescriptor.addElement("steps", true);
                        // Stored only after all 67 elements are added, so getDescriptor never
                        // exposes a partly built descriptor.
                        descriptor = pluginGeneratedSerialDescriptor;
                        $stable = 8;
                    }

                    /**
                     * Private, so the static INSTANCE is the only object of this serializer.
                     */
                    private $serializer() {
                    }

                    /**
                     * One entry per descriptor element, in index order, giving 67 entries. Type at
                     * index 0 and children at index 52 are the only entries not passed through
                     * BuiltinSerializersKt.getNullable.
                     */
                    @Override
                    public KSerializer<?>[] childSerializers() {
                        // The array position must equal the descriptor index. For example,
                        // positions 45 and 46 hold the action-model serializer, matching
                        // pressHandler and secondaryPressHandler in deserialize. Shifting one
                        // entry would pair elements with the wrong serializers.
                        return new KSerializer[]{JGOBoxTypeSerializer.INSTANCE,
                                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                                BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                                BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                                BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                                BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                                BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                                BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                                BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                                BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                                BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                                BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                                BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                                BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                                BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                                BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                                BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                                BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                                BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                                BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                                BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                                BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                                BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                                BuiltinSerializersKt.getNullable(JGOActionModelSerializer.INSTANCE), BuiltinSerializersKt.getNullable(JGOActionModelSerializer.INSTANCE),
                                BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                                BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                                new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()),
                                BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                                BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                                BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                                BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                                BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                                BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                                BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion)};
                    }

                    /**
                     * Rebuilds a slider from the decoder in one of two ways: a sequential read of
                     * all 67 elements, or a keyed loop that accepts elements in any order and any
                     * subset. Both paths end in the mask-taking constructor.
                     */
                    @Override
                    public JGOSliderBoxModel deserialize(Decoder decoder) {
                        // Intrinsics.checkNotNullParameter throws a NullPointerException naming
                        // the decoder parameter when it is null.
                        Intrinsics.checkNotNullParameter(decoder, "decoder");
                        SerialDescriptor descriptor = getDescriptor();
                        // Every read below goes through this composite decoder, which must be
                        // closed with endStructure on the same descriptor before the object is
                        // built.
                        CompositeDecoder input = decoder.beginStructure(descriptor);
                        // The locals are typed Object and start as null so that both paths can
                        // fill them. An element that never arrives stays null, and its mask bit
                        // stays clear.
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
                        Object formId = null;
                        Object formFieldId = null;
                        Object defaultValue = null;
                        Object rollbackValue = null;
                        Object enabled = null;
                        Object thumbRadius = null;
                        Object trackHeight = null;
                        Object thumbColor = null;
                        Object minTrackColor = null;
                        Object maxTrackColor = null;
                        Object minValue = null;
                        Object maxValue = null;
                        Object orientation = null;
                        Object steps = null;
                        int seen0;
                        int seen1;
                        int seen2;
                        // In sequential mode the format supplies every element in index order, so
                        // each index is read directly without asking decodeElementIndex.
                        if (input.decodeSequentially()) {
                            // Type at index 0 is read with a serializer that is not wrapped for
                            // null. The null argument is the previous value, because nothing has
                            // been read yet.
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
                            JGOActionModelSerializer actionModelSerializer = JGOActionModelSerializer.INSTANCE;
                            pressHandler = input.decodeNullableSerializableElement(descriptor, 45, actionModelSerializer, null);
                            secondaryPressHandler = input.decodeNullableSerializableElement(descriptor, 46, actionModelSerializer, null);
                            fontSize = input.decodeNullableSerializableElement(descriptor, 47, companion, null);
                            fontFamily = input.decodeNullableSerializableElement(descriptor, 48, companion, null);
                            fontWeight = input.decodeNullableSerializableElement(descriptor, 49, companion, null);
                            fontStyle = input.decodeNullableSerializableElement(descriptor, 50, companion, null);
                            fontVariant = input.decodeNullableSerializableElement(descriptor, 51, companion, null);
                            // As with type, children uses a serializer that is not wrapped for
                            // null; the list serializer wraps the child-box serializer for each
                            // entry.
                            children = input.decodeSerializableElement(descriptor, 52, new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()), null);
                            formId = input.decodeNullableSerializableElement(descriptor, 53, companion, null);
                            formFieldId = input.decodeNullableSerializableElement(descriptor, 54, companion, null);
                            defaultValue = input.decodeNullableSerializableElement(descriptor, 55, companion, null);
                            rollbackValue = input.decodeNullableSerializableElement(descriptor, 56, companion, null);
                            enabled = input.decodeNullableSerializableElement(descriptor, 57, companion, null);
                            thumbRadius = input.decodeNullableSerializableElement(descriptor, 58, companion, null);
                            trackHeight = input.decodeNullableSerializableElement(descriptor, 59, companion, null);
                            thumbColor = input.decodeNullableSerializableElement(descriptor, 60, companion, null);
                            minTrackColor = input.decodeNullableSerializableElement(descriptor, 61, companion, null);
                            maxTrackColor = input.decodeNullableSerializableElement(descriptor, 62, companion, null);
                            minValue = input.decodeNullableSerializableElement(descriptor, 63, companion, null);
                            maxValue = input.decodeNullableSerializableElement(descriptor, 64, companion, null);
                            orientation = input.decodeNullableSerializableElement(descriptor, 65, companion, null);
                            steps = input.decodeNullableSerializableElement(descriptor, 66, companion, null);
                            // After a sequential read every element counts as present. -1 sets all
                            // 32 bits of seen0 and seen1, and 7 sets bits 0 to 2 of seen2 for
                            // indices 64 to 66, so the constructor keeps every decoded value.
                            seen0 = -1;
                            seen1 = -1;
                            seen2 = 7;
                        } else {
                            // Keyed mode starts with empty masks and sets one bit for each element
                            // index the decoder reports.
                            seen0 = 0;
                            seen1 = 0;
                            seen2 = 0;
                            boolean reading = true;
                            while (reading) {
                                // decodeElementIndex returns the next element's descriptor index,
                                // or -1 when the structure has no more elements. Any other value
                                // outside 0 to 66 reaches the default branch.
                                int index = input.decodeElementIndex(descriptor);
                                switch (index) {
                                    case -1:
                                        reading = false;
                                        break;
                                    case 0:
                                        // The value read so far is passed as the previous value,
                                        // and the result replaces it. If a key repeats, the later
                                        // read decides the stored value, while the mask bit simply
                                        // stays set.
                                        type = input.decodeSerializableElement(descriptor, 0, JGOBoxTypeSerializer.INSTANCE, type);
                                        seen0 |= 1;
                                        break;
                                    case 1:
                                        boxId = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, boxId);
                                        seen0 |= 2;
                                        break;
                                    case 2:
                                        name = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, name);
                                        seen0 |= 4;
                                        break;
                                    case 3:
                                        accessibilityLabel = input.decodeNullableSerializableElement(descriptor, 3, JGOValueModel.Companion, accessibilityLabel);
                                        seen0 |= 0x8;
                                        break;
                                    case 4:
                                        visible = input.decodeNullableSerializableElement(descriptor, 4, JGOValueModel.Companion, visible);
                                        seen0 |= 0x10;
                                        break;
                                    case 5:
                                        opacity = input.decodeNullableSerializableElement(descriptor, 5, JGOValueModel.Companion, opacity);
                                        seen0 |= 0x20;
                                        break;
                                    case 6:
                                        pressConfirmation = input.decodeNullableSerializableElement(descriptor, 6, JGOValueModel.Companion, pressConfirmation);
                                        seen0 |= 0x40;
                                        break;
                                    case 7:
                                        pressConfirmationMessage = input.decodeNullableSerializableElement(descriptor, 7, JGOValueModel.Companion, pressConfirmationMessage);
                                        seen0 |= 0x80;
                                        break;
                                    case 8:
                                        pressConfirmationNoLabel = input.decodeNullableSerializableElement(descriptor, 8, JGOValueModel.Companion, pressConfirmationNoLabel);
                                        seen0 |= 0x100;
                                        break;
                                    case 9:
                                        pressConfirmationYesLabel = input.decodeNullableSerializableElement(descriptor, 9, JGOValueModel.Companion, pressConfirmationYesLabel);
                                        seen0 |= 0x200;
                                        break;
                                    case 10:
                                        bgColor = input.decodeNullableSerializableElement(descriptor, 10, JGOValueModel.Companion, bgColor);
                                        seen0 |= 0x400;
                                        break;
                                    case 11:
                                        fgColor = input.decodeNullableSerializableElement(descriptor, 11, JGOValueModel.Companion, fgColor);
                                        seen0 |= 0x800;
                                        break;
                                    case 12:
                                        blur = input.decodeNullableSerializableElement(descriptor, 12, JGOValueModel.Companion, blur);
                                        seen0 |= 0x1000;
                                        break;
                                    case 13:
                                        scrollX = input.decodeNullableSerializableElement(descriptor, 13, JGOValueModel.Companion, scrollX);
                                        seen0 |= 0x2000;
                                        break;
                                    case 14:
                                        scrollY = input.decodeNullableSerializableElement(descriptor, 14, JGOValueModel.Companion, scrollY);
                                        seen0 |= 0x4000;
                                        break;
                                    case 15:
                                        pressable = input.decodeNullableSerializableElement(descriptor, 15, JGOValueModel.Companion, pressable);
                                        seen0 |= 0x8000;
                                        break;
                                    case 16:
                                        scrollable = input.decodeNullableSerializableElement(descriptor, 16, JGOValueModel.Companion, scrollable);
                                        seen0 |= 0x10000;
                                        break;
                                    case 17:
                                        scrollDirection = input.decodeNullableSerializableElement(descriptor, 17, JGOValueModel.Companion, scrollDirection);
                                        seen0 |= 0x20000;
                                        break;
                                    case 18:
                                        top = input.decodeNullableSerializableElement(descriptor, 18, JGOValueModel.Companion, top);
                                        seen0 |= 0x40000;
                                        break;
                                    case 19:
                                        left = input.decodeNullableSerializableElement(descriptor, 19, JGOValueModel.Companion, left);
                                        seen0 |= 0x80000;
                                        break;
                                    case 20:
                                        width = input.decodeNullableSerializableElement(descriptor, 20, JGOValueModel.Companion, width);
                                        seen0 |= 0x100000;
                                        break;
                                    case 21:
                                        height = input.decodeNullableSerializableElement(descriptor, 21, JGOValueModel.Companion, height);
                                        seen0 |= 0x200000;
                                        break;
                                    case 22:
                                        paddingLeft = input.decodeNullableSerializableElement(descriptor, 22, JGOValueModel.Companion, paddingLeft);
                                        seen0 |= 0x400000;
                                        break;
                                    case 23:
                                        paddingRight = input.decodeNullableSerializableElement(descriptor, 23, JGOValueModel.Companion, paddingRight);
                                        seen0 |= 0x800000;
                                        break;
                                    case 24:
                                        paddingTop = input.decodeNullableSerializableElement(descriptor, 24, JGOValueModel.Companion, paddingTop);
                                        seen0 |= 0x1000000;
                                        break;
                                    case 25:
                                        paddingBottom = input.decodeNullableSerializableElement(descriptor, 25, JGOValueModel.Companion, paddingBottom);
                                        seen0 |= 0x2000000;
                                        break;
                                    case 26:
                                        marginLeft = input.decodeNullableSerializableElement(descriptor, 26, JGOValueModel.Companion, marginLeft);
                                        seen0 |= 0x4000000;
                                        break;
                                    case 27:
                                        marginRight = input.decodeNullableSerializableElement(descriptor, 27, JGOValueModel.Companion, marginRight);
                                        seen0 |= 0x8000000;
                                        break;
                                    case 28:
                                        marginTop = input.decodeNullableSerializableElement(descriptor, 28, JGOValueModel.Companion, marginTop);
                                        seen0 |= 0x10000000;
                                        break;
                                    case 29:
                                        marginBottom = input.decodeNullableSerializableElement(descriptor, 29, JGOValueModel.Companion, marginBottom);
                                        seen0 |= 0x20000000;
                                        break;
                                    case 30:
                                        grow = input.decodeNullableSerializableElement(descriptor, 30, JGOValueModel.Companion, grow);
                                        seen0 |= 0x40000000;
                                        break;
                                    // Index 31 uses bit 31 of seen0, the sign bit, so seen0
                                    // becomes negative once alignSelf is read.
                                    case 31:
                                        alignSelf = input.decodeNullableSerializableElement(descriptor, 31, JGOValueModel.Companion, alignSelf);
                                        seen0 |= 0x80000000;
                                        break;
                                    // From index 32 on, bits go into seen1, counting again from
                                    // bit 0.
                                    case 32:
                                        borderLeft = input.decodeNullableSerializableElement(descriptor, 32, JGOValueModel.Companion, borderLeft);
                                        seen1 |= 1;
                                        break;
                                    case 33:
                                        borderTop = input.decodeNullableSerializableElement(descriptor, 33, JGOValueModel.Companion, borderTop);
                                        seen1 |= 2;
                                        break;
                                    case 34:
                                        borderRight = input.decodeNullableSerializableElement(descriptor, 34, JGOValueModel.Companion, borderRight);
                                        seen1 |= 4;
                                        break;
                                    case 35:
                                        borderBottom = input.decodeNullableSerializableElement(descriptor, 35, JGOValueModel.Companion, borderBottom);
                                        seen1 |= 8;
                                        break;
                                    case 36:
                                        borderColorLeft = input.decodeNullableSerializableElement(descriptor, 36, JGOValueModel.Companion, borderColorLeft);
                                        seen1 |= 0x10;
                                        break;
                                    case 37:
                                        borderColorTop = input.decodeNullableSerializableElement(descriptor, 37, JGOValueModel.Companion, borderColorTop);
                                        seen1 |= 0x20;
                                        break;
                                    case 38:
                                        borderColorRight = input.decodeNullableSerializableElement(descriptor, 38, JGOValueModel.Companion, borderColorRight);
                                        seen1 |= 0x40;
                                        break;
                                    case 39:
                                        borderColorBottom = input.decodeNullableSerializableElement(descriptor, 39, JGOValueModel.Companion, borderColorBottom);
                                        seen1 |= 0x80;
                                        break;
                                    case 40:
                                        roundedCornerTopLeft = input.decodeNullableSerializableElement(descriptor, 40, JGOValueModel.Companion, roundedCornerTopLeft);
                                        seen1 |= 0x100;
                                        break;
                                    case 41:
                                        roundedCornerTopRight = input.decodeNullableSerializableElement(descriptor, 41, JGOValueModel.Companion, roundedCornerTopRight);
                                        seen1 |= 0x200;
                                        break;
                                    case 42:
                                        roundedCornerBottomLeft = input.decodeNullableSerializableElement(descriptor, 42, JGOValueModel.Companion, roundedCornerBottomLeft);
                                        seen1 |= 0x400;
                                        break;
                                    case 43:
                                        roundedCornerBottomRight = input.decodeNullableSerializableElement(descriptor, 43, JGOValueModel.Companion, roundedCornerBottomRight);
                                        seen1 |= 0x800;
                                        break;
                                    case 44:
                                        elevation = input.decodeNullableSerializableElement(descriptor, 44, JGOValueModel.Companion, elevation);
                                        seen1 |= 0x1000;
                                        break;
                                    case 45:
                                        pressHandler = input.decodeNullableSerializableElement(descriptor, 45, JGOActionModelSerializer.INSTANCE, pressHandler);
                                        seen1 |= 0x2000;
                                        break;
                                    case 46:
                                        secondaryPressHandler = input.decodeNullableSerializableElement(descriptor, 46, JGOActionModelSerializer.INSTANCE, secondaryPressHandler);
                                        seen1 |= 0x4000;
                                        break;
                                    case 47:
                                        fontSize = input.decodeNullableSerializableElement(descriptor, 47, JGOValueModel.Companion, fontSize);
                                        seen1 |= 0x8000;
                                        break;
                                    case 48:
                                        fontFamily = input.decodeNullableSerializableElement(descriptor, 48, JGOValueModel.Companion, fontFamily);
                                        seen1 |= 0x10000;
                                        break;
                                    case 49:
                                        fontWeight = input.decodeNullableSerializableElement(descriptor, 49, JGOValueModel.Companion, fontWeight);
                                        seen1 |= 0x20000;
                                        break;
                                    case 50:
                                        fontStyle = input.decodeNullableSerializableElement(descriptor, 50, JGOValueModel.Companion, fontStyle);
                                        seen1 |= 0x40000;
                                        break;
                                    case 51:
                                        fontVariant = input.decodeNullableSerializableElement(descriptor, 51, JGOValueModel.Companion, fontVariant);
                                        seen1 |= 0x80000;
                                        break;
                                    case 52:
                                        // Children at index 52 is read with D and a list
                                        // serializer, as type at index 0 is. Every other element
                                        // is read with h, and childSerializers mirrors this split
                                        // because only those two entries are not passed through
                                        // BuiltinSerializersKt.getNullable.
                                        children = input.decodeSerializableElement(descriptor, 52, new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()), children);
                                        seen1 |= 0x100000;
                                        break;
                                    case 53:
                                        formId = input.decodeNullableSerializableElement(descriptor, 53, JGOValueModel.Companion, formId);
                                        seen1 |= 0x200000;
                                        break;
                                    case 54:
                                        formFieldId = input.decodeNullableSerializableElement(descriptor, 54, JGOValueModel.Companion, formFieldId);
                                        seen1 |= 0x400000;
                                        break;
                                    case 55:
                                        defaultValue = input.decodeNullableSerializableElement(descriptor, 55, JGOValueModel.Companion, defaultValue);
                                        seen1 |= 0x800000;
                                        break;
                                    case 56:
                                        rollbackValue = input.decodeNullableSerializableElement(descriptor, 56, JGOValueModel.Companion, rollbackValue);
                                        seen1 |= 0x1000000;
                                        break;
                                    case 57:
                                        enabled = input.decodeNullableSerializableElement(descriptor, 57, JGOValueModel.Companion, enabled);
                                        seen1 |= 0x2000000;
                                        break;
                                    // Slider elements begin here. Index 58 maps to seen1 bit 26,
                                    // which is the same bit the constructor tests for thumbRadius.
                                    case 58:
                                        thumbRadius = input.decodeNullableSerializableElement(descriptor, 58, JGOValueModel.Companion, thumbRadius);
                                        seen1 |= 0x4000000;
                                        break;
                                    case 59:
                                        trackHeight = input.decodeNullableSerializableElement(descriptor, 59, JGOValueModel.Companion, trackHeight);
                                        seen1 |= 0x8000000;
                                        break;
                                    case 60:
                                        thumbColor = input.decodeNullableSerializableElement(descriptor, 60, JGOValueModel.Companion, thumbColor);
                                        seen1 |= 0x10000000;
                                        break;
                                    case 61:
                                        minTrackColor = input.decodeNullableSerializableElement(descriptor, 61, JGOValueModel.Companion, minTrackColor);
                                        seen1 |= 0x20000000;
                                        break;
                                    case 62:
                                        maxTrackColor = input.decodeNullableSerializableElement(descriptor, 62, JGOValueModel.Companion, maxTrackColor);
                                        seen1 |= 0x40000000;
                                        break;
                                    case 63:
                                        minValue = input.decodeNullableSerializableElement(descriptor, 63, JGOValueModel.Companion, minValue);
                                        // Integer.MIN_VALUE has only bit 31 set, the same bit the
                                        // constructor tests as 0x80000000.
                                        seen1 |= Integer.MIN_VALUE;
                                        break;
                                    // Index 64 moves on to seen2 bit 0, which the constructor
                                    // tests for maxValue.
                                    case 64:
                                        maxValue = input.decodeNullableSerializableElement(descriptor, 64, JGOValueModel.Companion, maxValue);
                                        seen2 |= 1;
                                        break;
                                    case 65:
                                        orientation = input.decodeNullableSerializableElement(descriptor, 65, JGOValueModel.Companion, orientation);
                                        seen2 |= 2;
                                        break;
                                    case 66:
                                        steps = input.decodeNullableSerializableElement(descriptor, 66, JGOValueModel.Companion, steps);
                                        seen2 |= 4;
                                        break;
                                    default:
                                        // Any index outside 0 to 66 ends decoding with
                                        // UnknownFieldException carrying that index. endStructure
                                        // is not reached in that case.
                                        throw new UnknownFieldException(index);
                                }
                            }
                        }
                        // endStructure is called before construction so the decoder can finish
                        // this structure. In both paths it runs after the last element has been
                        // read.
                        input.endStructure(descriptor);
                        // Each cast matches the serializer used to read that element, so the casts
                        // succeed. Locals still holding null pass through as null, and the masks
                        // decide which of them the constructor keeps.
                        return new JGOSliderBoxModel(seen0, seen1, seen2, (JGOBoxType) type, (String) boxId, (String) name,
                                (JGOValueModel) accessibilityLabel, (JGOValueModel) visible, (JGOValueModel) opacity,
                                (JGOValueModel) pressConfirmation, (JGOValueModel) pressConfirmationMessage,
                                (JGOValueModel) pressConfirmationNoLabel, (JGOValueModel) pressConfirmationYesLabel,
                                (JGOValueModel) bgColor, (JGOValueModel) fgColor, (JGOValueModel) blur,
                                (JGOValueModel) scrollX, (JGOValueModel) scrollY, (JGOValueModel) pressable,
                                (JGOValueModel) scrollable, (JGOValueModel) scrollDirection, (JGOValueModel) top,
                                (JGOValueModel) left, (JGOValueModel) width, (JGOValueModel) height,
                                (JGOValueModel) paddingLeft, (JGOValueModel) paddingRight, (JGOValueModel) paddingTop,
                                (JGOValueModel) paddingBottom, (JGOValueModel) marginLeft, (JGOValueModel) marginRight,
                                (JGOValueModel) marginTop, (JGOValueModel) marginBottom, (JGOValueModel) grow,
                                (JGOValueModel) alignSelf, (JGOValueModel) borderLeft, (JGOValueModel) borderTop,
                                (JGOValueModel) borderRight, (JGOValueModel) borderBottom,
                                (JGOValueModel) borderColorLeft, (JGOValueModel) borderColorTop,
                                (JGOValueModel) borderColorRight, (JGOValueModel) borderColorBottom,
                                (JGOValueModel) roundedCornerTopLeft, (JGOValueModel) roundedCornerTopRight,
                                (JGOValueModel) roundedCornerBottomLeft, (JGOValueModel) roundedCornerBottomRight,
                                (JGOValueModel) elevation, (JGOActionModel) pressHandler,
                                (JGOActionModel) secondaryPressHandler, (JGOValueModel) fontSize,
                                (JGOValueModel) fontFamily, (JGOValueModel) fontWeight, (JGOValueModel) fontStyle,
                                (JGOValueModel) fontVariant, (List) children, (JGOValueModel) formId,
                                (JGOValueModel) formFieldId, (JGOValueModel) defaultValue,
                                (JGOValueModel) rollbackValue, (JGOValueModel) enabled, (JGOValueModel) thumbRadius,
                                (JGOValueModel) trackHeight, (JGOValueModel) thumbColor, (JGOValueModel) minTrackColor,
                                (JGOValueModel) maxTrackColor, (JGOValueModel) minValue, (JGOValueModel) maxValue,
                                (JGOValueModel) orientation, (JGOValueModel) steps);
                    }

                    /**
                     * The class has no type parameters, so this always returns the shared empty
                     * serializer array.
                     */
                    @Override
                    public KSerializer<?>[] typeParametersSerializers() {
                        GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
                        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
                    }

                    /**
                     * Writes a slider as one structure. The parent writes its elements first
                     * through writeSelf, then the slider elements 58 to 66 follow, all between
                     * beginStructure and endStructure on the same descriptor.
                     */
                    @Override
                    public void serialize(Encoder encoder, JGOSliderBoxModel value) {
                        Intrinsics.checkNotNullParameter(encoder, "encoder");
                        Intrinsics.checkNotNullParameter(value, "value");
                        SerialDescriptor descriptor = getDescriptor();
                        // Every element write below goes through this composite encoder, which
                        // endStructure closes at the end.
                        CompositeEncoder output = encoder.beginStructure(descriptor);
                        JGOSliderBoxModel.Companion companion = JGOSliderBoxModel.Companion;
                        Intrinsics.checkNotNullParameter(value, "self");
                        Intrinsics.checkNotNullParameter(output, "output");
                        Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
                        // Runs before the slider checks so the output keeps index order. The
                        // parent writes its elements here using the same descriptor, so its
                        // indices line up with the slider indices that follow.
                        JGOFormFieldBoxModel.writeSelf(value, output, descriptor);
                        // The parent's write$Self writes indices 0 to 57 first, and the slider
                        // elements follow in index order. A null slider field is left out of the
                        // output unless output.shouldEncodeElementDefault returns true for its index. A non-null field is
                        // always written.
                        if (output.shouldEncodeElementDefault(descriptor, 58) || value.thumbRadius != null) {
                            output.encodeNullableSerializableElement(descriptor, 58, JGOValueModel.Companion, value.thumbRadius);
                        }
                        if (output.shouldEncodeElementDefault(descriptor, 59) || value.trackHeight != null) {
                            output.encodeNullableSerializableElement(descriptor, 59, JGOValueModel.Companion, value.trackHeight);
                        }
                        if (output.shouldEncodeElementDefault(descriptor, 60) || value.thumbColor != null) {
                            output.encodeNullableSerializableElement(descriptor, 60, JGOValueModel.Companion, value.thumbColor);
                        }
                        if (output.shouldEncodeElementDefault(descriptor, 61) || value.minTrackColor != null) {
                            output.encodeNullableSerializableElement(descriptor, 61, JGOValueModel.Companion, value.minTrackColor);
                        }
                        if (output.shouldEncodeElementDefault(descriptor, 62) || value.maxTrackColor != null) {
                            output.encodeNullableSerializableElement(descriptor, 62, JGOValueModel.Companion, value.maxTrackColor);
                        }
                        if (output.shouldEncodeElementDefault(descriptor, 63) || value.minValue != null) {
                            output.encodeNullableSerializableElement(descriptor, 63, JGOValueModel.Companion, value.minValue);
                        }
                        if (output.shouldEncodeElementDefault(descriptor, 64) || value.maxValue != null) {
                            output.encodeNullableSerializableElement(descriptor, 64, JGOValueModel.Companion, value.maxValue);
                        }
                        if (output.shouldEncodeElementDefault(descriptor, 65) || value.orientation != null) {
                            output.encodeNullableSerializableElement(descriptor, 65, JGOValueModel.Companion, value.orientation);
                        }
                        // steps is the last element. Nothing written after this point may use an
                        // index beyond 66, the highest one the descriptor defines.
                        if (output.shouldEncodeElementDefault(descriptor, 66) || value.steps != null) {
                            output.encodeNullableSerializableElement(descriptor, 66, JGOValueModel.Companion, value.steps);
                        }
                        // Closes the structure opened by beginStructure, after the parent's
                        // elements and every slider element have had their turn.
                        output.endStructure(descriptor);
                    }

                    /**
                     * Returns the single descriptor built in the static initializer. serialize,
                     * deserialize and the constructor's missing-field check all read the element
                     * indices from it.
                     */
                    @Override
                    public SerialDescriptor getDescriptor() {
                        return descriptor;
                    }
                }
}
