/*
 * Adapts ValueAnimator updates to a float callback built from either a b_2 target or a
 * FloatCallback. onAnimationUpdate casts animatedValue to Float, so it throws on animators
 * producing other value types.
 */
package app.ui

import android.animation.ValueAnimator
import app.function.FloatCallback
import com.google.android.exoplayer2.ui.b_2

/**
 * Functional adapter from [ValueAnimator.AnimatorUpdateListener] to a float callback.
 */
class AnimatorUpdateListener private constructor(
    val fn: (value: Float) -> Unit,
) : ValueAnimator.AnimatorUpdateListener {
    constructor(target: b_2) : this({ target.b(it) })
    constructor(fw: FloatCallback) : this({ fw.invoke(it) })

    override fun onAnimationUpdate(animation: ValueAnimator) {
        fn(animation.animatedValue as Float)
    }
}
