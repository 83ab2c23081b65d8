/*
 * Holds the forgot-password form state and runs the reset request. resetPassword validates the
 * form and, only if it is valid, loads a boolean through loader that is true when the repository's
 * reset call returns data. The fragment then calls either onEmailSend, which forwards
 * ResetPasswordSent to the optional callback, or onEmailSendFailed, which posts Notification.Error
 * to notificationData.
 */
package com.belrelia.sdk.ui.content.auth.signin.password

import androidx.lifecycle.MutableLiveData
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.InputForm
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.content.auth.base.AuthorizationState
import com.belrelia.sdk.ui.content.auth.base.BaseAuthViewModel
import com.belrelia.sdk.ui.content.auth.signin.SignIn
import com.belrelia.sdk.ui.data.Constants

internal class ForgotPasswordViewModel(
    private val notificationAction: ((SignIn.Notification) -> Unit)?,
    authState: MutableLiveData<AuthorizationState>?,
    userRepository: UserRepository = AXSSDK.user
) : BaseAuthViewModel(authState, userRepository) {
    enum class Notification {
        Error
    }

    companion object {
        const val INVALID_EMAIL_ERROR = 1
    }

    val loader = LoadableLiveData(false)
    val inputForm = InputForm()

    /**
     * The email starts empty, must be non-empty, and reports INVALID_EMAIL_ERROR when it does not
     * match the email pattern.
     */
    val email = inputForm.register("").require { notEmpty() }
        .validateBy { regex(Constants.VALIDATION_EMAIL_REGEXP, INVALID_EMAIL_ERROR) }

    val notificationData = AppLiveData<Notification?>(null)

    fun clearNotification() {
        notificationData.setValue(null)
    }

    fun onEmailSend() {
        notificationAction?.invoke(SignIn.Notification.ResetPasswordSent)
    }

    fun onEmailSendFailed() {
        notificationData.setValue(Notification.Error)
    }

    fun resetPassword() {
        inputForm.validate()
        if (!inputForm.isValid()) return
        this.loader.load(scope) {
            userRepository.auth.resetPassword(email.value).data != null
        }
    }
}
