/*
 * Collects subscriptions in a SubscriptionBag and runs each delivered callback in its own
 * coroutine, on a scope built from the given context plus a supervisor job. Flow collections are
 * launched in that scope and added to the bag through JobCanceller, so cancelAll stops both the
 * subscriptions and the running coroutines and then rebuilds the scope.
 */
package com.calreren.sdk.util

import app.bridge.AppCycleEvents
import com.calreren.sdk.api.JGOAppCycleListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.util.Observable
import app.util.Subscribable
import app.util.SubscriptionBag
import app.util.observe
import app.events.ListenerAction
import kotlin.coroutines.CoroutineContext

internal class CoroutineSubscriptionManager(
    private val uiContext: CoroutineContext
) : SubscriptionBag() {
    /**
     * A SupervisorJob keeps one failing callback coroutine from cancelling its siblings or the
     * scope.
     */
    private val job = SupervisorJob()
    var scope = CoroutineScope(uiContext + job)

    override fun <ObserverT : Any> subscribeValue(
        observable: Subscribable<Observable<ObserverT>>,
        value: ObserverT
    ) {
        val observer = object : Observer<Observable<ObserverT>> {
            override fun observe(data: Observable<ObserverT>) {
                scope.launch { data.attach(value) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        add((observable as AppCycleEvents).subscribe(observer as Observer<ListenerAction<JGOAppCycleListener>>))
    }

    override fun <DataT> subscribe(observable: Subscribable<DataT>, observer: (DataT) -> Unit) {
        add(observable.observe {
            // Each emission gets its own launch, so callbacks that suspend may interleave.
            scope.launch {
                observer(it)
            }
        })
    }

    override fun cancelAll() {
        super.cancelAll()
        // Cancels the running coroutines while the job itself stays usable for the new scope.
        job.cancelChildren()
        scope = CoroutineScope(uiContext + job)
    }

    fun <DataT> collectFlow(flow: Flow<DataT>, observer: suspend (DataT) -> Unit) {
        val collectJob = scope.launch {
            flow.collect { observer(it) }
        }

        // Wrapping the job lets the bag's cancelAll also stop this collection.
        add(JobCanceller(collectJob))
    }
}
