package app.ui

import android.animation.ValueAnimator

/**
 * Functional adapter from [ValueAnimator.AnimatorUpdateListener] to a float callback.
 */
class AnimatorUpdateListener(
    val fn: (value: Float) -> Unit,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast assumes the animator produces Float values; an animator with any other value
        // type throws ClassCastException here.
        fn(animation.animatedValue as Float)
    }
}
