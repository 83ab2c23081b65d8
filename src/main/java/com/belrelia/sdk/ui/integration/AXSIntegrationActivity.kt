/*
 * Base activity that hosts the navigation graph whose id is passed to its constructor. onCreate
 * runs in a fixed order: apply the saved special theme, inflate the content layout, pass an
 * optional initial ViewModel to setInitialModel, set the graph on the nav host's controller, then
 * install the toolbar as the support action bar. Subclasses can swap the layout or supply the
 * initial model. The toolbar getters look up views by id in that layout, and no bottom bar is
 * provided.
 */
package com.belrelia.sdk.ui.integration

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController

import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.Services
import com.belrelia.sdk.ui.base.template.BaseActivity
import com.belrelia.sdk.ui.base.utils.ext.getThemePixelSize
import com.belrelia.sdk.ui.base.utils.ext.applyTheme
import com.belrelia.sdk.ui.base.utils.setInitialModel
import com.belrelia.sdk.ui.data.uiPreferences

import androidx.navigation.Navigation

open class AXSIntegrationActivity(val navGraphId: Int) : BaseActivity() {

    fun findNavController(): NavController {
        val viewId = R.id.axsIntegrationNavFragment
        // On API 28 and above, requireViewById throws when the id is missing. The older branch
        // throws IllegalArgumentException to match. Any layout returned by getContentViewRes must
        // therefore contain axsIntegrationNavFragment.
        val view = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            requireViewById<View>(viewId)
        } else {
            findViewById<View>(viewId) ?: throw IllegalArgumentException("ID does not reference a View inside this Activity")
        }
        return Navigation.findNavController(view)
    }


    /**
     * override, in case if you want to provide your own layout
     */
    @LayoutRes
    open fun getContentViewRes(): Int = R.layout.axs_integration_activity



    /**
     * get toolbar
     */
    override fun getToolbar(): Toolbar? = findViewById(R.id.axsIntegrationToolbar)


    /**
     * get toolbar group view
     */
    override fun getToolbarGroup(): ViewGroup? = findViewById<FrameLayout>(R.id.axsIntegrationToolbarGroup)


    /**
     * get toolbar overlay view
     */
    override fun getToolbarOverlay(): FrameLayout? = findViewById(R.id.axsIntegrationToolbarOverlay)

    /**
     * The toolbar height is taken from the theme's actionBarSize attribute, in pixels.
     */
    override fun getToolbarSize(): Int = getThemePixelSize(R.attr.actionBarSize)

    /**
     * Returning null (the default) skips setInitialModel.
     */
    open fun getInitialViewModel(): ViewModel? = null

    override fun getBottomBar(): View? = null
    override fun getBottomBarSize(): Int = 0

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before setContentView, so it is in place before the layout is
        // inflated.
        applyTheme(Services.uiPreferences.currentSpecialTheme.id)
        setContentView(getContentViewRes())

        getInitialViewModel()?.let { setInitialModel(it) }

        // This must run after setContentView, because the nav host view is looked up in the
        // inflated layout.
        val controller = findNavController()
        controller.setGraph(navGraphId, null)
        setSupportActionBar(findViewById<Toolbar>(R.id.axsIntegrationToolbar))
    }
}
