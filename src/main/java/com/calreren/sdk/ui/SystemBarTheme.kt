package com.calreren.sdk.ui

import app.serializers.SystemBarThemeSerializer
import kotlinx.serialization.Serializable

/**
 * Whether a system bar (status or navigation) draws light or dark content.
 */
@Serializable(with = SystemBarThemeSerializer::class)
enum class SystemBarTheme {
    LIGHT,
    DARK;

    companion object {
        /** The theme named by [name] in any letter case, or null for none or another name. */
        fun parse(name: String?): SystemBarTheme? = entries.firstOrNull { it.name.equals(name, ignoreCase = true) }

        /** The theme whose stored name is [name], as [parse] reads it. */
        fun fromName(name: String?): SystemBarTheme? = parse(name)
    }
}
