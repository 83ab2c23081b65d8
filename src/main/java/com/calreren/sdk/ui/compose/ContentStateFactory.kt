package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.JGOZoomableImageViewModel
import app.state.ContentState

/**
 * Object to manage constructing [ContentState]s from [JGOZoomableImageViewModel].
 */
object ContentStateFactory: (JGOZoomableImageViewModel) -> ContentState {
    /**
     * Returns a fresh instance per call. Pass it to rememberViewState to keep one.
     */
    override fun invoke(viewModel: JGOZoomableImageViewModel): ContentState {
        return ContentState(viewModel)
    }

}
