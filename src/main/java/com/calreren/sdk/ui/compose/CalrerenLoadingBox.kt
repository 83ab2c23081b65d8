/*
 * Shows a circular progress indicator while the view is visible, tinted with the view's color,
 * which must be a HexColor or the cast throws.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import app.layout.BoxContainer
import app.util.HexColor

@Composable
fun CalrerenLoadingBox(
    viewModel: BoxContainer
) {
    val state = rememberViewState(viewModel)
    if (state.isVisible) {
        CircularProgressIndicator(
            state.commonModifier(),
            (state.color.value as HexColor).toColor()
        )
    }
}
