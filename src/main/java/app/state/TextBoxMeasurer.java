/*
 * Measures boxes for layout with Compose text layout. measureText and measureEditText each build a
 * Paragraph from the stored font loader and the Density read at call time. They then turn pixel
 * sizes into dp by dividing by the density and rounding up. The other methods return fixed sizes
 * and flags.
 */
package app.state;

import androidx.compose.ui.text.Paragraph;
import androidx.compose.ui.text.ParagraphKt;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.unit.Density;

import com.calreren.sdk.box.JGOTextBox;
import com.calreren.sdk.box.params.JGOFontParams;
import com.calreren.sdk.ui.compose.JGOComposeUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.core.DpSize;
import app.report.LayoutMeasurement;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class TextBoxMeasurer implements LayoutMeasurement {
    public static final Companion Companion = new Companion(null);
    public final Font.ResourceLoader fontFamilyResolver;
    public final Function0<Density> density;

    public TextBoxMeasurer(Font.ResourceLoader fontFamilyResolver, Function0<? extends Density> density) {
        this.fontFamilyResolver = fontFamilyResolver;
        this.density = (Function0<Density>) density;
    }

    @Override
    public DpSize getLoadingIndicatorSize() {
        return new DpSize(44.0F, 44.0F);
    }

    @Override
    public DpSize measureText(JGOTextBox.TextParams textParams, float scale) {
        Density screenDensity = density.invoke();
        // The wrap width given to Paragraph is scale dp in pixels (density times scale), and
        // maxLines is unbounded, so the height covers every wrapped line.
        Paragraph measured = ParagraphKt.Paragraph(textParams.getText(), JGOComposeUtilsKt.toTextStyle(textParams), CollectionsKt.emptyList(),
                CollectionsKt.emptyList(), Integer.MAX_VALUE, false, screenDensity.getDensity() * scale, screenDensity, fontFamilyResolver);
        float fontSizePx = (float) textParams.getFont().size * screenDensity.getFontScale() * screenDensity.getDensity();
        double lineHeightFactor = textParams.getLineHeight() / 120;
        double fontSize = fontSizePx;
        Paragraph paragraph = measured;
        // The unwrapped intrinsic width is converted to dp and then rounded up: 101 px at density
        // 2 gives 50.5, so 51 dp.
        float width = (float) Math.ceil(paragraph.getMaxIntrinsicWidth() / screenDensity.getDensity());
        // The line height adds the space beyond the font size to the measured height
        float height = (float) Math.ceil(paragraph.getHeight() + (float) (lineHeightFactor * fontSize - fontSize))
                / screenDensity.getDensity();
        // Height is rounded up in pixels before the density division, and the line-height extra is
        // added once, not per line. Example: font 16, font scale 1 and density 2 give 32 px; line
        // height 240 gives factor 2 and 32 px extra, so a 40 px paragraph becomes 72 px, or 36 dp.
        return new DpSize(width, height);
    }

    @Override
    public DpSize getSwitchSize() {
        return new DpSize(38.0F, 24.0F);
    }

    @Override
    public DpSize measureEditText(JGOFontParams fontParams, float scale) {
        Density screenDensity = density.invoke();
        // A fixed sample string is measured, so the result depends only on the font parameters and
        // scale, never on the box's own text.
        Paragraph measured = ParagraphKt.Paragraph("AgpjZ", JGOComposeUtilsKt.toFontTextStyle(fontParams), CollectionsKt.emptyList(),
                CollectionsKt.emptyList(), Integer.MAX_VALUE, false, screenDensity.getDensity() * scale, density.invoke(), fontFamilyResolver);
        Paragraph paragraph = measured;
        // Unlike measureText, the width comes from the paragraph's layout width, not its intrinsic
        // width.
        return new DpSize((float) Math.ceil(paragraph.getWidth() / screenDensity.getDensity()),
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
