/*
 * Animates the switch from one scene view to the next and suspends the caller until the transition
 * has played. Flip transitions use property animators rotating each view by 90 degrees, slides use
 * view animations loaded from resources, and a fade raises the incoming view's alpha. After any
 * transition, or straight away for a null or unhandled one, the outgoing view is hidden and
 * emptied and the incoming view is made visible.
 */
package com.calreren.sdk.android.ui

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import app.report.FadeAnimationListener
import app.report.FlipAnimationListener
import app.textfield.ScrollInteractionHelper
import com.calreren.sdk.R
import com.calreren.sdk.box.params.JGOTransition
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

object JGOSceneLayoutSwitchAnimation {
    /**
     * fromView may be null, for example for a first scene, in which case only the incoming view is
     * animated. A null transition skips animation.
     */
    class SceneSwitch(val fromView: View?, val toView: View, val transition: JGOTransition?)

    @Suppress("LocalVariableName", "ClosingBrace", "LongMethod", "NestedBlockDepth")
    suspend fun animateViewSwitcher(sceneSwitch: SceneSwitch) {
        /**
         * Same view as to; it is used only to get a context for loading slide animations.
         */
        val _this = sceneSwitch.toView
        val from = sceneSwitch.fromView
        val to = sceneSwitch.toView
        val direction = sceneSwitch.transition

        when (direction) {
            JGOTransition.FLIP_UP,
            JGOTransition.FLIP_DOWN,
            JGOTransition.FLIP_LEFT,
            JGOTransition.FLIP_RIGHT
            -> {
                // Each flip turns the old view 90 degrees away and brings the new one in from the
                // opposite 90 degrees. For FLIP_UP, from goes 0→90 on rotationX and to goes -90→0,
                // which reads as one 180-degree turn split into two 200 ms halves.
                val animations = when (direction) {
                    JGOTransition.FLIP_UP -> AnimPair(
                        outAnim = createAnimator(from, "rotationX", 0f, 90f),
                        inAnim = createAnimator(to, "rotationX", -90f, 0f)
                    )

                    JGOTransition.FLIP_DOWN -> AnimPair(
                        outAnim = createAnimator(from, "rotationX", 0f, -90f),
                        inAnim = createAnimator(to, "rotationX", 90f, 0f)
                    )

                    JGOTransition.FLIP_LEFT -> AnimPair(
                        outAnim = createAnimator(from, "rotationY", 0f, 90f),
                        inAnim = createAnimator(to, "rotationY", -90f, 0f)
                    )

                    JGOTransition.FLIP_RIGHT -> AnimPair(
                        outAnim = createAnimator(from, "rotationY", 0f, -90f),
                        inAnim = createAnimator(to, "rotationY", 90f, 0f)
                    )

                    else -> throw IllegalArgumentException()
                }

                val outAnim = animations.outAnim
                val inAnim = animations.inAnim
                // The incoming view starts hidden, so it isn't drawn flat while the outgoing half
                // of the flip is running.
                to.visibility = View.INVISIBLE

                // Replaces the linear interpolator set by createAnimator, for the outgoing half
                // only; inAnim keeps the linear one.
                outAnim.interpolator = FastOutLinearInInterpolator()
                // The continuation is handed, along with inAnim, to FlipAnimationListener, so this
                // coroutine stays suspended until that listener resumes it.
                suspendCoroutine<Unit> { cont ->
                    outAnim.addListener(
                        FlipAnimationListener(
                            sceneSwitch = sceneSwitch,
                            inAnim = inAnim,
                            cont = cont
                        )
                    )

                    outAnim.start()
                }
            }

            JGOTransition.SLIDE_UP,
            JGOTransition.SLIDE_DOWN,
            JGOTransition.SLIDE_LEFT,
            JGOTransition.SLIDE_RIGHT
            -> {
                // The interpolators loaded from the XML animations are overridden just below.
                val anim = _this.context.let { context ->
                    when (direction) {
                        JGOTransition.SLIDE_UP -> AnimPair(
                            outAnim = AnimationUtils.loadAnimation(context, R.anim.jgo_slide_up_out),
                            inAnim = AnimationUtils.loadAnimation(context, R.anim.jgo_slide_up_in)
                        )

                        JGOTransition.SLIDE_DOWN -> AnimPair(
                            outAnim = AnimationUtils.loadAnimation(context, R.anim.jgo_slide_down_out),
                            inAnim = AnimationUtils.loadAnimation(context, R.anim.jgo_slide_down_in)
                        )

                        JGOTransition.SLIDE_LEFT -> AnimPair(
                            outAnim = AnimationUtils.loadAnimation(context, R.anim.jgo_slide_left_out),
                            inAnim = AnimationUtils.loadAnimation(context, R.anim.jgo_slide_left_in)
                        )

                        JGOTransition.SLIDE_RIGHT -> AnimPair(
                            outAnim = AnimationUtils.loadAnimation(context, R.anim.jgo_slide_right_out),
                            inAnim = AnimationUtils.loadAnimation(context, R.anim.jgo_slide_right_in)
                        )

                        else -> throw IllegalArgumentException()
                    }
                }

                val outAnim = anim.outAnim
                val inAnim = anim.inAnim
                outAnim.interpolator = FastOutSlowInInterpolator()
                inAnim.interpolator = FastOutSlowInInterpolator()
                // For slides, the incoming view is made visible before both animations start,
                // because both views move on screen at the same time.
                to.visibility = View.VISIBLE
                from?.startAnimation(outAnim)
                to.startAnimation(inAnim)

                // wait for the incoming slide to finish
                delay(inAnim.duration + 32)
            }

            // The duration comes from an integer resource. The incoming view is brought to the
            // front at alpha 0, so it fades in over the outgoing view.
            JGOTransition.FADE -> {
                val duration = to.resources.getInteger(R.integer.scene_transition_fade_duration_ms).toLong()
                to.visibility = View.VISIBLE
                to.bringToFront()
                to.alpha = 0f
                // Suspends until FadeAnimationListener resumes the continuation passed to it.
                suspendCoroutine<Unit> { cont ->
                    to.animate()
                        .setInterpolator(FastOutSlowInInterpolator())
                        .setDuration(duration)
                        .alpha(1f)
                        .setListener(FadeAnimationListener(cont, sceneSwitch))
                }
            }

            else -> Unit
        }

        /**
         * Gives other coroutines a chance to run before the outgoing view is torn down.
         */
        yield()
        /**
         * The old scene is hidden and, if it is a ViewGroup, its leftover animations are cleared,
         * it is passed to ScrollInteractionHelper.release, and its children are removed.
         */
        from?.run {
            visibility = View.GONE
            if (this is ViewGroup) {
                clearDisappearingChildren()
                clearAnimation()
                ScrollInteractionHelper.release(this)
                removeAllViews()
            }
        }
        /**
         * Set unconditionally, so the incoming view ends visible even when the transition was null
         * or was not handled above.
         */
        to.visibility = View.VISIBLE
    }

    /**
     * Generic so that it can hold either ObjectAnimator or view Animation pairs.
     */
    private data class AnimPair<T>(val outAnim: T, val inAnim: T)

    /**
     * Every flip half lasts 200 ms and starts out linear; callers may replace the interpolator.
     */
    private fun createAnimator(view: View?, property: String, from: Float, to: Float): ObjectAnimator =
        ObjectAnimator.ofFloat(view, property, from, to).apply {
            duration = 200
            interpolator = LinearInterpolator()
        }
}
