/*
 * Drives value animations of box attributes through the injected BoxAnimator, with both entry
 * points serialised on one shared Mutex. animateAnnulus accepts only four ring attributes and does
 * its work in a background task on the box context's executor, while animateBox suspends in the
 * caller's coroutine. Each path works out a start and an end value. It then either writes the end
 * value at once or hands the range to the animator, whose per-frame callback writes each
 * intermediate value back to the box.
 */
package com.calreren.sdk.box

import app.core.AnnulusBox
import app.core.BoxAnimator
import com.calreren.sdk.box.params.JGONodeAttributeKey
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class JGOAnimator(
    private val animationExecutor: BoxAnimator
) {
    /** Held by every update of every box, so animations of the app never interleave. */
    private val syncMutex = Mutex()

    /**
     * Returns before anything is written, because reading the start value and writing the result
     * happen in a background task launched on the box's executor.
     */
    fun animateAnnulus(
        box: AnnulusBox,
        obsKey: JGONodeAttributeKey,
        endValue: Double
    ) {
        if(box.destroyed) {
            return
        }

        // Only arc, start angle, radius and thickness are animated; any other key returns without
        // launching a task.
        when (obsKey) {
            JGONodeAttributeKey.ANNULUSBOX_ARC,
            JGONodeAttributeKey.ANNULUSBOX_START_ANGLE,
            JGONodeAttributeKey.ANNULUSBOX_RADIUS,
            JGONodeAttributeKey.ANNULUSBOX_THICKNESS -> Unit
            else -> return
        }

        box.params.context.executor.launchInBackground {
            val mutex = syncMutex
            mutex.withLock {
                // mutable copy so a non-finite target can fall back to the current value
                var end = endValue
                // The start value is read after the lock is acquired, so it sees values written by
                // earlier lock holders before they released it.
                var start = when (obsKey) {
                    JGONodeAttributeKey.ANNULUSBOX_ARC -> box.getArc()
                    JGONodeAttributeKey.ANNULUSBOX_START_ANGLE -> box.getStartAngle()
                    JGONodeAttributeKey.ANNULUSBOX_RADIUS -> box.radius.value.toDouble()
                    JGONodeAttributeKey.ANNULUSBOX_THICKNESS -> box.thickness.value.toDouble()
                    else -> 0.0
                }

                // A NaN or infinite target is handled only for start angle and arc: the stored
                // value is cleared to null and the end becomes whatever the getter then returns;
                // radius and thickness targets pass through as given.
                if (end.isInfinite() || end.isNaN()) {
                    if (obsKey == JGONodeAttributeKey.ANNULUSBOX_START_ANGLE) {
                        box.startAngle.value = null
                        end = box.getStartAngle()
                    } else if (obsKey == JGONodeAttributeKey.ANNULUSBOX_ARC) {
                        box.arc.value = null
                        end = box.getArc()
                    }
                }

                val animateDuration = box.animateChanges.value
                // Durations up to and including 50, or a start equal to the end, skip the animator
                // and write the end value directly; for example 50 jumps to the end and 51
                // animates.
                if (animateDuration <= 50 || start == end) {
                    applyAnnulusAttribute(box, obsKey, end)
                } else {
                    // Annulus animations always use ease-in-out and run in Float, so start and end
                    // lose Double precision before interpolation.
                    animationExecutor.animate(
                        start.toFloat(),
                        end.toFloat(),
                        animateDuration.toLong(),
                        AnimateEasing.EASE_IN_OUT,
                        {
                            applyAnnulusAttribute(box, obsKey, it.toDouble())
                        }
                    )
                }
            }
        }
    }

    /**
     * Suspends the caller until the lock is free; a destroyed box is logged and skipped without
     * taking the lock.
     */
    suspend fun animateBox(
        box: JGOBox,
        attribute: JGONodeAttributeKey,
        durationInMillis: Float,
        easing: AnimateEasing,
        fromValue: Float?,
        toValue: Float,
        toggle: Boolean,
    ) {
        if(box.destroyed) {
            box.params.context.logger.log(
                "JGOAnimator",
                null,
                message = { "Ignoring animation; box is destroyed" },
            )
            return
        }

        run {
            val mutex = syncMutex
            mutex.withLock {
                val range = resolveValues(
                    box = box,
                    key = attribute,
                    fromValue = fromValue,
                    toValue = toValue,
                    reverseValue = toggle
                )
                // The threshold is strict here, unlike the annulus path: 50f animates, while 49.9f
                // applies the end value at once.
                if (durationInMillis < 50f || range.start == range.endInclusive) {
                    box.applyAttributeValue(attribute, range.endInclusive.toDouble())
                } else {
                    // range.start may exceed range.endInclusive when a toggle reverses; the Float
                    // range is then empty, but both bounds are passed as they are, so the
                    // animation runs downward.
                    animationExecutor.animate(
                        range.start,
                        range.endInclusive,
                        durationInMillis.toLong(),
                        easing,
                        {
                            box.applyAttributeValue(attribute, it.toDouble())
                        }
                    )
                }
            }
        }
    }

    /**
     * Where an animation of [key] starts and ends: from [fromValue] (the attribute's current value
     * when null) to [toValue]; a toggle ([reverseValue]) already at [toValue] goes back to [fromValue], or without one
     * (an expando's toggle) opens to the content's extent along the size animated.
     */
    private fun resolveValues(
        box: JGOBox,
        key: JGONodeAttributeKey,
        fromValue: Float?,
        toValue: Float,
        reverseValue: Boolean
    ): ClosedFloatingPointRange<Float> {
        // A missing attribute or a non-numeric value counts as 0f.
        val current = (box.findAttribute(key)?.value as? Number)?.toFloat() ?: 0f
        val start = fromValue ?: current
        val back = fromValue ?: when (key) {
            JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_WIDTH -> box.maxChildExtentX.value
            JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_HEIGHT -> box.maxChildExtentY.value
            else -> current
        }
        // Example for an intrinsic width with fromValue null, toggle on, toValue 100 and
        // maxChildExtentX 240: at current 0 this gives 0..100, and once current is 100 it gives
        // 100..240.
        return if (reverseValue && current == toValue) toValue..back else start..toValue
    }

    enum class AnimateEasing {
        LINEAR,
        EASE_IN,
        EASE_OUT,
        EASE_IN_OUT;

        companion object
    }

    companion object {
        /**
         * Writes a Double to the matching ring property, and any other key does nothing; it is
         * used both for direct writes and for each animator frame.
         */
        private fun applyAnnulusAttribute(box: AnnulusBox, key: JGONodeAttributeKey, value: Double) {
            when (key) {
                JGONodeAttributeKey.ANNULUSBOX_ARC -> {
                    box.arc.value = value
                }
                JGONodeAttributeKey.ANNULUSBOX_START_ANGLE -> {
                    box.startAngle.value = value
                }
                JGONodeAttributeKey.ANNULUSBOX_RADIUS -> {
                    box.radius.value = value
                }
                JGONodeAttributeKey.ANNULUSBOX_THICKNESS -> {
                    box.thickness.value = value
                }
                else -> {}
            }
        }
    }
}
