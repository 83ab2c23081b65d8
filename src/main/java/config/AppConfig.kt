package config

import com.calreren.sdk.property.JGOProperty

/**
 * What the app hands the SDK at start: its property, the properties the user may switch to, and
 * whether the SDK logs.
 */
class AppConfig @JvmOverloads constructor(
    @JvmField val property: JGOProperty,
    @JvmField val switchableProperties: List<JGOProperty> = emptyList(),
    @JvmField val enableLogging: Boolean = false
)
