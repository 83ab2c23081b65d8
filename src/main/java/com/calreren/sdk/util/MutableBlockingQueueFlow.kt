/*
 * Passes values one at a time from emitters to a collector over a rendezvous channel. Each value
 * travels with a completion callback, and emit suspends until collectItems runs that callback
 * after its collector finishes with the value.
 */
package com.calreren.sdk.util

import app.util.CompletableData
import app.util.DataFlow
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.Continuation

public class MutableBlockingQueueFlow<DataT> : DataFlow<DataT> {

    private val channel = Channel<CompletableData<DataT>>(
        capacity = 0,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )

    /** DataFlow's collect, whose block Java declares as a plain function of the value and its continuation. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(coroutine: Function2<DataT, Continuation<Unit>, Any?>) =
        collectItems(coroutine as suspend (DataT) -> Unit)

    suspend fun collectItems(collector: suspend (DataT) -> Unit) {
        for (data in channel) {
            try {
                collector(data.data)
            } finally {
                // Runs in finally so that a collector that throws still releases the waiting
                // emitter.
                data.onComplete()
            }
        }
    }

    public suspend fun emit(data: DataT) {
        val deferred = CompletableDeferred<Unit>()
        channel.send(
            CompletableData(data, { deferred.complete(Unit) })
        )
        deferred.await()
    }
}
