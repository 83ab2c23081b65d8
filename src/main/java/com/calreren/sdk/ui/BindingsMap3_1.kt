/*
 * Passes the replicator box's layout straight to the view each time the layout attribute changes.
 */
package com.calreren.sdk.ui

import app.layout.ReplicatorBox
import com.calreren.sdk.box.JGOReplicatorBox

internal object BindingsMap3_1 : Function2<ReplicatorBox, JGOReplicatorBox, Unit> {
    override fun invoke(view: ReplicatorBox, linkedBox: JGOReplicatorBox) {
        view.setLayout(linkedBox.layout)
    }
}
