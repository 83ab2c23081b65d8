/*
 * Lets the user choose a light, dark or automatic theme with three radio buttons and applies the
 * choice only when Save is pressed. The pending choice lives in `mode`, which applyNightMode
 * updates together with the radio buttons. onViewCreated seeds it from AppCompat's current default
 * night mode, and onConfigurationChanged resyncs it from the new configuration. Save persists
 * `mode` through the view model, sets it as the app-wide default and navigates back.
 */
package com.belrelia.sdk.ui.content.account.appearance

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDelegate
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.data.repositories.NightMode

class AppearanceFragment : BaseFragment() {

    private val model by lazy { getViewModel(AppearanceViewModel::class, null) }
    private lateinit var mode: NightMode

    init {
        configureFragment {
            layout = R.layout.axs_account_appearance_fragment
            title = R.string.axs_appearance_title
            homeIcon = R.drawable.axs_ic_toolbar_back
            isToolbarVisible = true
            isBotBarVisible = false
        }
    }

    /**
     * Sets all three buttons on every call, so exactly one ends up checked. The match uses
     * identity (===) against the NightMode values.
     */
    private fun applyNightMode(mode: NightMode) {
        this.mode = mode
        requireView().findViewById<RadioButton>(R.id.axsAppearanceLight).isChecked =
            mode === NightMode.Light

        requireView().findViewById<RadioButton>(R.id.axsAppearanceDark).isChecked =
            mode === NightMode.Dark

        requireView().findViewById<RadioButton>(R.id.axsAppearanceAuto).isChecked =
            mode === NightMode.Auto
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any selection not yet saved is replaced by the mode derived from the new configuration.
        applyNightMode(NightMode.fromConfiguration(newConfig))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before the Save listener can fire, because `mode` is lateinit and reading
        // it unset throws.
        applyNightMode(NightMode.fromNightModeCode(AppCompatDelegate.getDefaultNightMode()))

        requireView().findViewById<RadioButton>(R.id.axsAppearanceLight).setOnClickListener {
            applyNightMode(NightMode.Light)
        }

        requireView().findViewById<RadioButton>(R.id.axsAppearanceDark).setOnClickListener {
            applyNightMode(NightMode.Dark)
        }

        requireView().findViewById<RadioButton>(R.id.axsAppearanceAuto).setOnClickListener {
            applyNightMode(NightMode.Auto)
        }

        requireView().findViewById<Button>(R.id.axsAppearanceSave).setOnClickListener {
            // The choice is persisted before it is applied, since setDefaultNightMode can recreate
            // running activities.
            model.saveNightMode(mode)
            AppCompatDelegate.setDefaultNightMode(mode.configMode)
            navigateUp()
        }
    }
}
