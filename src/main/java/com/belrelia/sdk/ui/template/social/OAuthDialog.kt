/*
 * Shows a full-screen WebView sign-in page and intercepts navigation to a subclass-given redirect
 * prefix. On a match, proceedRedirectUrl parses the URI in a coroutine from
 * LifecycleCoroutineScope. The listener stored by the two-argument show then gets the result,
 * which may be null, on the UI context, and the dialog dismisses itself.
 */
package com.belrelia.sdk.ui.template.social

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.belrelia.sdk.core.utils.LogUtils
import com.belrelia.sdk.ui.base.utils.LifecycleCoroutineScope
import com.belrelia.sdk.ui.base.utils.UI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class OAuthDialog<Data : Any> : DialogFragment() {

    abstract val initialUrl: String
    abstract val redirectUrl: String
    /**
     * Turns the matched redirect URI into the result; a null return still reaches the listener and
     * still closes the dialog.
     */
    abstract suspend fun proceedRedirectUrl(uri: Uri): Data?

    private var onAuthListener: ((OAuthDialog<Data>, Data?) -> Unit)? = null
    private val scope: CoroutineScope by LifecycleCoroutineScope()

    /**
     * Stores the listener that handleUri reads later; showing through the inherited show leaves it
     * null, so the result reaches no one.
     */
    fun show(manager: FragmentManager, onAuthListener: (OAuthDialog<Data>, Data?) -> Unit) {
        this.onAuthListener = onAuthListener
        show(manager, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
        setStyle(STYLE_NO_TITLE, 0)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = WebView(context!!)
        view.settings.javaScriptEnabled = true
        view.settings.loadsImagesAutomatically = true
        view.settings.blockNetworkImage = false
        view.settings.domStorageEnabled = true
        view.webViewClient = object : WebViewClient() {

            // On API 24 and up the system calls this request-based overload, and older versions
            // call the string overload below, so both route to handleUri.
            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return handleUri(request.url)
            }

            @Suppress("deprecation")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return handleUri(Uri.parse(url))
            }

            private fun handleUri(uri: Uri): Boolean {
                // query and fragment of a redirect may carry auth codes or tokens
                val loggedUri = uri.buildUpon().clearQuery().fragment(null).build()
                LogUtils.i("applesignin", "$loggedUri - $redirectUrl")
                if (uri.toString().startsWith(redirectUrl)) {
                    scope.launch {
                        val data = proceedRedirectUrl(uri)
                        withContext(UI) {
                            onAuthListener?.invoke(this@OAuthDialog, data)
                            // Tolerates state loss, since the coroutine may finish after the host
                            // has saved its state.
                            dismissAllowingStateLoss()
                        }
                    }
                    return true
                } else {
                    return false
                }
            }
        }
        view.loadUrl(initialUrl)
        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs in onResume because the dialog window exists by then; it stretches the window to
        // fill the screen.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }
}
