/*
 * Sets looping on the view from the box's loop flag.
 */
package com.calreren.sdk.ui

import app.core.VideoBox
import app.layout.VideoView

internal val VideoLoopBinding: VideoView.(VideoBox) -> Unit = { linkedBox ->
    setLooping(linkedBox.loop.value)
}
