/*
 * Wraps a ButtonContainerView in a new BorderStyleState, and rememberViewState passes this object
 * as the factory for button containers.
 */
package com.calreren.sdk.ui.compose

import app.layout.ButtonContainerView
import app.state.BorderStyleState

/**
 * Object to manage constructing [BorderStyleState]s from [ButtonContainerView].
 */
object BorderStyleStateFactory: (ButtonContainerView) -> BorderStyleState {
    override fun invoke(viewModel: ButtonContainerView): BorderStyleState {
        return BorderStyleState(viewModel)
    }

}
