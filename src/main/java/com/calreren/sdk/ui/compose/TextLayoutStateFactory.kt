package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.JGOAnnulusViewModel
import app.state.TextLayoutState

/**
 * Object to manage constructing [TextLayoutState]s from [JGOAnnulusViewModel].
 */
object TextLayoutStateFactory: (JGOAnnulusViewModel) -> TextLayoutState {
    /**
     * Returns a fresh instance per call. Pass it to rememberViewState to keep one.
     */
    override fun invoke(viewModel: JGOAnnulusViewModel): TextLayoutState {
        return TextLayoutState(viewModel)
    }

}
