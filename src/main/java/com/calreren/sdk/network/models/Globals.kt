package com.calreren.sdk.network.models

/**
 * The global values of the startup call, by name, as plain objects.
 */
class Globals(@JvmField val data: Map<String, Any?>) : Map<String, Any?> by data {
    override fun toString(): String = "Globals($data)"
}
