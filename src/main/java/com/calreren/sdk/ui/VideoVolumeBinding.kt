/*
 * Passes the box's volume to the view converted to Float.
 */
package com.calreren.sdk.ui

import app.core.VideoBox
import app.layout.VideoView

internal val VideoVolumeBinding: VideoView.(VideoBox) -> Unit = { linkedBox ->
    setVolume(linkedBox.volume.value.toFloat())
}
