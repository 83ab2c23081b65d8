package com.calreren.sdk.util

import app.util.CompletableData
import app.util.DataFlow
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

public class MutableBlockingQueueFlow<DataT> : DataFlow<DataT> {

    /**
     * Capacity 0 makes this a rendezvous channel, so send suspends until a collector takes the
     * item.
     */
    private val channel = Channel<CompletableData<DataT>>(
        capacity = 0,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )

    override suspend fun collect(collector: suspend (DataT) -> Unit) {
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
            CompletableData(data = data, onComplete = { deferred.complete(Unit) })
        )
        deferred.await()
    }
}
