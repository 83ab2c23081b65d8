package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.JGOImageViewModel
import app.state.ImageBoxState

/**
 * Object to manage constructing [ImageBoxState]s from [JGOImageViewModel].
 */
object ImageBoxStateFactory: (JGOImageViewModel) -> ImageBoxState {
    /**
     * Builds a new state on each call. rememberViewState keeps one per view model.
     */
    override fun invoke(viewModel: JGOImageViewModel): ImageBoxState {
        return ImageBoxState(viewModel)
    }

}
