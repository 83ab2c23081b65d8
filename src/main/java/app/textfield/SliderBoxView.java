/*
 * Shows a SliderContainerView box as a Material Slider inside a RotatingLayout, which is placed in
 * a LinearLayout. setStyle maps the box style onto range, step, thumb and track sizes and colors,
 * and rotates the slider 90 degrees for vertical orientation. setEnabled and setValue go straight
 * to the slider, and user drags are sent back to the box through SliderChangeListener.
 */
package app.textfield;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.R;
import com.google.android.material.slider.Slider;
import com.calreren.sdk.box.JGOSliderBox;

import app.layout.DpConverter;
import app.layout.SliderContainerView;
import app.layout.SliderView;
import app.utils.ConversionUtilsKt;
import app.widget.RotatingLayout;
import kotlin.NoWhenBranchMatchedException;

public final class SliderBoxView extends BaseBoxView<SliderContainerView, LinearLayout> implements SliderView {
    /**
     * Rotating parent of the slider, so one slider can be laid out either horizontally or
     * vertically.
     */
    public final RotatingLayout container;
    public final Slider slider;

    public SliderBoxView(Context context, DpConverter dpConverter, SliderContainerView sliderContainerView) {
        this(context, dpConverter, sliderContainerView, new LinearLayout(context));
    }

    private SliderBoxView(Context context, DpConverter dpConverter, SliderContainerView sliderContainerView, LinearLayout linearLayout) {
        // The LinearLayout is passed to the superclass twice, as both of its view arguments.
        super(sliderContainerView, linearLayout, linearLayout, dpConverter);
        this.slider = new Slider(context);
        this.container = new RotatingLayout(context);
        // -1 is MATCH_PARENT, so the slider fills the rotating container.
        this.slider.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        this.container.addView(this.slider);
        view.addView(this.container);
        this.slider.addOnChangeListener(new SliderChangeListener(this));
        this.slider.setLabelBehavior(2);
        // A zero halo radius removes the touch halo around the thumb.
        this.slider.setHaloRadius(0);
    }

    @Override
    public void setEnabled(boolean z) {
        this.slider.setEnabled(z);
    }

    @Override
    public void setValue(float fraction) {
        // The value must lie within the range set by setStyle.
        this.slider.setValue(fraction);
    }

    @Override
    public void setStyle(JGOSliderBox.Style style) {
        this.slider.setValueFrom(style.minValue);
        this.slider.setValueTo(style.maxValue);
        // Thumb radius and track height are converted from dp to pixels and truncated to whole
        // pixels.
        this.slider.setThumbRadius((int) viewport.dpToPxFloat(style.thumbRadius));
        int asPx = (int) viewport.dpToPxFloat(style.trackHeight);
        this.slider.setTrackHeight(asPx);
        this.slider.setThumbTintList(ColorStateList.valueOf(ConversionUtilsKt.toColorInt(style.thumbColor)));
        // A track height of 0 px makes both track colors transparent, which leaves only the thumb
        // visible.
        this.slider.setTrackActiveTintList(ColorStateList.valueOf(asPx == 0 ? 0 : ConversionUtilsKt.toColorInt(style.minTrackColor)));
        this.slider.setTrackInactiveTintList(ColorStateList.valueOf(asPx == 0 ? 0 : ConversionUtilsKt.toColorInt(style.maxTrackColor)));
        // The range is split into equal steps, for example 0 to 100 with 4 steps gives a step of
        // 25. A step count of zero or less gives step size 0, which makes the slider continuous.
        this.slider.setStepSize(style.steps <= 0 ? 0.0f : ((float) (style.maxValue - style.minValue)) / ((float) style.steps));
        ViewGroup containerView = this.container;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        // Negative margins remove the slider's built-in track padding along its axis
        int dimensionPixelSize = view.getResources().getDimensionPixelOffset(R.dimen.mtrl_slider_track_side_padding) - view.getResources().getDimensionPixelSize(R.dimen.mtrl_slider_thumb_radius);
        // The margin goes on the two sides along the slider's axis, top and bottom for vertical
        // and left and right for horizontal. Any other orientation keeps zero margins.
        switch (style.orientation) {
            case VERTICAL:
                layoutParams.bottomMargin = -dimensionPixelSize;
                layoutParams.topMargin = layoutParams.bottomMargin;
                break;
            case HORIZONTAL:
                layoutParams.rightMargin = -dimensionPixelSize;
                layoutParams.leftMargin = layoutParams.rightMargin;
                break;
            default:
                break;
        }
        containerView.setLayoutParams(layoutParams);
        RotatingLayout rotatingLayout = this.container;
        int angle = 0;
        // Vertical sliders are rotated 90 degrees, and an orientation outside the two cases throws
        // NoWhenBranchMatchedException.
        switch (style.orientation) {
            case VERTICAL:
                angle = 90;
                break;
            case HORIZONTAL:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        rotatingLayout.setAngle(angle);
    }
}
