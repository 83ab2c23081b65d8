package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.JGOLoadingViewModel
import app.state.ColorState

/**
 * Object to manage constructing [ColorState]s from [JGOLoadingViewModel].
 */
object ColorStateFactory: (JGOLoadingViewModel) -> ColorState {
    /**
     * Builds a new state on each call. rememberViewState keeps one per view model.
     */
    override fun invoke(viewModel: JGOLoadingViewModel): ColorState {
        return ColorState(viewModel)
    }

}
