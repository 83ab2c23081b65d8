/*
 * Runs the new-password screen. The two text fields write into NewPasswordViewModel, which
 * publishes the passed PasswordRequirement set, whether reset is enabled, and a loader carrying
 * the reset result. The fragment mirrors these into requirement rows, a mismatch error, the
 * confirm button and a progress bar. On success it shows a banner and passes the result to the
 * shared auth processing only after the banner hides. Errors show an error banner. Back and home
 * both drop the UpdatePassword requirement and return to an earlier auth screen.
 */
package com.belrelia.sdk.ui.content.auth.newpassword

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.belrelia.sdk.core.api.user.auth.AXSSignInError
import com.belrelia.sdk.core.flows.AuthFlow
import com.belrelia.sdk.core.utils.SpannableBuilder
import com.belrelia.sdk.core.utils.so
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.base.utils.ext.addOnTextChangedListener
import com.belrelia.sdk.ui.base.utils.ext.clearText
import com.belrelia.sdk.ui.base.utils.ext.hideKeyboard
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.content.auth.base.BaseAuthFragment
import com.belrelia.sdk.ui.content.auth.base.PasswordRequirement
import com.belrelia.sdk.ui.template.AXSBanner
import com.google.android.material.textfield.TextInputLayout

class NewPasswordFragment : BaseAuthFragment() {

    /**
     * Resolved on first access, so constructing the fragment does not create the view model.
     */
    private val model: NewPasswordViewModel by lazy {
        getViewModel(NewPasswordViewModel::class, null)
    }

    init {
        configureFragment {
            setLayout(R.layout.axs_auth_new_password_fragment)
            setHomeIcon(R.drawable.axs_ic_toolbar_close)
            setToolbarVisible(true)
            setBotBarVisible(false)
        }
    }

    /**
     * Hands the result, workflow and legals to BaseAuthFragment's processAuthResult, which picks
     * the next auth step; failures come back through showError.
     */
    private fun processAuthResult(result: AuthFlow.RequirementResult) {
        processAuthResult(model, result.result, model.workflow, model.legals.data, this::showError)
    }

    /**
     * A null error or a blank message, such as "  ", falls back to a generic warning instead of an
     * empty error banner.
     */
    private fun showError(error: AXSSignInError?) {
        view!!.findViewById<AXSBanner>(R.id.axsNewPasswordBanner).reset().autoHide().run {
            val errorMessage = error?.message
            if (!errorMessage.isNullOrBlank()) message(AXSBanner.Type.Error, errorMessage)
            else message(AXSBanner.Type.Warning, R.string.axs_app_unknown_error_action_close)
            show()
        }
    }

    override fun onBackPressed(): Boolean {
        // After the password is updated, back is consumed without navigating, so the pending
        // hand-off in the success banner is not skipped.
        if (model.loader.data?.requirementCompleted == true) return true
        // The requirement is removed before navigating, so the workflow no longer lists it when
        // the earlier screen resumes.
        model.workflow.removeRequirement(AuthFlow.Requirement.UpdatePassword)
        // Try sign-in, then sign-up, then auth
        getNavController(this).navigateUp(R.id.axs_sign_in_fragment).takeIf { it }
                ?: getNavController(this).navigateUp(R.id.axs_sign_up_fragment).takeIf { it }
                ?: getNavController(this).navigateUp(R.id.axs_auth)
        // Returns true whether or not one of the navigateUp calls succeeded, so the press counts
        // as handled.
        return true
    }

    override fun onHomePressed(): Boolean {
        return onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Touching the content area hides the keyboard.
        this.view!!.findViewById<LinearLayout>(R.id.axsNewPasswordContentGroup).setOnTouchListener { v, _ ->
            v.hideKeyboard().so(false)
        }

        // Text is restored from the model before the listeners are attached, so the restore itself
        // does not write back into the model.
        this.view!!.findViewById<TextInputLayout>(R.id.axsNewPasswordPassword).editText?.setText(model.password)
        this.view!!.findViewById<TextInputLayout>(R.id.axsNewPasswordConfirmPassword).editText?.setText(model.repeatedPassword)

        this.view!!.findViewById<TextInputLayout>(R.id.axsNewPasswordPassword).editText?.addOnTextChangedListener { model.password = it }
        this.view!!.findViewById<TextInputLayout>(R.id.axsNewPasswordConfirmPassword).editText?.addOnTextChangedListener { model.repeatedPassword = it }

        this.view!!.findViewById<Button>(R.id.axsNewPasswordConfirmBtn).setOnClickListener {
            model.resetPassword()
        }

        // Each requirement row is activated only while its requirement is in the passed set.
        observe(model.passedRequirements, this) {

            this.view!!.findViewById<TextView>(R.id.axsPasswordRequirementUppercase).isActivated = it.contains(PasswordRequirement.Uppercase)
            this.view!!.findViewById<TextView>(R.id.axsPasswordRequirementLowercase).isActivated = it.contains(PasswordRequirement.Lowercase)
            this.view!!.findViewById<TextView>(R.id.axsPasswordRequirementNumber).isActivated = it.contains(PasswordRequirement.Number)
            this.view!!.findViewById<TextView>(R.id.axsPasswordRequirementLength).isActivated = it.contains(PasswordRequirement.Length)

            // The mismatch error stays hidden while either field is blank. For example, "Abc12345"
            // with an empty confirmation shows no error.
            val match = it.contains(PasswordRequirement.Match) || model.password.isBlank() || model.repeatedPassword.isBlank()
            this.view!!.findViewById<TextInputLayout>(R.id.axsNewPasswordConfirmPassword).error =
                    if (!match) getString(R.string.axs_password_requirement_error_not_match) else null

        }

        observe(model.resetPasswordEnabled, this) {
            this.view!!.findViewById<Button>(R.id.axsNewPasswordConfirmBtn).isEnabled = it
        }

        // While loading, the progress bar shows and the confirm button is hidden; the reverse
        // applies otherwise.
        observeLater(model.loader, this) {

            this.view!!.findViewById<ProgressBar>(R.id.axsNewPasswordProgress).makeVisibleOrInvisible(it.isLoading)
            this.view!!.findViewById<Button>(R.id.axsNewPasswordConfirmBtn).makeVisibleOrInvisible(it.isLoading.not())

            val data = it.data

            if (it.isLoading.not() && data != null) {

                // Both fields are cleared on any finished result, whether it succeeded or failed.
                this.view!!.findViewById<TextInputLayout>(R.id.axsNewPasswordPassword).editText?.clearText()
                this.view!!.findViewById<TextInputLayout>(R.id.axsNewPasswordConfirmPassword).editText?.clearText()

                when {
                    // Success is checked before the error status, and processAuthResult runs only
                    // from the banner's autoHide callback.
                    data.requirementCompleted -> {
                        val spanData = listOf(
                                SpannableBuilder.SpanData(context?.getString(R.string.axs_auth_notification_success_header), R.font.axs_sdk_font_bold),
                                SpannableBuilder.SpanData(context?.getString(R.string.axs_auth_notification_password_updated_message))
                        )
                        this.view!!.findViewById<AXSBanner>(R.id.axsNewPasswordBanner).reset()
                                .message(AXSBanner.Type.Success, SpannableBuilder.buildSpannable(context!!, spanData))
                                .autoHide { processAuthResult(data) }.show()
                    }
                    // Any other status leaves the screen unchanged apart from the cleared fields.
                    data.result.status == AuthFlow.Status.Error -> showError(data.result.error)
                }
            }
        }
    }
}
