package com.calreren.sdk.ui.compose

import app.layout.TextInputView
import app.state.TextBoxState

/**
 * Object to manage constructing [TextBoxState]s from [TextInputView].
 */
object TextBoxStateFactory: (TextInputView) -> TextBoxState {
    /**
     * A new state on every call. Keeping it across recompositions is left to the caller.
     */
    override fun invoke(viewModel: TextInputView): TextBoxState {
        return TextBoxState(viewModel)
    }

}
