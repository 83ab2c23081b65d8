/*
 * Maps a box to its font spec by evaluating the font attributes of a text or text-field box
 * against an empty expression context; any other box yields null.
 */
package com.calreren.sdk.assets

import app.assets.FontDescriptor
import app.core.TextFieldBox
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGOTextBox
import com.calreren.sdk.parsers.JGOExpressionContext

internal object FontDescriptorOfBox : (JGOBox) -> FontDescriptor? {
    override fun invoke(it: JGOBox): FontDescriptor? {
        return when (it) {
            is JGOTextBox -> it.fontAttributes
            is TextFieldBox -> it.fontAttributes
            else -> null
        }?.evaluate(JGOExpressionContext.EMPTY)?.toFontSpec()
    }
}
