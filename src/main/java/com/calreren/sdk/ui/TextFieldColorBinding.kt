package com.calreren.sdk.ui

import app.core.TextFieldBox
import app.layout.TextView2
import app.util.HexColor
import com.calreren.sdk.parsers.JGOExpressionContext

/**
 * Resolves against an empty expression context and falls back to HexColor.BLACK when the
 * result is null.
 */
internal val TextFieldColorBinding: TextView2.(TextFieldBox) -> Unit = { linkedBox ->
    setTextColor(linkedBox.resolveFgColor(JGOExpressionContext.EMPTY) ?: HexColor.BLACK)
}
