/*
 * Full-screen step that asks the user to verify their account and can send a verification email.
 * It reads from VerifyAccountViewModel's two loaders, one for the account and one for email
 * sending. Both observers set the button and spinner from the state of both loaders. The close
 * button and back navigation leave the step by removing the Migration requirement from the flow
 * and passing on the result.
 */
package com.belrelia.sdk.ui.content.auth.verify

import android.os.Bundle
import android.view.View

import com.belrelia.sdk.core.flows.AuthFlow
import com.belrelia.sdk.core.utils.so
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.content.auth.base.BaseAuthFragment
import com.belrelia.sdk.ui.template.AXSBanner

import kotlinx.android.synthetic.main.axs_auth_verify_account_fragment.*

internal class VerifyAccountFragment : BaseAuthFragment() {

    private val model by lazy { getViewModel(VerifyAccountViewModel::class, null) }

    init {
        configureFragment {
            // Hides the bottom bar and toolbar, so the close button and back navigation are the
            // only ways out.
            setBotBarVisible(false)
            setLayout(R.layout.axs_auth_verify_account_fragment)
            setToolbarVisible(false)
        }
    }

    override fun onBackPressed(): Boolean {
        return continueAuthFlow() so true
    }

    override fun onHomePressed(): Boolean {
        // Home is handled the same way as back, so both continue the flow.
        return onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the account on every resume, so a verification completed elsewhere is noticed.
        model.reloadAccount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(model.loader, this) {
            // The send button appears only when neither loader is busy, and the spinner appears
            // while either one is. Each observer reads the other loader directly because only one
            // of them fires per change.
            axsVerifyAccountSendEmail.makeVisibleOrInvisible(!it.isLoading && !model.emailSendingState.isLoading)
            axsVerifyAccountProgress.makeVisibleOrInvisible(it.isLoading || model.emailSendingState.isLoading)
            if (!it.isLoading && it.data != null) {
                // Any loaded result goes to processAuthResult, and showError is its fallback.
                processAuthResult(model, it.data!!, model.flow, model.legalData) { showError() }
            }
        }

        observe(model.emailSendingState, this) {
            axsVerifyAccountSendEmail.makeVisibleOrInvisible(!it.isLoading && !model.loader.isLoading)
            axsVerifyAccountProgress.makeVisibleOrInvisible(it.isLoading || model.loader.isLoading)

            if (!it.isLoading && it.data != null) {
                // The send result is a Boolean; false shows the same warning banner as other
                // failures.
                if (it.data == true) {
                    axsVerifyAccountBanner
                        .reset()
                        .message(AXSBanner.Type.Info, getString(R.string.axs_verify_account_notification_email_sent))
                        .autoHide()
                        .show()
                } else {
                    showError()
                }
            }
        }

        axsVerifyAccountCloseBtn.setOnClickListener {
            continueAuthFlow()
        }

        axsVerifyAccountSendEmail.setOnClickListener {
            model.sendEmail()
        }
    }

    private fun continueAuthFlow() {
        // Removing the Migration requirement produces the next auth result, which is processed
        // right away.
        val result = model.flow.removeRequirement(AuthFlow.Requirement.Migration)
        processAuthResult(model, result, model.flow, model.legalData)
    }

    private fun showError() {
        // Unlike the sent-email banner, this one does not auto-hide and carries a close icon.
        axsVerifyAccountBanner
            .reset()
            .message(AXSBanner.Type.Warning, getString(R.string.axs_app_unknown_error_action_close))
            .icon(R.drawable.axs_ic_toolbar_close)
            .show()
    }
}
