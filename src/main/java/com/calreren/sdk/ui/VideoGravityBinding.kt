package com.calreren.sdk.ui

import app.core.VideoBox
import app.layout.VideoView
import com.calreren.sdk.box.JGOImageSize

/**
 * The gravity attribute sets the poster's size through JGOImageSize.fromString.
 */
internal val VideoGravityBinding: VideoView.(VideoBox) -> Unit = { linkedBox ->
    setPosterSize(JGOImageSize.Companion.fromString(linkedBox.gravity.value))
}
