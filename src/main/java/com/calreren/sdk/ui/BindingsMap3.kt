/*
 * Binds a replicator box to its view through three groups of keys. The layout key sets the view's
 * layout, and a change to either the data or the template rebuilds the child list. A change to
 * either first-visible-item key re-sends the index and offset together.
 */
package com.calreren.sdk.ui

import app.layout.ReplicatorBox
import com.calreren.sdk.box.JGOReplicatorBox
import com.calreren.sdk.box.params.JGONodeAttributeKey

internal object BindingsMap3 : Function1<JGOViewBindings.BindingScope<JGOReplicatorBox, ReplicatorBox>, Unit> {
    override fun invoke(p1: JGOViewBindings.BindingScope<JGOReplicatorBox, ReplicatorBox>) {
        p1.on(JGONodeAttributeKey.REPLICATORBOX_REPLICATION_LAYOUT) { view, linkedBox ->
            BindingsMap3_1(view, linkedBox)
        }
        p1.on(JGONodeAttributeKey.REPLICATORBOX_REPLICATION_DATA, JGONodeAttributeKey.REPLICATORBOX_REPLICATION_TEMPLATE) { view, linkedBox ->
            BindingsMap3_2(view, linkedBox)
        }
        p1.on(JGONodeAttributeKey.REPLICATORBOX_FIRST_VISIBLE_ITEM_INDEX, JGONodeAttributeKey.REPLICATORBOX_FIRST_VISIBLE_ITEM_OFFSET) { view, linkedBox ->
            BindingsMap3_3(view, linkedBox)
        }
    }
}
