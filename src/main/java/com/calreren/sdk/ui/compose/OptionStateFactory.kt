package com.calreren.sdk.ui.compose

import app.layout.GradientContainerView
import app.state.OptionState

/**
 * Object to manage constructing [OptionState]s from [GradientContainerView].
 */
object OptionStateFactory: (GradientContainerView) -> OptionState {
    /**
     * A new state on every call. Keeping it across recompositions is left to the caller.
     */
    override fun invoke(viewModel: GradientContainerView): OptionState {
        return OptionState(viewModel)
    }

}
