/*
 * Drives the forgot-password screen from ForgotPasswordViewModel. The reset button calls
 * resetPassword, and the email field is bound to the model's email input, with its validation code
 * mapped to a message. The button is enabled only while the form is ready. A warning banner
 * appears when the model reports an error and is hidden otherwise. While a request loads, the
 * keyboard is dismissed and a touch blocker and progress bar replace the button. When loading
 * ends, success reports the sent notification and leaves the screen, while failure raises the
 * error banner for another try.
 */
package com.belrelia.sdk.ui.content.auth.signin.password

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.base.utils.ext.bind
import com.belrelia.sdk.ui.base.utils.ext.hideKeyboard
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.content.auth.base.BaseAuthFragment
import com.belrelia.sdk.ui.template.AXSBanner
import com.google.android.material.textfield.TextInputLayout

internal class ForgotPasswordFragment : BaseAuthFragment() {

    /**
     * Lazy, so the view model is fetched on first access in onViewCreated rather than at
     * construction.
     */
    private val model by lazy { getViewModel(ForgotPasswordViewModel::class, null) }

    init {
        configureFragment {
            botBarVisible = false
            layout = R.layout.axs_auth_forgot_password_fragment
            title = R.string.axs_forgot_password_title
            homeIcon = R.drawable.axs_ic_toolbar_back
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.axsForgotPasswordResetBtn)
            .setOnClickListener { model.resetPassword() }
        model.email.bind(
            this,
            requireView().findViewById(R.id.axsForgotPasswordEmail)) {
            // Only INVALID_EMAIL_ERROR maps to text; any other code yields a null message.
            when (it) {
                ForgotPasswordViewModel.INVALID_EMAIL_ERROR -> getString(R.string.axs_forgot_password_email_error)
                else -> null
            }
        }
        model.inputForm.ready.observe(this) {
            requireView().findViewById<Button>(R.id.axsForgotPasswordResetBtn).isEnabled = it
        }

        model.notificationData.observe(this) {
            val messageId: Int? = when (it) {
                ForgotPasswordViewModel.Notification.Error -> R.string.axs_forgot_password_error
                else -> null
            }
            if (messageId != null) {
                requireView().findViewById<AXSBanner>(R.id.axsForgotPasswordBanner)
                    .reset()
                    .icon(R.drawable.axs_ic_toolbar_close)
                    .message(AXSBanner.Type.Warning, messageId)
                    .show()
            } else {
                requireView().findViewById<AXSBanner>(R.id.axsForgotPasswordBanner).hide()
            }

        }

        model.loader.observeLater(this) {
            if (it.isLoading) {
                requireView().findViewById<TextInputLayout>(R.id.axsForgotPasswordEmail)
                    .apply {
                        hideKeyboard()
                        clearFocus()
                    }
            }
            // The banner state is cleared on every loader change, so an old error does not stay
            // over a new attempt.
            model.clearNotification()

            requireView().findViewById<View>(R.id.axsForgotPasswordTouchBlocker)
                .makeVisibleOrGone(it.isLoading)
            requireView().findViewById<ProgressBar>(R.id.axsForgotPasswordProgress)
                .makeVisibleOrGone(it.isLoading)
            requireView().findViewById<Button>(R.id.axsForgotPasswordResetBtn)
                .makeVisibleOrGone(!it.isLoading)

            // Example: a finished request with data true closes the screen, while data false sets
            // Notification.Error, which the notification observer above turns into the warning
            // banner.
            if (!it.isLoading) {
                if (it.data) {
                    model.onEmailSend()
                    navigateUp() // Close current screen
                } else {
                    // Notify, let the user try again
                    model.onEmailSendFailed()
                }
            }
        }
    }
}
