package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.JGOSliderViewModel
import app.state.SliderState

/**
 * Object to manage constructing [SliderState]s from [JGOSliderViewModel].
 */
object SliderStateFactory: (JGOSliderViewModel) -> SliderState {
    /**
     * Builds a new state on each call. rememberViewState keeps one per view model.
     */
    override fun invoke(viewModel: JGOSliderViewModel): SliderState {
        return SliderState(viewModel)
    }

}
