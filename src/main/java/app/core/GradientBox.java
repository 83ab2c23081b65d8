/*
 * Base for boxes filled with a two-stop gradient. Four attributes give the start and end color and
 * opacity, and the color getters parse the colors into HexColor with white and black fallbacks.
 * resolveTextColor uses both ends to pick readable text. Being abstract, it is created only
 * through a subclass.
 */
package app.core;

import app.util.HexColor;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.JGONodeAttributeValueType;
import com.calreren.sdk.network.models.JGOBaseGradientBoxModel;
import com.calreren.sdk.parsers.JGOExpressionContext;

public abstract class GradientBox extends JGOBox {
    public final JGONodeAttribute<String> startColor;
    public final JGONodeAttribute<Double> startOpacity;
    public final JGONodeAttribute<String> endColor;
    public final JGONodeAttribute<Double> endOpacity;

    // Opacity between 0 and 1, defaulting to 1.
    public static final JGONodeAttributeValueType<Double> OPACITY_TYPE = JGONodeAttributeValueType.Companion.DoubleWithinRangeType(0.0, 1.0, 1.0);

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}
    }

    public GradientBox(JGOBox.BoxParameters<? extends JGOBaseGradientBoxModel> boxParameters) {
        super(boxParameters);
        // Defaults run from white "#ffffff" at the start to black "#000000" at the end, and both
        // opacities use OPACITY_TYPE.
        this.startColor = createAttribute(boxParameters.spec.gradientStartColor, JGONodeAttributeKey.GRADIENTBOX_START_COLOR, JGONodeAttributeValueType.StringType.INSTANCE, "#ffffff");
        this.startOpacity = JGOBox.attributeOrDefault(this, boxParameters.spec.gradientStartOpacity, JGONodeAttributeKey.GRADIENTBOX_START_OPACITY, OPACITY_TYPE);
        this.endColor = createAttribute(boxParameters.spec.gradientEndColor, JGONodeAttributeKey.GRADIENTBOX_END_COLOR, JGONodeAttributeValueType.StringType.INSTANCE, "#000000");
        this.endOpacity = JGOBox.attributeOrDefault(this, boxParameters.spec.gradientEndOpacity, JGONodeAttributeKey.GRADIENTBOX_END_OPACITY, OPACITY_TYPE);
    }

    /**
     * Reports the box as not transparent whatever the opacity values, even when both are below 1.
     */
    @Override
    public boolean isNotTransparent() {
        return true;
    }

    public final HexColor getEndColorValue(JGOExpressionContext context) {
        HexColor parse = HexColor.Companion.parseOrNull(this.endColor.evaluateInContext(context));
        // An end color that does not parse falls back to HexColor.BLACK, so this never returns
        // null.
        return parse == null ? HexColor.BLACK : parse;
    }

    public final HexColor getStartColorValue(JGOExpressionContext context) {
        HexColor parse = HexColor.Companion.parseOrNull(this.startColor.evaluateInContext(context));
        // A start color that does not parse falls back to HexColor.WHITE, so this never
        // returns null.
        return parse == null ? HexColor.WHITE : parse;
    }

    @Override
    public JGONodeAttribute<? extends Object> findAttribute(JGONodeAttributeKey key) {
        // Returns the gradient fields for the four gradient keys and defers every other key to
        // JGOBox.
        switch (key) {
            case GRADIENTBOX_END_COLOR:
                return this.endColor;
            case GRADIENTBOX_START_OPACITY:
                return this.startOpacity;
            case GRADIENTBOX_END_OPACITY:
                return this.endOpacity;
            case GRADIENTBOX_START_COLOR:
                return this.startColor;
            default:
                return super.findAttribute(key);
        }
    }

    // Picks a contrasting text color from the average lightness of both gradient ends.
    @Override
    public HexColor resolveTextColor(JGOExpressionContext context) {
        // Example: lightness values of 0.9 and 0.3 average 0.6, which is above 0.5, so black is
        // chosen. An average of exactly 0.5 picks white. A color that does not parse takes part as
        // its white or black fallback.
        return ((getStartColorValue(context).getLightness() + getEndColorValue(context).getLightness()) / 2 > 0.5d) ? HexColor.BLACK : HexColor.WHITE;
    }
}
