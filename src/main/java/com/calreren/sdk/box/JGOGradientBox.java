package com.calreren.sdk.box;

import app.core.GradientBox;
import app.layout.GradientContainerView;
import app.layout.GradientView;
import app.layout.ViewBinder;
import app.util.HexColor;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.JGONodeAttributeValueType;
import com.calreren.sdk.network.models.JGOGradientBoxModel;
import com.calreren.sdk.parsers.JGOExpressionContext;

/**
 * A linear gradient box: the start and end colours (each with its own opacity) of GradientBox,
 * drawn along the direction named by the gradientAngle attribute.
 */
public final class JGOGradientBox extends GradientBox implements GradientContainerView {
    /** The directions a linear gradient runs in. */
    public enum Angle {
        GRADIENT_ANGLE_UP,
        GRADIENT_ANGLE_DOWN,
        GRADIENT_ANGLE_LEFT,
        GRADIENT_ANGLE_RIGHT,
        GRADIENT_ANGLE_BOTTOMLEFT_TOPRIGHT,
        GRADIENT_ANGLE_BOTTOMRIGHT_TOP_LEFT,
        GRADIENT_ANGLE_TOPLEFT_BOTTOMRIGHT,
        GRADIENT_ANGLE_TOPRIGHT_BOTTOMLEFT
    }

    /** The direction's name as the model gives it ("up", "ltrAsc", ...); null means down. */
    public final JGONodeAttribute<String> gradientAngle;
    /** The start colour's opacity (the same attribute as startOpacity). */
    public final JGONodeAttribute<Double> startColorAlpha;
    /** The end colour's opacity (the same attribute as endOpacity). */
    public final JGONodeAttribute<Double> endColorAlpha;

    public JGOGradientBox(BoxParameters<JGOGradientBoxModel> params) {
        super(params);
        this.gradientAngle = createAttribute(params.spec.gradientAngle, JGONodeAttributeKey.GRADIENTBOX_ANGLE,
                JGONodeAttributeValueType.StringType.INSTANCE, null);
        this.startColorAlpha = startOpacity;
        this.endColorAlpha = endOpacity;
    }

    /** The start colour in [context]. */
    public HexColor startColor(JGOExpressionContext context) {
        return getStartColorValue(context);
    }

    /** The end colour in [context]. */
    public HexColor endColor(JGOExpressionContext context) {
        return getEndColorValue(context);
    }

    @Override
    public JGONodeAttribute<?> findAttribute(JGONodeAttributeKey key) {
        return key == JGONodeAttributeKey.GRADIENTBOX_ANGLE ? gradientAngle : super.findAttribute(key);
    }

    @Override
    public void bind(GradientView view) {
        ViewBinder.BindingHelper.bind(this, view);
    }
}
