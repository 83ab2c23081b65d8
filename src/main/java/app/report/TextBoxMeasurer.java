/*
 * Measures text layouts in dp for the SDK's text boxes by laying out a reused MaterialTextView or
 * AppCompatEditText off screen and converting its measured pixel size back through DpConverter.
 * The two views and the two DpSize fields start null and must be assigned before use, or the
 * getters and measure methods throw an uninitialized-property exception. Each measurement locks
 * the view it reuses, restyles it through the TextStyleApplier companion, measures it against the
 * canvas width and reads its size. Both measure methods return DpSize.ZERO while the
 * ActivityInteractor has no mainActivity.
 */
package app.report;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textview.MaterialTextView;
import com.calreren.sdk.assets.JGOAndroidFontLoader;
import com.calreren.sdk.box.JGOTextBox;
import com.calreren.sdk.box.params.JGOFontParams;

import java.util.Objects;

import app.core.DpSize;
import app.layout.DpConverter;
import app.textfield.StyledTextView;
import app.bridge.ActivityInteractor;

public final class TextBoxMeasurer implements LayoutMeasurement {

    /**
     * Only its mainActivity is read here; a null activity makes both measure methods return zero.
     */
    public final ActivityInteractor config;
    public final DpConverter density;
    /**
     * Reused scratch view assigned from outside; every measureText call restyles it, so settings a
     * call does not overwrite carry over from the previous one.
     */
    public MaterialTextView textView;
    public AppCompatEditText editText;
    /**
     * These two sizes must be assigned before their getters are called; a null value throws.
     */
    public DpSize loadingIndicatorSize;
    public DpSize switchSize;
    public static final TextBoxMeasurer.TextStyleApplier Companion = new TextBoxMeasurer.TextStyleApplier(null);

    public TextBoxMeasurer(ActivityInteractor config, DpConverter density) {
        this.config = config;
        this.density = density;
    }

    /**
     * This and the next four overrides return constants: fixed width and auto sizing are always
     * reported, the width has no cap, the minimum size is 4 and the default padding is 10.
     */
    @Override
    public boolean isFixedWidth() {
        Intrinsics.checkNotNullParameter(this, "this");
        return true;
    }

    @Override
    public boolean isAutoSized() {
        return true;
    }

    @Override
    public DpSize getLoadingIndicatorSize() {
        DpSize loadingIndicatorSize = this.loadingIndicatorSize;
        if (loadingIndicatorSize == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingIndicatorSize");
            throw null;
        }
        return loadingIndicatorSize;
    }

    @Override
    public float getMaxWidth() {
        return Float.MAX_VALUE;
    }

    @Override
    public float getMinSize() {
        return 4.0F;
    }

    @Override
    public float getDefaultPadding() {
        return 10.0F;
    }

    @Override
    public DpSize getSwitchSize() {
        DpSize switchSize = this.switchSize;
        if (switchSize == null) {
            Intrinsics.throwUninitializedPropertyAccessException("switchSize");
            throw null;
        }
        return switchSize;
    }

    @Override
    public DpSize measureText(JGOTextBox.TextParams fontParams, float canvasWidth) {
        // Returns ZERO for a missing activity or a canvas width of zero or less; NaN passes this
        // check because !(NaN <= 0) is true.
        if (config.mainActivity != null && !(canvasWidth <= 0.0F)) {
            TextView textView = this.textView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTextView");
                throw null;
            }

            DpSize size;
            // Restyling, setting text, measuring and reading the size must happen as one unit on
            // the reused view, so concurrent callers are serialized on it.
            synchronized (textView) {
                // Lifts any line cap left on the view so the full wrapped height is measured.
                textView.setMaxLines(2147483647);
                boolean isHtml = fontParams.isHtml();
                Companion.applyLetterSpacing(textView, fontParams.getLetterSpacing());
                Companion.applyFontStyle(textView, fontParams.getFont());
                // Runs after the font is applied because applyLineSpacing reads the paint's font
                // metrics, which the new typeface and size change.
                Companion.applyLineSpacing(textView, fontParams.getLineHeight());

                // HTML text is converted to a Spanned first so that markup affects the measured
                // size.
                if (isHtml) {
                    textView.setText(StyledTextView.Companion.toSpannedHtml(fontParams.getText()));
                } else {
                    textView.setText(fontParams.getText());
                }

                // AT_MOST lets the text wrap within the canvas width in pixels, and an UNSPECIFIED
                // height lets it grow to fit every line.
                textView.measure(View.MeasureSpec.makeMeasureSpec(this.density.dpToPx(canvasWidth), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // Only the width is padded by 5% before conversion back to dp, e.g. a 200 px
                // measured width becomes 210 px before pxToDp.
                size = new DpSize(this.density.pxToDp(1.05F * (float)textView.getMeasuredWidth()), this.density.pxToDp((float)textView.getMeasuredHeight()));
            }
            return size;
        } else {
            Objects.requireNonNull(DpSize.Companion);
            return DpSize.ZERO;
        }
    }

    /**
     * Measures a fixed sample string in the requested font rather than user text; unlike
     * measureText it does not reject a non-positive canvas width.
     */
    @Override
    public DpSize measureEditText(JGOFontParams fontInfo, float canvasWidth) {
        if (config.mainActivity == null) {
            Objects.requireNonNull(DpSize.Companion);
            return DpSize.ZERO;
        } else {
            EditText editText = this.editText;
            if (editText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mEditText");
                throw null;
            }

            DpSize size;
            synchronized (editText) {
                editText.setText("AgpjZ");
                Companion.applyFontStyle(editText, fontInfo);
                // Uses the same width cap and unbounded height as measureText, and the next line
                // adds the same 5% width padding.
                editText.measure(View.MeasureSpec.makeMeasureSpec(this.density.dpToPx(canvasWidth), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                size = new DpSize(this.density.pxToDp(1.05F * (float)editText.getMeasuredWidth()), this.density.pxToDp((float)editText.getMeasuredHeight()));
            }
            return size;
        }
    }

    /**
     * Stateless helpers that apply font, letter spacing and line spacing to any TextView, shared
     * through the Companion instance.
     */
    public static final class TextStyleApplier {

        public TextStyleApplier(DefaultConstructorMarker marker) {
        }

        public final void applyFontStyle(TextView textView, JGOFontParams fontParams) {
            Intrinsics.checkNotNullParameter(textView, "textView");
            Intrinsics.checkNotNullParameter(fontParams, "fontParams");
            JGOAndroidFontLoader.Companion fontLoader = JGOAndroidFontLoader.Companion;
            Context context = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "textView.context");
            // The typeface comes from the SDK font loader for the view's own context, and the size
            // is set in dip units, so fontParams.size is treated as dp.
            textView.setTypeface(fontLoader.loadTypeface(context, fontParams));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontParams.size);
        }

        public final void applyLetterSpacing(TextView textView, double letterSpacing) {
            Intrinsics.checkNotNullParameter(textView, "textView");
            // NaN or infinite spacing is skipped, leaving whatever spacing the view already had.
            if (!Double.isInfinite(letterSpacing) && !Double.isNaN(letterSpacing)) {
                // The input is divided by 100 into the em units TextView letter spacing uses, e.g.
                // 5.0 becomes 0.05.
                textView.setLetterSpacing((float)(letterSpacing / (double)100));
            }

        }

        public final void applyLineSpacing(TextView textView, double lineHeight) {
            Intrinsics.checkNotNullParameter(textView, "textView");
            // getFontMetricsInt(null) returns the recommended line spacing in pixels for the
            // current typeface and size.
            double textHeight = (double)textView.getPaint().getFontMetricsInt(null);
            // A lineHeight of 120 gives no extra space, e.g. a 20 px text height with lineHeight
            // 150 gives 150/120*20 - 20 = 5 px, and values below 120 give negative space.
            float extraSpace = (float)(lineHeight / (double)120 * textHeight - textHeight);
            textView.setLineSpacing(extraSpace, 1.0F);
            if (extraSpace != 0.0F) {
                // empty drawables above and below give half the extra space on each side
                textView.setCompoundDrawables(null, new ColorDrawable(0), null, new ColorDrawable(0));
                // The half is truncated to an int, e.g. 5 px of extra space gives 2 px of padding.
                textView.setCompoundDrawablePadding((int)((double)extraSpace / (double)2));
            } else {
                // Clears the drawables and padding a previous call may have left on the reused
                // view.
                textView.setCompoundDrawables(null, null, null, null);
                textView.setCompoundDrawablePadding(0);
            }

        }
    }

}
