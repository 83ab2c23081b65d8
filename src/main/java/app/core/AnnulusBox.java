/*
 * Models a ring-shaped box, either a full annulus or an arc of one, whose geometry comes from
 * eight node attributes built from the box spec with fixed defaults. The constructor turns each
 * spec value into a JGONodeAttribute, and findAttribute maps attribute keys back to those fields.
 * applyAttributeValue sends start angle and arc updates to the context animator, while other keys
 * fall through to JGOBox. render binds the box to its ShapeBox view, and AnnulusDiameterResolver
 * reads radius and thickness from the same fields to size it.
 */
package app.core;

import app.layout.BaseBoxProperties;
import app.layout.ListBox;
import app.layout.ShapeBox;
import app.layout.ViewBinder;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.JGONodeAttributeValueType;
import com.calreren.sdk.network.models.JGOAnnulusBoxModel;
import com.calreren.sdk.parsers.JGOExpressionContext;

public final class AnnulusBox extends JGOBox implements ListBox {
    /**
     * These four types share the finite double parsing and differ only in their defaults: 0.0 for
     * start angle, 5.0 for thickness, 11.0 for radius and 360.0 for arc. With none of these set in
     * the spec, the box is a full ring of radius 11 and thickness 5 starting at angle 0.
     */
    public static final JGONodeAttributeValueType<Double> ZERO_DOUBLE_TYPE;
    public static final JGONodeAttributeValueType<Double> FIVE_DOUBLE_TYPE;
    public static final JGONodeAttributeValueType<Double> ELEVEN_DOUBLE_TYPE;
    public static final JGONodeAttributeValueType<Double> ARC_TYPE;

    /**
     * Uses the base finite double type directly, not one of the withDefault variants above.
     */
    public final JGONodeAttribute<Double> animateChanges;
    public final JGONodeAttribute<Double> arc;
    /**
     * Registered under the shared BOX_COLOR key rather than an annulus key.
     */
    public final JGONodeAttribute<String> color;
    public final JGONodeAttribute<Boolean> endCapRounding;
    public final JGONodeAttribute<Double> radius;
    public final JGONodeAttribute<Double> startAngle;
    public final JGONodeAttribute<Boolean> startCapRounding;
    public final JGONodeAttribute<Double> thickness;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}
    }

    static {
        // Each type is the shared double type with a different default. valueOf is reused only to
        // carry the next default.
        JGONodeAttributeValueType<Double> doubleType = JGONodeAttributeValueType.Companion.getFiniteDoubleType();
        Double valueOf = 0.0d;
        JGONodeAttributeValueType<Double> zeroBase = doubleType;
        ZERO_DOUBLE_TYPE = zeroBase.withDefault(valueOf);
        valueOf = 5.0d;
        JGONodeAttributeValueType<Double> fiveBase = doubleType;
        FIVE_DOUBLE_TYPE = fiveBase.withDefault(valueOf);
        valueOf = 11.0d;
        JGONodeAttributeValueType<Double> elevenBase = doubleType;
        ELEVEN_DOUBLE_TYPE = elevenBase.withDefault(valueOf);
        valueOf = 360.0d;
        JGONodeAttributeValueType<Double> arcBase = doubleType;
        ARC_TYPE = arcBase.withDefault(valueOf);
    }

    /**
     * Doubles go through attributeOrDefault with a value type that carries the default. Strings
     * and booleans use createAttribute with an explicit fallback as the last argument: black for
     * color and false for both cap roundings.
     */
    public AnnulusBox(JGOBox.BoxParameters<JGOAnnulusBoxModel> boxParameters) {
        super(boxParameters);

        this.animateChanges = JGOBox.attributeOrDefault(this, boxParameters.spec.animateChanges, JGONodeAttributeKey.ANNULUSBOX_ANIMATE_CHANGES, JGONodeAttributeValueType.Companion.getFiniteDoubleType());
        this.arc = JGOBox.attributeOrDefault(this, boxParameters.spec.arc, JGONodeAttributeKey.ANNULUSBOX_ARC, ARC_TYPE);
        this.color = createAttribute(boxParameters.spec.color, JGONodeAttributeKey.BOX_COLOR, JGONodeAttributeValueType.StringType.INSTANCE, "#000000");
        this.endCapRounding = createAttribute(boxParameters.spec.endCapRounding, JGONodeAttributeKey.ANNULUSBOX_END_CAP_ROUNDING, JGONodeAttributeValueType.BooleanType.INSTANCE, Boolean.FALSE);
        this.radius = JGOBox.attributeOrDefault(this, boxParameters.spec.radius, JGONodeAttributeKey.ANNULUSBOX_RADIUS, ELEVEN_DOUBLE_TYPE);
        this.startAngle = JGOBox.attributeOrDefault(this, boxParameters.spec.startAngle, JGONodeAttributeKey.ANNULUSBOX_START_ANGLE, ZERO_DOUBLE_TYPE);
        this.startCapRounding = createAttribute(boxParameters.spec.startCapRounding, JGONodeAttributeKey.ANNULUSBOX_START_CAP_ROUNDING, JGONodeAttributeValueType.BooleanType.INSTANCE, Boolean.FALSE);
        this.thickness = JGOBox.attributeOrDefault(this, boxParameters.spec.thickness, JGONodeAttributeKey.ANNULUSBOX_THICKNESS, FIVE_DOUBLE_TYPE);
    }

    // Arc and start angle changes go through the animator instead of being applied directly.
    @Override
    public void applyAttributeValue(JGONodeAttributeKey attrKey, Object obj) {
        // Once the box is destroyed, incoming values are dropped, so neither the animator nor the
        // base class sees them.
        if (this.destroyed) {
            return;
        }
        switch (attrKey) {
            case ANNULUSBOX_START_ANGLE:
                // The raw value is parsed with this attribute's own value type, the current theme
                // and an empty expression context. The resulting double goes to the shared
                // animator together with the key, and the attribute itself is not written in this
                // method.
                this.params.getContext().animator.animateAnnulus(this, attrKey, ((Number) this.startAngle.getValueType().parseWithDefault(obj, getTheme(), JGOExpressionContext.EMPTY)).doubleValue());
                return;
            case ANNULUSBOX_ARC:
                // Same path for the arc, parsed through ARC_TYPE.
                this.params.getContext().animator.animateAnnulus(this, attrKey, ((Number) this.arc.getValueType().parseWithDefault(obj, getTheme(), JGOExpressionContext.EMPTY)).doubleValue());
                return;
            default:
                super.applyAttributeValue(attrKey, obj);
                return;
        }
    }

    public final double getArc() {
        return ((Number) this.arc.getValue()).doubleValue();
    }

    public final double getStartAngle() {
        return ((Number) this.startAngle.getValue()).doubleValue();
    }

    @Override
    public JGONodeAttribute<?> findAttribute(JGONodeAttributeKey attrKey) {
        // Returns the matching field for each of the eight annulus keys, including the shared
        // BOX_COLOR; any other key is resolved by JGOBox.
        switch (attrKey) {
            case BOX_COLOR:
                return this.color;
            case ANNULUSBOX_ARC:
                return this.arc;
            case ANNULUSBOX_END_CAP_ROUNDING:
                return this.endCapRounding;
            case ANNULUSBOX_START_CAP_ROUNDING:
                return this.startCapRounding;
            case ANNULUSBOX_START_ANGLE:
                return this.startAngle;
            case ANNULUSBOX_THICKNESS:
                return this.thickness;
            case ANNULUSBOX_ANIMATE_CHANGES:
                return this.animateChanges;
            case ANNULUSBOX_RADIUS:
                return this.radius;
            default:
                return super.findAttribute(attrKey);
        }
    }

    @Override
    public void render(BaseBoxProperties baseBoxProperties) {
        // The view must be a ShapeBox, or the cast throws ClassCastException.
        ShapeBox view = (ShapeBox) baseBoxProperties;
        ViewBinder.BindingHelper.bind(this, view);
    }
}
