package com.calreren.sdk.actiondata

import actions.suspendAction
import android.os.Looper
import app.actiondata.createSceneKey
import app.bridge.SdkDelegate
import app.interop.toSceneStackItem
import com.calreren.app.MainActivity
import com.calreren.sdk.box.JGOSceneId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.scene.SceneBackend

/** Root navigation from the start scene to another scene of the backend stand-in, queued as a press runs it. */
@RunWith(RobolectricTestRunner::class)
class JGOADReplaceRootSceneTest {

    private lateinit var backend: SceneBackend

    @Before fun start() { backend = SceneBackend.start(0) }
    @After fun stop() = backend.stop()

    private fun waitFor(check: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!check() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun navigationPushesTheDownloadedSceneOnTheStack() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val component = SdkDelegate.instance.component
        waitFor { toSceneStackItem(component.sceneStack)?.sceneId?.id == "home" }

        var done = false
        component.actionQueue.enqueueActionItem(
            JGOADReplaceRootScene(JGOCauseType.CT_BUTTON_PRESS, createSceneKey(JGOSceneId("detail"), null)))
        component.actionQueue.enqueueActionItem(suspendAction { done = true })
        waitFor { done }

        assertEquals("detail", toSceneStackItem(component.sceneStack)?.sceneId?.id)
    }
}
