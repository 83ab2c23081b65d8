/*
 * Renders an ImageBoxContainer as a Compose box that hosts a JGOZoomableImageView built with the
 * SDK display viewport. Each update rebinds the view to the current container and passes it the
 * state's content as the image source.
 */
package com.calreren.sdk.android.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.bridge.SdkDelegate
import com.calreren.sdk.android.ui.view.JGOZoomableImageView
import com.calreren.sdk.ui.compose.commonModifier
import com.calreren.sdk.ui.compose.rememberViewState
import app.core.ShareTarget
import app.layout.ImageBoxContainer

@Composable
public fun renderZoomableImageBox(viewModel: ImageBoxContainer) {
    val state = rememberViewState(viewModel)
    if (!state.isVisible) return

    val modifier: Modifier = state.commonModifier()
    AndroidView(
        factory = { context ->
            JGOZoomableImageView(
                context,
                viewModel,
                SdkDelegate.instance!!.display.viewport,
            )
        },
        modifier = modifier,
        update = {
            it.viewModel = viewModel
            it.setImageSource(state.content.value as ShareTarget?)
        },
    )
}
