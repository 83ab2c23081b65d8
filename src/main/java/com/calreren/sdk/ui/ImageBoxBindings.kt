package com.calreren.sdk.ui

import app.layout.BaseBoxProperties as ImageBoxView // an image box is shown by an ImageView2 or an ImageBox; the bindings tell which
import com.calreren.sdk.box.JGOImageBox
import com.calreren.sdk.box.params.JGONodeAttributeKey

/**
 * Size, position and repeat share one binding, so a change to any of them re-applies all three
 * together.
 */
internal val ImageBoxBindings: JGOViewBindings.BindingScope<JGOImageBox, ImageBoxView>.() -> Unit = {
    on(JGONodeAttributeKey.IMAGEBOX_IMAGE_SIZE, JGONodeAttributeKey.IMAGEBOX_IMAGE_POSITION, JGONodeAttributeKey.IMAGEBOX_IMAGE_REPEAT) {
        BindingsMap4_1(this, it)
    }

    on(JGONodeAttributeKey.IMAGEBOX_IMAGE_SOURCE) {
        BindingsMap4_2(this, it)
    }

    on(JGONodeAttributeKey.IMAGEBOX_PAN_X, JGONodeAttributeKey.IMAGEBOX_PAN_Y, JGONodeAttributeKey.IMAGEBOX_ZOOM) {
        BindingsMap4_3(this, it)
    }
}
