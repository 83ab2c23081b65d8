/*
 * A null source is passed to setSource as an empty string.
 */
package com.calreren.sdk.ui

import app.core.VideoBox
import app.layout.VideoView

internal val VideoSourceBinding: VideoView.(VideoBox) -> Unit = { linkedBox ->
    setSource(linkedBox.source.value ?: "")
}
