package com.calreren.sdk.util

import app.util.CompletableData
import app.util.DataFlow
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

public class MutableBlockingQueueFlow<DataT> : DataFlow<DataT> {

    /**
     * Capacity 0 makes this a rendezvous channel, so send suspends until a collector takes the
     * item.
     */
    private val channel = Channel<CompletableData<DataT>>(
        capacity = 0,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )

    /** DataFlow's collect as Java sees it (a suspending call with its continuation): runs collectItems. */
    @Suppress("UNCHECKED_CAST")
    override fun collect(
        coroutine: Function2<DataT, Continuation<Unit>, Any?>,
        continuation2: Continuation<Unit>
    ): Any? {
        val block: suspend () -> Unit = { collectItems(coroutine as suspend (DataT) -> Unit) }
        return block.startCoroutineUninterceptedOrReturn(continuation2)
    }

    suspend fun collectItems(collector: suspend (DataT) -> Unit) {
        for (data in channel) {
            try {
                collector(data.data)
            } finally {
                data.onComplete()
            }
        }
    }

    /**
     * Suspends until a collector has finished with this value. The finally block completes it even
     * if the collector throws.
     */
    public suspend fun emit(data: DataT) {
        val deferred = CompletableDeferred<Unit>()
        channel.send(
            CompletableData(data, { deferred.complete(Unit) })
        )
        deferred.await()
    }
}
