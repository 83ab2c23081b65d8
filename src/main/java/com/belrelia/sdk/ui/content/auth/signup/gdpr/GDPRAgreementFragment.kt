/*
 * Shows the sign-up consent screen and drives it from two LiveData streams in its view model. The
 * `legals` stream switches between a progress indicator, an error group with a reload button, and
 * the content once legal data arrives. The content includes a description whose links open a web
 * page screen. The `loader` stream covers the sign-up request: while it runs, it hides the button
 * and blocks touches, and when it finishes it passes a non-null result to `processAuthResult`.
 * `model.init()` runs before the click listeners are set, so `signUp` always finds `workflow`
 * assigned.
 */
package com.belrelia.sdk.ui.content.auth.signup.gdpr

import android.os.Bundle
import android.view.View
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.base.utils.ext.setWithUrlHandling
import com.belrelia.sdk.ui.content.auth.base.BaseAuthFragment
import com.belrelia.sdk.ui.content.other.WebPageViewModel
import com.belrelia.sdk.ui.template.AXSBanner
import kotlinx.android.synthetic.main.axs_auth_gdpr_agreement_fragment.*

class GDPRAgreementFragment : BaseAuthFragment() {

    init {
        configureFragment {
            setBotBarVisible(false)
            setLayout(R.layout.axs_auth_gdpr_agreement_fragment)
            setTitle(R.string.axs_gdpr_agreement_title)
        }
    }

    // Resolved lazily on first access, which is the `model.init()` call in `onViewCreated`.
    val model by lazy { getViewModel(GDPRAgreementViewModel::class, null) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clones the flow into the lateinit `workflow`, which `signUp` and `processAuthResult`
        // read.
        model.init()

        axsGdprAgreementSignUpBtn.setOnClickListener { model.signUp() }
        // Each checkbox change is written to `gdprAccepted`, whose value `signUp` sends as the
        // consent flag.
        axsGdprAcceptedCheckbox.setOnCheckedChangeListener { _, isChecked -> model.gdprAccepted.value = isChecked }

        axsLoadableScreenReloadBtn.setOnClickListener { model.reloadLegals() }

        // The three visibility conditions never overlap. While loading, only the progress shows.
        // Once loaded with data, the content shows. Once loaded with null data, the error group
        // and its reload button show.
        model.legals.observe(this) {
            axsGdprAgreementContent.makeVisibleOrGone(!it.isLoading && it.data != null)
            axsLoadableScreenErrorGroup.makeVisibleOrGone(!it.isLoading && it.data == null)
            axsLoadableScreenProgress.makeVisibleOrGone(it.isLoading)
            if (!it.isLoading && it.data != null) {
                // Fills the description with the web URL and the fetched privacy URL. A tapped
                // link navigates to the web page screen with that URL.
                axsGdprDescription.setWithUrlHandling(this@GDPRAgreementFragment, getString(
                    R.string.axs_gdpr_agreement_description,
                    model.axsUrl,
                    it.data!!.privacyUrl
                )) { url ->
                    getNavController().navigate(R.id.action_gdpr_agreement_to_web_page,
                        WebPageViewModel(url, "", true))
                }
            }
        }

        model.loader.observeLater(this) {
            axsGdprAgreementTouchBlocker.makeVisibleOrGone(it.isLoading)
            // The button stays invisible rather than gone, so its layout space is kept, and the
            // touch blocker stops further taps during the request.
            axsGdprAgreementSignUpBtn.makeVisibleOrInvisible(!it.isLoading)
            axsGdprAgreementProgress.makeVisibleOrInvisible(it.isLoading)
            // A finished load with null data makes no call here. The trailing lambda shows a
            // warning banner with a close icon.
            if (!it.isLoading && it.data != null) processAuthResult(model, it.data!!, model.workflow,
                model.legals.data) { axsGdprAgreementBanner.icon(R.drawable.axs_ic_toolbar_close).message(AXSBanner.Type.Warning, R.string.axs_app_unknown_error_action_close).show() }
        }
    }
}
