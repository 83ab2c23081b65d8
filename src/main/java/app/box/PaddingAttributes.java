/*
 * Builds the four padding attributes of a box from its model in left, top, right, bottom order,
 * each with an unsigned float type and the shared percent resolver from MarginAttributes. Each
 * side goes through resolveAttribute$default. A string reference is handed to the resolver, which
 * may replace it, while other values are parsed as constants with the type's default as fallback.
 */
package app.box;

import kotlin.jvm.internal.Intrinsics;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.JGONodeAttributeValueType;
import com.calreren.sdk.network.models.JGOAbstractBoxModel;
import com.calreren.sdk.network.models.JGOValueModel;

import java.util.Objects;

public final class PaddingAttributes {
    public final JGONodeAttribute<Float> paddingLeft;
    public final JGONodeAttribute<Float> paddingTop;
    public final JGONodeAttribute<Float> paddingRight;
    public final JGONodeAttribute<Float> paddingBottom;
    public final JGONodeAttribute<Float>[] attributes;

    public PaddingAttributes(JGOBox box, JGOAbstractBoxModel spec) {
        Intrinsics.checkNotNullParameter(spec, "spec");
        NodeAttributeFactory factory = NodeAttributeFactory.INSTANCE;
        JGOValueModel leftModel = spec.paddingLeft;
        JGONodeAttributeKey leftKey = JGONodeAttributeKey.BOX_PADDING_LEFT;
        Objects.requireNonNull(JGONodeAttributeValueType.Companion);
        JGONodeAttributeValueType<Float> dimensionType = JGONodeAttributeValueType.Companion.getUFloatType();
        MarginAttributes.PercentResolver resolver = MarginAttributes.PercentResolver.instance;
        // Mask 16 makes the value type's default the fallback for a value that forms no reference
        // and fails to parse.
        this.paddingLeft = NodeAttributeFactory.resolveAttribute$default(factory, box, leftModel, leftKey, dimensionType, null, resolver, 16);
        this.paddingTop = NodeAttributeFactory.resolveAttribute$default(factory, box, spec.paddingTop, JGONodeAttributeKey.BOX_PADDING_TOP, dimensionType, null, resolver, 16);
        this.paddingRight = NodeAttributeFactory.resolveAttribute$default(factory, box, spec.paddingRight, JGONodeAttributeKey.BOX_PADDING_RIGHT, dimensionType, null, resolver, 16);
        this.paddingBottom = NodeAttributeFactory.resolveAttribute$default(factory, box, spec.paddingBottom, JGONodeAttributeKey.BOX_PADDING_BOTTOM, dimensionType, null, resolver, 16);
        // The array holds the same four attribute objects as the fields, in left, top, right,
        // bottom order.
        this.attributes = new JGONodeAttribute[]{this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom};
    }
}
