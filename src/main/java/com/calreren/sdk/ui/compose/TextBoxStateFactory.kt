package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.JGOTextViewModel
import app.state.TextBoxState

/**
 * Object to manage constructing [TextBoxState]s from [JGOTextViewModel].
 */
object TextBoxStateFactory: (JGOTextViewModel) -> TextBoxState {
    /**
     * A new state on every call. Keeping it across recompositions is left to the caller.
     */
    override fun invoke(viewModel: JGOTextViewModel): TextBoxState {
        return TextBoxState(viewModel)
    }

}
