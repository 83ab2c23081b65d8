/*
 * Implements the biometric authentication manager for when biometrics are unavailable: every query
 * returns false or null, every save does nothing, and every sign-in produces an error result
 * marked unauthorized. The only state is the auto-show flag, which is kept in memory and returned
 * exactly as set.
 */
package com.belrelia.sdk.core.bioauth

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.belrelia.sdk.core.api.user.auth.AXSSignInError
import com.belrelia.sdk.core.api.with
import com.belrelia.sdk.core.flows.AuthFlow
import com.belrelia.sdk.core.utils.Listener

class NotSupportedBioAuthManager: BiometricAuthenticationManager {

    /**
     * Defaults to false, and nothing else in this class reads it, so setting it changes no other
     * behaviour.
     */
    private var autoShowBioAuthPrompt: Boolean = false

    override fun getAutoShowBioAuthPrompt(): Boolean = autoShowBioAuthPrompt

    override fun setAutoShowBioAuthPrompt(autoShow: Boolean) { autoShowBioAuthPrompt = autoShow }

    override suspend fun saveBiometricsAuthenticationSession(fragment: Fragment): Boolean = false

    /**
     * The callback is never invoked, so a caller that waits for an answer here never gets one.
     */
    override fun saveBiometricsAuthenticationSession(fragment: Fragment, callback: Listener<Boolean>) {}

    /**
     * Invokes the callback synchronously, before this method returns, with Status.Error and
     * unauthorized set.
     */
    override fun signInWithBiometrics(fragment: Fragment, callback: Listener<AuthFlow.Result>) = callback(
        AuthFlow.Result(AuthFlow.Status.Error, AXSSignInError().with { unauthorized = true })
    )

    override suspend fun signInWithBiometrics(fragment: Fragment): AuthFlow.Result = AuthFlow.Result(
        AuthFlow.Status.Error, AXSSignInError().with { unauthorized = true }
    )

    override suspend fun saveBiometricsAuthenticationSession(activity: FragmentActivity): Boolean = false

    override fun saveBiometricsAuthenticationSession(activity: FragmentActivity, callback: Listener<Boolean>) {}

    override fun signInWithBiometrics(activity: FragmentActivity, callback: Listener<AuthFlow.Result>) = callback(
        AuthFlow.Result(AuthFlow.Status.Error, AXSSignInError().with { unauthorized = true })
    )

    override suspend fun signInWithBiometrics(activity: FragmentActivity): AuthFlow.Result = AuthFlow.Result(
        AuthFlow.Status.Error, AXSSignInError().with { unauthorized = true }
    )

    /**
     * Returns false regardless of the device's hardware.
     */
    override fun isBioAuthSupported(): Boolean = false

    override fun isBiometricAuthenticationUserEnabled(): Boolean = false

    override fun clearSavedAuthSession() {}

    override fun handleCredentialsSignIn(email: String) {}

    /**
     * Always null, because handleCredentialsSignIn discards the email it is given.
     */
    override fun getLastUsedEmail(): String? = null
}
