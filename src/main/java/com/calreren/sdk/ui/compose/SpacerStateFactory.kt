package com.calreren.sdk.ui.compose

import app.layout.TrayView
import app.state.SpacerState

/**
 * Object to manage construction [SpacerState]s from [TrayView].
 */
object SpacerStateFactory: (TrayView) -> SpacerState {
    /**
     * Returns a fresh instance per call. Pass it to rememberViewState to keep one.
     */
    override fun invoke(viewModel: TrayView): SpacerState {
        return SpacerState(viewModel)
    }

}
