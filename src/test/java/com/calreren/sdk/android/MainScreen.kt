package com.calreren.sdk.android

import android.content.ComponentName
import com.calreren.sdk.android.ui.JGOMainActivity
import com.facebook.internal.FacebookInitProvider
import com.mts.mts.MTSService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opens the app's main screen as Android would: Robolectric starts no manifest provider and binds no service itself. */
object MainScreen {
    @JvmStatic
    fun open(): JGOMainActivity {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.calreren.app.FacebookInitProvider")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MTSService::class.java),
            Robolectric.buildService(MTSService::class.java).create().get().onBind(null))
        return Robolectric.buildActivity(JGOMainActivity::class.java).setup().get()
    }
}
