/*
 * Sets the view's name to the current value of the box's accessibility label.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.JGOBox
import app.layout.BaseBoxProperties

object NameBinding : (BaseBoxProperties, JGOBox) -> Unit {
    override operator fun invoke(bind: BaseBoxProperties, linkedBox: JGOBox) {
        bind.setName(linkedBox.accessibilityLabel.value)
    }
}
