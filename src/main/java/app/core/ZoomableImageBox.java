package app.core;

import app.box.NodeAttributeFactory;
import app.layout.BaseBoxProperties;
import app.layout.ImageBoxContainer;
import app.layout.ViewBinder;

import actions.Action;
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
public final class ZoomableImageBox extends JGOImageBox implements ImageBoxContainer {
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

    /** The size of the image the view loaded. */
    @Override
    public void setImageSize(int width, int height) {
        setNaturalSize(width, height);
    }

    /** The view's pan (where the image's top left sits) and zoom, in dp, kept with the scene. */
    @Override
    public void setImageTint(float x, float y, float scale) {
        panX.set(x);
        panY.set(y);
        zoom.set(scale);
        saveState();
    }

    /** A tap on the image runs the box's press handlers, as a press on any box does. */
    @Override
    public void onTap() {
        Action press = getPressHandler();
        if (press != null) params.getContext().animations.enqueueActionItem(press);
        Action secondary = getSecondaryPressHandler();
        if (secondary != null) params.getContext().animations.enqueueActionItem(secondary);
    }

    @Override
    public void render(BaseBoxProperties baseBoxProperties) {
        // Throws ClassCastException unless the view passed in is an ImageBox (the zoomable view or its Compose state).
        ViewBinder.BindingHelper.bind(this, (app.layout.ImageBox) baseBoxProperties);
    }
}
