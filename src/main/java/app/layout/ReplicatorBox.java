/*
 * Positioned view that accepts child nodes, a replication layout and a spacing given as an int and
 * a float.
 */
package app.layout;

import com.calreren.sdk.box.JGOReplicatorBox;

import java.util.List;

public interface ReplicatorBox extends PositionedBoxView {
    void setChildren(final List<? extends BoxNode> p0);

    void setLayout(final JGOReplicatorBox.ReplicationLayout p0);

    void setSpacing(final int p0, final float p1);
}
