package com.calreren.sdk.ui.compose

import app.layout.BarcodeBoxContainer
import app.state.BarcodeState

/**
 * Object to manage constructing [BarcodeState]s from [BarcodeBoxContainer].
 */
object BarcodeStateFactory: (BarcodeBoxContainer) -> BarcodeState {
    /**
     * A new state on every call. Keeping it across recompositions is left to the caller.
     */
    override fun invoke(viewModel: BarcodeBoxContainer): BarcodeState {
        return BarcodeState(viewModel)
    }

}
