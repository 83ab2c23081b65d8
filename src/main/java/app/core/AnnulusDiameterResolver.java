/*
 * Computes an annulus box's outer diameter as a float, evaluating radius and thickness in the
 * given expression context.
 */
package app.core;

import app.box.AttributeValue;
import app.box.PositionSize;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.parsers.JGOExpressionContext;

public final class AnnulusDiameterResolver implements AttributeValue {
    public static final AnnulusDiameterResolver INSTANCE = new AnnulusDiameterResolver();

    // Outer diameter of the annulus: (radius + thickness) * 2.
    @Override
    public Object resolve(JGOBox box, JGONodeAttribute attribute, JGOExpressionContext context) {
        AnnulusBox annulusBox = (AnnulusBox) box;
        double radius = ((Number) annulusBox.radius.evaluateInContext(context)).doubleValue();
        // With the defaults, radius 11 and thickness 5, this yields (5 + 11) * 2 = 32.0f. The box
        // passed in must be an AnnulusBox, or the cast fails.
        return (float) ((((Number) annulusBox.thickness.evaluateInContext(context)).doubleValue() + radius) * 2);
    }

    @Override
    public PositionSize getType() {
        return PositionSize.Unspecified.INSTANCE;
    }
}
