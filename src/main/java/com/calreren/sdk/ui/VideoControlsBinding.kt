/*
 * Shows or hides the view's controls per the box's flag.
 */
package com.calreren.sdk.ui

import app.core.VideoBox
import app.layout.VideoView

internal val VideoControlsBinding: VideoView.(VideoBox) -> Unit = { linkedBox ->
    setControlsVisible(linkedBox.controls.value)
}
