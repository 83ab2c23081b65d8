/*
 * Replaces the view's children with the custom nodes of the replicants, and silently drops any
 * replicant that has none.
 */
package com.calreren.sdk.ui

import app.layout.ReplicatorBox
import com.calreren.sdk.box.JGOReplicatorBox

internal object BindingsMap3_2 : Function2<ReplicatorBox, JGOReplicatorBox, Unit> {
    override fun invoke(view: ReplicatorBox, linkedBox: JGOReplicatorBox) {
        view.setChildren(linkedBox.replicants.mapNotNull {
            it.asCustomNode()
        })
    }
}
