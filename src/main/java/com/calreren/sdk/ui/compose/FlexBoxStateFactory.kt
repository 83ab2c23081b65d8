package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.JGOFlexViewModel
import app.state.FlexBoxState

/**
 * Object to manage constructing [FlexBoxState]s from [JGOFlexViewModel].
 */
object FlexBoxStateFactory: (JGOFlexViewModel) -> FlexBoxState {
    /**
     * Builds a new state on each call. rememberViewState keeps one per view model.
     */
    override fun invoke(viewModel: JGOFlexViewModel): FlexBoxState {
        return FlexBoxState(viewModel)
    }

}
