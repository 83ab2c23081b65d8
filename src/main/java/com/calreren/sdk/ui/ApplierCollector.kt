/*
 * Fills the caller's map from each attribute key to the set of appliers registered for it,
 * creating a key's set the first time that key is used.
 */
package com.calreren.sdk.ui

import app.layout.BaseBoxProperties
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.params.JGONodeAttributeKey

internal class ApplierCollector<T : JGOBox, V : BaseBoxProperties>(
    val bindings: MutableMap<JGONodeAttributeKey, MutableSet<(V, T) -> Unit>>
) : JGOViewBindings.BindingScope<T, V> {
    override fun on(
        vararg keys: JGONodeAttributeKey,
        applier: (V, T) -> Unit
    ) {
        keys.forEach { key ->
            val existing = bindings.getOrPut(key) { mutableSetOf() }
            // Adding the same applier instance twice under one key stores it once, since the set
            // ignores duplicates.
            existing.add(applier)
        }
    }
}
