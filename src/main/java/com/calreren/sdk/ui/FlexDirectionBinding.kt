/*
 * Copies the flex box's direction value onto the view.
 */
package com.calreren.sdk.ui

import app.layout.FlexBoxView
import com.calreren.sdk.box.JGOFlexBox

internal val FlexDirectionBinding: FlexBoxView.(JGOFlexBox) -> Unit = { linkedBox ->
    setDirection(linkedBox.direction.value)
}
