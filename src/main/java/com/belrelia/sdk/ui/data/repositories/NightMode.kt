package com.belrelia.sdk.ui.data.repositories

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate

/** The appearance choices and the AppCompat night mode each one stands for. */
enum class NightMode(val configMode: Int) {
    Light(AppCompatDelegate.MODE_NIGHT_NO),
    Dark(AppCompatDelegate.MODE_NIGHT_YES),
    Auto(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);

    companion object {
        fun fromNightModeCode(code: Int): NightMode = values().firstOrNull { it.configMode == code } ?: Auto

        fun fromConfiguration(configuration: Configuration): NightMode =
            fromNightModeCode(AppCompatDelegate.getDefaultNightMode())
    }
}
