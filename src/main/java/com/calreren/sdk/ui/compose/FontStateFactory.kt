package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.JGOTextFieldViewModel
import app.state.FontState

/**
 * Object to manage constructing [FontState]s from [JGOTextFieldViewModel].
 */
object FontStateFactory: (JGOTextFieldViewModel) -> FontState {
    /**
     * Returns a fresh instance per call. Pass it to rememberViewState to keep one.
     */
    override fun invoke(viewModel: JGOTextFieldViewModel): FontState = FontState(viewModel)
}
