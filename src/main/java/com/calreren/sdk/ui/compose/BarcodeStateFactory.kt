package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.JGOBarcodeViewModel
import app.state.BarcodeState

/**
 * Object to manage constructing [BarcodeState]s from [JGOBarcodeViewModel].
 */
object BarcodeStateFactory: (JGOBarcodeViewModel) -> BarcodeState {
    /**
     * A new state on every call. Keeping it across recompositions is left to the caller.
     */
    override fun invoke(viewModel: JGOBarcodeViewModel): BarcodeState {
        return BarcodeState(viewModel)
    }

}
