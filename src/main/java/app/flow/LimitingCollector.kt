/*
 * Passes values downstream until a shared counter reaches the limit.
 */
package app.flow

import kotlin.jvm.internal.Ref

internal class LimitingCollector<T>(
    private val count: Ref.IntRef,
    private val limit: Int,
    private val downstream: Collector<T>,
) : Collector<T> {
    override suspend fun emit(value: T) {
        // With count at 0 and limit 3, values 1 and 2 pass normally and value 3 is emitted, then
        // aborts.
        if (++count.element < limit) downstream.emit(value)
        else downstream.emitAbort(value)
    }
}
