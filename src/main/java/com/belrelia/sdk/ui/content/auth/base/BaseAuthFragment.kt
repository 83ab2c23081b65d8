package com.belrelia.sdk.ui.content.auth.base

import androidx.lifecycle.ViewModel
import androidx.navigation.NavOptions

import com.belrelia.sdk.core.api.user.auth.AXSSignInError
import com.belrelia.sdk.core.flows.AuthFlow
import com.belrelia.sdk.core.managers.locale.LocalesRepository
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.models.AppViewModel
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.content.auth.newpassword.NewPasswordViewModel
import com.belrelia.sdk.ui.content.auth.partner.PartnerSignInViewModel
import com.belrelia.sdk.ui.content.auth.signup.gdpr.GDPRAgreementViewModel
import com.belrelia.sdk.ui.content.auth.unverified.UnverifiedEmailViewModel
import com.belrelia.sdk.ui.content.auth.verify.VerifyAccountViewModel

/**
 * Root class for all other authentication related fragments.
 *
 * Helps to process [AuthFlow.Result] and to navigate between the authentication screens.
 **/
open class BaseAuthFragment : BaseFragment() {
    /**
     * Looked up through the activity, so first access must happen while the fragment is attached.
     */
    private val appModel: AppViewModel by lazy { activity!!.getViewModel(AppViewModel::class, null) }

    /**
     * Navigation to [destinationId] with the default navigation animations.
     */
    private fun <Model : ViewModel> navigateTo(
        destinationId: Int,
        model: Model? = null
    ) {
        val options = NavOptions.Builder().apply {
            setEnterAnim(R.anim.nav_default_enter_anim)
            setExitAnim(R.anim.nav_default_exit_anim)
            setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
            setPopExitAnim(R.anim.nav_default_pop_exit_anim)
        }.build()

        try {
            getNavController().navigate(destinationId, model, options)
        } catch (ignore: IllegalArgumentException) {
            // Destinations that can't be reached from the current one are ignored
        }
    }

    /**
     * Check received [AuthFlow.Requirement] from [AuthFlow] and navigate to appropriate screen.
     */
    private fun processInProgressState(
        model: BaseAuthViewModel,
        flow: AuthFlow,
        data: LocalesRepository.LegalData?
    ) {
        // Only the first matching requirement is acted on, so this order sets priority when
        // several are present. With none of them, nothing happens.
        when {
            flow.requirements.contains(AuthFlow.Requirement.MarketingConsent) ->
                navigateTo(R.id.axs_gdpr_agreement_fragment, GDPRAgreementViewModel(flow, data, model.state))
            flow.requirements.contains(AuthFlow.Requirement.Migration) ->
                navigateTo(R.id.axs_verify_account_fragment, VerifyAccountViewModel(flow, data, model.state))
            flow.requirements.contains(AuthFlow.Requirement.VerifyEmail) ->
                navigateTo(R.id.axs_unverified_account_fragment, UnverifiedEmailViewModel(flow, data, model.state))
            flow.requirements.contains(AuthFlow.Requirement.UpdatePassword) ->
                navigateTo(R.id.axs_new_password_fragment, NewPasswordViewModel(flow, data, model.state))
            // Unlike the other screens, this one receives only the auth state, not the flow or
            // legal data.
            flow.requirements.contains(AuthFlow.Requirement.CorrectEmail) ->
                navigateTo(R.id.axs_partner_sign_in_fragment, PartnerSignInViewModel(model.state, com.belrelia.sdk.core.AXSSDK.user))
        }
    }

    /**
     * Final step after authentication. Updates the auth state of [model] and leaves the authentication screens.
     */
    fun finishAuthFlow(model: BaseAuthViewModel) {
        // Must run before the check below, so that authorized reflects the state after this flow.
        model.updateAuthState()

        if (model.authorized)
            appModel.reloadOrderHistory() // Refresh the order history of the signed in user

        // Runs even when not authorized, so finishing always leaves the authentication screens.
        getNavController().navigateUp(R.id.axs_auth, true)
    }

    /**
     * Handle [AuthFlow.Result]: finish the flow, continue with its requirements or pass the error to [callback].
     */
    fun processAuthResult(
        model: BaseAuthViewModel,
        result: AuthFlow.Result,
        flow: AuthFlow,
        data: LocalesRepository.LegalData?,
        callback: ((error: AXSSignInError) -> Unit)? = null
    ) {
        when (result.status) {
            AuthFlow.Status.Authenticated -> finishAuthFlow(model)
            AuthFlow.Status.InProgress -> processInProgressState(model, flow, data)
            // Without a callback the error is dropped and the user stays on the current screen.
            AuthFlow.Status.Error -> result.error?.let { callback?.invoke(it) }
        }
    }
}
