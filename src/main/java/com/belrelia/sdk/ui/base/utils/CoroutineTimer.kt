/*
 * Runs a loop in a launched coroutine that fires onTick each time the elapsed time crosses a
 * multiple of tickTime, and onPeriod at each multiple of periodTime. Callbacks are set by
 * chaining. stop cancels the job and can reset the origin and counters. restart does a reset stop
 * and then starts again.
 */
package com.belrelia.sdk.ui.base.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class CoroutineTimer(val tickTime: Long, val periodTime: Long = tickTime) {
    /**
     * Milliseconds into the current period. For example, 2500 ms elapsed with periodTime 1000
     * gives 500.
     */
    val time: Long get() = (System.currentTimeMillis() - start) % periodTime
    private var onPeriod: (() -> Unit)? = null
    private var onTick: (() -> Unit)? = null
    private var task: Job? = null
    private var start = System.currentTimeMillis()
    private var ticks = 0L
    private var periods = 0L

    fun onPeriod(action: () -> Unit): CoroutineTimer {
        onPeriod = action
        return this
    }

    fun onTick(action: () -> Unit): CoroutineTimer {
        onTick = action
        return this
    }

    fun restart(scope: CoroutineScope, context: CoroutineContext) {
        stop(true)
        start(scope, context)
    }

    fun start(scope: CoroutineScope, context: CoroutineContext) {
        task = scope.launch(context) {
            while (true) {
                val tick = ((System.currentTimeMillis() - start) / tickTime)
                // If several ticks pass during a slow callback, onTick fires only once and ticks
                // jumps ahead.
                if (ticks != tick) {
                    ticks = tick
                    onTick?.invoke()
                }
                val period = ((System.currentTimeMillis() - start) / periodTime)
                if (periods != period) {
                    periods = period
                    onPeriod?.invoke()
                }
                // Wait until the next tick boundary
                val interval = (start + (ticks + 1) * tickTime) - System.currentTimeMillis()
                delay(interval.coerceAtLeast(0L))
            }
        }
    }

    fun stop(reset: Boolean = false) {
        task?.cancel()
        task = null
        if (reset) {
            start = System.currentTimeMillis()
            periods = 0
            ticks = 0
        }
    }
}
