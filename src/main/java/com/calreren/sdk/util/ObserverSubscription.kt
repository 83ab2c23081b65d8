/*
 * Cancelling removes the observer from the registry's observer set; an observer that is absent
 * leaves the set unchanged.
 */
package com.calreren.sdk.util

import app.util.ObserverRegistry
import app.util.Subscription

public class ObserverSubscription(
    private val observerSet: ObserverRegistry<Any>,
    private val observer: Any
) : Subscription {
    override fun cancel() {
        observerSet.observers.updateAndGet { it - observer }
    }
}
