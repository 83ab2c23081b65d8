/*
 * Keeps a view group's child views in step with the visual child boxes of its box. setBox filters
 * out non-visual children, then on the first call builds a view for each one. On later calls it
 * walks the new children by index, updating a same-type view in place or swapping it, and trims
 * leftover views at the end. The positions in childViews match the view group's children, which
 * the index-based removals rely on.
 */
package app.textfield;

import android.view.ViewGroup;

import com.calreren.sdk.android.ui.LayoutUtils;

import java.util.ArrayList;
import java.util.List;

import app.layout.BoxNode;
import app.layout.ChildrenProvider;
import app.layout.DpConverter;
import app.layout.ScrollableBoxView;
import kotlin.collections.CollectionsKt;

public abstract class ContainerBoxView<BoxT extends BoxNode & ChildrenProvider & ScrollableBoxView, ViewT extends ViewGroup>
        extends ScrollableBox<BoxT, ViewT> {
    public static final Companion Companion = new Companion();
    /**
     * Null until the first setBox; its positions double as child indices in the view group.
     */
    public List<? extends BaseBoxView<?, ?>> childViews;

    @Override
    public void setBox(BoxT value) {
        super.setBox(value);
        List<? extends BaseBoxView<?, ?>> childViews = this.childViews;
        // Boxes without a view of their own (timer, shake, hidden field...) get no child view.
        Iterable<? extends BoxNode> children = CollectionsKt.filter(value.getChildBoxes(), child -> ((com.calreren.sdk.box.JGOBox) child).getBoxType().isVisual());
        ViewGroup viewGroup = view;
        DpConverter viewport = this.viewport;
        ArrayList<BaseBoxView<?, ?>> newViews;
        if (childViews == null) {
            newViews = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(children, 10));
            for (BoxNode child : children) {
                newViews.add(LayoutUtils.INSTANCE.createAndAddLayout(child, viewGroup, viewport, -1));
            }
        } else {
            // Reuse the child view at each index when it has the same type, otherwise replace it.
            newViews = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(children, 10));
            int index = 0;
            for (BoxNode child : children) {
                int nextIndex = index + 1;
                // Guards against the counter wrapping past Integer.MAX_VALUE.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                BaseBoxView oldView = CollectionsKt.getOrNull(childViews, index);
                BaseBoxView newView;
                if (oldView != null && oldView.isSameType(child)) {
                    oldView.updateBox(child);
                    newView = oldView;
                } else {
                    if (oldView != null) {
                        // Removing first and inserting at the same index keeps every later view at
                        // its position.
                        viewGroup.removeViewAt(index);
                    }
                    newView = LayoutUtils.INSTANCE.createAndAddLayout(child, viewGroup, viewport, index);
                }
                newViews.add(newView);
                index = nextIndex;
            }
            if (childViews.size() > index) {
                // Example: three old views and two new children leave index at 2, so
                // removeViews(2, 1) drops the third old view.
                viewGroup.removeViews(index, childViews.size() - index);
            }
        }
        this.childViews = newViews;
    }

    public ContainerBoxView(ViewT view, BoxT box, ScrollInteractionHelper.ScrollEnabler scrollEnabler, DpConverter viewport) {
        super(view, box, scrollEnabler, viewport, null, 16);
    }

    public static final class Companion {
    }
}
