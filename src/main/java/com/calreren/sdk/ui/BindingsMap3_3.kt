/*
 * Sends the first visible item's index and offset to the view's setSpacing together. The casts
 * throw unless the stored values are an Int and a Float.
 */
package com.calreren.sdk.ui

import app.layout.ReplicatorBox
import com.calreren.sdk.box.JGOReplicatorBox

internal object BindingsMap3_3 : Function2<ReplicatorBox, JGOReplicatorBox, Unit> {
    override fun invoke(view: ReplicatorBox, linkedBox: JGOReplicatorBox) {
        view.setSpacing(
            linkedBox.firstVisibleItemIndex.value as Int,
            linkedBox.firstVisibleItemOffset.value as Float
        )
    }
}
