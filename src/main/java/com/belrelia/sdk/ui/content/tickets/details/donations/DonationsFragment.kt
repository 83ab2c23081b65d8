/*
 * Shows a donations web page in a WebView and submits the donation through DonationsViewModel. The
 * page's script reports the chosen charity through DonationsJsBridge, which updates
 * selectedCharity and so enables the confirm button. Confirm calls donate, and donationProgress
 * then switches between the spinner and the button. On success the fragment leaves the flow; on
 * failure it shows a warning banner.
 */
package com.belrelia.sdk.ui.content.tickets.details.donations

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ProgressBar
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.template.AXSBanner

class DonationsFragment : BaseFragment() {

    companion object {
        private const val JS_INTERFACE = "Android"
    }

    /**
     * DonationsJsBridge also reads this property, from calls made off the main thread; Kotlin's
     * lazy is synchronized by default.
     */
    internal val model: DonationsViewModel by lazy { getViewModel(DonationsViewModel::class, null) }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null selection, including the initial one, keeps confirm disabled, so donate is only
        // reachable with a charity chosen.
        model.selectedCharity.observe(this) {
            requireView().findViewById<Button>(R.id.axsDonationsConfirmBtn).isEnabled = it != null
        }

        model.donationProgress.observeLater(this) {
            // Hidden on every state change so that a warning from an earlier attempt doesn't stay
            // up during a retry.
            requireView().findViewById<AXSBanner>(R.id.axsDonationsBanner).hide()
            requireView().findViewById<Button>(R.id.axsDonationsConfirmBtn).makeVisibleOrInvisible(!it.isLoading)
            requireView().findViewById<ProgressBar>(R.id.axsDonationsProgress).makeVisibleOrInvisible(it.isLoading)

            if (!it.isLoading) {
                if (it.data != null) {
                    // With inclusive = true, the order details destination is removed as well, not
                    // only the screens above it.
                    getNavController().navigateUp(R.id.axs_order_details, inclusive = true)
                } else {
                    requireView().findViewById<AXSBanner>(R.id.axsDonationsBanner)
                        .reset()
                        .message(AXSBanner.Type.Warning, R.string.axs_generic_message)
                        .icon(R.drawable.axs_ic_toolbar_close)
                        .show()
                }
            }
        }

        requireView().findViewById<Button>(R.id.axsDonationsConfirmBtn).setOnClickListener {
            model.donate()
        }

        requireView().findViewById<WebView>(R.id.axsDonationsWebView).apply {
            settings.apply {
                // Needed so the page's script can call the bridge at all.
                javaScriptEnabled = true
            }

            // The page sees the bridge under the JS_INTERFACE name, so that name must match what
            // its script calls.
            addJavascriptInterface(
                DonationsJsBridge(this@DonationsFragment),
                JS_INTERFACE
            )

            // Loaded after addJavascriptInterface, because an interface takes effect only for
            // pages loaded afterwards.
            loadUrl(model.donationsUrl)
        }
    }

    init {
        configureFragment {
            layout = R.layout.axs_tickets_donations_fragment
            toolbarVisible = true
            homeIcon = R.drawable.axs_ic_toolbar_close
            botBarVisible = false
        }
    }
}
