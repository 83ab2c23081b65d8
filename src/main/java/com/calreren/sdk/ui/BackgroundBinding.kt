/*
 * Sets the view's background colour from the box's resolved background colour.
 */
package com.calreren.sdk.ui
import app.util.HexColor
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.parsers.JGOExpressionContext
import app.layout.BaseBoxProperties

internal object BackgroundBinding : (BaseBoxProperties, JGOBox) -> Unit {
    override operator fun invoke(bind: BaseBoxProperties, linkedBox: JGOBox) {
        // The colour is resolved with an empty expression context. A null result sets transparent,
        // so the previous colour does not stay.
        bind.setBackgroundColor(
            linkedBox.resolveBgColor(JGOExpressionContext.EMPTY) ?: HexColor.TRANSPARENT
        )
    }
}
