/*
 * Drives the sign-in screen: it wires each button to SignInViewModel for email/password, Facebook,
 * biometric, Blizzard and Apple sign-in, and for navigation to password reset and sign-up. It
 * observes the model's form readiness, loader and notification data. A finished loader result goes
 * through processAuthResult, and failures reach showError. Banners are shown through
 * showNotification, and closing one calls model.clearNotification.
 */
package com.belrelia.sdk.ui.content.auth.signin

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.user.auth.AXSSignInError
import com.belrelia.sdk.core.models.AXSSocialLoginOption
import com.belrelia.sdk.core.utils.so
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.base.utils.ext.bind
import com.belrelia.sdk.ui.base.utils.ext.clearText
import com.belrelia.sdk.ui.base.utils.ext.hideKeyboard
import com.belrelia.sdk.ui.base.utils.ext.makeVisible
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.base.utils.ext.postDelayed
import com.belrelia.sdk.ui.content.auth.base.entrypoint.AuthEntryPointFragment
import com.belrelia.sdk.ui.content.auth.signin.password.ForgotPasswordViewModel
import com.belrelia.sdk.ui.content.auth.signup.SignUpViewModel
import com.belrelia.sdk.ui.template.AXSBanner
import com.belrelia.sdk.ui.template.social.AppleDialog
import com.belrelia.sdk.ui.template.social.BlizzardDialog
import com.belrelia.sdk.ui.template.social.FacebookDialog
import kotlinx.android.synthetic.main.axs_auth_signin_fragment.view.*

class SignInFragment: AuthEntryPointFragment() {

    // Lazy, so the view model is looked up on first use rather than while the fragment object is
    // being constructed.
    override val model by lazy { getViewModel(SignInViewModel::class, null) }

    // Runs at construction, so the toolbar, bottom bar and layout settings are in place before any
    // lifecycle callback of this fragment runs.
    init {
        configureFragment {
            toolbarVisible = false
            botBarVisible = false
            layout = R.layout.axs_auth_signin_fragment
        }
    }

    // First tries to pop back to the sign-up destination, keeping it on the stack. If nothing was
    // popped, the auth flow is ended through finishAuthFlow. In both branches the event is then
    // reported as handled unless the check on the next line returns early.
    override fun onBackPressed(): Boolean {
        if (!getNavController().navigateUp(
                destinationId = R.id.axs_sign_up_fragment,
                inclusive = false
            )
        ) {
            finishAuthFlow(model = model)
            if (!Unit.so(true)) return false
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Reloads the account on every resume, including when the user returns from another
        // screen, so the screen reflects the current account state.
        model.reloadAccount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows the running SDK version through a formatted string resource.
        requireView().axsSignInSdkVersion.text = context?.getString(R.string.axs_sign_in_sdk_version_format, AXSSDK.version)

        // The close button reuses the back logic, so it either pops to sign-up or finishes the
        // auth flow.
        requireView().axsSignInCloseBtn.setOnClickListener {
            onBackPressed()
        }

        requireView().axsSignInResetPassword.setOnClickListener {
            // The forgot-password screen receives this model's notify reference and shared state,
            // so it can report back, for example that a reset email was sent, through this
            // screen's notification stream.
            getNavController().navigate(
                action = R.id.action_axs_sign_in_to_forgot_password,
                data = ForgotPasswordViewModel(model::notify, model.state)
            )
        }

        requireView().axsSignInBtn.setOnClickListener { view ->
            model.signIn()
            // Clears any old banner after the sign-in request starts, then hides the keyboard.
            model.clearNotification()
            view?.hideKeyboard()
        }

        // Shown only when the model reports Facebook login as enabled; otherwise it takes no
        // layout space.
        requireView().axsSignInWithFB.makeVisibleOrGone(model.isLoginEnabled(AXSSocialLoginOption.FACEBOOK))
        requireView().axsSignInWithFB.setOnClickListener {
            val dialog = FacebookDialog()
            // A null dialog result shows the generic warning banner. Otherwise the token and user
            // id are passed to the model.
            dialog.show(childFragmentManager) { _, data ->
                data?.let {
                    model.signInWithFacebook(it.token, it.userId)
                } ?:
                    showNotification(
                        NotificationData(
                            AXSBanner.Type.Warning,
                            getString(R.string.axs_app_unknown_error_action_close)
                        )
                    )
            }
        }

        // Hidden entirely on devices where the model reports biometric auth as unsupported.
        requireView().axsSignInWithBioAuth.makeVisibleOrGone(model.isBioAuthSupported)
        requireView().axsSignInWithBioAuth.setOnClickListener {
            model.loginWithBioAuth(this)
        }

        // Shared result handler for the external-provider dialogs. The cases are checked in order.
        // With a non-empty token and a non-null URL, the provider callback is invoked with the
        // token and the URL as its second argument. Otherwise, a non-null error message is shown
        // as a warning. Otherwise the generic warning is shown. For example, a token of "" with
        // the error "x" shows "x".
        val handleExternalSignInResult: (token: String?, authRequestUrl: String?, errorMessage: String?, authRequestProvider: (token: String, authCode: String) -> Unit) -> Unit = { token, authRequestUrl, errorMessage, authRequestProvider ->
            when {
                token?.isNotEmpty() == true && authRequestUrl != null -> authRequestProvider(token, authRequestUrl)
                errorMessage != null -> showNotification(NotificationData(AXSBanner.Type.Warning, errorMessage))
                else -> showNotification(NotificationData(AXSBanner.Type.Warning, getString(R.string.axs_app_unknown_error_action_close)))

            }
        }

        // Each entry pairs a provider option with its enabled flag and an action that opens that
        // provider's dialog. The list is handed to SignInWaysDialog.
        val signInProviders = listOf(
            SignIn.ProviderData(
            AXSSocialLoginOption.BLIZZARD,
            model.isLoginEnabled(AXSSocialLoginOption.BLIZZARD)
        ) {
                val dialog = BlizzardDialog()
                dialog.show(childFragmentManager) { _, data ->
                    handleExternalSignInResult(data?.token, data?.redirectUrl, data?.error, model::signInWithBlizzard)
                }
        },
            SignIn.ProviderData(
                AXSSocialLoginOption.APPLE,
                model.isLoginEnabled(AXSSocialLoginOption.APPLE)
            ) {
                val dialog = AppleDialog()
                dialog.show(childFragmentManager) { _, data ->
                    handleExternalSignInResult(data?.token, data?.redirectUrl, data?.error, model::signInWithApple)
                }
        })
        // Shown only when the model reports more login ways as available.
        requireView().axsSignInMoreWays.makeVisibleOrGone(model.isMoreLoginWaysAvailable())
        requireView().axsSignInMoreWays.setOnClickListener {
            SignInWaysDialog(signInProviders).show(fragmentManager!!, "signin")
        }

        requireView().axsSignInSignUp.setOnClickListener {
            getNavController().navigate(
                action = R.id.action_axs_sign_in_to_sign_up,
                data = SignUpViewModel(
                    model.legalData,
                    authorizationState = model.state
                )
            )
        }

        // Touching the content area dismisses the keyboard.
        requireView().axsSignInContent.setOnTouchListener { view, _ ->
            view?.hideKeyboard().so(false)
        }

        // The error mapper returns the email error string only when the bound value equals 1, and
        // null (no error) otherwise.
        bind(
            data = model.email,
            lifecycleOwner = this,
            to = requireView().axsSignInEmail
        ) { if (it == 1) getString(R.string.axs_sign_in_email_error) else null }

        // The password field never shows an error message.
        bind(
            data = model.password,
            lifecycleOwner = this,
            to = requireView().axsSignInPassword
        ) { null }

        // The sign-in button is enabled only while the input form reports it is ready.
        observe(model.inputForm.ready, this){
            requireView().axsSignInBtn.isEnabled = it
        }
        // Prefills the email field when a previously used email is known.
        model.lastUsedEmail?.let {
            requireView().axsSignInEmail.editText?.setText(it)
        }

        // While loading, the touch blocker covers the screen and the progress view takes the
        // button's place. When loading has finished and data is present, the result is processed,
        // and any sign-in error is routed to showError.
        observeLater(model.loader, this){ loader ->
            requireView().axsSignInTouchBlocker.makeVisibleOrGone(loader.isLoading)
            requireView().axsSignInProgress.makeVisibleOrInvisible(loader.isLoading)
            requireView().axsSignInBtn.makeVisibleOrInvisible(!loader.isLoading)

            loader.data?.let {
                if (!loader.isLoading) {
                    processAuthResult(model, it, model.flow, model.legalData) { error: AXSSignInError? ->
                        showError(error)
                    }
                }
            }
        }


        // Maps each notification to banner data. JustSignedOut hides itself automatically.
        // Unmapped values, including null and BiometricNotSet, hide the banner instead.
        observe(model.notificationData, this) {
            when(it) {
                SignIn.Notification.ResetPasswordSent ->
                    NotificationData(
                        AXSBanner.Type.Info,
                        getString(R.string.axs_sign_in_notification_reset_password_email_sent)
                    )
                SignIn.Notification.Error ->
                    NotificationData(
                        AXSBanner.Type.Warning,
                        getString(R.string.axs_app_unknown_error_action_close)
                    )
                SignIn.Notification.JustSignedOut -> NotificationData(
                    AXSBanner.Type.Info,
                    getString(R.string.axs_sign_in_notification_just_sing_out),
                    true
                )
                else -> null
            }?.let {
                showNotification(it)
            } ?: requireView().axsSignInBanner.hide()

            // BiometricNotSet also opens an alert with the model's message. Its OK button has no
            // listener, so it only dismisses the alert.
            if (it == SignIn.Notification.BiometricNotSet) {
                AlertDialog.Builder(context).apply {
                    setMessage(model.bioAuthAlertMessage)
                    setPositiveButton(R.string.axs_sign_in_bio_auth_not_set_ok, null)
                    show()
                }
            }
        }

        // Posted with a short delay after the view is created. With notifyWhenNotEnabled set to
        // false, no notice is raised when biometric login is not enabled.
        if (model.autoShowBioAuthPrompt) view.postDelayed(10) {
            model.loginWithBioAuth(this@SignInFragment, notifyWhenNotEnabled = false)
        }
    }

    // Always clears the password first. Invalid credentials show inline error text, and the
    // previous text is kept if the message is null. A distil block uses showDistilError on the
    // banner. Anything else, including a null error, becomes a warning banner.
    private fun showError(error: AXSSignInError?) {
        requireView().axsSignInPassword.editText?.clearText()

        if (error?.invalidCredentials == true) {
            error.message?.let { requireView().axsSignInError.text = it }
            requireView().axsSignInError.makeVisible()
        } else if (error?.distilBlocked == true)
            showDistilError(requireView().axsSignInBanner)
        else {
            showNotification(
                NotificationData(
                    type = AXSBanner.Type.Warning,
                    message = error?.message
                )
            )
        }
    }

    // Resets the banner before applying new content. A null message falls back to the generic
    // error string. Non-auto-hiding banners get a close icon that clears the model's notification.
    private fun showNotification(notificationData: NotificationData) {
        requireView().axsSignInBanner
            .reset()
            .message(
                notificationData.type,
                notificationData.message ?: getString(R.string.axs_app_unknown_error_action_close)
            ).also {
                if (notificationData.autoHide) it.autoHide()
                else it.icon(R.drawable.axs_ic_toolbar_close) {
                    model.clearNotification()
                }
            }.show()
    }


    // Banner content for showNotification. Since autoHide defaults to false, banners stay until
    // the user closes them unless this flag is set.
    data class NotificationData(
        val type: AXSBanner.Type,
        val message: String?,
        val autoHide: Boolean = false
    )
}
