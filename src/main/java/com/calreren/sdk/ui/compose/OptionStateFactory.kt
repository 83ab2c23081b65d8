package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.JGOGradientViewModel
import app.state.OptionState

/**
 * Object to manage constructing [OptionState]s from [JGOGradientViewModel].
 */
object OptionStateFactory: (JGOGradientViewModel) -> OptionState {
    /**
     * A new state on every call. Keeping it across recompositions is left to the caller.
     */
    override fun invoke(viewModel: JGOGradientViewModel): OptionState {
        return OptionState(viewModel)
    }

}
