/*
 * Sets justify content, plus whether maxChildGrow is above zero: 0.0 gives false and 0.5 gives
 * true.
 */
package com.calreren.sdk.ui

import app.layout.FlexBoxView
import com.calreren.sdk.box.JGOFlexBox

internal val FlexJustifyBinding: FlexBoxView.(JGOFlexBox) -> Unit = { linkedBox ->
    setJustifyContent(linkedBox.justifyContent.value, linkedBox.maxChildGrow.value > 0.0)
}
