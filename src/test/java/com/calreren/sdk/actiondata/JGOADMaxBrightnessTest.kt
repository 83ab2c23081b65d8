package com.calreren.sdk.actiondata

import android.content.ComponentName
import android.os.Looper
import app.bridge.SdkDelegate
import com.calreren.app.MainActivity
import com.facebook.internal.FacebookInitProvider
import com.mts.mts.MTSService
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Maximum brightness, queued as a box handler's action is, on the main activity's window. */
@RunWith(RobolectricTestRunner::class)
class JGOADMaxBrightnessTest {
    companion object { @BeforeClass @JvmStatic fun keys() = stubs.keystore.AndroidKeyStoreStandIn.install() }

    /** Robolectric starts no manifest provider and binds no service: Facebook's provider and the MTS binder as Android would. */
    private fun launch() = RuntimeEnvironment.getApplication().let { app ->
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.calreren.app.FacebookInitProvider")
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MTSService::class.java),
            Robolectric.buildService(MTSService::class.java).create().get().onBind(null))
        Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @Test
    fun raisesTheWindowToFullBrightness() {
        val activity = launch().get()
        SdkDelegate.instance.component.actionQueue.enqueueActionItem(JGOADMaxBrightness())
        val until = System.currentTimeMillis() + 5000
        while (activity.window.attributes.screenBrightness != 1f && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(1f, activity.window.attributes.screenBrightness)
    }
}
