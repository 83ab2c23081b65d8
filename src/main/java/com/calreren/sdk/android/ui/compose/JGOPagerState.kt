package com.calreren.sdk.android.ui.compose

import app.layout.PagerItem
import app.layout.PagerBox
import app.state.OffsetState
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class JGOPagerState(target: PagerBox, private val coroutineScope: CoroutineScope) : OffsetState<PagerBox>(target), PagerItem {
    /**
     * The pager starts on page 0 until setPageIndex is called.
     */
    @OptIn(ExperimentalPagerApi::class)
    val pagerState = PagerState(0)

    @OptIn(ExperimentalPagerApi::class)
    override fun setPageIndex(index: Int) {
        // The move runs later on coroutineScope, so the page has not changed yet when
        // setPageIndex returns.
        coroutineScope.launch {
            // Move the pager to the given page with no page offset
            pagerState.scrollToPage(index, 0f)
        }
    }
}
