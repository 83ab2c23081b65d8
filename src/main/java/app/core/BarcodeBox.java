/*
 * Describes a barcode box with three string attributes (format, data and color), built from the
 * spec and exposed by key through findAttribute. render binds the box to its app.layout.BarcodeBox
 * view through ViewBinder.
 */
package app.core;

import app.layout.BarcodeBoxContainer;
import app.layout.BaseBoxProperties;
import app.layout.ViewBinder;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.JGONodeAttributeValueType;
import com.calreren.sdk.network.models.JGOBarcodeBoxModel;

public final class BarcodeBox extends JGOBox implements BarcodeBoxContainer {

    public final JGONodeAttribute<String> color;
    public final JGONodeAttribute<String> data;
    public final JGONodeAttribute<String> format;

    public BarcodeBox(JGOBox.BoxParameters<JGOBarcodeBoxModel> boxParameters) {
        super(boxParameters);
        // format and data have null fallbacks, so a spec without them gives no value. color falls
        // back to "#000000" under the shared BOX_COLOR key.
        this.format = createAttribute(boxParameters.spec.format, JGONodeAttributeKey.BARCODEBOX_FORMAT, JGONodeAttributeValueType.StringType.INSTANCE, null);
        this.data = createAttribute(boxParameters.spec.data, JGONodeAttributeKey.BARCODEBOX_DATA, JGONodeAttributeValueType.StringType.INSTANCE, null);
        this.color = createAttribute(boxParameters.spec.color, JGONodeAttributeKey.BOX_COLOR, JGONodeAttributeValueType.StringType.INSTANCE, "#000000");
    }

    @Override
    public JGONodeAttribute<?> findAttribute(JGONodeAttributeKey attrKey) {
        switch (attrKey) {
            case BARCODEBOX_FORMAT:
                return this.format;
            case BOX_COLOR:
                return this.color;
            case BARCODEBOX_DATA:
                return this.data;
            default:
                return super.findAttribute(attrKey);
        }
    }

    @Override
    public void render(BaseBoxProperties baseBoxProperties) {
        // The view type is written fully qualified because it shares the simple name BarcodeBox
        // with this class. Any other view type makes the cast throw.
        app.layout.BarcodeBox view = (app.layout.BarcodeBox) baseBoxProperties;
        ViewBinder.BindingHelper.bind(this, view);
    }
}
