/*
 * Builds the concrete box object for one node model and restores its saved per-instance state.
 * createBox wraps the scene, parent layout, model and replicant spec in a single BoxParameters and
 * picks the box class from the model's type. Then, for scrollable, form field, zoomable image and
 * video boxes, it looks up a saved state by the box's resolved id in the root scene and applies
 * it. Restoring runs after the constructor, so a saved value replaces whatever the constructor set
 * up, such as a switch's value seeded from its default.
 */
package app.core;

import app.layout.ScrollableBoxView;
import app.util.ValueConverters;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.JGOBoxInstanceState;
import com.calreren.sdk.box.JGOFlexBox;
import com.calreren.sdk.box.JGOGradientBox;
import com.calreren.sdk.box.JGOPagerBox;
import com.calreren.sdk.box.JGOReplicatorBox;
import com.calreren.sdk.box.JGOScene;
import com.calreren.sdk.box.JGOSliderBox;
import com.calreren.sdk.box.JGOTextBox;
import com.calreren.sdk.box.JGOTimerBox;
import com.calreren.sdk.box.JGOWebviewBox;
import com.calreren.sdk.box.RadialGradientBox;
import com.calreren.sdk.network.models.JGOAbstractBoxModel;
import com.calreren.sdk.network.models.JGOImageBoxModel;
import com.calreren.sdk.network.models.JGOValueModel;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class BoxFactory {
    /**
     * Shared instance; the class has no fields, so every caller can use this one object.
     */
    public static final BoxFactory INSTANCE = new BoxFactory();

    /**
     * Only scene, parent and spec are null-checked; replicantSpec goes into the parameters
     * unchecked.
     */
    public JGOBox createBox(JGOScene scene, LayoutSpec parent, JGOAbstractBoxModel spec, ReplicantSpec replicantSpec) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(spec, "spec");
        final JGOBox.BoxParameters params = new JGOBox.BoxParameters(scene, spec, parent, replicantSpec);
        JGOBox joBox;
        switch (spec.type) {
            case ANNULUS:
                joBox = new AnnulusBox(params);
                break;
            case LOADING:
                joBox = new LoadingBox(params);
                break;
            case IMAGE:
                boolean z;
                // The IMAGE case casts the model to JGOImageBoxModel. zoomable is unwrapped to its
                // value, with null passed when the model has none; a truthy result selects
                // ZoomableImageBox, anything else ImageBox.
                JGOValueModel zoomable = ((JGOImageBoxModel)spec).zoomable;
                z = ValueConverters.isTruthy(zoomable == null ? null : zoomable.value);
                joBox = z ? new ZoomableImageBox(params) : new ImageBox(params);
                break;
            case VIDEO:
                joBox = new VideoBox(params);
                break;
            case HW_BTN:
                joBox = new ButtonBox(params);
                break;
            case WEBVIEW:
                joBox = new JGOWebviewBox(params);
                break;
            case BARCODE:
                joBox = new BarcodeBox(params);
                break;
            case TEXT:
                joBox = new JGOTextBox(params);
                break;
            case TEXTAREA:
                joBox = new TextAreaBox(params);
                break;
            case TEXTFIELD:
                joBox = new TextFieldBox2(params);
                break;
            case SWITCH:
                joBox = new SwitchBox(params);
                break;
            case BOX:
                joBox = new AutoScrollBox(params);
                break;
            case PAGER:
                joBox = new JGOPagerBox(params);
                break;
            case FLEX:
                joBox = new JGOFlexBox(params);
                break;
            case SWIPE:
                joBox = new SwipeBox(params);
                break;
            case SLIDER:
                joBox = new JGOSliderBox(params);
                break;
            case HIDDENFIELD:
                // HIDDENFIELD gets an anonymous subclass of the abstract FormFieldBox, so it has
                // the form registration, value fallback and state handling of FormFieldBox with
                // nothing type-specific added.
                joBox = new FormFieldBox(params) { };
                break;
            case REPLICATOR:
                joBox = new JGOReplicatorBox(params);
                break;
            case GRADIENT:
                joBox = new JGOGradientBox(params);
                break;
            case INCLUDE:
                joBox = new IncludeBox(params);
                break;
            case TIMER:
                joBox = new JGOTimerBox(params);
                break;
            case SHAKE:
                joBox = new ShakeBox(params);
                break;
            case PULL:
                joBox = new PullToRefreshBox(params);
                break;
            case SUBMITBUTTON:
                joBox = new SubmitBox(params);
                break;
            case RADIAL_GRADIENT:
                joBox = new RadialGradientBox(params);
                break;
            // A type with no case ends creation with NoWhenBranchMatchedException instead of
            // returning a null box.
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Only these four kinds have saved state applied; other boxes ignore any entry stored
        // under their id.
        if ((((joBox instanceof ScrollableBoxView) || ((joBox instanceof FormFieldBox) || ((joBox instanceof ZoomableImageBox) || (joBox instanceof VideoBox)))))) {
            String id = joBox.getResolvedId();
            // A box with no resolved id cannot be matched to saved state, so restoring is skipped.
            // The lookup reads the root scene's map, not this scene's.
            JGOBoxInstanceState instanceState = id == null ? null : (JGOBoxInstanceState)scene.rootScene.savedBoxStates.get(id);
            if (instanceState != null) {
                joBox.restoreBoxState(instanceState);
            }
        }
        return joBox;
    }
}
