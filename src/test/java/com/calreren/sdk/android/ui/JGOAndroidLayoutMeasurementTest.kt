package com.calreren.sdk.android.ui

import app.bridge.SdkDelegate
import app.util.HexColor
import com.calreren.sdk.box.JGOTextBox
import com.calreren.sdk.box.params.JGOFontParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Text measurement on the main screen: a narrower box wraps the text onto more lines; no width measures nothing. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class JGOAndroidLayoutMeasurementTest {
    @Test
    fun narrowBoxesWrap() {
        Robolectric.buildActivity(JGOMainActivity::class.java).setup().get()
        val measurement = SdkDelegate.instance.layoutMeasurement
        val font = JGOFontParams(null, JGOFontParams.FontWeight.NORMAL, JGOFontParams.FontStyle.NORMAL, JGOFontParams.FontVariant.NONE, 16)
        val text = JGOTextBox.TextParams("Doors open at seven tonight", false, font, JGOTextBox.TextAlign.LEFT,
            JGOTextBox.TextDecoration.NONE, 0.0, 120.0, HexColor("#000000"))

        val wide = measurement.measureText(text, 1000f)
        val narrow = measurement.measureText(text, 60f)
        assertTrue("$wide / $narrow", narrow.height > wide.height && narrow.width < wide.width)
        assertEquals(0f, measurement.measureText(text, 0f).height, 0f)
    }
}
