/*
 * Copies the flex box's alignItems value onto the view's item alignment.
 */
package com.calreren.sdk.ui

import app.layout.FlexBoxView
import com.calreren.sdk.box.JGOFlexBox

internal val FlexAlignBinding: FlexBoxView.(JGOFlexBox) -> Unit = { linkedBox ->
    setAlignItems(linkedBox.alignItems.value)
}
