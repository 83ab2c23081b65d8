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
            // The video state keeps each value where its setter puts it (setControlsVisible -> muted,
            // setLooping -> controls, setAutoplay -> autoPlay); they reach the view as in JGOVideoLayout.
            update = {
                it.autoplay = state.autoPlay.value
                it.setGravity(state.imageSize.value)
                it.setSource(state.source.value)
                it.setUseController(state.muted.value)

                it.player.volume = state.volume.value
                // repeat all when looping, otherwise off
                it.player.repeatMode = if (state.controls.value) 2 else 0
            }
        )
    }
}
