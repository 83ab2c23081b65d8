package com.calreren.sdk.ui

import app.core.VideoBox
import app.layout.VideoView

/**
 * Runs on each loop change and passes the value through unconverted. VideoView's setMuted is
 * the setter that sets the player's repeat mode (see JGOVideoLayout).
 */
internal val VideoLoopBinding: VideoView.(VideoBox) -> Unit = { linkedBox ->
    setMuted(linkedBox.loop.value)
}
