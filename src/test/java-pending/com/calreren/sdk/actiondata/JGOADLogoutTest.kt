package com.calreren.sdk.actiondata

import actions.ActionContext
import actions.suspendAction
import android.os.Looper
import app.bridge.SdkDelegate
import app.util.observe
import com.calreren.sdk.monitor.JGOVariableValueType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Log out, run with the action context of the app as started. */
@RunWith(RobolectricTestRunner::class)
class JGOADLogoutTest {
    @Test
    fun logoutWithoutAFollowUpSceneClearsThePlayerAndEndsTheSession() {
        val component = SdkDelegate.instance.component
        var context: ActionContext? = null
        component.actionQueue.enqueueActionItem(suspendAction { context = this })
        shadowOf(Looper.getMainLooper()).idle()

        val patron = component.variableRepository.createEnvVariable(
            "patronId", JGOVariableValueType.StringValueType.INSTANCE, "42")
        val loggedIn = mutableListOf<Boolean>()
        component.variableSync.enabled.observe { loggedIn += it }

        runBlocking { JGOADLogout(null, "bye").execute(context!!) }

        assertNull(patron.value)
        assertEquals(listOf(false), loggedIn)
    }
}
