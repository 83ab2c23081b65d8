package com.calreren.sdk.actiondata

import actions.ActionContext
import actions.suspendAction
import android.os.Looper
import app.bridge.SdkDelegate
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.ui.JGOTray
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Toggling the tray, run with the action context of the app as started. */
@RunWith(RobolectricTestRunner::class)
class JGOADToggleTrayTest {
    @Test
    fun toggleFlipsTheTrayEachTimeAndInitLeavesIt() {
        var context: ActionContext? = null
        SdkDelegate.instance.component.actionQueue.enqueueActionItem(suspendAction { context = this })
        shadowOf(Looper.getMainLooper()).idle()
        val tray = context!!.trayState
        val shown = tray.getTrayVisible()

        fun run(toggle: Boolean) = runBlocking {
            JGOADToggleTray(JGOSceneId("tray"), null, 200f, JGOTray.Edge.LEFT, false, toggle).execute(context!!)
        }
        run(true)
        assertEquals(!shown, tray.getTrayVisible())
        run(false)
        assertEquals(!shown, tray.getTrayVisible())
        run(true)
        assertEquals(shown, tray.getTrayVisible())
    }
}
