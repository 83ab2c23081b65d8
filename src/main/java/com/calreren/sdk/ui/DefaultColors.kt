package com.calreren.sdk.ui

import app.util.HexColor

/**
 * Fallback colors for a switch whose thumb or track color is missing or fails to parse.
 */
internal object DefaultColors {
    val SWITCH_THUMB = HexColor.WHITE
    val SWITCH_TRACK = HexColor("#9E9E9E")
}
