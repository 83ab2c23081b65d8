/*
 * Holds the state of a new-password screen. Each edit to password or repeatedPassword reruns the
 * five requirement checks, publishes the passing ones and enables reset only when all five pass.
 * When no legal data is given, it is fetched from the locales repository at construction. Reset
 * runs updatePassword on workflow, the flow's clone, and loader exposes the result.
 */
package com.belrelia.sdk.ui.content.auth.newpassword

import androidx.lifecycle.MutableLiveData

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.flows.AuthFlow
import com.belrelia.sdk.core.managers.locale.LocalesRepository
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.content.auth.base.AuthorizationState
import com.belrelia.sdk.ui.content.auth.base.BaseAuthViewModel
import com.belrelia.sdk.ui.content.auth.base.PasswordRequirement

class NewPasswordViewModel(
    flow: AuthFlow,
    legals: LocalesRepository.LegalData? = null,
    handle: MutableLiveData<AuthorizationState>?,
    userRepository: UserRepository = AXSSDK.user,
    private val localesRepository: LocalesRepository = AXSSDK.locales,
) : BaseAuthViewModel(handle, userRepository) {

    companion object {
        private val PASSWORD_REQUIREMENTS = listOf(
            PasswordRequirement.Uppercase,
            PasswordRequirement.Lowercase,
            PasswordRequirement.Number,
            PasswordRequirement.Length,
            PasswordRequirement.Match,
        )
    }

    val passedRequirements = AppLiveData<List<PasswordRequirement>>(listOf())
    val resetPasswordEnabled = AppLiveData<Boolean>(false)

    val legals = LoadableLiveData(legals)
    val loader = LoadableLiveData<AuthFlow.RequirementResult?>(null)
    val workflow = flow.clone()

    init {
        // Fetches only when the constructor got no legal data, so screens that pass it in skip the
        // request.
        if(this.legals.data == null) {
            reloadLegals()
        }
    }

    var password: String = ""
        set(value) {
            field = value
            validate()
        }

    var repeatedPassword: String = ""
        set(value) {
            field = value
            validate()
        }

    /**
     * Example: if four of the five requirements pass, passed.size is 4 against req.size 5, so
     * reset stays disabled.
     */
    private fun validate() = PASSWORD_REQUIREMENTS.let { req ->
        val passed = req.filter { it.validate(password, repeatedPassword) }
        passedRequirements.value = passed
        resetPasswordEnabled.value = passed.size == req.size
    }

    fun reloadLegals() {
        legals.load(scope) {
            localesRepository.fetchSupportedLocales()
        }
    }

    fun resetPassword() {
        // The password is read when the block runs in scope, not when resetPassword is called.
        loader.load(scope) {
            workflow.run {
                updatePassword(password)
            }
        }
    }

}
