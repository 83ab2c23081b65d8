package com.calreren.sdk.actiondata

import actions.Action
import actions.ActionContext
import actions.suspendAction
import android.os.Looper
import app.bridge.SdkDelegate
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.ui.JGOTray
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.scene.SceneBackend

/** Init and toggle of the tray (its scene from the backend stand-in), queued as a box handler's actions are. */
@RunWith(RobolectricTestRunner::class)
class JGOADToggleTrayTest {
    companion object {
        private lateinit var backend: SceneBackend
        @BeforeClass @JvmStatic fun start() { backend = SceneBackend.start(0) }
        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    private fun runQueued(action: Action) {
        var done = false
        val queue = SdkDelegate.instance.component.actionQueue
        queue.enqueueActionItem(action)
        queue.enqueueActionItem(suspendAction { done = true })
        val until = System.currentTimeMillis() + 30_000
        while (!done && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun toggleFlipsTheTrayEachTimeAndInitLeavesIt() {
        var context: ActionContext? = null
        runQueued(suspendAction { context = this })
        val tray = context!!.trayState
        val shown = tray.getTrayVisible()
        fun tray(toggle: Boolean) = JGOADToggleTray(JGOSceneId("tray"), null, 200f, JGOTray.Edge.LEFT, false, toggle)

        runQueued(tray(true))
        assertEquals(!shown, tray.getTrayVisible())
        runQueued(tray(false))
        assertEquals(!shown, tray.getTrayVisible())
        runQueued(tray(true))
        assertEquals(shown, tray.getTrayVisible())
    }
}
