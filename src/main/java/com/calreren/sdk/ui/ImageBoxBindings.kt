package com.calreren.sdk.ui

import layout.ImageBoxView
import com.calreren.sdk.box.JGOImageBox
import com.calreren.sdk.box.params.JGONodeAttributeKey

/**
 * Size, position and repeat share one binding, so a change to any of them re-applies all three
 * together.
 */
internal val ImageBoxBindings: JGOViewBindings.BindingScope<JGOImageBox, ImageBoxView>.() -> Unit = {
    on(JGONodeAttributeKey.IMAGEBOX_IMAGE_SIZE, JGONodeAttributeKey.IMAGEBOX_IMAGE_POSITION, JGONodeAttributeKey.IMAGEBOX_IMAGE_REPEAT) {
        ImageBoxSizeBinding(this, it)
    }

    on(JGONodeAttributeKey.IMAGEBOX_IMAGE_SOURCE) {
        ImageBoxSourceBinding(this, it)
    }

    on(JGONodeAttributeKey.IMAGEBOX_PAN_X, JGONodeAttributeKey.IMAGEBOX_PAN_Y, JGONodeAttributeKey.IMAGEBOX_ZOOM) {
        ImageBoxPanBinding(this, it)
    }
}
