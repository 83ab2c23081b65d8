package app.core;

import app.layout.BaseBoxProperties;
import app.layout.ListBox;
import app.layout.ShapeBox;
import app.layout.ViewBinder;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.JGONodeAttributeValueType;
import com.calreren.sdk.box.params.JGONodeAttributeValueType.NodeAttributeValueTypes;
import com.calreren.sdk.box.params.JGONodeAttributeValueType.NodeAttributeValueTypes.ValueTypeWrapper;
import com.calreren.sdk.network.models.JGOAnnulusBoxModel;

/**
 * Ring or arc-segment box. Defaults are radius 11, thickness 5, start angle 0, a full 360-degree
 * arc, color "#000000" and both end caps unrounded.
 */
public final class AnnulusBox extends JGOBox implements ListBox {
    public static final JGONodeAttributeValueType<Double> ZERO_DOUBLE_TYPE;
    public static final JGONodeAttributeValueType<Double> FIVE_DOUBLE_TYPE;
    public static final JGONodeAttributeValueType<Double> ELEVEN_DOUBLE_TYPE;
    public static final JGONodeAttributeValueType<Double> ARC_TYPE;

    public final JGONodeAttribute<Double> animateChanges;
    public final JGONodeAttribute<Double> arc;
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
        // carry the next default. The casts assume DOUBLE_TYPE is a ValueTypeWrapper; if it is
        // not, class initialization fails.
        JGONodeAttributeValueType<Double> doubleType = JGONodeAttributeValueType.Companion.DOUBLE_TYPE;
        Double valueOf = 0.0d;
        ValueTypeWrapper zeroBase = (ValueTypeWrapper) doubleType;
        ZERO_DOUBLE_TYPE = NodeAttributeValueTypes.withDefault(zeroBase, valueOf);
        valueOf = 5.0d;
        ValueTypeWrapper fiveBase = (ValueTypeWrapper) doubleType;
        FIVE_DOUBLE_TYPE = NodeAttributeValueTypes.withDefault(fiveBase, valueOf);
        valueOf = 11.0d;
        ValueTypeWrapper elevenBase = (ValueTypeWrapper) doubleType;
        ELEVEN_DOUBLE_TYPE = NodeAttributeValueTypes.withDefault(elevenBase, valueOf);
        valueOf = 360.0d;
        ValueTypeWrapper arcBase = (ValueTypeWrapper) doubleType;
        ARC_TYPE = NodeAttributeValueTypes.withDefault(arcBase, valueOf);
    }

    public AnnulusBox(JGOBox.BoxParameters<JGOAnnulusBoxModel> boxParameters) {
        super(boxParameters);

        // Uses the library's ZERO_DOUBLE_TYPE, not the ZERO_DOUBLE_TYPE declared in this class.
        this.animateChanges = JGOBox.attributeOrDefault$default(this, boxParameters.model.animateChanges, JGONodeAttributeKey.ANNULUSBOX_ANIMATE_CHANGES, JGONodeAttributeValueType.Companion.ZERO_DOUBLE_TYPE, null, 8, null);
        this.arc = JGOBox.attributeOrDefault$default(this, boxParameters.model.arc, JGONodeAttributeKey.ANNULUSBOX_ARC, ARC_TYPE, null, 8, null);
        // Color is stored under the shared BOX_COLOR key, so findAttribute answers BOX_COLOR from
        // this box.
        this.color = createAttribute(boxParameters.model.color, JGONodeAttributeKey.BOX_COLOR, JGONodeAttributeValueType.StringType.Instance, "#000000");
        this.endCapRounding = createAttribute(boxParameters.model.endCapRounding, JGONodeAttributeKey.ANNULUSBOX_END_CAP_ROUNDING, JGONodeAttributeValueType.BooleanType.Instance, Boolean.FALSE);
        this.radius = JGOBox.attributeOrDefault$default(this, boxParameters.model.radius, JGONodeAttributeKey.ANNULUSBOX_RADIUS, ELEVEN_DOUBLE_TYPE, null, 8, null);
        this.startAngle = JGOBox.attributeOrDefault$default(this, boxParameters.model.startAngle, JGONodeAttributeKey.ANNULUSBOX_START_ANGLE, ZERO_DOUBLE_TYPE, null, 8, null);
        this.startCapRounding = createAttribute(boxParameters.model.startCapRounding, JGONodeAttributeKey.ANNULUSBOX_START_CAP_ROUNDING, JGONodeAttributeValueType.BooleanType.Instance, Boolean.FALSE);
        this.thickness = JGOBox.attributeOrDefault$default(this, boxParameters.model.thickness, JGONodeAttributeKey.ANNULUSBOX_THICKNESS, FIVE_DOUBLE_TYPE, null, 8, null);
    }

    // Arc and start angle changes go through the animator instead of being applied directly.
    @Override
    public void applyAttributeValue(JGONodeAttributeKey attrKey, Object obj) {
        // Updates that arrive after the box is destroyed are dropped, so no animation starts on a
        // destroyed box.
        if (this.destroyed) {
            return;
        }
        switch (attrKey) {
            case ANNULUSBOX_START_ANGLE:
                // The value is parsed with the attribute's own type and the current theme, then
                // passed to the animator. The cast assumes the parsed value is a Number.
                this.params.context.sceneManager.animator.animateAnnulus(this, attrKey, ((Number) NodeAttributeValueTypes.parseValue$default(this.startAngle.valueType, obj, getTheme(), null, 4, null)).doubleValue());
                return;
            case ANNULUSBOX_ARC:
                this.params.context.sceneManager.animator.animateAnnulus(this, attrKey, ((Number) NodeAttributeValueTypes.parseValue$default(this.arc.valueType, obj, getTheme(), null, 4, null)).doubleValue());
                return;
            default:
                // All other keys, including radius and thickness, are applied directly without
                // animation.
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
        // The view passed for this box must be a ShapeBox; any other type throws
        // ClassCastException.
        ShapeBox view = (ShapeBox) baseBoxProperties;
        ViewBinder.BindingHelper.bind(this, view);
    }
}
