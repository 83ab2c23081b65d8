/*
 * Hosts an AnnulusImageView inside Compose for a ListBox, composing nothing while the state is
 * hidden and binding the view to the state's current non-null value on each update.
 */
package com.calreren.sdk.android.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import app.layout.ListBox
import views.AnnulusImageView
import app.bridge.SdkDelegate
import com.calreren.sdk.ui.compose.commonModifier
import com.calreren.sdk.ui.compose.rememberViewState

@Composable
internal fun CalrerenAnnulusBox(viewModel: ListBox) {
    val state = rememberViewState(viewModel)
    if (!state.isVisible) return
    val modifier = state.commonModifier()
    // The factory dereferences SdkDelegate.instance with !!, so it must be set before first
    // composition; when the value is null, update skips bind and the view keeps its previous
    // content.
    AndroidView(
        factory = { context -> AnnulusImageView(context, SdkDelegate.instance!!.display.viewport) },
        modifier = modifier,
        update = { view -> state.value.value?.let { view.bind(it) } }
    )
}
