package com.calreren.sdk.ui

import util.Colors
import com.calreren.sdk.box.JGOTextBox
import com.calreren.sdk.parsers.JGOExpressionContext
import app.layout.TextBoxView

/**
 * Resolved with the empty expression context; a null color falls back to Colors.DEFAULT_COLOR.
 */
internal val TextBoxColorBinding: TextBoxView.(JGOTextBox) -> Unit = { linkedBox ->
    val fgColor = linkedBox.resolveFgColor(JGOExpressionContext.EMPTY) ?: Colors.DEFAULT_COLOR
    setTextColor(fgColor)
}
