/*
 * Renders a WebviewContainer as a Compose box that hosts a JGOWebView. The view is created once,
 * with the container as its listener, and each update pushes the state's current destination into
 * it.
 */
package com.calreren.sdk.android.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.calreren.sdk.android.ui.view.JGOWebView
import com.calreren.sdk.ui.compose.commonModifier
import com.calreren.sdk.ui.compose.rememberViewState
import app.layout.WebviewContainer

@Composable
public fun renderWebViewBox(viewModel: WebviewContainer) {
    val state = rememberViewState(viewModel)
    // When the state is not visible nothing is emitted, so the web view is not composed.
    if (!state.isVisible) return

    val modifier: Modifier = state.commonModifier()
    AndroidView(
        factory = { context ->
            val webView = JGOWebView(context)
            webView.listener = viewModel
            webView
        },
        modifier = modifier,
        update = remember(state) {
            { webView: JGOWebView ->
                webView.setDestination(state.destination.value)
            }
        },
    )
}
