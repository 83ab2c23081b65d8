/*
 * Keeps UI choices (special theme index, a tooltip-shown flag, night mode) in a private
 * SharedPreferences file through delegated properties, and works out which special theme applies.
 * Reading currentSpecialTheme gives Custom when both gradient colours are non-zero, otherwise the
 * stored index when customization is allowed, otherwise DEFAULT.
 */
package com.belrelia.sdk.ui.data.repositories

import android.content.Context

import com.belrelia.sdk.core.managers.locale.LocalesRepository
import com.belrelia.sdk.core.utils.SharedPrefsDelegate
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.ext.isAXSApp

import androidx.core.content.ContextCompat

class UiPreferencesRepository(
    private val context: Context,
    private val localesRepository: LocalesRepository
) {

    private val prefs = context.getSharedPreferences(PREFERENCES_KEY, Context.MODE_PRIVATE)

    private var specialThemeIndex by SharedPrefsDelegate.ofInt(prefs, "special_theme", 0)
    var customizeToolTipShowed by SharedPrefsDelegate.ofBool(prefs, "ui.customizeToolTipShowed", false)

    var nightMode by SharedPrefsDelegate.ofInt(prefs, "ui.nightMode", -1)

    /**
     * Evaluated once at construction. A colour resolving to 0 (fully transparent) counts as not
     * customized, and both colours must be set.
     */
    private val specialThemeCustomized =
        ContextCompat.getColor(context, R.color.axsSdkMobileIdGradientBegin) != 0
                && ContextCompat.getColor(context, R.color.axsSdkMobileIdGradientEnd) != 0

    private val isCustomizable: Boolean
        get() = if (context.isAXSApp()) localesRepository.region.isThemeCustomizationSupported else true

    var currentSpecialTheme: SpecialTheme
        get() = when {
            specialThemeCustomized -> SpecialTheme.Custom
            // The stored int is used directly as an ordinal into SpecialTheme.values().
            isCustomizable -> SpecialTheme.values()[specialThemeIndex]
            else -> SpecialTheme.DEFAULT
        }
        set(value) {
            // When customization is off, 0 is written whatever value was passed.
            specialThemeIndex = if (isCustomizable) value.ordinal else 0
        }

    fun isSpecialThemeCustomized() =
        specialThemeCustomized

    companion object {

        private const val PREFERENCES_KEY = "com.belrelia.sdk.ui.shared_preferences"
    }
}
