package com.calreren.sdk.ui.compose

import app.layout.SceneView
import app.state.SelectState

/**
 * Object to manage construction [SelectState]s from [SceneView].
 */
object SelectStateFactory: (SceneView) -> SelectState {
    /**
     * A new state on every call. Keeping it across recompositions is left to the caller.
     */
    override fun invoke(viewModel: SceneView): SelectState {
        return SelectState(viewModel)
    }

}
