package com.calreren.sdk.ui.compose

import app.layout.ImageContainerView
import app.state.ImageBoxState

/**
 * Object to manage constructing [ImageBoxState]s from [ImageContainerView].
 */
object ImageBoxStateFactory: (ImageContainerView) -> ImageBoxState {
    /**
     * Builds a new state on each call. rememberViewState keeps one per view model.
     */
    override fun invoke(viewModel: ImageContainerView): ImageBoxState {
        return ImageBoxState(viewModel)
    }

}
