package com.belrelia.sdk.ui.base.utils.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A frame that pulses its content while something loads. */
class ShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null

    fun setEffectEnabled(enabled: Boolean) {
        animator?.cancel()
        animator = null
        alpha = 1f
        if (enabled) {
            animator = ValueAnimator.ofFloat(1f, 0.4f).apply {
                duration = 800
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener { alpha = it.animatedValue as Float }
                start()
            }
        }
    }

    override fun onDetachedFromWindow() {
        setEffectEnabled(false)
        super.onDetachedFromWindow()
    }
}
