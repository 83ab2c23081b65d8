/*
 * Keeps the user on a waiting screen until their e-mail address is verified, and lets them send or
 * resend the verification e-mail. The view model's state is reloaded every five seconds and on
 * each resume. Two view-model loaders drive the screen: accountLoader carries the verification
 * state and emailSendingLoader carries send results. Both observers rebuild the shared
 * resend-group and progress-bar visibility from both loaders' isLoading flags. Once verification
 * completes, polling stops, a success banner appears, and the result is handed to the base class
 * when the banner auto-hides.
 */
package com.belrelia.sdk.ui.content.auth.unverified

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.belrelia.sdk.core.flows.AuthFlow
import com.belrelia.sdk.core.utils.SpannableBuilder
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.CoroutineTimer
import com.belrelia.sdk.ui.base.utils.UI
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.content.auth.base.BaseAuthFragment
import com.belrelia.sdk.ui.content.auth.unverified.UnverifiedEmailViewModel.ResendEmailResult
import com.belrelia.sdk.ui.content.other.WebPageViewModel
import com.belrelia.sdk.ui.template.AXSBanner

internal class UnverifiedEmailFragment : BaseAuthFragment() {
    companion object {
        /**
         * Passed as both timing arguments of the timer below, in milliseconds, so checks repeat at
         * 5000 ms intervals.
         */
        private const val EMAIL_VERIFICATION_PERIOD: Long = 5000L
    }

    /**
     * Resolved on first access rather than at construction; the timer callback, both observers and
     * the click handlers all share this one instance.
     */
    private val model: UnverifiedEmailViewModel by lazy {
        getViewModel(UnverifiedEmailViewModel::class, null)
    }

    // Periodically re-checks whether the e-mail has been verified
    private val timer = CoroutineTimer(EMAIL_VERIFICATION_PERIOD, EMAIL_VERIFICATION_PERIOD)
        .onPeriod {
            // Only triggers a reload; the outcome reaches the screen through the accountLoader
            // observer.
            model.loadEmailVerificationState()
        }

    init {
        configureFragment {
            setBotBarVisible(false)
            setLayout(R.layout.axs_auth_unverified_email_fragment)
            setHomeIcon(R.drawable.axs_ic_toolbar_close)
            setToolbarVisible(true)
        }
    }

    /**
     * Forwards to the base implementation with the view model's flow and legal data; if that
     * processing fails, the callback shows the generic error banner.
     */
    private fun processAuthResult(result: AuthFlow.RequirementResult)
    {
        super.processAuthResult(
            model, result.result,
            model.flow, model.legalData,
            callback = { showError() }
        )
    }

    /**
     * One banner view is reused for every message, so reset() clears the previous message and icon
     * before the warning is set.
     */
    private fun showError() {
        requireView().findViewById<AXSBanner>(R.id.axsUnverifiedEmailBanner)
            .reset()
            .message(AXSBanner.Type.Warning, getString(R.string.axs_app_unknown_error_action_close))
            .icon(R.drawable.axs_ic_toolbar_close)
            .show()
    }

    override fun onBackPressed(): Boolean {
        // After verification the key press is consumed and ignored, so the user cannot leave while
        // the success banner is pending processAuthResult.
        if (model.accountLoader.data?.requirementCompleted == true)
        {
            return true
        }

        // The requirement is dropped before navigating, so the flow no longer asks for e-mail
        // verification.
        model.flow.removeRequirement(AuthFlow.Requirement.VerifyEmail)

        // Short-circuit `||` tries each destination in order and stops at the first navigateUp
        // that succeeds; whatever the outcome, the press counts as handled.
        getNavController().navigateUp(R.id.axs_sign_in_fragment)
            || getNavController().navigateUp(R.id.axs_sign_up_fragment)
            || getNavController().navigateUp(R.id.axs_auth)

        return true
    }

    override fun onHomePressed() = onBackPressed()

    override fun onResume() {
        super.onResume()
        // Reloads immediately on return, for example after the user verified in a mail app,
        // instead of waiting for the next timer tick.
        model.loadEmailVerificationState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The resend group is shown only when neither loader is busy and a first e-mail has gone
        // out. For example, if sending has finished but the account is still loading, the group is
        // hidden and the progress bar is shown.
        model.accountLoader.observeLater(this) {
            requireView().findViewById<LinearLayout>(R.id.axsUnverifiedEmailResendGroup)
                .makeVisibleOrInvisible(!it.isLoading && !model.emailSendingLoader.isLoading && model.hasFirstEmailSent)

            requireView().findViewById<ProgressBar>(R.id.axsUnverifiedEmailProgress)
                .makeVisibleOrInvisible(it.isLoading || model.emailSendingLoader.isLoading)

            val data = it.data
            // Only settled results that carry data are acted on; a reload in progress leaves the
            // banner untouched.
            if (!it.isLoading && data != null) {
                if (data.requirementCompleted) {
                    // Stops polling so later reloads do not show the success banner and schedule
                    // processing again.
                    timer.stop()
                    requireView().findViewById<AXSBanner>(R.id.axsUnverifiedEmailBanner)
                        .reset()
                        .message(AXSBanner.Type.Success,
                            SpannableBuilder.buildSpannable(context!!,
                                listOf(
                                    SpannableBuilder.SpanData(
                                        context?.getString(R.string.axs_auth_notification_success_header),
                                        R.font.axs_sdk_font_bold),
                                    SpannableBuilder.SpanData(context?.getString(R.string.axs_auth_notification_email_verified_message))
                                )
                            )
                        )
                        .autoHide {
                            // The auth result is processed only after the banner auto-hides, so
                            // the user sees the confirmation first.
                            processAuthResult(data)
                        }
                        .show()
                }
                else if (data.result.status == AuthFlow.Status.Error) {
                    showError()
                }
            }
        }

        model.emailSendingLoader.observe(this) {
            requireView().findViewById<LinearLayout>(R.id.axsUnverifiedEmailResendGroup)
                .makeVisibleOrInvisible(!it.isLoading && !model.accountLoader.isLoading && model.hasFirstEmailSent)

            requireView().findViewById<ProgressBar>(R.id.axsUnverifiedEmailProgress)
                .makeVisibleOrInvisible(it.isLoading || model.accountLoader.isLoading)

            // The initial send button is used only before the first e-mail. After that, the
            // description group and resend link take its place, and the description collapses
            // (gone) rather than keeping its space.
            requireView().findViewById<Button>(R.id.axsUnverifiedEmailSendEmail)
                .makeVisibleOrInvisible(!it.isLoading && !model.hasFirstEmailSent)

            requireView().findViewById<LinearLayout>(R.id.axsUnverifiedEmailDescGroup)
                .makeVisibleOrGone(!it.isLoading && model.hasFirstEmailSent)

            if (!it.isLoading) {
                when (it.data) {
                    // A settled loader without data means no send result exists, so any visible
                    // banner is hidden.
                    null -> {
                        requireView().findViewById<AXSBanner>(R.id.axsUnverifiedEmailBanner)
                            .hide()
                    }

                    ResendEmailResult.Error -> {
                        showError()
                    }

                    // A first successful send shows no banner; the description group now shown is
                    // the only feedback.
                    ResendEmailResult.EmailSent -> Unit

                    ResendEmailResult.SecondEmailSent -> {
                        requireView().findViewById<AXSBanner>(R.id.axsUnverifiedEmailBanner)
                            .reset()
                            .message(
                                AXSBanner.Type.Success,
                                getString(R.string.axs_unverified_email_banner_sent_first)
                            )
                            .show()
                    }

                    ResendEmailResult.ThirdEmailSent -> {
                        requireView().findViewById<AXSBanner>(R.id.axsUnverifiedEmailBanner)
                            .reset()
                            .message(
                                AXSBanner.Type.Warning,
                                getString(R.string.axs_unverified_email_banner_sent_second)
                            )
                            .show()
                    }

                    // The bold span is clickable and opens the in-app web page with the view
                    // model's support URL.
                    ResendEmailResult.MaxResendAttemptsReached -> {
                        requireView().findViewById<AXSBanner>(R.id.axsUnverifiedEmailBanner)
                            .reset()
                            .message(
                                AXSBanner.Type.Warning,
                                SpannableBuilder.buildSpannable(context!!,
                                    listOf(
                                        SpannableBuilder.SpanData(
                                            getString(R.string.axs_unverified_email_banner_sent_max_attempts_text)
                                        ),
                                        SpannableBuilder.SpanData(
                                            getString(R.string.axs_unverified_email_banner_sent_max_attempts_support),
                                            R.font.axs_sdk_font_bold,
                                            isClickable = true,
                                            onClick = {
                                                getNavController().navigate(
                                                    R.id.action_unverified_account_to_web_page,
                                                    WebPageViewModel(model.supportUrl, "", true)
                                                )
                                            }
                                        )
                                    )
                                )
                            )
                            .show()
                    }
                }
            }

        }

        // The resend link and the send button both call the same method; the view model picks
        // which ResendEmailResult is reported.
        requireView().findViewById<TextView>(R.id.axsUnverifiedEmailResendEmail).setOnClickListener {
            model.resendEmail()
        }
        requireView().findViewById<Button>(R.id.axsUnverifiedEmailSendEmail).setOnClickListener {
            model.resendEmail()
        }

        // Started last, after both observers are attached, so every poll result has a listener
        // when it arrives.
        timer.start(scope, UI)
    }
}
