package com.calreren.sdk.ui.compose

import app.layout.BoxContainer
import app.state.ColorState

/**
 * Object to manage constructing [ColorState]s from [BoxContainer].
 */
object ColorStateFactory: (BoxContainer) -> ColorState {
    /**
     * Builds a new state on each call. rememberViewState keeps one per view model.
     */
    override fun invoke(viewModel: BoxContainer): ColorState {
        return ColorState(viewModel)
    }

}
