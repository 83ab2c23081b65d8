/*
 * Reads a box model's border settings into eight node attributes: four widths of the UFloat value
 * type and four colours of the string type. Each is created through NodeAttributeFactory under its
 * own BOX_BORDER key. Every field is assigned once in the constructor, with widths and colours
 * each taken in left, top, right, bottom order, and the final fields are not reassigned
 * afterwards.
 */
package app.box;

import kotlin.jvm.internal.Intrinsics;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.JGONodeAttributeValueType;
import com.calreren.sdk.network.models.JGOAbstractBoxModel;
import app.util.HexColor;

public final class BorderAttributes {
    public final JGONodeAttribute<String> borderColorBottom;
    public final JGONodeAttribute<String> borderColorLeft;
    public final JGONodeAttribute<String> borderColorRight;
    public final JGONodeAttribute<String> borderColorTop;
    public final JGONodeAttribute<Float> borderBottom;
    public final JGONodeAttribute<Float> borderLeft;
    public final JGONodeAttribute<Float> borderRight;
    public final JGONodeAttribute<Float> borderTop;

    public BorderAttributes(JGOBox box, JGOAbstractBoxModel spec) {
        // Only spec is checked for null here; box is handed to the factory as is.
        Intrinsics.checkNotNullParameter(spec, "spec");
        NodeAttributeFactory factory = NodeAttributeFactory.INSTANCE;
        JGONodeAttributeValueType<Float> type = JGONodeAttributeValueType.Companion.getUFloatType();
        // Widths pass null for the default with mask 16, which leaves that argument to the
        // factory's declared default instead of a fixed value.
        borderLeft = NodeAttributeFactory.createAttribute$default(factory, box, spec.borderLeft, JGONodeAttributeKey.BOX_BORDER_LEFT, type, null, 16);
        borderTop = NodeAttributeFactory.createAttribute$default(factory, box, spec.borderTop, JGONodeAttributeKey.BOX_BORDER_TOP, type, null, 16);
        borderRight = NodeAttributeFactory.createAttribute$default(factory, box, spec.borderRight, JGONodeAttributeKey.BOX_BORDER_RIGHT, type, null, 16);
        borderBottom = NodeAttributeFactory.createAttribute$default(factory, box, spec.borderBottom, JGONodeAttributeKey.BOX_BORDER_BOTTOM, type, null, 16);
        JGONodeAttributeValueType.StringType stringKey = JGONodeAttributeValueType.StringType.INSTANCE;
        // Colours instead pass black's hex code explicitly as their default, through the full
        // createAttribute overload.
        HexColor black = HexColor.BLACK;
        borderColorLeft = factory.createAttribute(box, spec.borderColorLeft, JGONodeAttributeKey.BOX_BORDER_COLOR_LEFT, stringKey, black.getHexCode());
        borderColorTop = factory.createAttribute(box, spec.borderColorTop, JGONodeAttributeKey.BOX_BORDER_COLOR_TOP, stringKey, black.getHexCode());
        borderColorRight = factory.createAttribute(box, spec.borderColorRight, JGONodeAttributeKey.BOX_BORDER_COLOR_RIGHT, stringKey, black.getHexCode());
        borderColorBottom = factory.createAttribute(box, spec.borderColorBottom, JGONodeAttributeKey.BOX_BORDER_COLOR_BOTTOM, stringKey, black.getHexCode());
    }
}
