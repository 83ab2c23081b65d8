package app.state;

import androidx.compose.ui.text.platform.AndroidParagraph;

import com.calreren.sdk.box.JGOTextBox;
import com.calreren.sdk.box.params.JGOFontParams;
import com.calreren.sdk.ui.compose.JGOComposeUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.core.DpSize;
import app.report.LayoutMeasurement;

import font.FontSource;
import function.Provider;
import paragraph.ParagraphFactory;
import sizing.TextSizes;
import text.MeasuredParagraph;
import unit.ScreenDensity;

/**
 * Measures text and fonts in dp. Density is read through the provider on every call rather than
 * once at construction, so a density change between calls is picked up.
 */
public final class TextBoxMeasurer implements LayoutMeasurement {
    public static final Companion Companion = new Companion(null);
    public final FontSource.Resolver fontFamilyResolver;
    public final Provider<ScreenDensity> density;

    public TextBoxMeasurer(FontSource.Resolver fontFamilyResolver, Provider<? extends ScreenDensity> density) {
        this.fontFamilyResolver = fontFamilyResolver;
        this.density = (Provider<ScreenDensity>) density;
    }

    @Override
    public DpSize getLoadingIndicatorSize() {
        return new DpSize(44.0F, 44.0F);
    }

    @Override
    public DpSize measureText(JGOTextBox.TextParams textParams, float scale) {
        ScreenDensity screenDensity = density.invoke();
        MeasuredParagraph measured = ParagraphFactory.create(textParams.text, JGOComposeUtilsKt.toTextStyle(textParams), null,
                null, 0, false, screenDensity.getDensity() * scale, screenDensity, fontFamilyResolver, 60);
        float fontSizePx = screenDensity.toPx(TextSizes.sp(textParams.font.size));
        // This is the line-height factor relative to the font size. The extra height is factor ×
        // size − size: a factor of 1.5 on a 20 px font adds 10 px, and a factor below 1 shortens
        // the height.
        double lineHeightFactor = textParams.lineHeight / 120;
        double fontSize = fontSizePx;
        AndroidParagraph paragraph = (AndroidParagraph) measured;
        float width = (float) Math.ceil(paragraph.a.b() / screenDensity.getDensity());
        // The line height adds the space beyond the font size to the measured height
        float height = (float) Math.ceil(paragraph.getHeight() + (float) (lineHeightFactor * fontSize - fontSize))
                / screenDensity.getDensity();
        return new DpSize(width, height);
    }

    @Override
    public DpSize getSwitchSize() {
        return new DpSize(38.0F, 24.0F);
    }

    @Override
    public DpSize measureEditText(JGOFontParams fontParams, float scale) {
        // Font metrics come from a fixed sample string, so the result depends only on the font
        // parameters and scale, not on any box's text.
        ScreenDensity screenDensity = density.invoke();
        MeasuredParagraph measured = ParagraphFactory.create("AgpjZ", JGOComposeUtilsKt.toFontTextStyle(fontParams), null,
                null, 0, false, screenDensity.getDensity() * scale, density.invoke(), fontFamilyResolver, 60);
        AndroidParagraph paragraph = (AndroidParagraph) measured;
        return new DpSize((float) Math.ceil(paragraph.c / screenDensity.getDensity()),
                (float) Math.ceil(paragraph.getHeight() / screenDensity.getDensity()));
    }

    @Override
    public float getMaxWidth() {
        return 0.0F;
    }

    @Override
    public float getDefaultPadding() {
        return 10.0F;
    }

    @Override
    public boolean isFixedWidth() {
        return false;
    }

    @Override
    public boolean isAutoSized() {
        return true;
    }

    @Override
    public float getMinSize() {
        return 4.0F;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
