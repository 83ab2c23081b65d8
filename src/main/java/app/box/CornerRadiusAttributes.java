/*
 * Builds the four rounded-corner radius attributes of a box from a box model, one per corner, each
 * tied to its own corner attribute key and all sharing one unsigned float value type. Every corner
 * goes through NodeAttributeFactory.createAttribute with no resolver. A string that parses as a
 * position reference becomes a live expression, and any other value becomes a constant.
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

public final class CornerRadiusAttributes {
    public final JGONodeAttribute<Float> topLeft;
    public final JGONodeAttribute<Float> topRight;
    public final JGONodeAttribute<Float> bottomLeft;
    public final JGONodeAttribute<Float> bottomRight;

    public CornerRadiusAttributes(JGOBox box, JGOAbstractBoxModel spec) {
        Intrinsics.checkNotNullParameter(spec, "spec");
        NodeAttributeFactory factory = NodeAttributeFactory.INSTANCE;
        JGOValueModel topLeftModel = spec.roundedCornerTopLeft;
        JGONodeAttributeKey topLeftKey = JGONodeAttributeKey.BOX_ROUNDED_CORNER_TOPLEFT;
        Objects.requireNonNull(JGONodeAttributeValueType.Companion);
        JGONodeAttributeValueType<Float> radiusType = JGONodeAttributeValueType.Companion.getUFloatType();
        // Mask 16 sets bit 0x10, so the bridge replaces the passed null with the value type's own
        // default. That default is used when the corner value neither forms a reference nor
        // parses.
        this.topLeft = NodeAttributeFactory.createAttribute$default(factory, box, topLeftModel, topLeftKey, radiusType, null, 16);
        this.topRight = NodeAttributeFactory.createAttribute$default(factory, box, spec.roundedCornerTopRight, JGONodeAttributeKey.BOX_ROUNDED_CORNER_TOPRIGHT, radiusType, null, 16);
        this.bottomLeft = NodeAttributeFactory.createAttribute$default(factory, box, spec.roundedCornerBottomLeft, JGONodeAttributeKey.BOX_ROUNDED_CORNER_BOTTOMLEFT, radiusType, null, 16);
        this.bottomRight = NodeAttributeFactory.createAttribute$default(factory, box, spec.roundedCornerBottomRight, JGONodeAttributeKey.BOX_ROUNDED_CORNER_BOTTOMRIGHT, radiusType, null, 16);
    }
}
