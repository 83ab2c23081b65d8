package com.calreren.sdk.android

import actions.TestScene
import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.bridge.SdkDelegate
import com.calreren.sdk.android.ui.JGOMainActivity
import com.calreren.sdk.R
import com.calreren.sdk.infra.JGOInternalAppSettings.Settings
import com.calreren.sdk.property.PropertyCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The debug settings dialog: OK gives the edited settings; an App ID that is not a number becomes none. */
@RunWith(RobolectricTestRunner::class)
class JGOAndroidInternalAppSettingsPromptTest {
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    @Test
    fun okReturnsTheEditedSettings() {
        Robolectric.buildActivity(JGOMainActivity::class.java).setup().get()
        val current = Settings(PropertyCode("rwlv"), "http://127.0.0.1:1", 7, true, false, false)
        val edited = GlobalScope.async(Dispatchers.Main) {
            SdkDelegate.instance.serviceFactory.createAppSettingsPrompt().fetchSettings(current, "token-1", null)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = TestScene.dialogWith(R.id.debug_dialog_server_edittext) as AlertDialog
        dialog.findViewById<EditText>(R.id.debug_dialog_server_edittext)!!.setText("  http://127.0.0.1:2 ")
        dialog.findViewById<EditText>(R.id.debug_dialog_app_id)!!.setText("12a")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val settings = edited.getCompleted()
        assertEquals("http://127.0.0.1:2", settings.server)
        assertNull(settings.appId)
        assertEquals(current.property, settings.property)
        assertEquals(true, settings.isSecure)
    }
}
