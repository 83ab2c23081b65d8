/*
 * Shows or hides the view according to whether the box is visible now.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.JGOBox
import app.layout.BaseBoxProperties

object EnabledBinding : (BaseBoxProperties, JGOBox) -> Unit {
    override operator fun invoke(bind: BaseBoxProperties, linkedBox: JGOBox) {
        bind.setVisible(linkedBox.isVisibleNow)
    }
}
