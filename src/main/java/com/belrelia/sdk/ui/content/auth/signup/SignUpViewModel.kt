/*
 * Holds the sign-up form state for the auth entry point and submits it through an AuthFlow. Fields
 * are registered on one InputForm, and any change recomputes the passed password requirements and
 * the ready flag. Legal data comes from the constructor or is fetched at init. signUp needs
 * legals.data to be loaded, because of the `!!`. Both signUp and reloadAccount publish their
 * result through loader.
 */
package com.belrelia.sdk.ui.content.auth.signup

import androidx.lifecycle.MutableLiveData
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.api.user.auth.AuthRepository
import com.belrelia.sdk.core.flows.AuthFlow
import com.belrelia.sdk.core.managers.locale.LocalesRepository
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.InputForm
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.content.auth.base.AuthorizationState
import com.belrelia.sdk.ui.content.auth.base.PasswordRequirement
import com.belrelia.sdk.ui.content.auth.base.entrypoint.AuthEntryPointViewModel
import com.belrelia.sdk.ui.data.Constants

class SignUpViewModel(
    val legalData: LocalesRepository.LegalData? = null,
    flow: AuthFlow? = null,
    authorizationState: MutableLiveData<AuthorizationState>?,
    localesRepository: LocalesRepository = AXSSDK.locales,
    userRepository: UserRepository = AXSSDK.user,
    authRepository: AuthRepository = AXSSDK.user.auth
) : AuthEntryPointViewModel(authorizationState, userRepository, localesRepository) {

    /**
     * Reuses the given flow, so an in-progress flow can continue; otherwise a new one starts.
     */
    val flow: AuthFlow = flow ?: authRepository.startAuthFlow()

    val passedRequirements = AppLiveData(listOf<PasswordRequirement>())
    val isFormReady = AppLiveData(false)
    val inputForm = InputForm()
    val loader = LoadableLiveData<AuthFlow.Result?>(null)
    val legals = LoadableLiveData<LocalesRepository.LegalData?>(legalData)

    val firstName = inputForm.register("").require { notEmpty() }
    val lastName = inputForm.register("").require { notEmpty() }
    val email = inputForm.register("")
        .require { notEmpty() }
        .validateBy { regex(Constants.VALIDATION_EMAIL_REGEXP, INVALID_EMAIL_ERROR) }
    /**
     * The regex needs at least one letter, one digit and seven or more characters in total.
     */
    val password = inputForm.register("")
        .require { notEmpty() }
        .validateBy { regex("((?=.*[a-zA-Z])(?=.*[0-9]).{7,})", INVALID_PASSWORD_ERROR) }
    /**
     * The check only passes when the box is ticked, so the form stays unready until consent is
     * given.
     */
    val personalDataProcessingAccepted = inputForm.register(false).require { check { it } }
    /**
     * Not required; defaults to true when the region needs no marketing consent, so true is
     * submitted unasked.
     */
    val gdprAccepted = inputForm.register(!localesRepository.needAskForMarketingConsent())

    val axsUrl: String get() = localesRepository.region.axsWebUrl
    val needAskForGdpr: Boolean get() = localesRepository.needAskForMarketingConsent()

    init {
        // Every field change re-runs the password checks and the readiness flag.
        inputForm.setOnChangeListener { validatePassword() }
        if (legals.data == null) reloadLegalData()
    }

    private fun validatePassword() {
        val result = mutableListOf<PasswordRequirement>()
        // Keeps the passing requirements in PASSWORD_REQUIREMENTS order.
        PASSWORD_REQUIREMENTS.filterTo(result) { it.validate(password.value, "") }
        passedRequirements.value = result
        // Needs all four requirements; for example "abc1234" fails Uppercase, passes three, so
        // this is false.
        isFormReady.value = inputForm.isReady() && result.size == PASSWORD_REQUIREMENTS.size
    }

    fun reloadAccount() {
        loader.load(scope) {
            // takeIf turns any status other than Authenticated into null data.
            flow.updateFlashAccountLinkedState().takeIf { it.status == AuthFlow.Status.Authenticated }
        }
    }

    fun reloadLegalData() {
        legals.load(scope) { localesRepository.fetchSupportedLocales() }
    }

    fun signUp() {
        // Validation runs before the validity check; an invalid form returns without loading.
        inputForm.validate()
        if (!inputForm.isValid()) return
        loader.load(scope) {
            flow.signUp(
                firstName.value,
                lastName.value,
                email.value,
                password.value,
                gdprAccepted.value,
                legals.data!!
            )
        }
    }

    companion object {
        const val INVALID_EMAIL_ERROR = 1
        const val INVALID_PASSWORD_ERROR = 2

        private val PASSWORD_REQUIREMENTS = listOf(
            PasswordRequirement.Uppercase,
            PasswordRequirement.Lowercase,
            PasswordRequirement.Number,
            PasswordRequirement.Length
        )
    }
}
