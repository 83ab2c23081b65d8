package com.calreren.sdk.ui

import app.core.VideoBox
import app.layout.VideoView

/**
 * Runs on each playing change and passes the flag through unconverted. VideoView's
 * setAutoplay2 is the setter that marks playback as triggered (see JGOVideoLayout).
 */
internal val VideoPlayingBinding: VideoView.(VideoBox) -> Unit = { linkedBox ->
    setAutoplay2(linkedBox.playing.value)
}
