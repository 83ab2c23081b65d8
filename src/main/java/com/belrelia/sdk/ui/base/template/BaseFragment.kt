package com.belrelia.sdk.ui.base.template

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the screens: inflates the configured layout and applies the configured toolbar, bottom
 * bar and window flags to the hosting [BaseActivity].
 */
open class BaseFragment : Fragment() {

    /** What a screen asks of its host; both the property and the setter-call forms are used by the screens. */
    class FragmentConfig {
        @set:JvmName("putLayout") var layout: Int = 0
        @set:JvmName("putTitle") var title: Int = 0
        @set:JvmName("putTitleText") var titleText: String? = null
        @set:JvmName("putHomeIcon") var homeIcon: Int = 0
        @set:JvmName("putMenu") var menu: Int = 0
        @set:JvmName("putToolbarVisible") var toolbarVisible: Boolean = true
        @set:JvmName("putBotBarVisible") var botBarVisible: Boolean = true
        @set:JvmName("putSecure") var secure: Boolean = false
        @set:JvmName("putTranslucentStatusBar") var translucentStatusBar: Boolean = false
        @set:JvmName("putTranslucentToolbar") var translucentToolbar: Boolean = false
        @set:JvmName("putToolbarElevation") var toolbarElevation: Int = 0
        var isToolbarVisible: Boolean
            get() = toolbarVisible
            @JvmName("putIsToolbarVisible") set(value) { toolbarVisible = value }
        var isBotBarVisible: Boolean
            get() = botBarVisible
            @JvmName("putIsBotBarVisible") set(value) { botBarVisible = value }
        var isSecure: Boolean
            get() = secure
            @JvmName("putIsSecure") set(value) { secure = value }
        var isTranslucentToolbar: Boolean
            get() = translucentToolbar
            @JvmName("putIsTranslucentToolbar") set(value) { translucentToolbar = value }
        var isTranslucentStatusBar: Boolean
            get() = translucentStatusBar
            @JvmName("putIsTranslucentStatusBar") set(value) { translucentStatusBar = value }

        fun setLayout(value: Int) { layout = value }
        fun setTitle(value: Int) { title = value }
        fun setTitleText(value: String?) { titleText = value }
        fun setHomeIcon(value: Int) { homeIcon = value }
        fun setMenu(value: Int) { menu = value }
        fun setToolbarVisible(value: Boolean) { toolbarVisible = value }
        fun setBotBarVisible(value: Boolean) { botBarVisible = value }
        fun setSecure(value: Boolean) { secure = value }
        fun setTranslucentStatusBar(value: Boolean) { translucentStatusBar = value }
        fun setTranslucentToolbar(value: Boolean) { translucentToolbar = value }
    }

    val config = FragmentConfig()

    /** Coroutines of this screen, cancelled when it is destroyed. */
    val scope: CoroutineScope by LifecycleCoroutineScope()

    fun configureFragment(block: FragmentConfig.() -> Unit) {
        config.block()
        setHasOptionsMenu(config.menu != 0)
        if (view != null) applyConfig()
    }

    /** Back key; true when handled. By default it navigates up. */
    open fun onBackPressed(): Boolean {
        navigateUp()
        return true
    }

    /** Toolbar home icon; true when handled. */
    open fun onHomePressed(): Boolean = onBackPressed()

    open fun navigateUp() {
        getNavController().navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!onBackPressed()) navigateUp()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (config.layout != 0) inflater.inflate(config.layout, container, false)
        else android.widget.FrameLayout(inflater.context) // an empty view, so onViewCreated still runs

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyConfig()
    }

    /** Applies [config] again, after the fragment has changed it. */
    fun invalidateFragmentConfig() = applyConfig()

    private fun applyConfig() {
        val host = activity as? BaseActivity ?: return
        host.toolbarGroup?.visibility = if (config.toolbarVisible) View.VISIBLE else View.GONE
        host.bottomBar?.visibility = if (config.botBarVisible) View.VISIBLE else View.GONE
        host.setStatusBarTranslucent(config.translucentStatusBar)
        host.setToolBarTranslucent(config.translucentToolbar)
        if (config.secure) host.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        else host.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        host.toolbar?.let { toolbar ->
            // The toolbar is the action bar, which shows the activity's title (set again once the activity is created).
            host.title = config.titleText ?: if (config.title != 0) getString(config.title) else ""
            if (config.toolbarElevation != 0) toolbar.elevation = resources.getDimension(config.toolbarElevation)
            if (config.homeIcon != 0) {
                toolbar.setNavigationIcon(config.homeIcon)
                toolbar.setNavigationOnClickListener { if (!onHomePressed()) navigateUp() }
            } else {
                toolbar.navigationIcon = null
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (config.menu != 0) inflater.inflate(config.menu, menu)
    }

    /** Asks for [permissions] unless all are granted; the outcome comes to [onRequestPermissionsResult]. */
    fun requestPermissions(requestCode: Int, vararg permissions: String) {
        if (permissions.all { ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED })
            onRequestPermissionsResult(requestCode, true)
        else
            @Suppress("DEPRECATION") requestPermissions(arrayOf(*permissions), requestCode)
    }

    open fun onRequestPermissionsResult(requestCode: Int, granted: Boolean) {}

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        @Suppress("DEPRECATION") super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
    }
}
