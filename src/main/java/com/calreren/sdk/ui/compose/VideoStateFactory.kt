package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.JGOVideoViewModel
import app.state.VideoState

/**
 * Object to manage constructing [VideoState]s from [JGOVideoViewModel].
 */
object VideoStateFactory: (JGOVideoViewModel) -> VideoState {
    /**
     * Builds a new state on each call. rememberViewState keeps one per view model.
     */
    override fun invoke(viewModel: JGOVideoViewModel): VideoState = VideoState(viewModel)
}
