package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.JGOSwitchViewModel
import app.state.BorderStyleState

/**
 * Object to manage constructing [BorderStyleState]s from [JGOSwitchViewModel].
 */
object BorderStyleStateFactory: (JGOSwitchViewModel) -> BorderStyleState {
    /**
     * Returns a fresh instance per call. Pass it to rememberViewState to keep one.
     */
    override fun invoke(viewModel: JGOSwitchViewModel): BorderStyleState {
        return BorderStyleState(viewModel)
    }

}
