package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.JGOIncludeBoxViewModel
import app.state.SelectState

/**
 * Object to manage construction [SelectState]s from [JGOIncludeBoxViewModel].
 */
object SelectStateFactory: (JGOIncludeBoxViewModel) -> SelectState {
    /**
     * A new state on every call. Keeping it across recompositions is left to the caller.
     */
    override fun invoke(viewModel: JGOIncludeBoxViewModel): SelectState {
        return SelectState(viewModel)
    }

}
