package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.JGORadialGradientViewModel
import app.state.PickerState

/**
 * Object to manage constructing [PickerState]s from [JGORadialGradientViewModel].
 */
object PickerStateFactory: (JGORadialGradientViewModel) -> PickerState {
    /**
     * Builds a new state on each call. rememberViewState keeps one per view model.
     */
    override fun invoke(viewModel: JGORadialGradientViewModel): PickerState {
        return PickerState(viewModel)
    }

}
