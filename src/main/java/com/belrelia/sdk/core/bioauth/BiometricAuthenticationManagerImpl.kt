/*
 * Guards biometric sign-in with a BioAuthProvider: it stores the signed-in user's refresh token
 * behind a biometric check, then reads it back later to resume that user's session. The cache,
 * user and auth repositories are fetched through their provider lambdas on every call. The suspend
 * overloads do the work. The callback overloads run the same work in GlobalScope on the main
 * dispatcher and pass the result to the listener. Sign-in hands the recovered refresh token to a
 * new auth flow's continueUserSession.
 */
package com.belrelia.sdk.core.bioauth

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.api.user.auth.AXSSignInError
import com.belrelia.sdk.core.api.user.auth.AuthRepository
import com.belrelia.sdk.core.api.with
import com.belrelia.sdk.core.bioauth.providers.BioAuthProvider
import com.belrelia.sdk.core.cache.CacheManager
import com.belrelia.sdk.core.flows.AuthFlow
import com.belrelia.sdk.core.managers.locale.LocalesRepository
import com.belrelia.sdk.core.utils.Listener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class BiometricAuthenticationManagerImpl(
    private val provider: BioAuthProvider,
    private val configProvider: () -> AXSSDK.Config,
    private val cacheProvider: () -> CacheManager,
    private val userRepositoryProvider: () -> UserRepository,
    private val authRepositoryProvider: () -> AuthRepository,
    private val localesRepositoryProvider: () -> LocalesRepository
) : BiometricAuthenticationManager {

    override fun isBioAuthSupported(): Boolean = false

    override fun clearSavedAuthSession() = provider.clearSavedSession()

    override fun getAutoShowBioAuthPrompt(): Boolean = cacheProvider().autoShowBioPrompt

    override fun setAutoShowBioAuthPrompt(autoShow: Boolean) { cacheProvider().autoShowBioPrompt = autoShow }

    override fun getLastUsedEmail(): String? = provider.getLastUsedEmail()

    override fun handleCredentialsSignIn(email: String) {
        // A credentials sign-in with a different email drops the stored session, so the biometric
        // prompt cannot later restore another account's token. For example, with stored "a@x" and
        // sign-in "b@x", the session is cleared. A null last-used email also counts as different.
        if (provider.getLastUsedEmail() != email) clearSavedAuthSession()
    }

    override fun isBiometricAuthenticationUserEnabled(): Boolean = provider.isBioAuthEnabled()

    /**
     * Returns false without calling block when there is no refresh token or no profile email.
     * Otherwise it returns true only when the provider's result carries non-null data.
     */
    suspend fun saveTokenWithBiometrics(block: suspend (String, String) -> BioAuthProvider.BioAuthResult<Unit?>): Boolean {
        val token = userRepositoryProvider().accessToken?.refreshToken ?: return false
        val email = userRepositoryProvider().profile?.email ?: return false

        return block(email, token).data != null
    }

    override suspend fun saveBiometricsAuthenticationSession(fragment: Fragment): Boolean =
        saveTokenWithBiometrics { email, token -> provider.saveRefreshToken(fragment, email, token) }

    override suspend fun signInWithBiometrics(fragment: Fragment) =
        signInWithBiometrics { provider.signInWithBiometrics(fragment) }

    override suspend fun saveBiometricsAuthenticationSession(activity: FragmentActivity): Boolean =
        saveTokenWithBiometrics { email, token -> provider.saveRefreshToken(activity, email, token) }

    override suspend fun signInWithBiometrics(activity: FragmentActivity) =
        signInWithBiometrics { provider.signInWithBiometrics(activity) }

    override fun saveBiometricsAuthenticationSession(fragment: Fragment, callback: Listener<Boolean>) {
        // The coroutine is not tied to the fragment's lifecycle. The listener is called on the
        // main thread once saving finishes.
        GlobalScope.launch(Dispatchers.Main) {
            callback(saveTokenWithBiometrics { email, token ->
                provider.saveRefreshToken(fragment, email, token)
            })
        }
    }

    override fun signInWithBiometrics(fragment: Fragment, callback: Listener<AuthFlow.Result>) {
        GlobalScope.launch(Dispatchers.Main) {
            callback(signInWithBiometrics { provider.signInWithBiometrics(fragment) })
        }
    }

    override fun saveBiometricsAuthenticationSession(activity: FragmentActivity, callback: Listener<Boolean>) {
        GlobalScope.launch(Dispatchers.Main) {
            callback(saveTokenWithBiometrics { email, token ->
                provider.saveRefreshToken(activity, email, token)
            })
        }
    }

    override fun signInWithBiometrics(activity: FragmentActivity, callback: Listener<AuthFlow.Result>) {
        GlobalScope.launch(Dispatchers.Main) {
            callback(signInWithBiometrics { provider.signInWithBiometrics(activity) })
        }
    }

    suspend fun signInWithBiometrics(call: suspend () -> BioAuthProvider.BioAuthResult<String?>): AuthFlow.Result {
        // The provider call runs on the main dispatcher whatever context the caller suspends from.
        val result = withContext(Dispatchers.Main) { call() }
        val refreshToken = result.data
        // Any result without data becomes an Error result with unauthorized set, and no auth flow
        // is started.
        if (refreshToken == null) {
            return AuthFlow.Result(
                AuthFlow.Status.Error,
                AXSSignInError().with {
                    unauthorized = true
                }
            )
        }

        // A fresh auth flow is started on every successful biometric read. Its result is returned
        // as is.
        return authRepositoryProvider().startAuthFlow().continueUserSession(refreshToken)
    }
}
