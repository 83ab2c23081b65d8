/*
 * Holds the sign-in screen's state: an email and password form, a loader for auth calls, and
 * notifications for the view. Every sign-in path goes through runAuthCall: credentials, social
 * tokens, biometrics and account reload. runAuthCall starts a fresh auth flow from the repository,
 * stores it in flow, and runs the given block on the view model's scope. Which social options are
 * offered comes from config, and biometric support comes from the injected biometric manager.
 */
package com.belrelia.sdk.ui.content.auth.signin

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.api.user.auth.AuthRepository
import com.belrelia.sdk.core.bioauth.BiometricAuthenticationManager
import com.belrelia.sdk.core.bioauth.NotSupportedBioAuthManager
import com.belrelia.sdk.core.flows.AuthFlow
import com.belrelia.sdk.core.managers.locale.LocalesRepository
import com.belrelia.sdk.core.models.AXSSocialLoginOption
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.InputForm
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.content.auth.base.AuthorizationState
import com.belrelia.sdk.ui.content.auth.base.entrypoint.AuthEntryPointViewModel
import com.belrelia.sdk.ui.data.Constants

class SignInViewModel(val legalData: LocalesRepository.LegalData? = null, state: MutableLiveData<AuthorizationState>?, userRepository: UserRepository = AXSSDK.user,
                      private val authRepository: AuthRepository = AXSSDK.user.auth,
                      localesRepository: LocalesRepository = AXSSDK.locales,
                      private val bioAuth: BiometricAuthenticationManager =
                          NotSupportedBioAuthManager(),
                      private val config: AXSSDK.Config = AXSSDK.config) : AuthEntryPointViewModel(state, userRepository, localesRepository) {
    companion object {
        const val INVALID_EMAIL_ERROR = 1
    }

    val bioAuthAlertMessage = ""

    /**
     * Assigned only by runAuthCall, so reading it before any auth call throws.
     */
    lateinit var flow: AuthFlow
        private set

    val loader = LoadableLiveData<AuthFlow.Result?>(null)
    val lastUsedEmail = bioAuth.lastUsedEmail

    val inputForm = InputForm()
    /**
     * Must be non-empty and match the email pattern; a mismatch reports INVALID_EMAIL_ERROR.
     */
    val email = inputForm.register("")
            .require { notEmpty() }
            .validateBy { regex(Constants.VALIDATION_EMAIL_REGEXP, INVALID_EMAIL_ERROR) }

    val password = inputForm.register("")
            .require { notEmpty() }

    val notificationData = AppLiveData<SignIn.Notification?>(null)

    val isBioAuthSupported: Boolean = bioAuth.isBioAuthSupported()
    val autoShowBioAuthPrompt: Boolean = bioAuth.autoShowBioAuthPrompt

    fun clearNotification() {
        notificationData.value = null
    }

    fun isLoginEnabled(provider: AXSSocialLoginOption): Boolean {
        return config.socialLoginOption.contains(provider)
    }

    /**
     * True if Blizzard or Apple is enabled; other options alone give false.
     */
    fun isMoreLoginWaysAvailable(): Boolean {
        return config.socialLoginOption.contains(AXSSocialLoginOption.BLIZZARD) ||
                config.socialLoginOption.contains(AXSSocialLoginOption.APPLE)
    }

    private fun runAuthCall(block: suspend AuthFlow.() -> AuthFlow.Result?) {
        // The loader runs the block against the flow started here, even if a later call replaces it
        val flow = authRepository.startAuthFlow()
        this.flow = flow
        loader.load(scope) { block.invoke(flow) }
    }

    fun loginWithBioAuth(fragment: Fragment, notifyWhenNotEnabled: Boolean = true) {
        runAuthCall {
            if (bioAuth.isBiometricAuthenticationUserEnabled()) {
                val result = bioAuth.signInWithBiometrics(fragment)
                // An unauthorized error ends the call with a null result, while any other error is
                // passed on inside the result.
                if (result.error != null && result.error?.unauthorized == true) {
                    return@runAuthCall null
                } else {
                    return@runAuthCall result
                }
            }
            // Reached only when the user has not enabled biometrics; the loader then finishes with
            // null.
            if (notifyWhenNotEnabled) notify(SignIn.Notification.BiometricNotSet)
            null
        }
    }

    fun notify(notification: SignIn.Notification) {
        // postValue lets this be called from the loader's background block as well as the main
        // thread.
        notificationData.postValue(notification)
    }

    fun reloadAccount() {
        runAuthCall {
            val result = updateFlashAccountLinkedState()
            // Any status other than Authenticated is turned into a null result.
            if (result.status != AuthFlow.Status.Authenticated) return@runAuthCall null
            result
        }
    }

    fun signIn() {
        inputForm.validate()
        // An invalid form returns before a flow is started, so flow and loader keep their previous
        // state.
        if (!inputForm.isValid()) return
        // Inside the block, the two-argument signIn resolves to the AuthFlow receiver's method,
        // not this one.
        runAuthCall { signIn(email.value, password.value) }
    }

    fun signInWithFacebook(token: String, userId: String) {
        runAuthCall { signInWithFacebook(userId, token) }
    }

    fun signInWithApple(token: String, redirectUrl: String) {
        runAuthCall { signInWithApple(token, redirectUrl) }
    }

    fun signInWithBlizzard(token: String, redirectUrl: String) {
        runAuthCall { signInWithBlizzard(token, redirectUrl) }
    }
}
