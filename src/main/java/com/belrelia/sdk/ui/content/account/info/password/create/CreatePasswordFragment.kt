/*
 * Drives a screen where a signed-in user sets a password: it shows the profile email, forwards
 * each edit of the two password fields into CreatePasswordViewModel, and reflects the model's live
 * data back into the views. Text changes flow into newPassword and repeatPassword, and their
 * validation updates passedRequirements and isFormReady, which toggle the requirement indicators,
 * the mismatch error and the save button. Pressing save starts the request, and createState then
 * swaps the button for a progress bar. On failure it shows an error and clears the fields; on
 * success it navigates back to account info.
 */
package com.belrelia.sdk.ui.content.account.info.password.create

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.base.utils.ext.addOnTextChangedListener
import com.belrelia.sdk.ui.base.utils.ext.clearText
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.base.utils.ext.setText
import com.belrelia.sdk.ui.content.auth.base.PasswordRequirement
import com.google.android.material.textfield.TextInputLayout

class CreatePasswordFragment : BaseFragment() {
    /**
     * Created on first access, so the view model is only obtained when onViewCreated first reads
     * model.
     */
    private val model: CreatePasswordViewModel by lazy {
        getViewModel(CreatePasswordViewModel::class, null)
    }

    init {
        configureFragment {
            setLayout(R.layout.axs_account_info_create_password_fragment)
            setTitle(R.string.axs_create_password_title)
            setHomeIcon(R.drawable.axs_ic_toolbar_back)
            setBotBarVisible(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a profile there is no email to show, so the screen leaves through the
        // back-to-my-account action before any listener or observer is attached.
        if (model.user == null) {
            getNavController().navigate(R.id.action_axs_global_back_to_my_account)
            return
        }

        requireView().findViewById<TextInputLayout>(R.id.axsCreatePasswordEmail).setText(model.user!!.email)

        requireView().findViewById<TextInputLayout>(R.id.axsCreatePasswordPassword)
            .editText?.addOnTextChangedListener { model.newPassword = it }
        requireView().findViewById<TextInputLayout>(R.id.axsCreatePasswordRepeat)
            .editText?.addOnTextChangedListener { model.repeatPassword = it }

        model.isFormReady.observe(this) {
            requireView().findViewById<Button>(R.id.axsCreatePasswordSaveBtn).isEnabled = it
        }

        model.createState.observeLater(this) {
            requireView().findViewById<ProgressBar>(R.id.axsCreatePasswordSaveProgress)
                .makeVisibleOrInvisible(it.isLoading)

            requireView().findViewById<Button>(R.id.axsCreatePasswordSaveBtn)
                .makeVisibleOrInvisible(!it.isLoading)

            requireView().findViewById<TextView>(R.id.axsCreatePasswordSaveError)
                .makeVisibleOrGone(!it.isLoading && it.data?.data == null)

            // A finished request without data counts as a failure, so both password fields are
            // emptied and the user must type them again.
            if (!it.isLoading && it.data?.data == null) {
                requireView().findViewById<TextInputLayout>(R.id.axsCreatePasswordPassword).editText?.clearText()
                requireView().findViewById<TextInputLayout>(R.id.axsCreatePasswordRepeat).editText?.clearText()
            }

            if (!it.isLoading && it.data?.data != null) {
                getNavController().navigate(R.id.action_axs_create_password_back_to_account_info)
            }
        }

        model.passedRequirements.observe(this) {
            requireView().findViewById<TextView>(R.id.axsPasswordRequirementUppercase).isActivated =
                it.contains(PasswordRequirement.Uppercase)
            requireView().findViewById<TextView>(R.id.axsPasswordRequirementLowercase).isActivated =
                it.contains(PasswordRequirement.Lowercase)
            requireView().findViewById<TextView>(R.id.axsPasswordRequirementNumber).isActivated =
                it.contains(PasswordRequirement.Number)
            requireView().findViewById<TextView>(R.id.axsPasswordRequirementLength).isActivated =
                it.contains(PasswordRequirement.Length)

            // A mismatch is reported only once both fields have text. For example, a new password
            // "Abc12345" with an empty repeat shows no error, while a repeat of "Abc" lacks Match
            // and sets the error text.
            val isValid: Boolean = it.contains(PasswordRequirement.Match)
                    || model.newPassword.isBlank()
                    || model.repeatPassword.isBlank()

            requireView().findViewById<TextInputLayout>(R.id.axsCreatePasswordRepeat).error =
                if (!isValid) getString(R.string.axs_password_requirement_error_not_match) else null
        }

        // The view model ignores the click unless every requirement has passed, so this listener
        // needs no check of its own.
        requireView().findViewById<Button>(R.id.axsCreatePasswordSaveBtn).setOnClickListener {
            model.save()
        }
    }
}
