/*
 * Drives the sign-up screen: it binds four text inputs and two consent checkboxes to
 * SignUpViewModel and redraws the view from the model's observable states. The legals stream
 * switches between form, error and progress views and fills in the GDPR link text. The
 * passedRequirements stream lights up the password rules. The loader stream blocks touches during
 * a request and passes each finished result to processAuthResult, with showError as the error
 * callback. Resuming the screen reloads the account, and the buttons call back into the model or
 * navigate to a web page or to sign-in.
 */
package com.belrelia.sdk.ui.content.auth.signup

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.belrelia.sdk.core.api.user.auth.AXSSignInError
import com.belrelia.sdk.core.utils.so
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.navController
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.base.utils.ext.bind
import com.belrelia.sdk.ui.base.utils.ext.clearText
import com.belrelia.sdk.ui.base.utils.ext.hideKeyboard
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.base.utils.ext.registerRequestFocusOnError
import com.belrelia.sdk.ui.base.utils.ext.setWithUrlHandling
import com.belrelia.sdk.ui.base.utils.widgets.LinkTextView
import com.belrelia.sdk.ui.content.auth.base.PasswordRequirement
import com.belrelia.sdk.ui.content.auth.base.entrypoint.AuthEntryPointFragment
import com.belrelia.sdk.ui.content.auth.signin.SignInViewModel
import com.belrelia.sdk.ui.content.other.WebPageViewModel
import com.belrelia.sdk.ui.template.AXSBanner
import com.google.android.material.textfield.TextInputLayout

internal class SignUpFragment : AuthEntryPointFragment() {
    /**
     * Lazy, so the lookup runs on first access rather than when the fragment is constructed.
     */
    override val model: SignUpViewModel by lazy { getViewModel(SignUpViewModel::class, null) }

    init {
        // Set in the init block, so the configuration exists before any lifecycle callback; the
        // layout chosen here holds every view id that onViewCreated looks up.
        configureFragment {
            toolbarVisible = true
            title          = R.string.axs_sign_up_title
            botBarVisible  = false
            layout         = R.layout.axs_auth_signup_fragment
            homeIcon       = R.drawable.axs_ic_toolbar_back
        }
    }

    // Goes back to sign-in if it is on the stack, otherwise finishes the auth flow
    override fun onBackPressed() =
        navController.navigateUp(R.id.axs_sign_in_fragment, finishIfEmpty = false) || finishAuthFlow(model).so(true)

    /**
     * The home icon is a back arrow, so it shares the back logic and returns the same result.
     */
    override fun onHomePressed() = onBackPressed()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first; since the account reload feeds the loader,
        // coming back to this screen can run processAuthResult again.
        model.reloadAccount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button stays disabled until the model reports the form ready; separately, the loader
        // observer hides it while a request runs.
        model.isFormReady.observe(this) {
            view.findViewById<Button>(R.id.axsSignUpBtn).isEnabled = it
        }

        // Each bind pairs a model field with its TextInputLayout; the lambda maps the field's
        // error code to a message, and null shows no error, so the name fields never show one.
        model.firstName.bind(
            this,
            requireView().findViewById(R.id.axsSignUpFirstName)
        ) { null }
        model.lastName.bind(
            this,
            requireView().findViewById(R.id.axsSignUpLastName)
        ) { null }
        // Only code 1 shows the email message, and for the password below only code 2 does; any
        // other code shows nothing.
        model.email.bind(
            this,
            requireView().findViewById(R.id.axsSignUpEmail)
        ) { if (it == 1) getString(R.string.axs_sign_up_email_error) else null }
        model.password.bind(
            this,
            requireView().findViewById(R.id.axsSignUpPassword)
        ) { if (it == 2) getString(R.string.axs_sign_up_password_error) else null }
        // The inputs are listed in form order together with the scroll view, so an error in the
        // form can move focus to the failing field.
        model.inputForm.registerRequestFocusOnError(
            this,
            listOf<TextInputLayout>(
                requireView().findViewById(R.id.axsSignUpFirstName),
                requireView().findViewById(R.id.axsSignUpLastName),
                requireView().findViewById(R.id.axsSignUpEmail),
                requireView().findViewById(R.id.axsSignUpPassword)
            ),
            requireView().findViewById(R.id.axsSignUpContent)
        )
        view.findViewById<Button>(R.id.axsLoadableScreenReloadBtn).setOnClickListener {
            model.reloadLegalData()
        }
        // Only one state shows at a time: loading shows just the progress bar, loaded data shows
        // the form, and no data shows the error group with its reload button.
        model.legals.observe(this) { data ->
            view.findViewById<LinearLayout>(R.id.axsSignUpContentGroup).makeVisibleOrGone(!data.isLoading && data.data != null)
            view.findViewById<Group>(R.id.axsLoadableScreenErrorGroup).makeVisibleOrGone(!data.isLoading && data.data == null)
            view.findViewById<ProgressBar>(R.id.axsLoadableScreenProgress).makeVisibleOrGone(data.isLoading)
            if (!data.isLoading && data.data != null) {
                // Two URLs are formatted into the text, the model's axsUrl and the loaded privacy
                // URL; any tapped link opens on the in-app web page screen with an empty title.
                view.findViewById<LinkTextView>(R.id.axsGdprDescription).setWithUrlHandling(
                    this,
                    getString(R.string.axs_gdpr_agreement_description, model.axsUrl, data.data!!.privacyUrl)
                ) { url ->
                    navController.navigate(
                        R.id.action_axs_sign_up_to_web_page,
                        WebPageViewModel(
                            url = url,
                            title = "",
                            useAxsClient = true
                        )
                    )
                }
            }
        }
        // isActivated lets the layout style each rule as met or unmet; a rule that drops out of
        // the set is deactivated again, so the list follows every edit.
        model.passedRequirements.observe(this) { requirements ->
            view.findViewById<TextView>(R.id.axsPasswordRequirementUppercase).isActivated = requirements.contains(PasswordRequirement.Uppercase)
            view.findViewById<TextView>(R.id.axsPasswordRequirementLowercase).isActivated = requirements.contains(PasswordRequirement.Lowercase)
            view.findViewById<TextView>(R.id.axsPasswordRequirementNumber).isActivated = requirements.contains(PasswordRequirement.Number)
            view.findViewById<TextView>(R.id.axsPasswordRequirementLength).isActivated = requirements.contains(PasswordRequirement.Length)
        }
        // While a request runs, the touch blocker covers the form and the progress bar takes the
        // button's place; invisible rather than gone keeps the layout from shifting.
        model.loader.observeLater(this) { data ->
            view.findViewById<View>(R.id.axsSignUpTouchBlocker).makeVisibleOrGone(data.isLoading)
            view.findViewById<ProgressBar>(R.id.axsSignUpProgress).makeVisibleOrInvisible(data.isLoading)
            view.findViewById<Button>(R.id.axsSignUpBtn).makeVisibleOrInvisible(!data.isLoading)
            if (!data.isLoading && data.data != null) {
                // Legals may not have loaded yet: the account reload on resume feeds this loader
                // too.
                processAuthResult(model, data.data!!, model.flow, model.legals.data, ::showError)
            }
        }

        // Touching the scrolling content closes the keyboard.
        requireView().findViewById<ScrollView>(R.id.axsSignUpContent).setOnTouchListener { v, _ ->
            v?.hideKeyboard().so(false)
        }

        // The terms must be accepted in every region, so their checkbox is always shown; the GDPR
        // (marketing consent) checkbox is shown in addition where the region asks for it.
        view.findViewById<LinearLayout>(R.id.axsSignUpTermsContainer).makeVisibleOrGone(true)
        // needAskForGdpr is read once, when the view is created.
        view.findViewById<LinearLayout>(R.id.axsSignUpGdprContainer).makeVisibleOrGone(model.needAskForGdpr)

        // Each checkbox writes its state into the model on every change; no code here reads the
        // checkbox back.
        view.findViewById<CheckBox>(R.id.axsSignUpTermsCheckbox).setOnCheckedChangeListener { _, isChecked ->
            model.personalDataProcessingAccepted.value = isChecked
        }
        view.findViewById<CheckBox>(R.id.axsGdprAcceptedCheckbox).setOnCheckedChangeListener { _, isChecked ->
            model.gdprAccepted.value = isChecked
        }
        // Uses the terms URL from the loaded legal data and titles the page with the terms label,
        // unlike the GDPR links, which open with an empty title.
        view.findViewById<TextView>(R.id.axsSignUpTerms).setOnClickListener {
            navController.navigate(
                R.id.action_axs_sign_up_to_web_page,
                WebPageViewModel(
                    url = model.legals.data!!.termsUrl,
                    title = getString(R.string.axs_sign_up_terms),
                    useAxsClient = true
                )
            )
        }
        // The keyboard is hidden after signUp starts; progress and the result come back through
        // the loader observer.
        view.findViewById<Button>(R.id.axsSignUpBtn).setOnClickListener {
            model.signUp()
            it?.hideKeyboard()
        }
        // Passes the current legal data and model state on to sign-in; legals.data may still be
        // null at this point.
        view.findViewById<TextView>(R.id.axsSignUpSignIn).setOnClickListener {
            navController.navigate(
                R.id.action_axs_sign_up_to_sign_in,
                SignInViewModel(
                    legalData           = model.legals.data,
                    state               = model.state
                )
            )
        }
    }

    /**
     * Error callback for processAuthResult. It first clears the password field, then picks one
     * banner in this order: invalid credentials means the account already exists (an error banner
     * that hides itself), a blocked request gets its own banner, a server message is shown as a
     * warning, and a null error or one with no message falls through to a generic retry warning.
     */
    fun showError(error: AXSSignInError?) {
        requireView().findViewById<TextInputLayout>(R.id.axsSignUpPassword).editText?.clearText()
        when {
            error?.invalidCredentials == true -> {
                showError(getString(R.string.axs_sign_up_error_account_already_exist), AXSBanner.Type.Error, autoHideBanner = true)
            }
            error?.distilBlocked == true -> {
                showDistilError(requireView().findViewById(R.id.axsSignUpBanner))
            }
            error?.message != null -> {
                showError(error.message!!, AXSBanner.Type.Warning, autoHideBanner = false)
            }
            else                -> {
                showError(getString(R.string.axs_app_unknown_error_action_retry), AXSBanner.Type.Warning, autoHideBanner = false)
            }
        }
    }

    /**
     * Auto-hiding banners get no close icon, while banners that stay up get one; the type and text
     * are set after that choice, and then the banner is shown.
     */
    private fun showError(msg: String, type: AXSBanner.Type, autoHideBanner: Boolean) {
        requireView().findViewById<AXSBanner>(R.id.axsSignUpBanner).also { banner ->
            if (autoHideBanner) {
                banner.autoHide()
            } else {
                banner.icon(R.drawable.axs_ic_toolbar_close)
            }
        }.message(type, msg).show()
    }
}
