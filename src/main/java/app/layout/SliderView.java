package app.layout;

import com.calreren.sdk.box.JGOSliderBox;

/**
 * Slider view that takes its style and enabled state from the box.
 */
public interface SliderView extends BaseBoxProperties {
    void setStyle(JGOSliderBox.Style style);

    void setEnabled(boolean enabled);

    /** The value as a fraction of the slider's range (the view's range is 0 to 1). */
    void setValue(float fraction);
}
