package com.calreren.sdk.ui.compose

import androidx.compose.ui.graphics.Color
import app.util.HexColor
import org.junit.Assert.assertEquals
import org.junit.Test

/** The Compose renderer paints box colors: a 9-character code carries its alpha last. */
class JGOComposeColorTest {
    @Test
    fun ninthAndEighthCharactersAreTheAlpha() {
        assertEquals(Color(255, 0, 0, 128), HexColor("#FF000080").toColor())
    }

    @Test
    fun aSixDigitCodeIsOpaque() {
        assertEquals(Color(0, 255, 0, 255), HexColor("#00FF00").toColor())
    }
}
