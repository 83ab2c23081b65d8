/*
 * Builds a complete SwitchBox.Style from the box's four color attributes and applies it in one
 * call, so a change to any single color re-sends all four. The on and off states share the same
 * thumb and track defaults.
 */
package com.calreren.sdk.ui

import app.core.SwitchBox
import app.layout.ButtonView
import com.calreren.sdk.ui.DefaultColors
import app.util.HexColor

internal object BindingsMap17_1 : Function2<ButtonView, SwitchBox, Unit> {
    override fun invoke(view: ButtonView, linkedBox: SwitchBox) {
        // Unparsable or missing colors fall back to the default thumb and track colors
        view.setStyle(
            SwitchBox.Style(
                HexColor.parseOrNull(linkedBox.onThumbColorAttr.value) ?: DefaultColors.SWITCH_THUMB,
                HexColor.parseOrNull(linkedBox.offThumbColorAttr.value) ?: DefaultColors.SWITCH_THUMB,
                HexColor.parseOrNull(linkedBox.onTrackColorAttr.value) ?: DefaultColors.SWITCH_TRACK,
                HexColor.parseOrNull(linkedBox.offTrackColorAttr.value) ?: DefaultColors.SWITCH_TRACK
            )
        )
    }
}
