package com.calreren.sdk.actiondata

import actions.suspendAction
import android.os.Looper
import app.bridge.AppComponent
import app.bridge.SdkDelegate
import app.core.VariableKey
import app.util.observe
import com.calreren.sdk.monitor.JGOVariableSource
import com.calreren.sdk.monitor.JGOVariableValueType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Log out, queued as a box handler's action is in the app as started. */
@RunWith(RobolectricTestRunner::class)
class JGOADLogoutTest {
    @Test
    fun logoutWithoutAFollowUpSceneClearsThePlayerAndTheSessionKeyAndEndsTheSession() {
        val component = SdkDelegate.instance.component
        val patron = component.variableRepository.createEnvVariable(
            "patronId", JGOVariableValueType.StringValueType.INSTANCE, "42")
        component.sessionState.setSessionToken("key-7") // as a login's answer stores it
        val loggedIn = mutableListOf<Boolean>()
        component.variableSync.enabled.observe { loggedIn += it }

        logOutAndWait(component)

        assertNull(patron.currentValue())
        assertNull(component.settings.sessionKey) // later requests go without it
        assertEquals(listOf(false), loggedIn)
    }

    @Test
    fun logoutClearsTheValuesTheServerGaveTheUser() {
        val component = SdkDelegate.instance.component
        // A server variable as the startup answer names it (no scope), with a value fetched for the user.
        val fetched = component.variableRepository.createPersistentVariable("lastForm", JGOVariableSource.SERVER,
            JGOVariableValueType.StringValueType.INSTANCE, VariableKey.fromName("lastForm"), null, 0, null)
        fetched.setValue("7")

        logOutAndWait(component)

        assertNull(fetched.currentValue())
    }

    private fun logOutAndWait(component: AppComponent) {
        var done = false
        component.actionQueue.enqueueActionItem(JGOADLogout(null, "bye"))
        component.actionQueue.enqueueActionItem(suspendAction { done = true })
        val until = System.currentTimeMillis() + 5000
        while (!done && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
