package com.calreren.sdk.ui.compose

import app.layout.ScrollBoxView
import app.state.FlexBoxState

/**
 * Object to manage constructing [FlexBoxState]s from [ScrollBoxView].
 */
object FlexBoxStateFactory: (ScrollBoxView) -> FlexBoxState {
    /**
     * Builds a new state on each call. rememberViewState keeps one per view model.
     */
    override fun invoke(viewModel: ScrollBoxView): FlexBoxState {
        return FlexBoxState(viewModel)
    }

}
