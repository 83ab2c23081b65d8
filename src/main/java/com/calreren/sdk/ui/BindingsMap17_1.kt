package com.calreren.sdk.ui

import app.core.SwitchBox
import app.layout.ButtonView
import util.DefaultColors
import app.util.HexColor

/**
 * Each color is parsed on its own, so one bad value replaces only that color. Thumbs and tracks
 * use different defaults.
 */
internal object BindingsMap17_1 : Function2<ButtonView, SwitchBox, Unit> {
    override fun invoke(view: ButtonView, linkedBox: SwitchBox) {
        // Unparsable or missing colors fall back to the default thumb and track colors
        view.setOnClickListener(
            SwitchBox.Style(
                onThumbColor = HexColor.parse(linkedBox.onThumbColorAttr.value) ?: DefaultColors.SWITCH_THUMB,
                offThumbColor = HexColor.parse(linkedBox.offThumbColorAttr.value) ?: DefaultColors.SWITCH_THUMB,
                onTrackColor = HexColor.parse(linkedBox.onTrackColorAttr.value) ?: DefaultColors.SWITCH_TRACK,
                offTrackColor = HexColor.parse(linkedBox.offTrackColorAttr.value) ?: DefaultColors.SWITCH_TRACK
            )
        )
    }
}
