/*
 * Shows the child boxes of a PagerBox as horizontally swiped pages, one CalrerenBox per page, when
 * the view state is visible. The pager state is built with a scope tied to this composable, and an
 * effect sends every change of the current page back to the view model.
 */
package com.calreren.sdk.android.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.calreren.sdk.ui.compose.CalrerenBox
import com.calreren.sdk.ui.compose.rememberViewState
import com.calreren.sdk.ui.compose.commonModifier
import kotlinx.coroutines.flow.collect
import app.layout.PagerBox

@OptIn(ExperimentalPagerApi::class)
@Composable
fun CalrerenPagerBox(viewModel: PagerBox) {
    val coroutineScope = rememberCoroutineScope()
    // The factory gets the scope from rememberCoroutineScope, and that scope is cancelled when
    // this composable leaves composition.
    val state = rememberViewState(viewModel) { JGOPagerState(it, coroutineScope) }
    if (state.isVisible) {
        HorizontalPager(
            count = viewModel.childBoxes.size,
            modifier = state.commonModifier(),
            state = state.pagerState,
        ) { page ->
            CalrerenBox(viewModel.childBoxes[page])
        }
    }

    // Report the current page back to the view model
    LaunchedEffect(viewModel) {
        // snapshotFlow emits the current page first and then each change. This sits outside the
        // visibility check, so collecting goes on while the box is hidden, for as long as the same
        // viewModel is used.
        snapshotFlow { state.pagerState.currentPage }.collect { viewModel.setCurrentPage(it) }
    }
}
