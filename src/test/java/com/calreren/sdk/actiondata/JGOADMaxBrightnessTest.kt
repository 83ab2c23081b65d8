package com.calreren.sdk.actiondata

import android.os.Looper
import app.bridge.SdkDelegate
import com.calreren.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Maximum brightness, queued as a box handler's action is, on the main activity's window. */
@RunWith(RobolectricTestRunner::class)
class JGOADMaxBrightnessTest {

    @Test
    fun raisesTheWindowToFullBrightness() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        SdkDelegate.instance.component.actionQueue.enqueueActionItem(JGOADMaxBrightness())
        val until = System.currentTimeMillis() + 5000
        while (activity.window.attributes.screenBrightness != 1f && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(1f, activity.window.attributes.screenBrightness)
    }
}
