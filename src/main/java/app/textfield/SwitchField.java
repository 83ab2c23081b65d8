package app.textfield;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.widget.SwitchCompat;

import app.core.SwitchBox;
import app.layout.ButtonContainerView;
import app.layout.ButtonView;
import app.layout.DpConverter;
import app.utils.ConversionUtilsKt;

/**
 * Renders a switch box as a SwitchCompat. Each checked change goes to the box, and the style
 * colours the thumb and the track for the on and off states.
 */
public final class SwitchField extends BaseBoxView<ButtonContainerView, SwitchCompat> implements ButtonView {
    private static final int[][] CHECKED_STATES = {{android.R.attr.state_checked}, {}};

    public SwitchField(Context context, DpConverter viewport, ButtonContainerView box) {
        this(box, new SwitchCompat(context), viewport);
    }

    private SwitchField(ButtonContainerView box, SwitchCompat view, DpConverter viewport) {
        super(box, view, view, viewport);
        view.setOnCheckedChangeListener(new CheckedChangeListener(this));
    }

    @Override
    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }

    @Override
    public void setChecked(boolean checked) {
        view.setChecked(checked);
    }

    @Override
    public void setStyle(SwitchBox.Style style) {
        view.setThumbTintList(new ColorStateList(CHECKED_STATES, new int[]{
                ConversionUtilsKt.toColorInt(style.onThumbColor), ConversionUtilsKt.toColorInt(style.offThumbColor)}));
        view.setTrackTintList(new ColorStateList(CHECKED_STATES, new int[]{
                ConversionUtilsKt.toColorInt(style.onTrackColor), ConversionUtilsKt.toColorInt(style.offTrackColor)}));
    }
}
