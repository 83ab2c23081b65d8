/*
 * Supplies coroutine contexts that one override can redirect, and turns callback APIs into
 * suspending calls. BG, IO and UI read the override on every access, so setTestDispatcher affects
 * each later read.
 */
package com.belrelia.sdk.ui.base.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

val BG: CoroutineContext get() = defaultDispatcher ?: Dispatchers.Default
val IO: CoroutineContext get() = defaultDispatcher ?: Dispatchers.IO
val UI: CoroutineContext get() = defaultDispatcher ?: Dispatchers.Main
private var defaultDispatcher: CoroutineContext? = null

fun newThreadsPool(cnt: Int): CoroutineContext {
    val pool = Executors.newFixedThreadPool(cnt)
    return pool.asCoroutineDispatcher()
}

fun Dispatchers.setTestDispatcher(dispatcher: CoroutineContext?) {
    defaultDispatcher = dispatcher
}

/**
 * Runs in context and suspends until the callback handed to resume is called. A timeout above zero
 * wraps the wait in withTimeout, which throws when it expires. Zero or the default -1 waits with
 * no limit. Calling the callback a second time resumes the continuation again, which throws.
 */
suspend inline fun <T> suspendAsync(timeout: Long = -1L, context: CoroutineContext = EmptyCoroutineContext, crossinline resume: ((T) -> Unit) -> Unit) = withContext(context) {
    if (timeout > 0) {
        withTimeout(timeout) {
            suspendCancellableCoroutine<T> { cont ->
                resume { i -> cont.resume(i) }
            }
        }
    } else {
        suspendCancellableCoroutine<T> { cont ->
            resume { i -> cont.resume(i) }
        }
    }
}
