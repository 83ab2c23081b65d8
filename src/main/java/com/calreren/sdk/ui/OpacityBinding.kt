/*
 * Sets the view's elevation from the box's elevation value, converted to double and then to float.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.JGOBox
import app.layout.BaseBoxProperties

object OpacityBinding : (BaseBoxProperties, JGOBox) -> Unit {
    override operator fun invoke(bind: BaseBoxProperties, linkedBox: JGOBox) =
        bind.setElevation(linkedBox.elevation.value.toDouble().toFloat())
}
