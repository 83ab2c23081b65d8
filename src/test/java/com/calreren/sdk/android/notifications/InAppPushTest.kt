package com.calreren.sdk.android.notifications

import actions.TestScene
import android.app.NotificationManager
import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.bridge.SdkDelegate
import app.interop.toSceneStackItem
import com.calreren.app.MainActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.keystore.AndroidKeyStoreStandIn
import stubs.scene.SceneBackend

/** A push that comes while the app is on screen is asked about in the app (no tray notification); "View" opens its scene. */
@RunWith(RobolectricTestRunner::class)
class InAppPushTest {
    private lateinit var backend: SceneBackend

    @Before fun start() {
        AndroidKeyStoreStandIn.install()
        backend = SceneBackend.start(0)
    }

    @After fun stop() = backend.stop()

    @Test
    fun aPushWhileTheAppIsOpenIsAskedInTheAppAndViewOpensItsScene() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val component = SdkDelegate.instance.component
        assertTrue(TestScene.waitFor { toSceneStackItem(component.sceneStack)?.sceneId?.id == "home" })

        val data = Bundle().apply {
            putString("calreren", "true")
            putString("message", "Doors open at 7")
            putString("sceneId", "detail")
        }
        SdkDelegate.instance.eventQueue.onMessageReceived.emit(RemoteMessage(data))
        assertTrue(TestScene.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Doors open at 7", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        assertTrue(shadowOf(manager).allNotifications.isEmpty())

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(TestScene.waitFor { toSceneStackItem(component.sceneStack)?.sceneId?.id == "detail" })
    }
}
