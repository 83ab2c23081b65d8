/*
 * Runs a float tween on Android's ValueAnimator and suspends the caller until it finishes. animate
 * switches to the context from threads.start(), builds the animator with the chosen easing and
 * sends every animated value to frameCallback. It then waits in a cancellable suspension that the
 * end listener resumes. Cancelling the coroutine stops the animator and rethrows.
 */
package com.calreren.sdk.android.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import app.core.BoxAnimator
import app.util.Scheduler
import com.calreren.sdk.box.JGOAnimator
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class JGOAndroidAnimationExecutor(private val threads: Scheduler) : BoxAnimator {
    override suspend fun animate(startValue: Float, endValue: Float, durationMs: Long, easingType: JGOAnimator.AnimateEasing, frameCallback: (Float) -> Unit) {
        withContext(threads.start()) {
            val animator = ValueAnimator.ofFloat(startValue, endValue).apply {
                duration = durationMs
                // The when must cover every AnimateEasing value; e.g. LINEAR from 0 to 100 over
                // 300 ms reports about 50 at 150 ms.
                interpolator = when (easingType) {
                    JGOAnimator.AnimateEasing.LINEAR -> LinearInterpolator()
                    JGOAnimator.AnimateEasing.EASE_IN -> FastOutLinearInInterpolator()
                    JGOAnimator.AnimateEasing.EASE_OUT -> LinearOutSlowInInterpolator()
                    JGOAnimator.AnimateEasing.EASE_IN_OUT -> FastOutSlowInInterpolator()
                }
                addUpdateListener { frameCallback(it.animatedValue as Float) }
            }
            try {
                suspendCancellableCoroutine<Unit> { cont ->
                    animator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            cont.resume(Unit)
                        }
                    })
                    animator.start()
                }
            } catch (e: CancellationException) {
                // cancel() stops further frame callbacks and also fires onAnimationEnd, whose
                // resume on the already cancelled continuation is ignored; rethrowing keeps the
                // cancellation.
                animator.cancel()
                throw e
            }
        }
    }
}
