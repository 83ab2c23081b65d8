// Stand-in for the certificate-transparency library's data sources (not served on Maven Central):
// a value that is read and written asynchronously, with composition of sources.
package com.appmattus.certificatetransparency.datasource

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

interface DataSource<Value : Any> {
    val coroutineContext: CoroutineContext

    suspend fun get(): Value?

    suspend fun set(value: Value)

    /** Reads this source first and [other] only on a miss; a value from [other] is stored here. */
    fun compose(other: DataSource<Value>): DataSource<Value> {
        val first = this
        return object : DataSource<Value> {
            override val coroutineContext: CoroutineContext = first.coroutineContext
            override suspend fun get(): Value? = first.get() ?: other.get()?.also { first.set(it) }
            override suspend fun set(value: Value) {
                first.set(value)
                other.set(value)
            }
        }
    }

    /** Reads through [transform]; writing is not possible. */
    fun <Mapped : Any> oneWayTransform(transform: suspend (Value) -> Mapped): DataSource<Mapped> {
        val source = this
        return object : DataSource<Mapped> {
            override val coroutineContext: CoroutineContext = source.coroutineContext
            override suspend fun get(): Mapped? = source.get()?.let { transform(it) }
            override suspend fun set(value: Mapped) = Unit
        }
    }

    /** Callers that read while a read is running share its result. */
    fun reuseInflight(): DataSource<Value> {
        val source = this
        return object : DataSource<Value> {
            private var inFlight: Deferred<Value?>? = null
            override val coroutineContext: CoroutineContext = source.coroutineContext
            override suspend fun get(): Value? {
                inFlight?.let { return it.await() }
                val deferred = CompletableDeferred<Value?>()
                inFlight = deferred
                try {
                    deferred.complete(source.get())
                } catch (e: Throwable) {
                    deferred.completeExceptionally(e)
                } finally {
                    inFlight = null
                }
                return deferred.await()
            }
            override suspend fun set(value: Value) = source.set(value)
        }
    }
}
