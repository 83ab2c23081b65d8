package com.calreren.sdk.ui.compose

import app.layout.ListBox
import app.state.TextLayoutState

/**
 * Object to manage constructing [TextLayoutState]s from [ListBox].
 */
object TextLayoutStateFactory: (ListBox) -> TextLayoutState {
    /**
     * Returns a fresh instance per call. Pass it to rememberViewState to keep one.
     */
    override fun invoke(viewModel: ListBox): TextLayoutState {
        return TextLayoutState(viewModel)
    }

}
