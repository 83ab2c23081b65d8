package com.calreren.sdk.ui

/**
 * The place-finder web page: a pending reset makes its next load start over (with reset=true),
 * once.
 */
internal object JGOPlacefinder {
    val settings = Settings()

    class Settings {
        @Volatile
        var resetPending: Boolean = false
    }
}
