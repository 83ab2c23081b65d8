package com.calreren.sdk.ui.compose

import app.layout.WebviewContainer
import app.state.WebviewState

/**
 * Object to manage constructing [WebviewState]s from [WebviewContainer].
 */
object WebviewStateFactory: (WebviewContainer) -> WebviewState {
    /**
     * A new state on every call. Keeping it across recompositions is left to the caller.
     */
    override fun invoke(viewModel: WebviewContainer): WebviewState {
        return WebviewState(viewModel)
    }

}
