package com.calreren.sdk.android

import android.app.Application
import android.view.View
import org.robolectric.RuntimeEnvironment
import app.bridge.ActivityInteractor
import com.calreren.sdk.android.ui.JGOMainActivity
import com.calreren.sdk.ui.SystemBarTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Brightness goes to the main window, scene density drives dp/px, bar themes set the light flags. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JGOAndroidDisplayTest {
    @Test
    fun brightnessDensityAndBarThemes() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(JGOMainActivity::class.java).get()
        val display = JGOAndroidDisplay(app, ActivityInteractor(app).apply { mainActivity = activity })

        display.setBrightness(0.25f)
        assertEquals(0.25f, activity.window.attributes.screenBrightness, 0f)
        assertEquals(0.25f, display.getBrightness(), 0f)

        assertEquals(10 * app.resources.displayMetrics.density, display.viewport.dpToPxFloat(10), 0f)
        display.customScenePixelDensity = 2.625f
        assertEquals(26, display.viewport.dpToPx(10))

        JGOAndroidDisplay.applySystemBarThemes(activity, SystemBarTheme.DARK, SystemBarTheme.LIGHT)
        val flags = activity.window.decorView.systemUiVisibility
        assertTrue(flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
        assertTrue(flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR == 0)
    }
}
