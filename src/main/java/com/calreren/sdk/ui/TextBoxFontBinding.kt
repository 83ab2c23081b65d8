/*
 * Resolves the box's text parameters with the empty expression context and passes them to
 * setTextListener.
 */
package com.calreren.sdk.ui

import app.layout.TextBoxView
import com.calreren.sdk.box.JGOTextBox
import com.calreren.sdk.parsers.JGOExpressionContext

internal val TextBoxFontBinding: TextBoxView.(JGOTextBox) -> Unit = { linkedBox ->
    setTextListener(linkedBox.textParams(JGOExpressionContext.EMPTY))
}
