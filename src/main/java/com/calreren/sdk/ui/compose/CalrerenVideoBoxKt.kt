package com.calreren.sdk.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import com.calreren.sdk.android.ui.view.JGOVideoView
import app.layout.IndexedBox

@Composable
fun CalrerenVideoBox(viewModel: IndexedBox) {
    val state = rememberViewState(viewModel)

    if (state.isVisible) {
        // The view is created once when it becomes visible. Hiding removes it, and showing it
        // again creates a new view.
        AndroidView(
            factory = { context -> JGOVideoView(context) },
            modifier = state.commonModifier(),
            update = {
                it.isAutoplay = state.dataAutoplay.value
                it.gravity = state.dataGravity.value
                it.source = state.dataSource.value
                it.useController = state.dataUseController.value

                it.player.volume = state.dataVolume.value.toFloat()
                // repeat all when looping, otherwise off
                it.player.repeatMode = if (state.dataLooping.value) 2 else 0
            }
        )
    }
}
