/*
 * Holds the state of the create-password form: the two typed passwords, which requirements they
 * meet, whether saving is allowed, and the result of the set-password request. Every assignment to
 * either password reruns validation, and save only calls the repository when the form is ready. A
 * loaded result with data triggers the injected callback.
 */
package com.belrelia.sdk.ui.content.account.info.password.create

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.user.AXSChangePasswordError
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.models.UserPreference
import com.belrelia.sdk.core.networking.AXSResponse
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.base.utils.observeLoaded
import com.belrelia.sdk.ui.content.auth.base.PasswordRequirement

class CreatePasswordViewModel(
    private val passwordCreatedCallback: () -> Unit,
    private val userRepository: UserRepository = AXSSDK.user
) : BaseViewModel() {
    val user: UserPreference? = userRepository.profile
    val createState = LoadableLiveData<AXSResponse<Unit, AXSChangePasswordError>?>(null)

    val passedRequirements = AppLiveData<List<PasswordRequirement>>(emptyList())
    var newPassword: String = ""
        set(value) {
            field = value
            validate()
        }
    var repeatPassword: String = ""
        set(value) {
            field = value
            validate()
        }

    val isFormReady = AppLiveData(false)

    init {
        // The callback runs only for a loaded response that carries data, letting the caller react
        // to a successful password creation.
        createState.observeLoaded(this) {
            if (it?.data != null) {
                passwordCreatedCallback()
            }
        }
    }

    /**
     * Each requirement is checked against both fields. If only Match fails, four of the five pass
     * and isFormReady stays false, because it needs the full count.
     */
    private fun validate() {
        val validRequirements =
            PASSWORD_REQUIREMENTS.filter { it.validate(newPassword, repeatPassword) }
        passedRequirements.value = validRequirements
        isFormReady.value = validRequirements.size == PASSWORD_REQUIREMENTS.size
    }

    fun save() {
        // Repeats the readiness check so that a save call made while the form is invalid never
        // reaches the repository.
        if (!isFormReady.value!!) {
            return
        }
        createState.load(getScope()) {
            userRepository.setPassword(newPassword).execute()
        }
    }

    companion object {
        private val PASSWORD_REQUIREMENTS: List<PasswordRequirement> = listOf(
            PasswordRequirement.Uppercase,
            PasswordRequirement.Lowercase,
            PasswordRequirement.Number,
            PasswordRequirement.Length,
            PasswordRequirement.Match
        )
    }
}
