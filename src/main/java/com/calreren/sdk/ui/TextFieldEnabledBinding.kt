/*
 * Sets the view's enabled state from the field box's isEnabled2 result.
 */
package com.calreren.sdk.ui

import app.core.TextFieldBox
import app.layout.TextView2

internal val TextFieldEnabledBinding: TextView2.(TextFieldBox) -> Unit = { linkedBox ->
    setEnabled(linkedBox.isEnabled2())
}
