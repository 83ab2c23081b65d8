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
) {
    /** The property the app starts on (its own). */
    @JvmField
    val defaultProperty: JGOProperty = property

    /** Every property the app knows: its own, then those the user may switch to. */
    @JvmField
    val properties: List<JGOProperty> = listOf(property) + switchableProperties
}
