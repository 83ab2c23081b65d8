/*
 * Adds subscription helpers over Subscribable that attach an observer to each emitted wrapper, run
 * an action for every value, or run it only once.
 */
package app.util

import java.util.concurrent.atomic.AtomicReference

fun <ObserverT, WrapperT : Observable<ObserverT>> Subscribable<WrapperT>.observeValue(
    observer: ObserverT,
): Subscription = subscribe { it.attach(observer) }

fun <DataT : Any?> Subscribable<DataT>.observe(action: (DataT) -> Unit): Subscription = subscribe { action(it) }

// Delivers only the first value, then cancels its own subscription.
fun <DataT : Any?> Subscribable<DataT>.observeOnce(action: (DataT) -> Unit): Subscription {
    val called = AtomicReference<Boolean?>(false)
    var subscription: Subscription? = null
    subscription = subscribe {
        // compareAndSet lets exactly one delivery win, even when values arrive concurrently.
        if (called.compareAndSet(false, true)) {
            // If subscribe delivers synchronously, subscription is still null and cancel is
            // skipped, but the flag still blocks later values.
            subscription?.cancel()
            action(it)
        }
    }
    return subscription
}
