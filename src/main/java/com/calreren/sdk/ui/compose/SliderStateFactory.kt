package com.calreren.sdk.ui.compose

import app.layout.SliderContainerView
import app.state.SliderState

/**
 * Object to manage constructing [SliderState]s from [SliderContainerView].
 */
object SliderStateFactory: (SliderContainerView) -> SliderState {
    /**
     * Builds a new state on each call. rememberViewState keeps one per view model.
     */
    override fun invoke(viewModel: SliderContainerView): SliderState {
        return SliderState(viewModel)
    }

}
