/*
 * Wraps content in a pull-to-refresh container only while the scroll model reports being at its
 * start, and in a plain Box otherwise. A pull calls reset() on the model and shows the indicator
 * for a fixed time, not until any reload completes.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.layout.ScrollableBoxView
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
internal fun CalrerenScrollContainer(
    scrollModel: ScrollableBoxView,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Refresh state and scope are remembered inside this branch, so leaving the start drops them
    // and a later return begins in a non-refreshing state.
    if (scrollModel.isAtStart()) {
        val refreshState = rememberSwipeRefreshState(isRefreshing = false)
        val coroutineScope = rememberCoroutineScope()
        SwipeRefresh(
            state = refreshState,
            onRefresh = {
                refreshState.isRefreshing = true
                scrollModel.reset()
                // Hide the refresh indicator again after a short delay
                coroutineScope.launch {
                    delay(250)
                    refreshState.isRefreshing = false
                }
            },
            modifier = modifier,
            swipeEnabled = scrollModel.canRefresh(),
            content = { content() }
        )
    } else {
        Box(
            modifier = modifier
        ) {
            content()
        }
    }
}
