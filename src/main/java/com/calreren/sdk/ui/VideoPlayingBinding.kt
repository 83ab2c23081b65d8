/*
 * Applies the box's playing flag to the view's playback state.
 */
package com.calreren.sdk.ui

import app.core.VideoBox
import app.layout.VideoView

internal val VideoPlayingBinding: VideoView.(VideoBox) -> Unit = { linkedBox ->
    setPlaying(linkedBox.playing.value)
}
