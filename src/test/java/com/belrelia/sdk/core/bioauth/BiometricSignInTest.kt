package com.belrelia.sdk.core.bioauth

import android.os.Looper
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.TicketingTestSetup
import com.belrelia.sdk.core.bioauth.providers.BioAuthProvider
import com.belrelia.sdk.core.flows.AuthFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Biometric sign-in resumes the session from the refresh token the prompt unlocks (the prompt is a stand-in here). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BiometricSignInTest {
    @get:Rule
    val backend = TicketingTestSetup(false)

    private fun signInWithUnlocked(token: String?): AuthFlow.Result {
        val manager = AXSSDK.Modules.Managers.bioAuth as BiometricAuthenticationManagerImpl
        // The prompt runs on the main thread: keep its looper going until the sign-in is done.
        val result = GlobalScope.async(Dispatchers.IO) {
            manager.signInWithBiometrics { BioAuthProvider.BioAuthResult(token, null) }
        }
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result.getCompleted()
    }

    @Test
    fun unlockedRefreshToken_resumesTheSession() {
        TicketingTestSetup.signIn(TicketingTestSetup.PASSWORD)
        val saved = AXSSDK.user.accessToken!!.refreshToken
        AXSSDK.user.signOut()

        assertEquals(AuthFlow.Status.Authenticated, signInWithUnlocked(saved).status)
        assertEquals("ada@example.com", AXSSDK.user.profile!!.email)
    }

    @Test
    fun cancelledPrompt_isUnauthorized() {
        assertEquals(true, signInWithUnlocked(null).error!!.unauthorized)
    }
}
