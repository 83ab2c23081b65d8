package com.calreren.sdk.ui.compose

import app.layout.ImageBoxContainer
import app.state.ContentState

/**
 * Object to manage constructing [ContentState]s from [ImageBoxContainer].
 */
object ContentStateFactory: (ImageBoxContainer) -> ContentState {
    /**
     * Returns a fresh instance per call. Pass it to rememberViewState to keep one.
     */
    override fun invoke(viewModel: ImageBoxContainer): ContentState {
        return ContentState(viewModel)
    }

}
