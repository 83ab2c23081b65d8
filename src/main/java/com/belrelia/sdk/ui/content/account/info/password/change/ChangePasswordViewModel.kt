/*
 * Holds the change-password form state. Setting either password reruns the requirement checks,
 * which publish the passed requirements and a readiness flag for the screen to observe. save()
 * runs only when every requirement passes, and it loads the repository's change-password call into
 * changeState, from which the screen reads the loading flag, data and error.
 */
package com.belrelia.sdk.ui.content.account.info.password.change

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.user.AXSChangePasswordError
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.networking.AXSResponse
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.content.auth.base.PasswordRequirement

class ChangePasswordViewModel(
    private val userRepository: UserRepository = AXSSDK.user
) : BaseViewModel() {
    companion object {
        /**
         * The order of this list is the order of passedRequirements, and readiness needs all five
         * entries to pass.
         */
        private val PASSWORD_REQUIREMENTS = listOf(
            PasswordRequirement.Uppercase,
            PasswordRequirement.Lowercase,
            PasswordRequirement.Number,
            PasswordRequirement.Length,
            PasswordRequirement.Match
        )
    }

    /**
     * Stays null until the first save attempt.
     */
    val changeState = LoadableLiveData<AXSResponse<Unit, AXSChangePasswordError>?>(null)

    val passedRequirements = AppLiveData<List<PasswordRequirement>>(listOf())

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

    private fun validate() {
        // If four of the five pass, the check 4 == 5 is false and isFormReady is set to false.
        val passedRequirements = PASSWORD_REQUIREMENTS.filter { it.validate(newPassword, repeatPassword) }

        this.passedRequirements.value = passedRequirements
        this.isFormReady.value = passedRequirements.size == PASSWORD_REQUIREMENTS.size
    }

    fun save() {
        // A null or false readiness value stops the call, so an unchecked password is never sent.
        if (isFormReady.value != true) return

        changeState.load(scope) {
            // Only newPassword is sent, and repeatPassword serves just the Match check.
            userRepository.changePassword(newPassword).execute()
        }
    }
}
