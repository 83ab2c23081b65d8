/*
 * Builds a box's four margin attributes from its model as finite float values, passing each
 * through PercentResolver so that a percentage margin becomes an expression on a width. The
 * margins sequence then exposes them in left, top, right, bottom order for callers that treat all
 * sides alike.
 */
package app.box;

import kotlin.jvm.internal.Intrinsics;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.JGONodeAttributeValueType;
import com.calreren.sdk.network.models.JGOAbstractBoxModel;

public final class MarginAttributes {
    public final JGONodeAttribute<Float> marginBottom;
    public final JGONodeAttribute<Float> marginLeft;
    public final JGONodeAttribute<Float> marginRight;
    public final JGONodeAttribute<Float> marginTop;
    public final kotlin.sequences.Sequence<JGONodeAttribute<Float>> margins;

    /**
     * Rewrites percentage references into width expressions; any other reference is returned
     * unchanged.
     */
    public static final class PercentResolver implements ResolverFactory<Float> {
        public static final PercentResolver instance = new PercentResolver();

        @Override
        public AttributeValue<Float> create(JGOBox box, ReferenceValue<Float> reference) {
            PositionSize type = reference.type;
            if (!(type instanceof PositionSize.Percent)) {
                return reference;
            }
            // The percent is divided by 100 as a float: 50 on a box with a parent gives
            // parent.width*0.5, and 25 on the root box gives env.width*0.25.
            int i = ((PositionSize.Percent) type).percent;
            // percentages are relative to the width of the parent, or of the environment for the root box
            return new ReferenceValue<>(new StringBuilder().append(box.getParent() == null ? "env" : "parent").append(".width*").append(i / 100.0f).toString(), type);
        }
    }

    public MarginAttributes(JGOBox box, JGOAbstractBoxModel spec) {
        Intrinsics.checkNotNullParameter(spec, "spec");
        NodeAttributeFactory factory = NodeAttributeFactory.INSTANCE;
        // Margins use finite floats, where borders use the UFloat type.
        JGONodeAttributeValueType<Float> floatKey = JGONodeAttributeValueType.Companion.getFiniteFloatType();
        PercentResolver resolver = PercentResolver.instance;
        // Same null default and mask 16 as the border widths, plus the resolver as an extra
        // argument.
        this.marginLeft = NodeAttributeFactory.resolveAttribute$default(factory, box, spec.marginLeft, JGONodeAttributeKey.BOX_MARGIN_LEFT, floatKey, null, resolver, 16);
        this.marginTop = NodeAttributeFactory.resolveAttribute$default(factory, box, spec.marginTop, JGONodeAttributeKey.BOX_MARGIN_TOP, floatKey, null, resolver, 16);
        this.marginRight = NodeAttributeFactory.resolveAttribute$default(factory, box, spec.marginRight, JGONodeAttributeKey.BOX_MARGIN_RIGHT, floatKey, null, resolver, 16);
        this.marginBottom = NodeAttributeFactory.resolveAttribute$default(factory, box, spec.marginBottom, JGONodeAttributeKey.BOX_MARGIN_BOTTOM, floatKey, null, resolver, 16);
        this.margins = kotlin.sequences.SequencesKt.sequenceOf(new JGONodeAttribute[]{this.marginLeft, this.marginTop, this.marginRight, this.marginBottom});
    }
}
