package com.calreren.sdk.ui

import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.params.JGOBoxType
import app.layout.BaseBoxProperties

object FlagsBinding : (BaseBoxProperties, JGOBox) -> Unit {
    override operator fun invoke(bind: BaseBoxProperties, linkedBox: JGOBox) {
        // Pre-draw is set only for submit buttons. Clipping is off for transparent boxes or any
        // box under a scrollable ancestor.
        bind.setFlags(
            linkedBox.isPressableEnabled,
            linkedBox.boxType == JGOBoxType.SUBMITBUTTON,
            linkedBox.isNotTransparent && !linkedBox.hasScrollableAncestor,
        )
    }

}
