package app.core;

import app.box.NodeAttributeFactory;
import app.layout.BaseBoxProperties;
import app.layout.ImageContainerView;
import app.layout.ImageView2;
import app.layout.ViewBinder;

import com.calreren.sdk.box.JGOBoxInstanceState;
import com.calreren.sdk.box.JGOImageBox;
import com.calreren.sdk.box.JGOZoomableImageBoxState;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.JGONodeAttributeValueType;
import com.calreren.sdk.network.models.JGOImageBoxModel;

/**
 * Image box the user can pan and zoom. BoxFactory builds it for IMAGE models whose zoomable value
 * is truthy. Pan and zoom are kept with the scene, and a restored box hands them back to its view.
 */
public final class ZoomableImageBox extends JGOImageBox implements ImageContainerView {
    public final JGONodeAttribute<Float> panX;
    public final JGONodeAttribute<Float> panY;
    public final JGONodeAttribute<Float> zoom;
    /** Set once a saved pan and zoom were taken back. */
    public boolean restored;

    public ZoomableImageBox(BoxParameters<JGOImageBoxModel> params) {
        super(params);
        NodeAttributeFactory factory = NodeAttributeFactory.INSTANCE;
        this.panX = factory.constantAttribute(this, JGONodeAttributeKey.IMAGEBOX_PAN_X, JGONodeAttributeValueType.FloatType.INSTANCE, 0f);
        this.panY = factory.constantAttribute(this, JGONodeAttributeKey.IMAGEBOX_PAN_Y, JGONodeAttributeValueType.FloatType.INSTANCE, 0f);
        this.zoom = factory.constantAttribute(this, JGONodeAttributeKey.IMAGEBOX_ZOOM, JGONodeAttributeValueType.FloatType.INSTANCE, 1f);
    }

    @Override
    public JGOBoxInstanceState createState() {
        return new JGOZoomableImageBoxState(panX.getValue(), panY.getValue(), zoom.getValue());
    }

    @Override
    public void restoreBoxState(JGOBoxInstanceState state) {
        if (state instanceof JGOZoomableImageBoxState) {
            JGOZoomableImageBoxState saved = (JGOZoomableImageBoxState) state;
            panX.set(saved.x);
            panY.set(saved.y);
            zoom.set(saved.zoom);
            restored = true;
        }
    }

    @Override
    public void render(BaseBoxProperties baseBoxProperties) {
        // Throws ClassCastException unless the view passed in is an ImageView2.
        ViewBinder.BindingHelper.bind(this, (ImageView2) baseBoxProperties);
    }
}
