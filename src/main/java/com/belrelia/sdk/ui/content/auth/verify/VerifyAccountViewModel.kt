/*
 * Backs the account verification screen by running account reloads and email sends on its own copy
 * of the auth flow, launched through the base class scope. Each action publishes its outcome
 * through a LoadableLiveData that observers watch.
 */
package com.belrelia.sdk.ui.content.auth.verify

import androidx.lifecycle.MutableLiveData

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.flows.AuthFlow
import com.belrelia.sdk.core.managers.locale.LocalesRepository
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.content.auth.base.AuthorizationState
import com.belrelia.sdk.ui.content.auth.base.BaseAuthViewModel

class VerifyAccountViewModel(
        authFlow: AuthFlow,
        val legalData: LocalesRepository.LegalData? = null,
        authorizationState: MutableLiveData<AuthorizationState>?,
        userRepository: UserRepository = AXSSDK.user
) : BaseAuthViewModel(authorizationState, userRepository) {

    /**
     * account loading state
     */
    val loader: LoadableLiveData<AuthFlow.Result?> = LoadableLiveData(null)

    /**
     * email sending state
     */
    val emailSendingState: LoadableLiveData<Boolean?> = LoadableLiveData(null)

    /**
     * authentication flow
     */
    val flow: AuthFlow = authFlow.clone()

    fun reloadAccount() {
        loader.load(scope) {
            val authorizationResult = flow.updateFlashAccountLinkedState()
            // Any status other than Authenticated leaves the loader holding null, so observers
            // cannot tell an unverified account from one that failed to load.
            if (authorizationResult.status != AuthFlow.Status.Authenticated) null
            else authorizationResult
        }
    }

    fun sendEmail() {
        emailSendingState.load(scope) {
            // Every status except Error counts as sent, so a pending or unauthenticated result
            // still reports true.
            flow.sendMigrateEmail().status != AuthFlow.Status.Error
        }
    }

}
