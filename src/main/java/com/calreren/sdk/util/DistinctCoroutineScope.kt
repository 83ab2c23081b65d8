package com.calreren.sdk.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A utility class to start coroutines that are distinct for a key.
 *
 * In other words: if an async [Job] has started for coroutine with key x it will be reused when it
 * is called again from another context instead of creating a new one.
 */
internal class DistinctCoroutineScope<KeyT, ValueT>(
    private val scope: CoroutineScope
) {
    internal val jobs = mutableMapOf<KeyT, Deferred<ValueT>>()

    internal val mutex = Mutex()

    suspend fun getOrStart(key: KeyT, factory: suspend () -> ValueT): Deferred<ValueT> {
        // Lookup and insert share one lock, so two callers never both start a job for one key.
        mutex.withLock {
            val existingJob = jobs[key]
            if (existingJob != null) {
                return existingJob
            }

            val newJob = scope.async {
                try {
                    val result = factory()
                    return@async result
                } finally {
                    // Dropped once done, so later callers start a fresh job instead of reusing the
                    // result.
                    withContext(NonCancellable) {
                        mutex.withLock {
                            jobs.remove(key)
                        }
                    }
                }
            }
            jobs[key] = newJob
            return newJob
        }
    }
}
