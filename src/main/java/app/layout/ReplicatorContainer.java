/*
 * Scrollable node binding ReplicatorBox views; it exposes its children, layout, template node and
 * flex-box flag, and sets item spacing.
 */
package app.layout;

import com.calreren.sdk.box.JGOReplicatorBox;

import java.util.List;

public interface ReplicatorContainer extends BoxNode, ScrollableBoxView, ViewBinder<ReplicatorBox> {
    List<BoxNode> getChildren();

    JGOReplicatorBox.ReplicationLayout getLayout();

    BoxNode getTemplate();

    boolean isFlexBox();

    void setItemSpacing(final int p0, final float p1);
}
