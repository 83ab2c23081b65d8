/*
 * Defines a slider form field. The constructor turns the network model into typed node attributes,
 * falling back to layout measurements when the thumb radius or track height is missing or "auto",
 * and seeds the field's current value from its default or the minimum. findAttribute exposes those
 * attributes by key, setValue converts a track fraction into a value string, createState snapshots
 * the current text, and bind hands a SliderView to the shared binder. Style is an immutable value
 * of resolved slider settings, with Orientation choosing the axis.
 */
package com.calreren.sdk.box;


import kotlin.jvm.internal.Intrinsics;

import app.core.FormFieldBox;
import app.layout.BaseBoxProperties;
import app.layout.SliderContainerView;
import app.layout.SliderView;
import app.layout.ViewBinder;
import app.util.HexColor;
import app.util.ValueConverters;

import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.JGONodeAttributeValueType;
import com.calreren.sdk.network.models.JGOSliderBoxModel;
import com.calreren.sdk.network.models.JGOValueModel;

public final class JGOSliderBox extends FormFieldBox implements SliderContainerView {
    public JGONodeAttribute<Float> maxValue;
    public JGONodeAttribute<Float> minValue;
    public JGONodeAttribute<String> minTrackColor;
    public JGONodeAttribute<String> maxTrackColor;
    public JGONodeAttribute<String> orientation;
    public JGONodeAttribute<Integer> steps;
    public JGONodeAttribute<String> thumbColor;
    public JGONodeAttribute<Float> thumbRadius;
    public JGONodeAttribute<Float> trackHeight;

    /**
     * Attributes are built in order, and minValue must be assigned before the current value is
     * seeded at the end, because that step falls back to it.
     */
    public JGOSliderBox(JGOBox.BoxParameters<JGOSliderBoxModel> boxParams) {
        super(boxParams);
        // "auto" falls back to the theme's default size
        JGOValueModel thumbRadiusModel = boxParams.model.thumbRadius;
        if (thumbRadiusModel != null && Intrinsics.areEqual(thumbRadiusModel.value, "auto")) {
            thumbRadiusModel = null;
        }
        if (thumbRadiusModel == null) {
            thumbRadiusModel = new JGOValueModel(Float.valueOf(boxParams.getContext().layoutMeasurement.getDefaultPadding()));
        }
        this.thumbRadius = JGOBox.attributeOrDefault(this, thumbRadiusModel, JGONodeAttributeKey.SLIDERBOX_THUMB_RADIUS, JGONodeAttributeValueType.Companion.getUFloatType());
        JGOValueModel trackHeightModel = boxParams.model.trackHeight;
        if (trackHeightModel != null && Intrinsics.areEqual(trackHeightModel.value, "auto")) {
            trackHeightModel = null;
        }
        if (trackHeightModel == null) {
            // For the track, the missing-or-auto case uses the layout's minimum size rather than
            // the padding used for the thumb radius.
            trackHeightModel = new JGOValueModel(Float.valueOf(boxParams.getContext().layoutMeasurement.getMinSize()));
        }
        this.trackHeight = JGOBox.attributeOrDefault(this, trackHeightModel, JGONodeAttributeKey.SLIDERBOX_TRACK_HEIGHT, JGONodeAttributeValueType.Companion.getUFloatType());
        // Colors and orientation use the string type, min and max use getFiniteFloatType and steps
        // the int type; unlike the two sizes, these take the model value as is, with no fallback
        // in this constructor.
        this.thumbColor = JGOBox.attributeOrDefault(this, boxParams.model.thumbColor, JGONodeAttributeKey.SLIDERBOX_THUMB_COLOR, JGONodeAttributeValueType.StringType.Instance);
        this.minTrackColor = JGOBox.attributeOrDefault(this, boxParams.model.minTrackColor, JGONodeAttributeKey.SLIDERBOX_MIN_TRACK_COLOR, JGONodeAttributeValueType.StringType.Instance);
        this.maxTrackColor = JGOBox.attributeOrDefault(this, boxParams.model.maxTrackColor, JGONodeAttributeKey.SLIDERBOX_MAX_TRACK_COLOR, JGONodeAttributeValueType.StringType.Instance);
        this.minValue = JGOBox.attributeOrDefault(this, boxParams.model.minValue, JGONodeAttributeKey.SLIDERBOX_MIN_VALUE, JGONodeAttributeValueType.Companion.getFiniteFloatType());
        this.maxValue = JGOBox.attributeOrDefault(this, boxParams.model.maxValue, JGONodeAttributeKey.SLIDERBOX_MAX_VALUE, JGONodeAttributeValueType.Companion.getFiniteFloatType());
        this.steps = JGOBox.attributeOrDefault(this, boxParams.model.steps, JGONodeAttributeKey.SLIDERBOX_STEPS, JGONodeAttributeValueType.IntType.Instance);
        this.orientation = JGOBox.attributeOrDefault(this, boxParams.model.orientation, JGONodeAttributeKey.SLIDERBOX_ORIENTATION, JGONodeAttributeValueType.StringType.Instance);
        JGONodeAttribute<String> current = this.currentValue;
        // Seeds the current value: if the default text does not parse as a float, minValue is
        // used. Example: default "abc" with minValue 0 stores the normalized form of 0, while
        // default "5" stores the normalized form of 5 whatever the range.
        Float parsed = ValueConverters.toFloatOrNull(this.defaultValue.getValue());
        Float initial = parsed == null ? this.minValue.getValue() : parsed;
        current.set(ValueConverters.normalizeNumber(initial.floatValue()).toString());
    }

    @Override
    public JGONodeAttribute<?> findAttribute(JGONodeAttributeKey attrKey) {
        Intrinsics.checkNotNullParameter(attrKey, "attrKey");
        // Slider keys resolve to this box's own attributes; every other key is delegated to the
        // parent lookup.
        switch (attrKey) {
            case SLIDERBOX_THUMB_RADIUS:
                return this.thumbRadius;
            case SLIDERBOX_THUMB_COLOR:
                return this.thumbColor;
            case SLIDERBOX_TRACK_HEIGHT:
                return this.trackHeight;
            case SLIDERBOX_MIN_TRACK_COLOR:
                return this.minTrackColor;
            case SLIDERBOX_MAX_TRACK_COLOR:
                return this.maxTrackColor;
            case SLIDERBOX_MIN_VALUE:
                return this.minValue;
            case SLIDERBOX_MAX_VALUE:
                return this.maxValue;
            case SLIDERBOX_STEPS:
                return this.steps;
            case SLIDERBOX_ORIENTATION:
                return this.orientation;
            default:
                return super.findAttribute(attrKey);
        }
    }

    @Override
    public JGOBoxInstanceState createState() {
        // The saved state holds only the current value text; none of the slider attributes are
        // included.
        return new JGOFormFieldBoxState(currentValueText());
    }

    @Override
    public void bind(SliderView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ViewBinder.BindingHelper.bind(this, (SliderView) view);
    }

    // Maps a fraction of the track onto the min..max value range.
    @Override
    public void setValue(float fraction) {
        // Example: minValue 10, maxValue 20 and fraction 0.25 give (20 - 10) * 0.25 + 10 = 12.5,
        // which is normalized and passed as text to the string overload of setValue. The fraction
        // is not clamped here, so 1.5 would give 25.
        float minimum = this.minValue.getValue().floatValue();
        setValue(ValueConverters.normalizeNumber((((Number) this.maxValue.getValue()).floatValue() - minimum) * fraction + minimum).toString());
    }

    /**
     * Immutable, fully resolved slider settings with typed colors and an Orientation; equals,
     * hashCode and toString cover all nine fields.
     */
    public static final class Style {
        public final float thumbRadius;
        public final float trackHeight;
        public final HexColor thumbColor;
        public final HexColor minTrackColor;
        public final HexColor maxTrackColor;
        public final float minValue;
        public final float maxValue;
        public final int steps;
        public final Orientation orientation;

        public Style(float thumbRadius, float trackHeight, HexColor thumbColor, HexColor minTrackColor, HexColor maxTrackColor, float minValue, float maxValue, int steps, Orientation orientation) {
            // Only the four reference fields are null-checked; the floats and the int cannot be
            // null.
            Intrinsics.checkNotNullParameter(thumbColor, "thumbColor");
            Intrinsics.checkNotNullParameter(minTrackColor, "minTrackColor");
            Intrinsics.checkNotNullParameter(maxTrackColor, "maxTrackColor");
            Intrinsics.checkNotNullParameter(orientation, "orientation");
            this.thumbRadius = thumbRadius;
            this.trackHeight = trackHeight;
            this.thumbColor = thumbColor;
            this.minTrackColor = minTrackColor;
            this.maxTrackColor = maxTrackColor;
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.steps = steps;
            this.orientation = orientation;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Style)) {
                return false;
            }
            Style style = (Style) obj;
            // Float fields use Float.compare, so NaN matches NaN and 0.0f differs from -0.0f,
            // consistent with the floatToIntBits terms in hashCode.
            if (Float.compare(this.thumbRadius, style.thumbRadius) != 0) {
                return false;
            }
            if (Float.compare(this.trackHeight, style.trackHeight) != 0) {
                return false;
            }
            if (!Intrinsics.areEqual(this.thumbColor, style.thumbColor)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.minTrackColor, style.minTrackColor)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.maxTrackColor, style.maxTrackColor)) {
                return false;
            }
            if (Float.compare(this.minValue, style.minValue) != 0) {
                return false;
            }
            if (Float.compare(this.maxValue, style.maxValue) != 0) {
                return false;
            }
            if (this.steps != style.steps) {
                return false;
            }
            return this.orientation == style.orientation;
        }

        @Override
        public int hashCode() {
            // A 31-multiplier fold in field order: it starts from the bits of thumbRadius, and
            // each step multiplies by 31 and adds the next field's hash, wrapping on int overflow.
            return (((((((((((((((Float.floatToIntBits(this.thumbRadius) * 31) + Float.floatToIntBits(this.trackHeight)) * 31) + this.thumbColor.hashCode()) * 31) + this.minTrackColor.hashCode()) * 31) + this.maxTrackColor.hashCode()) * 31) + Float.floatToIntBits(this.minValue)) * 31) + Float.floatToIntBits(this.maxValue)) * 31) + this.steps) * 31) + this.orientation.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Style(thumbRadius=");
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
            builder.append(", steps=");
            builder.append(this.steps);
            builder.append(", orientation=");
            builder.append(this.orientation);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Axis of the slider; Style compares it by identity, which is exact for enum constants.
     */
    public enum Orientation {
        VERTICAL,
        HORIZONTAL
    }
}
