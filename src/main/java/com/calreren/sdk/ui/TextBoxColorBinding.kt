package com.calreren.sdk.ui
import app.util.HexColor
import com.calreren.sdk.box.JGOTextBox
import com.calreren.sdk.parsers.JGOExpressionContext
import app.layout.TextBoxView

/**
 * Resolved with the empty expression context; a null color falls back to black.
 */
internal val TextBoxColorBinding: TextBoxView.(JGOTextBox) -> Unit = { linkedBox ->
    val fgColor = linkedBox.resolveFgColor(JGOExpressionContext.EMPTY) ?: HexColor.BLACK
    setTextColor(fgColor)
}
