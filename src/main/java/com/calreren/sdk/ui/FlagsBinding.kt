package com.calreren.sdk.ui

import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.params.JGOBoxType
import app.layout.BaseBoxProperties

object FlagsBinding : (BaseBoxProperties, JGOBox) -> Unit {
    override operator fun invoke(bind: BaseBoxProperties, linkedBox: JGOBox) {
        // A press on a submit button leaves the keyboard up; other presses hide it. A box that is not
        // pressable still takes touches when it draws something and no ancestor scrolls.
        bind.setFlags(
            linkedBox.isPressableEnabled,
            linkedBox.boxType == JGOBoxType.SUBMITBUTTON,
            linkedBox.isNotTransparent && !linkedBox.hasScrollableAncestor,
        )
    }

}
