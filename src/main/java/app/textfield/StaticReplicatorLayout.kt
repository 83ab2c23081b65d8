package app.textfield

import android.content.Context
import android.widget.FrameLayout
import app.layout.DpConverter
import app.layout.ReplicatorContainer
import com.calreren.sdk.box.JGOReplicatorBox

/**
 * View of a replicator that is not a flex box: the copies stand where the box places them.
 */
class StaticReplicatorLayout(context: Context, viewport: DpConverter, box: ReplicatorContainer) :
    ChildListBoxView<FrameLayout>(FrameLayout(context), box, ScrollInteractionHelper.AUTO_SCROLL_ENABLER, viewport) {

    override fun setLayout(p0: JGOReplicatorBox.ReplicationLayout) {
        // The box computes each copy's position, whatever the replication layout.
    }
}
