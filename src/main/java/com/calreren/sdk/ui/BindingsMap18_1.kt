/*
 * Resolves the loading box's foreground color with an empty expression context and paints the view
 * with it, using black when resolution gives null.
 */
package com.calreren.sdk.ui

import app.core.LoadingBox
import app.layout.ColorableBox
import app.util.HexColor
import com.calreren.sdk.parsers.JGOExpressionContext

internal object BindingsMap18_1 : Function2<ColorableBox, LoadingBox, Unit> {
    override fun invoke(view: ColorableBox, linkedBox: LoadingBox) {
        view.setColor(linkedBox.resolveFgColor(JGOExpressionContext.EMPTY) ?: HexColor.BLACK)
    }
}
