/*
 * Rebuilds the container's child views from scratch each time setChildren runs. After releasing
 * the view group through ScrollInteractionHelper and removing every view, it appends layouts in a
 * fixed order: the box's template if present, then the box's own children, then the children
 * passed in.
 */
package app.textfield;

import android.view.ViewGroup;

import com.calreren.sdk.android.ui.LayoutUtils;

import java.util.ArrayList;
import java.util.List;

import app.layout.BoxNode;
import app.layout.DpConverter;
import app.layout.ReplicatorBox;
import app.layout.ReplicatorContainer;

public abstract class ChildListBoxView<ViewT extends ViewGroup> extends ScrollableBox<ReplicatorContainer, ViewT>
        implements ReplicatorBox {
    public static final Companion Companion = new Companion();

    public ChildListBoxView(
            ViewT view,
            ReplicatorContainer box,
            ScrollInteractionHelper.ScrollEnabler scrollEnabler,
            DpConverter viewport
    ) {
        super(view, box, scrollEnabler, viewport, null, 16);
    }

    @Override
    public void setChildren(List<? extends BoxNode> children) {
        // Template and box children are read from the box, not from the argument, so both are
        // rebuilt even when the passed list is empty.
        BoxNode template = box.getTemplate();
        List<? extends BoxNode> boxChildren = box.getChildren();
        ViewGroup viewGroup = view;
        ScrollInteractionHelper.Companion.release(viewGroup);
        viewGroup.removeAllViews();
        ArrayList<BaseBoxView<?, ?>> childViews = new ArrayList<>();
        if (template != null) {
            childViews.add(LayoutUtils.INSTANCE.createAndAddLayout(template, viewGroup, viewport, -1));
        }

        for (BoxNode it : boxChildren) {
            // Index -1 appends, so the views end up in the same order as these loops run.
            childViews.add(LayoutUtils.INSTANCE.createAndAddLayout(it, viewGroup, viewport, -1));
        }

        for (BoxNode it : children) {
            childViews.add(LayoutUtils.INSTANCE.createAndAddLayout(it, viewGroup, viewport, -1));
        }
    }

    @Override
    public void setSpacing(int index, float spacing) {
    }

    public static final class Companion {
    }
}
