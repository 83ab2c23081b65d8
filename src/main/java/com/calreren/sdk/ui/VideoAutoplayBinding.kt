package com.calreren.sdk.ui

import app.core.VideoBox
import app.layout.VideoView

/**
 * Runs on each autoplay change and passes the value through unconverted. VideoView's
 * setControlsVisible is the setter that sets the player's autoplay (see JGOVideoLayout).
 */
internal val VideoAutoplayBinding: VideoView.(VideoBox) -> Unit = { linkedBox ->
    setControlsVisible(linkedBox.autoplay.value)
}
