/*
 * Wraps a WebView that loads one pending destination at a time, sends navigations and page
 * messages through `listener`, and reports load progress back to it. `setDestination` stores the
 * target, and `loadPendingDestination` sends it only while the view is visible, so `setVisibility`
 * retries it. While the view is attached, a network callback reloads the page when a network
 * returns after being lost. `destroy` clears the page and either destroys the view at once or, if
 * it is still attached, leaves that to `onDetachedFromWindow`. The init block needs a lifecycle
 * owner, and the cast in it requires that owner to be an `AppCompatActivity`.
 */
package com.calreren.sdk.android.ui.view

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.net.Uri
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import org.json.JSONObject
import attach.ActivityWebViewAttachment
import app.bridge.SdkDelegate
import com.calreren.sdk.box.JGOWebviewBox
import app.layout.WebviewContainer
import app.textfield.WebDownloadListener
import java.net.URLEncoder

/**
 * Simple WebView instrumentation that calls back to a [WebviewContainer].
 */
class JGOWebView(context: Context) :
    WebView(context, null, android.R.attr.webViewStyle) {

    companion object

    /**
     * The listener decides navigation outcomes, answers page messages and receives progress; while
     * it is null, every navigation is cancelled and no message gets a reply.
     */
    var listener: WebviewContainer? = null
    /**
     * Holds the destination until it can be shown; it is cleared once loaded, so each destination
     * is loaded at most once.
     */
    private var destination: JGOWebviewBox.Destination? = null

    /**
     * Pauses and resumes the WebView along with its host's lifecycle; it is added in init and
     * removed in destroy.
     */
    private val lifecycleObserver = object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            this@JGOWebView.onPause()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            this@JGOWebView.onResume()
        }
    }

    init {
        setWebContentsDebuggingEnabled(false)

        @Suppress("DEPRECATION")
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false

            // Appends to the platform's default agent string instead of replacing it.
            userAgentString = "$userAgentString ExampleApp/3.2.211113"
        }

        scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webChromeClient = ProgressChromeClient()
        webViewClient = UrlOverrideClient()
        // Page scripts reach JsObject under the name "parent", so a call to
        // parent.postMessage(message, origin) lands in JsObject.postMessage.
        addJavascriptInterface(JsObject(), "parent")

        setDownloadListener(WebDownloadListener(this, context))

        findLifecycleOwner().lifecycle.addObserver(lifecycleObserver)

        ActivityWebViewAttachment.newInstance(findLifecycleOwner() as AppCompatActivity, this)
    }

    /**
     * Looks up the system service again on each access.
     */
    private val connectivityManager: ConnectivityManager
        get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Lets detach unregister only a callback whose registration succeeded.
     */
    private var networkCallbackRegistered = false
    // Set when a network is lost or none is up on registration; only then does a network that
    // becomes available reload the page (registration reports the networks already up).
    private var networkLost = false
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Example: attached with no active network, so networkLost is true, and a network then
        // comes up: the page reloads once. If a network was already up at attach, the first
        // onAvailable is ignored.
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            if (!networkLost) return
            networkLost = false
            // Network callbacks arrive off the UI thread, so the reload is posted to the view.
            post {
                // Reload the current page once the network is back.
                if (visibility == View.VISIBLE) reload()
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // Any single network being lost sets the flag, even if another is still up, so the
            // next network to become available triggers a reload.
            networkLost = true
        }
    }

    /**
     * Loads pending destination if possible.
     */
    fun loadPendingDestination() {
        // A hidden view keeps the destination pending; the next setVisibility call tries again.
        if (visibility != View.VISIBLE) return

        destination?.let { dest ->
            if (dest.url.endsWith(".pdf")) {
                loadPdfViewer(dest.url)
            } else if (dest.method == JGOWebviewBox.Destination.Method.POST) {
                // A null postData sends an empty body.
                postUrl(dest.url, dest.postData?.toByteArray() ?: byteArrayOf())
            } else {
                val headers: Map<String, String> =
                    mapOf("x-locale" to SdkDelegate.instance!!.component.localeManager.getLocale().toTag())
                loadUrl(dest.url, headers)
            }

            destination = null
        }
    }

    /**
     * Shows the PDF at [pdfUrl] through the Google Docs viewer.
     */
    fun loadPdfViewer(pdfUrl: String) {
        // Encoding keeps the PDF URL's own query inside gview's url parameter: "a.pdf?x=1&y=2"
        // becomes "a.pdf%3Fx%3D1%26y%3D2".
        val encodedUrl = URLEncoder.encode(pdfUrl, "UTF-8")
        val documentHTML = "<meta name=\"viewport\"" +
            " content=\"width=device-width, initial-scale=1.0\">\n" +
            "<style type='text/css'>" +
            "html, body {padding:0;margin:0}" +
            "</style><iframe src='" +
            "https://docs.google.com/gview?embedded=true" +
            "&url=$encodedUrl' width='100%' height='100%'" +
            " style='border: none;'></iframe>"

        val encoding = "UTF-8"
        // This setting stays on for the WebView after the PDF is shown.
        settings.allowFileAccess = true
        this.loadData(documentHTML, "text/html", encoding)
    }

    // A destroy while still attached is finished in onDetachedFromWindow().
    private var destroyed = false
    private var destroyPending = false
    /**
     * Can be called repeatedly, but only the first call has an effect.
     */
    override fun destroy() {
        if (destroyed) {
            return
        }
        destroyed = true

        settings.javaScriptEnabled = false
        webChromeClient = null
        // A plain client and no chrome client mean the listener gets no further callbacks while
        // about:blank loads.
        webViewClient = WebViewClient()
        stopLoading()
        loadUrl("about:blank")
        findLifecycleOwner().lifecycle.removeObserver(lifecycleObserver)

        // Example: destroy is called while attached, so only destroyPending is set, and
        // onDetachedFromWindow later calls super.destroy().
        if (isAttachedToWindow) {
            destroyPending = true
        } else {
            super.destroy()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Failures such as a SecurityException from these calls are RuntimeExceptions and leave
        // networkCallbackRegistered false.
        try {
            // Starting from the current state lets the first onAvailable reload only if no network
            // was up at attach.
            networkLost = connectivityManager.activeNetwork == null
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().build(),
                networkCallback
            )
            networkCallbackRegistered = true
        } catch (e: RuntimeException) {
            // Without the callback the view simply gets no network notifications.
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Every detach unregisters the callback, and the next attach registers it again.
        if (networkCallbackRegistered) {
            networkCallbackRegistered = false
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }

        // Runs after super.onDetachedFromWindow so the deferred destroy happens on a detached
        // view.
        if (destroyPending) {
            destroyPending = false
            super.destroy()
        }
    }

    /**
     * Replaces any destination still pending; null just clears it.
     */
    internal fun setDestination(dest: JGOWebviewBox.Destination?) {
        destination = dest
        loadPendingDestination()
    }

    /**
     * Any visibility change, not only to VISIBLE, retries the pending load.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        loadPendingDestination()
    }

    /**
     * Receives Javascript postMessage calls, hands them to the [listener] and posts any
     * non-blank reply back to the page.
     */
    @Keep
    inner class JsObject {

        @JavascriptInterface
        fun postMessage(message: String?, targetOrigin: String?): Boolean {
            // Runs on a background thread, so the reply is posted to the UI thread. targetOrigin
            // is ignored, the method always returns true, and no reply is sent if listener is null
            // or resolveUrl gives null or blank text.
            listener?.resolveUrl(message)?.takeUnless { it.isBlank() }?.let { post { dispatchPostMessage(this@JGOWebView, it) } }
            return true
        }

        private fun dispatchPostMessage(webView: JGOWebView, data: String) {
            // Example: data {"a":1} is quoted into a JS string literal, parsed to an object and
            // turned back into the string {"a":1}, which is posted to the page with '*' as the
            // target origin. If data is not valid JSON, JSON.parse throws in the page and nothing
            // is posted.
            val js = "window.postMessage(JSON.stringify(JSON.parse(${JSONObject.quote(data)})),'*');"
            val noop = ValueCallback<String> { }
            webView.evaluateJavascript(js, noop)
        }
    }

    private inner class UrlOverrideClient : WebViewClient() {
        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            // Every failed load except about:blank is replaced by about:blank; skipping it for
            // about:blank stops a failing blank page from reloading itself.
            if (failingUrl != "about:blank") {
                loadUrl("about:blank")
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val outcome = listener?.findDestination(url)
            // A true result cancels the WebView's own load and false lets it go ahead; a null
            // outcome, which means no listener, also cancels it.
            val didHandle = when (outcome) {
                JGOWebviewBox.Outcome.Handled -> true
                JGOWebviewBox.Outcome.Proceed -> false
                JGOWebviewBox.Outcome.Blocked -> true.also {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

                    // The URL is opened outside the app only if some activity can handle it;
                    // otherwise the navigation is just dropped.
                    if (intent.resolveActivity(view.context.packageManager) != null) {
                        this@JGOWebView.context.startActivity(intent)
                    }
                }
                is JGOWebviewBox.Outcome.Javascript -> true.also {
                    // The script runs in the current page in place of the navigation.
                    view.loadUrl("javascript:${outcome.script}")
                }
                null -> true
            }
            return didHandle
        }
    }

    private inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Passes on the WebView's 0–100 progress unchanged.
            listener?.setLoadProgress(newProgress)
        }

        override fun onReceivedTitle(view: WebView, title: String?) {
        }
    }
}
