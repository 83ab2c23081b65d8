package com.calreren.sdk.ui.compose

import app.layout.GradientBoxContainer
import app.state.PickerState

/**
 * Object to manage constructing [PickerState]s from [GradientBoxContainer].
 */
object PickerStateFactory: (GradientBoxContainer) -> PickerState {
    /**
     * Builds a new state on each call. rememberViewState keeps one per view model.
     */
    override fun invoke(viewModel: GradientBoxContainer): PickerState {
        return PickerState(viewModel)
    }

}
