package app.textfield

import android.content.Context
import android.widget.LinearLayout
import app.layout.DpConverter
import app.layout.ReplicatorContainer
import com.calreren.sdk.box.JGOReplicatorBox

/**
 * View of a flex replicator that scrolls in its scroll direction: the copies follow each other as
 * the replication layout says.
 */
class ScrollableReplicatorLayout(context: Context, viewport: DpConverter, box: ReplicatorContainer) :
    ChildListBoxView<LinearLayout>(LinearLayout(context), box, ScrollInteractionHelper.AUTO_SCROLL_ENABLER, viewport) {

    override fun setLayout(p0: JGOReplicatorBox.ReplicationLayout) {
        view.orientation =
            if (p0 == JGOReplicatorBox.ReplicationLayout.REPLAYOUT_HORIZONTAL) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
    }
}
