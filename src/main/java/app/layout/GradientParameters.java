/*
 * Resolves a gradient box into start and end colours with their alpha applied and a single
 * gradient angle, with value equality over those three. All the work happens in the constructor.
 * It evaluates the colours against an empty expression context and maps the angle name text to an
 * Angle constant.
 */
package app.layout;

import app.util.HexColor;
import com.calreren.sdk.box.JGOGradientBox;
import com.calreren.sdk.parsers.JGOExpressionContext;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class GradientParameters {
    public final HexColor startColor;
    public final HexColor endColor;
    public final JGOGradientBox.Angle gradientAngle;

    public GradientParameters(JGOGradientBox box) {
        // Colours are evaluated with JGOExpressionContext.EMPTY, so no outside values feed the
        // colour expressions. Each alpha is read as a Number and applied through withAlpha as a
        // double.
        JGOExpressionContext context = JGOExpressionContext.EMPTY;
        HexColor start = box.startColor(context).withAlpha(((Number) box.startColorAlpha.getValue()).doubleValue());
        HexColor end = box.endColor(context).withAlpha(((Number) box.endColorAlpha.getValue()).doubleValue());
        String angleName = box.gradientAngle.getValue();
        String normalizedName;
        if (angleName == null) {
            normalizedName = null;
        } else {
            // Lowercasing with Locale.ROOT makes the match case-insensitive and independent of the
            // default locale. For example, "Right" and "RIGHT" both become "right".
            normalizedName = angleName.toLowerCase(Locale.ROOT);
        }
        JGOGradientBox.Angle angle;
        if (normalizedName != null) {
            switch (normalizedName) {
                case "ltrasc":
                    angle = JGOGradientBox.Angle.GRADIENT_ANGLE_BOTTOMLEFT_TOPRIGHT;
                    break;
                case "rtlasc":
                    angle = JGOGradientBox.Angle.GRADIENT_ANGLE_BOTTOMRIGHT_TOP_LEFT;
                    break;
                case "up":
                    angle = JGOGradientBox.Angle.GRADIENT_ANGLE_UP;
                    break;
                case "down":
                    angle = JGOGradientBox.Angle.GRADIENT_ANGLE_DOWN;
                    break;
                case "left":
                    angle = JGOGradientBox.Angle.GRADIENT_ANGLE_LEFT;
                    break;
                case "right":
                    angle = JGOGradientBox.Angle.GRADIENT_ANGLE_RIGHT;
                    break;
                case "ltrdesc":
                    angle = JGOGradientBox.Angle.GRADIENT_ANGLE_TOPLEFT_BOTTOMRIGHT;
                    break;
                case "rtldesc":
                    angle = JGOGradientBox.Angle.GRADIENT_ANGLE_TOPRIGHT_BOTTOMLEFT;
                    break;
                // An unrecognised name falls back to GRADIENT_ANGLE_DOWN, the same result as
                // "down". For example, "diagonal" gives DOWN.
                default:
                    angle = JGOGradientBox.Angle.GRADIENT_ANGLE_DOWN;
                    break;
            }
        } else {
            // A missing name also yields GRADIENT_ANGLE_DOWN, so every box ends up with some
            // angle.
            angle = JGOGradientBox.Angle.GRADIENT_ANGLE_DOWN;
        }
        this.startColor = start;
        this.endColor = end;
        this.gradientAngle = angle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GradientParameters)) {
            return false;
        }
        GradientParameters other = (GradientParameters) o;
        if (!Intrinsics.areEqual(startColor, other.startColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(endColor, other.endColor)) {
            return false;
        }
        // The angle is compared by reference with ==, while the colours go through equals.
        return gradientAngle == other.gradientAngle;
    }

    @Override
    public int hashCode() {
        // All three fields are hashed directly and folded with multiplier 31 in start, end, angle
        // order.
        int result = startColor.hashCode() * 31;
        result = (endColor.hashCode() + result) * 31;
        return gradientAngle.hashCode() + result;
    }

    @Override
    public String toString() {
        // Output is labelled JGOGradientParameters.
        return new StringBuilder("JGOGradientParameters(startColor=").append(startColor).append(", endColor=")
                .append(endColor).append(", gradientAngle=").append(gradientAngle).append(')').toString();
    }
}
