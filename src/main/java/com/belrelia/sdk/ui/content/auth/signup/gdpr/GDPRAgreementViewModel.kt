/*
 * Holds the consent screen's state: a cloned auth flow, a consent flag, the legal data and the
 * sign-up result. Legal data comes from the constructor or, when that is null, is fetched from the
 * locales repository at construction. `signUp` passes the loaded data and the flag to
 * `workflow.setMarketingConsent`.
 */
package com.belrelia.sdk.ui.content.auth.signup.gdpr

import androidx.lifecycle.MutableLiveData
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.flows.AuthFlow
import com.belrelia.sdk.core.managers.locale.LocalesRepository
import com.belrelia.sdk.ui.base.utils.InputForm
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.content.auth.base.AuthorizationState
import com.belrelia.sdk.ui.content.auth.base.BaseAuthViewModel

class GDPRAgreementViewModel(
    private val flow: AuthFlow,
    val legalData: LocalesRepository.LegalData? = null,
    state: MutableLiveData<AuthorizationState>?,
    userRepository: UserRepository = AXSSDK.user,
    private val localesRepository: LocalesRepository = AXSSDK.locales
) : BaseAuthViewModel(state, userRepository) {

    lateinit var workflow: AuthFlow

    fun init() {
        workflow = flow.clone()
    }

    val inputForm = InputForm()
    /**
     * Starts checked when the repository reports that marketing consent need not be asked, and
     * unchecked otherwise.
     */
    val gdprAccepted = inputForm.register(!localesRepository.needAskForMarketingConsent())
    val legals = LoadableLiveData(legalData)
    val axsUrl get() = localesRepository.region.axsWebUrl
    val loader = LoadableLiveData<AuthFlow.Result?>(null)

    init {
        // Fetches only when no legal data was passed in.
        if (legals.data == null) reloadLegals()
    }

    fun reloadLegals() {
        legals.load(scope) { localesRepository.fetchSupportedLocales() }
    }

    fun signUp() {
        // `legals.data!!` throws if no legal data is loaded when this is called.
        loader.load(scope) { workflow.setMarketingConsent(legals.data!!, gdprAccepted.value) }
    }
}
