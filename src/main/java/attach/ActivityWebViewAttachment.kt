package attach

import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Ties a web view to its activity: when the activity is destroyed, the web view is destroyed too.
 */
class ActivityWebViewAttachment private constructor(private val webView: WebView) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        webView.destroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: AppCompatActivity, webView: WebView): ActivityWebViewAttachment =
            ActivityWebViewAttachment(webView).also { activity.lifecycle.addObserver(it) }
    }
}
