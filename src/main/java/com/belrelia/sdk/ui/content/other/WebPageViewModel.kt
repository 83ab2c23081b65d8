/*
 * Holds the page title, the client flag and the URL as loadable live data for WebPageFragment. One
 * public constructor takes a fixed URL and an optional redirect URL. Another takes a fixed URL and
 * a list of ignored prefixes. A third takes a URL provider and loads from it immediately.
 */
package com.belrelia.sdk.ui.content.other

import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.LoadableLiveData

internal class WebPageViewModel private constructor(
    val title: String,
    val useAxsClient: Boolean
) : BaseViewModel() {

    var appRedirectUrl: String? = null
        private set
    var ignoreBrowserUrls: List<String> =  emptyList()
        private set
    val url: LoadableLiveData<String?> = LoadableLiveData(null)
    private var urlProvider: (() -> String)? = null

    constructor(url: String, title: String, useAxsClient: Boolean, appRedirectUrl: String? = null)
            : this(title = title, useAxsClient) {
        this.url.setValue(url, false)
        this.appRedirectUrl = appRedirectUrl
    }

    constructor(url: String, title: String, useAxsClient: Boolean, ignoreBrowserUrls: List<String>)
            : this(title = title, useAxsClient) {
        this.url.setValue(url, false)
        this.ignoreBrowserUrls = ignoreBrowserUrls
    }

    constructor(title: String, useAxsClient: Boolean, urlProvider: () -> String)
            : this(title = title, useAxsClient) {
        this.urlProvider = urlProvider
        // Loads at once, so the fragment first observes a loading state.
        reload()
    }

    fun reload() {
        // With a fixed-URL constructor there is no provider, so the loader returns null instead of
        // a URL.
        url.load(scope) { urlProvider?.invoke() }
    }

}
