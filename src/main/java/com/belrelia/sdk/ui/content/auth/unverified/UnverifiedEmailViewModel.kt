/*
 * Drives the screen for an account whose email is not yet verified: it sends verification emails
 * and checks whether the address has been verified. Both actions run on a cloned auth flow through
 * loaders launched in the view model's scope, and their results are published to the UI through
 * LiveData. The resend count begins with the flow's earlier attempts, so the cap of three covers
 * sends made before this screen opened. A status check is skipped until at least one email has
 * been sent from here.
 */
package com.belrelia.sdk.ui.content.auth.unverified

import androidx.lifecycle.MutableLiveData

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.flows.AuthFlow
import com.belrelia.sdk.core.managers.locale.LocalesRepository
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.content.auth.base.AuthorizationState
import com.belrelia.sdk.ui.content.auth.base.BaseAuthViewModel

import kotlin.math.max

class UnverifiedEmailViewModel(
    authFlow: AuthFlow,
    val legalData: LocalesRepository.LegalData? = null,
    state: MutableLiveData<AuthorizationState>?,
    userRepository: UserRepository = AXSSDK.user,
    private val localesRepository: LocalesRepository = AXSSDK.locales
) : BaseAuthViewModel(state, userRepository) {

    /**
     * Holds the auth flow's result after the VerifyEmail requirement has been re-evaluated.
     */
    val accountLoader: LoadableLiveData<AuthFlow.RequirementResult?> = LoadableLiveData(null)

    val emailSendingLoader: LoadableLiveData<ResendEmailResult?> = LoadableLiveData(null)

    /**
     * All sends and status checks use this clone, not the constructor's flow, although the resend
     * count is seeded from the constructor's flow.
     */
    val flow: AuthFlow = authFlow.clone()

    val supportUrl: String get() = localesRepository.region.helpUrl

    var hasFirstEmailSent: Boolean = false
        private set

    /**
     * For example, 2 earlier attempts start the count at 1, so the next successful send reports
     * SecondEmailSent; 0 attempts clamps to 0 instead of -1.
     */
    private var resendAttempts: Int = max(0, authFlow.verifyEmailAttempts - 1)

    /**
     * Does nothing while a check is already running or before any email was sent here, so repeated
     * calls neither overlap nor query too early.
     */
    fun loadEmailVerificationState() {
        if (!accountLoader.isLoading && hasFirstEmailSent) {
            accountLoader.load(scope) {
                updateRequirement(flow, AuthFlow.Requirement.VerifyEmail) {
                    flow.getEmailVerificationStatus()
                }
            }
        }
    }

    fun resendEmail() {
        emailSendingLoader.load(scope) {
            // At the cap, the result is returned without sending anything.
            if (resendAttempts >= MAX_RESEND_ATTEMPTS) {
                ResendEmailResult.MaxResendAttemptsReached
            } else if (flow.sendVerificationEmail().status == AuthFlow.Status.Error) {
                ResendEmailResult.Error
            } else {
                resendAttempts++
                // Set on every successful send, whatever the count carried from the flow.
                hasFirstEmailSent = true
                // The count was below 3 before the increment, so here it is 1, 2 or 3.
                when (resendAttempts) {
                    1 -> {
                        ResendEmailResult.EmailSent
                    }
                    2 -> {
                        ResendEmailResult.SecondEmailSent
                    }
                    3 -> {
                        ResendEmailResult.ThirdEmailSent
                    }
                    else -> {
                        ResendEmailResult.MaxResendAttemptsReached
                    }
                }
            }
        }
    }

    sealed class ResendEmailResult {
        object Error : ResendEmailResult()
        object EmailSent : ResendEmailResult()
        object SecondEmailSent : ResendEmailResult()
        object ThirdEmailSent : ResendEmailResult()
        object MaxResendAttemptsReached : ResendEmailResult()
    }

    companion object {
        private const val MAX_RESEND_ATTEMPTS = 3
    }
}
