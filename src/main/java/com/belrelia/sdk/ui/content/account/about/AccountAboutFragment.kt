/*
 * Shows the account About screen: the app's build version, a fixed about link, and legal links
 * whose URLs come from the view model's loadable legal data. Each link opens an in-app web page
 * through navigation. An observer on that data switches between the progress, error and content
 * views as the state changes, and the reload button starts the fetch again.
 */
package com.belrelia.sdk.ui.content.account.about

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.widgets.DoubleTextLayout
import com.belrelia.sdk.ui.content.other.WebPageViewModel

internal class AccountAboutFragment: BaseFragment() {
    /**
     * Created on first access, which happens in onViewCreated when the observer subscribes to
     * legalData.
     */
    private val model: AccountAboutViewModel by lazy {
        getViewModel(AccountAboutViewModel::class, null)
    }

    init {
        // Configuration is registered at construction, before any view exists, so the layout,
        // title, back icon and hidden bottom bar are in place for the base class.
        configureFragment {
            setLayout(R.layout.axs_account_about_fragment)
            setTitle(R.string.axs_account_about_title)
            setHomeIcon(R.drawable.axs_ic_toolbar_back)

            setBotBarVisible(false)
        }
    }

    /**
     * Resolves the title now and navigates to the web page destination, passing a WebPageViewModel
     * built from the URL, the title and true as its argument.
     */
    private fun openWebPage(url: String, titleResId: Int) {
        val title = getString(titleResId)
        getNavController().navigate(R.id.action_axs_account_about_to_web_page,
                WebPageViewModel(url, title, true))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Skipped if the fragment has no context; versionName comes from this app's own package
        // info.
        context?.let { context ->
            requireView().findViewById<DoubleTextLayout>(R.id.axsAccountAboutBuildVersion)
                    .secondaryText = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }

        requireView().findViewById<TextView>(R.id.axsAccountAboutAboutAxs).setOnClickListener {
            openWebPage(model.aboutAxsUrl, R.string.axs_account_about_about_axs)
        }
        requireView().findViewById<TextView>(R.id.axsAccountAboutTermsConditions).setOnClickListener {
            // These listeners read legalData.data with !!, so they expect a click only after data
            // has loaded; the opt-out listener also expects optOutUrl to be non-null.
            openWebPage(model.legalData.data!!.termsUrl,
                    R.string.axs_account_about_terms_and_conditions_title)
        }
        requireView().findViewById<TextView>(R.id.axsAccountAboutPrivacyPolicyTitle).setOnClickListener {
            openWebPage(model.legalData.data!!.privacyUrl,
                    R.string.axs_account_about_privacy_policy_title)
        }
        requireView().findViewById<TextView>(R.id.axsAccountAboutOptOut).setOnClickListener {
            openWebPage(model.legalData.data!!.optOutUrl!!, R.string.axs_account_about_opt_out_title)
        }

        // The new result reaches the screen only through the observer below.
        requireView().findViewById<Button>(R.id.axsLoadableScreenReloadBtn).setOnClickListener {
            model.reload()
        }

        // Each state recomputes every visibility: while loading, only the progress bar shows;
        // after loading, the error group shows if data is null and the content shows otherwise.
        observe(model.legalData, this) { state ->
            requireView().findViewById<ProgressBar>(R.id.axsLoadableScreenProgress)
                    .makeVisibleOrGone(state.isLoading)

            requireView().findViewById<Group>(R.id.axsLoadableScreenErrorGroup)
                    .makeVisibleOrGone(!state.isLoading && state.data == null)
            requireView().findViewById<LinearLayout>(R.id.axsAccountAboutContentGroup)
                    .makeVisibleOrGone(!state.isLoading && state.data != null)

            // Hidden whenever data is null, or its optOutUrl is null or blank.
            requireView().findViewById<TextView>(R.id.axsAccountAboutOptOut)
                    .makeVisibleOrGone(!state.data?.optOutUrl.isNullOrBlank())
        }
    }
}
