/*
 * Copies the box's autoplay flag onto the video view unchanged.
 */
package com.calreren.sdk.ui

import app.core.VideoBox
import app.layout.VideoView

internal val VideoAutoplayBinding: VideoView.(VideoBox) -> Unit = { linkedBox ->
    setAutoplay(linkedBox.autoplay.value)
}
