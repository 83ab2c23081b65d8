package com.calreren.sdk.property

/**
 * The short code that names a property (one app configuration, e.g. "rwlv"). Two codes are equal
 * when their text is.
 */
data class PropertyCode(@JvmField val code: String) {
    /** The same text as [code]; some readers call it the value. */
    @JvmField
    val value: String = code

    override fun toString(): String = code
}
