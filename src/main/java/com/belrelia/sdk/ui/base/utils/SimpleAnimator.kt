/*
 * Interpolates linearly between two floats over duration milliseconds, recomputed from the wall
 * clock on every read of value.
 */
package com.belrelia.sdk.ui.base.utils

import com.belrelia.sdk.core.utils.clamp

class SimpleAnimator(
        var duration: Long = 150
) {
    private var fromValue: Float = 0f
    private var timerStart: Long = 0
    private var toValue: Float = 0f

    /**
     * By default the animation starts from the current value.
     */
    fun animate( fromValue: Float = value, toValue: Float) {
        this.fromValue = fromValue
        this.toValue = toValue
        timerStart = System.currentTimeMillis()
    }

    /**
     * A zero start time makes isFinished true.
     */
    fun finish() {timerStart = 0}
    fun isFinished() = (timerStart + duration) < System.currentTimeMillis()

    val value: Float
        get() {
            val start = fromValue
            val end = toValue
            val time = System.currentTimeMillis() - timerStart
            // For example, 0 to 100 over 150 ms read at 75 ms gives 50.
            val fraction = (end - start) * time / duration
            return clamp(start + fraction, fromValue, toValue)
        }

}
