/*
 * Picks one of three layouts for the view from the box's parent and enabled state. It then sets
 * that layout in the same call as the box's four border widths and colours.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGOFlexBox
import app.layout.BaseBoxProperties
import app.layout.BorderParams
import app.layout.BoxLayout
import app.layout.EdgeInsets
import app.util.HexColor

object LayoutAndBorderBinding : (BaseBoxProperties, JGOBox) -> Unit {
    override operator fun invoke(bind: BaseBoxProperties, linkedBox: JGOBox) {
        // A flex parent is checked first, so a child of a JGOFlexBox gets a flex layout even when
        // it is enabled.
        val boxLayout = if (linkedBox.parent is JGOFlexBox) {
            BoxLayout.FlexLayout(linkedBox)
        } else if (linkedBox.isEnabled) {
            BoxLayout.RelativeLayout(linkedBox)
        } else {
            // A box that is neither in a flex parent nor enabled is placed absolutely. It uses its
            // intrinsic left, top, width and height, with insets built from the box.
            val rect = linkedBox.bounds
            BoxLayout.AbsoluteLayout(
                rect.intrinsicLeft.value.toFloat(),
                rect.intrinsicTop.value.toFloat(),
                rect.intrinsicWidth.value.toFloat(),
                rect.intrinsicHeight.value.toFloat(),
                EdgeInsets.Companion.fromBox(linkedBox),
            )
        }
        // Each side's colour is parsed on its own. A colour that does not parse becomes null,
        // while that side's width is still passed.
        bind.setLayoutAndBorders(boxLayout, linkedBox.borders.let { b ->
            BorderParams(
                b.borderLeft.value.toFloat(),
                b.borderTop.value.toFloat(),
                b.borderRight.value.toFloat(),
                b.borderBottom.value.toFloat(),
                HexColor.parseOrNull(b.borderColorLeft.value),
                HexColor.parseOrNull(b.borderColorTop.value),
                HexColor.parseOrNull(b.borderColorRight.value),
                HexColor.parseOrNull(b.borderColorBottom.value),
            )
        })
    }
}
