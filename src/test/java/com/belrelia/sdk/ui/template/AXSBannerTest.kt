package com.belrelia.sdk.ui.template

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import com.belrelia.sdk.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AXSBannerTest {

    @Test
    fun showingAgain_restartsTheAutoHideDelay() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.Axs_Theme_Default)
        val banner = AXSBanner(activity).also { activity.setContentView(it) }
        var hides = 0
        banner.autoHide(3000L) { hides++ }.message(AXSBanner.Type.Error, "first").show()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        banner.message(AXSBanner.Type.Error, "second").show()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))

        assertEquals(View.VISIBLE, banner.visibility) // 2 s after the second show, 1 s short of its delay
        assertEquals(0, hides)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(1, hides)
    }
}
