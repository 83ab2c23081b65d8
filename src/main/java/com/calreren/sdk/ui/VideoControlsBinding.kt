package com.calreren.sdk.ui

import app.core.VideoBox
import app.layout.VideoView

/**
 * Runs on each controls change and passes the value through unconverted. VideoView's
 * setLooping is the setter that shows the player's controller (see JGOVideoLayout).
 */
internal val VideoControlsBinding: VideoView.(VideoBox) -> Unit = { linkedBox ->
    setLooping(linkedBox.controls.value)
}
