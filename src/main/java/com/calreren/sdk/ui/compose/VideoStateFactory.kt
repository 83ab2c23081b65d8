package com.calreren.sdk.ui.compose

import app.layout.IndexedBox
import app.state.VideoState

/**
 * Object to manage constructing [VideoState]s from [IndexedBox].
 */
object VideoStateFactory: (IndexedBox) -> VideoState {
    /**
     * Builds a new state on each call. rememberViewState keeps one per view model.
     */
    override fun invoke(viewModel: IndexedBox): VideoState = VideoState(viewModel)
}
