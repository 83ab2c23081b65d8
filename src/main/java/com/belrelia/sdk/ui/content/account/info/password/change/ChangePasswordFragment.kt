/*
 * Screen for setting a new password. The two text fields push their text into
 * ChangePasswordViewModel, and its validation results drive the requirement checklist, the
 * mismatch error on the repeat field and whether the save button is enabled. The save button calls
 * model.save(). The changeState observer then swaps the button for a progress bar while the
 * request is loading. When it finishes, the screen either navigates back to account info on
 * success, or shows an error and clears both fields.
 */
package com.belrelia.sdk.ui.content.account.info.password.change

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import com.belrelia.sdk.core.utils.so
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.navController
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.base.utils.ext.addOnTextChangedListener
import com.belrelia.sdk.ui.base.utils.ext.clearText
import com.belrelia.sdk.ui.base.utils.ext.hideKeyboard
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.content.auth.base.PasswordRequirement
import com.google.android.material.textfield.TextInputLayout

class ChangePasswordFragment : BaseFragment() {
    /**
     * Resolved on first use and then kept for the lifetime of the fragment instance.
     */
    private val model: ChangePasswordViewModel by lazy {
        getViewModel(ChangePasswordViewModel::class, null)
    }

    init {
        configureFragment {
            setLayout(R.layout.axs_account_info_change_password_fragment)
            setTitle(R.string.axs_change_password_title)
            setHomeIcon(R.drawable.axs_ic_toolbar_back)
            setBotBarVisible(false)
        }
    }

    override fun navigateUp() {
        // Hides the soft keyboard before leaving, so it does not stay open over the previous
        // screen.
        view?.hideKeyboard()
        super.navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Touching anywhere in the scrollable content dismisses the keyboard.
        view.findViewById<ScrollView>(R.id.axsChangePasswordContent).setOnTouchListener { _, _ ->
            activity
                ?.hideKeyboard()
                .so(false)!!
        }

        // Each keystroke updates the model, and its setters revalidate both passwords, so the
        // requirement and readiness observers below react to every change.
        view.findViewById<TextInputLayout>(R.id.axsChangePasswordNew).editText?.addOnTextChangedListener {
            model.newPassword = it
        }

        view.findViewById<TextInputLayout>(R.id.axsChangePasswordRepeat).editText?.addOnTextChangedListener {
            model.repeatPassword = it
        }

        // The save button is enabled only while the model reports that every requirement passes.
        model.isFormReady.observe(this) {
            requireView().findViewById<Button>(R.id.axsChangePasswordSaveBtn).isEnabled = it
        }

        // A response counts as failed when loading has finished and it carries no data. For
        // example, a finished response whose error has no message shows the generic retry text.
        model.changeState.observeLater(this) {
            requireView().findViewById<ProgressBar>(R.id.axsChangePasswordSaveProgress).makeVisibleOrInvisible(it.isLoading)
            requireView().findViewById<Button>(R.id.axsChangePasswordSaveBtn).makeVisibleOrInvisible(!it.isLoading)
            requireView().findViewById<TextView>(R.id.axsChangePasswordSaveError).makeVisibleOrGone(!it.isLoading && it.data?.data == null)

            val errorMessage = if (!it.isLoading && it.data?.data == null) {
                it.data?.error?.message ?: getString(R.string.axs_app_unknown_error_action_retry)
            } else {
                null
            }

            // On failure both fields are cleared so the user has to type the new password again,
            // and the message goes into the error TextView made visible above.
            errorMessage?.let {
                requireView().findViewById<TextInputLayout>(R.id.axsChangePasswordNew).editText?.clearText()
                requireView().findViewById<TextInputLayout>(R.id.axsChangePasswordRepeat).editText?.clearText()

                requireView().findViewById<TextView>(R.id.axsChangePasswordSaveError).text = it
            }

            // Only a finished response that carries data counts as success, and that leaves the
            // screen for account info.
            if (!it.isLoading && it.data?.data != null) {
                navController.navigate(R.id.action_axs_change_password_back_to_account_info)
            }
        }

        model.passedRequirements.observe(this) {
            // Each checklist row is activated when its requirement is in the passed list.
            requireView().findViewById<TextView>(R.id.axsPasswordRequirementUppercase).isActivated = it.contains(PasswordRequirement.Uppercase)
            requireView().findViewById<TextView>(R.id.axsPasswordRequirementLowercase).isActivated = it.contains(PasswordRequirement.Lowercase)
            requireView().findViewById<TextView>(R.id.axsPasswordRequirementNumber).isActivated = it.contains(PasswordRequirement.Number)
            requireView().findViewById<TextView>(R.id.axsPasswordRequirementLength).isActivated = it.contains(PasswordRequirement.Length)

            // The mismatch error only shows once both fields have content
            val matchesOrIncomplete = it.contains(PasswordRequirement.Match)
                    || model.newPassword.isBlank()
                    || model.repeatPassword.isBlank()

            // If Match is absent and both fields are non-blank, the not-match error shows. While
            // either field is blank the error stays null, even though Match has not passed.
            requireView().findViewById<TextInputLayout>(R.id.axsChangePasswordRepeat).error = if (!matchesOrIncomplete) {
                getString(R.string.axs_password_requirement_error_not_match)
            } else {
                null
            }
        }

        // save() also returns early unless the form is ready, so a click is ignored even if the
        // button state lags behind.
        view.findViewById<Button>(R.id.axsChangePasswordSaveBtn).setOnClickListener {
            model.save()
        }
    }
}
