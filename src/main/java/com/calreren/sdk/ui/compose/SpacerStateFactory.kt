package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.JGOLayoutBoxViewModel
import app.state.SpacerState

/**
 * Object to manage construction [SpacerState]s from [JGOLayoutBoxViewModel].
 */
object SpacerStateFactory: (JGOLayoutBoxViewModel) -> SpacerState {
    /**
     * Returns a fresh instance per call. Pass it to rememberViewState to keep one.
     */
    override fun invoke(viewModel: JGOLayoutBoxViewModel): SpacerState {
        return SpacerState(viewModel)
    }

}
