package com.calreren.sdk.ui.compose

import app.layout.TextContainerView
import app.state.FontState

/**
 * Object to manage constructing [FontState]s from [TextContainerView].
 */
object FontStateFactory: (TextContainerView) -> FontState {
    /**
     * Returns a fresh instance per call. Pass it to rememberViewState to keep one.
     */
    override fun invoke(viewModel: TextContainerView): FontState = FontState(viewModel)
}
