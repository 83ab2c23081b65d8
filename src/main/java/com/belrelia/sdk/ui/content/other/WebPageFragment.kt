/*
 * Shows a web page in a WebView, with a close icon in the toolbar and the bottom bar hidden, using
 * the title, URL state and client options held by WebPageViewModel. onViewCreated observes the
 * model's loadable URL. It shows the progress bar, the error group or the WebView to match that
 * state, and it loads the URL once data is present. The reload button sends the model back through
 * loading. When useAxsClient is set, one of two inner clients is installed: the redirect client
 * closes the page on a matching URL, and the external-browser client hands unlisted URLs to
 * another app.
 */
package com.belrelia.sdk.ui.content.other

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import com.belrelia.sdk.core.utils.so
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone

internal class WebPageFragment : BaseFragment() {

    private val model: WebPageViewModel by lazy { getViewModel(WebPageViewModel::class, null) }

    init {
        configureFragment {
            setLayout(R.layout.axs_web_page_fragment)
            setHomeIcon(R.drawable.axs_ic_toolbar_close)
            setBotBarVisible(false)
        }
    }

    /**
     * A redirect URL takes precedence over the ignore list. If both are set, only
     * AppRedirectClient is used. If neither is set, a plain WebViewClient is returned.
     */
    private fun getWebViewClient() = when {
        model.appRedirectUrl != null -> AppRedirectClient(model.appRedirectUrl!!)
        model.ignoreBrowserUrls.isNotEmpty() -> AppExternalBrowserClient()
        else -> WebViewClient()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        configureFragment {
            setTitleText(model.title)
        }

        // Without useAxsClient no client is assigned, so the WebView keeps its own default
        // handling of links.
        if (model.useAxsClient) {
            requireView().findViewById<WebView>(R.id.axsWebPageWebView).run {
                this.webViewClient = this@WebPageFragment.getWebViewClient()
            }
        }

        requireView().findViewById<WebView>(R.id.axsWebPageWebView).settings.javaScriptEnabled = true
        requireView().findViewById<Button>(R.id.axsLoadableScreenReloadBtn).setOnClickListener { model.reload() }

        // Mapping of states: while loading, only the progress bar is shown. When loading is done
        // with null data, only the error group is shown. When loading is done with data, the
        // WebView is shown and loads that URL again on each such emission.
        observe(model.url, this) {
            requireView().findViewById<ProgressBar>(R.id.axsLoadableScreenProgress).makeVisibleOrGone(it.isLoading)
            requireView().findViewById<Group>(R.id.axsLoadableScreenErrorGroup).makeVisibleOrGone(!it.isLoading && it.data == null)
            requireView().findViewById<WebView>(R.id.axsWebPageWebView).makeVisibleOrGone(!it.isLoading && it.data != null)
            if (!it.isLoading && it.data != null) requireView().findViewById<WebView>(R.id.axsWebPageWebView).loadUrl(it.data!!)
        }
    }

    /**
     * A WebViewClient that closes the page once a URL containing [redirectUrl] is loaded.
     * Otherwise the default WebViewClient behavior applies.
     *
     * @param redirectUrl The URL to intercept.
     */
    inner class AppRedirectClient(val redirectUrl: String) : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
            if (request?.url.toString().contains(redirectUrl)) {
                navigateUp().so(true)
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
    }

    /**
     * A WebViewClient that opens non-matching URLs in an external browser (outside the WebView)
     * and closes the page.
     */
    inner class AppExternalBrowserClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Matching is a case-insensitive prefix test, so an entry "abc" keeps "ABCdef" inside
            // the WebView.
            if (model.ignoreBrowserUrls.any { request?.url.toString().startsWith(it, true) }) {
                return super.shouldOverrideUrlLoading(view, request)
            }
            // A null request leaves the intent without data.
            val intent = Intent(Intent.ACTION_VIEW, request?.url)
            view?.context?.startActivity(intent)
            // The page closes after the handoff. Returning true stops the WebView from loading the
            // URL itself.
            navigateUp()
            return true
        }
    }

}
