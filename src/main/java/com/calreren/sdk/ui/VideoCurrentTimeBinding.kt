/*
 * Seeks the view to the box's current time, converted to Int.
 */
package com.calreren.sdk.ui

import app.core.VideoBox
import app.layout.VideoView

internal val VideoCurrentTimeBinding: VideoView.(VideoBox) -> Unit = { linkedBox ->
    setPosition(linkedBox.currentTime.value.toInt())
}
