package com.calreren.sdk.network.models

/**
 * The global values of the startup call, by name, as plain objects.
 */
class Globals(@JvmField val values: Map<String, Any?>) : Map<String, Any?> by values {
    override fun toString(): String = "Globals($values)"
}
