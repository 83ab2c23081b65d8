package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.JGOWebViewModel
import app.state.WebviewState

/**
 * Object to manage constructing [WebviewState]s from [JGOWebViewModel].
 */
object WebviewStateFactory: (JGOWebViewModel) -> WebviewState {
    /**
     * A new state on every call. Keeping it across recompositions is left to the caller.
     */
    override fun invoke(viewModel: JGOWebViewModel): WebviewState {
        return WebviewState(viewModel)
    }

}
