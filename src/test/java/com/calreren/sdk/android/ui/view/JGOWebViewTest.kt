package com.calreren.sdk.android.ui.view

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.layout.WebviewContainer
import com.calreren.sdk.box.JGOWebviewBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowConnectivityManager

/** The web view widget: a PDF opens in the docs viewer; a page's postMessage gets the box's reply. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JGOWebViewTest {
    @Test
    fun pdfGoesToTheViewerAndTheBridgeAnswersThePage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val web = JGOWebView(activity)
        activity.setContentView(web)
        web.listener = object : WebviewContainer {
            override fun resolveUrl(p0: String?) = if (p0 == "ping") "{\"pong\":1}" else ""
            override fun findDestination(p0: String?) = JGOWebviewBox.Outcome.Proceed
            override fun setLoadProgress(p0: Int) {}
            override fun isEnabled() = true
            override fun isFocusable() = false
            override fun isVisibleInTree() = true
            override fun invalidate() {}
            override fun layout() {}
            override fun setBounds(p0: Float, p1: Float, p2: Float, p3: Float) {}
        }
        web.setDestination(JGOWebviewBox.Destination("https://example.org/menu.pdf", JGOWebviewBox.Destination.Method.GET, null))
        assertTrue(shadowOf(web).lastLoadData.data.contains("gview?embedded=true&url=https%3A%2F%2Fexample.org%2Fmenu.pdf"))

        val bridge = shadowOf(web).getJavascriptInterface("parent") as JGOWebView.JsObject
        bridge.postMessage("ping", "*")
        bridge.postMessage("other", "*")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("window.postMessage(JSON.stringify(JSON.parse(\"{\\\"pong\\\":1}\")),'*');", shadowOf(web).lastEvaluatedJavascript)
    }

    /** Registration refused, as without the network-state permission. */
    @Implements(ConnectivityManager::class)
    class RefusingConnectivityManager : ShadowConnectivityManager() {
        @Implementation
        override fun registerNetworkCallback(request: NetworkRequest, callback: ConnectivityManager.NetworkCallback) {
            throw SecurityException("ACCESS_NETWORK_STATE")
        }
    }

    @Test
    @Config(shadows = [RefusingConnectivityManager::class])
    fun aViewWhoseNetworkCallbackWasRefusedDetachesQuietly() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Android throws on unregistering a callback it never registered.
        shadowOf(connectivity).setStrictUnregistration(true)
        activity.setContentView(JGOWebView(activity))
        activity.setContentView(View(activity))
    }

    @Test
    fun onlyANetworkBackAfterALossReloadsThePage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val web = JGOWebView(activity)
        activity.setContentView(web)
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.activeNetwork!!
        val callback = shadowOf(connectivity).networkCallbacks.single()

        // Registration reports the network that is already up.
        callback.onAvailable(network)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, shadowOf(web).reloadInvocations)

        callback.onLost(network)
        callback.onAvailable(network)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, shadowOf(web).reloadInvocations)
    }
}
