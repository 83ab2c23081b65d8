/*
 * Holds Compose state for a replicator view and syncs its scroll position with the target
 * container in both directions. setChildren and setLayout only write mutable state for composition
 * to read. monitorScroll reports each change in first visible index and pixel offset to the target
 * in dp. setSpacing converts dp back to pixels and scrolls on the supplied scope.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.layout.BoxNode
import app.layout.ReplicatorBox
import app.layout.ReplicatorContainer
import app.state.OffsetState
import com.calreren.sdk.box.JGOReplicatorBox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * State for a replicator box view.
 */
internal class JGOReplicatorViewState(
    target: ReplicatorContainer,
    private val density: Density,
    private val coroutineScope: CoroutineScope
) : OffsetState<ReplicatorContainer>(target),
    ReplicatorBox {
    val layout = mutableStateOf(JGOReplicatorBox.ReplicationLayout.REPLAYOUT_VERTICAL)
    val items = mutableStateOf(emptyList<BoxNode>())
    /**
     * monitorScroll reads this and setSpacing scrolls it, so a scroll set by setSpacing is
     * reported back while monitoring runs.
     */
    val listState = LazyListState()

    override fun setChildren(list: List<BoxNode>) {
        items.value = list
    }

    /**
     * Never returns by itself; runs until its coroutine is cancelled.
     */
    suspend fun monitorScroll() {
        snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
            .collect { (index: Int, offsetPx: Int) ->
                val offsetDp = density.run { offsetPx.toDp() }
                // At density 2, a 30 px offset becomes 15f.
                target.setItemSpacing(index, offsetDp.value)
            }
    }

    override fun setLayout(layout: JGOReplicatorBox.ReplicationLayout) {
        this.layout.value = layout
    }

    override fun setSpacing(position: Int, offset: Float) {
        coroutineScope.launch {
            // Negative offsets are clamped, so -4 dp scrolls with offset 0.
            val intOffset = max(0, density.run { offset.dp.roundToPx() })
            listState.scrollToItem(position, intOffset)
        }
    }
}
