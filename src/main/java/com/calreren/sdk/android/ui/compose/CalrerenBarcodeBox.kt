/*
 * Hosts a BarcodeImageView inside Compose for a BarcodeBoxContainer, copying format, text and
 * color from the state into the view and re-rendering the barcode on every update.
 */
package com.calreren.sdk.android.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import app.layout.BarcodeBoxContainer
import app.textfield.BarcodeImageView
import com.calreren.sdk.ui.compose.commonModifier
import com.calreren.sdk.ui.compose.rememberViewState

@Composable
internal fun CalrerenBarcodeBox(viewModel: BarcodeBoxContainer) {
    val state = rememberViewState(viewModel)
    // Returning early removes the AndroidView from composition, so the view is dropped and the
    // factory builds a new one when the state becomes visible again.
    if (!state.isVisible) return
    val modifier = state.commonModifier()
    AndroidView(
        factory = { context -> BarcodeImageView(context) },
        modifier = modifier,
        update = {
            it.barcodeFormat = state.format.value
            it.content = state.text.value
            it.renderBarcode()
            it.setColor(state.color.value)
        }
    )
}
