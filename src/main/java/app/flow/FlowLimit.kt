// AbortFlowException is internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Emits the value, then throws AbortFlowException with this collector as owner, ending collection
 * after it.
 */
suspend fun <T> Collector<T>.emitAbort(value: T) {
    emit(value)
    throw AbortFlowException(this)
}
