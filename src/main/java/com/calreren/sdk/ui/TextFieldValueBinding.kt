/*
 * Shows the field's current value, and shows null as empty text.
 */
package com.calreren.sdk.ui

import app.core.TextFieldBox
import app.layout.TextView2

internal val TextFieldValueBinding: TextView2.(TextFieldBox) -> Unit = { linkedBox ->
    setText(linkedBox.currentValue.value.orEmpty())
}
