/*
 * Swaps composable content whenever targetState changes, animating the change according to a
 * JGOTransition: a fade, a slide in one of four directions, or a 3D flip about the X or Y axis,
 * while null or any other value switches instantly. AnimatedContent picks the enter/exit pair from
 * the transition. Each content's Box also reads a rotation animated over the same EnterExitState
 * transition. Both places share the two keyframe specs, so the flip's visibility window and its
 * rotation keep the same 400 ms timing.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity

import com.calreren.sdk.box.params.JGOTransition

/**
 * The getter builds a new spec on each read. Incoming content stays edge-on at -90° for the first
 * 200 ms, then turns to 0° by 400 ms, so at 300 ms it is at -45°.
 */
private val flipEnter
    get() = keyframes<Float> {
        durationMillis = 400
        -90f at 0
        -90f at 200
        0f at 400
    }
/**
 * This mirrors flipEnter: outgoing content turns from 0° to 90° in the first 200 ms and then
 * holds, so the two halves of the flip never overlap.
 */
private val flipExit
    get() = keyframes<Float> {
        durationMillis = 400
        0f at 0
        90f at 200
        90f at 400
    }

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun <S> CalrerenTransitionContainer(
    targetState: S,
    transition: JGOTransition?,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.(targetState: S) -> Unit,
) {
    AnimatedContent(
        targetState = targetState,
        modifier = modifier,
        transitionSpec = {
            when (transition) {
                // Incoming content fades in over 160 ms, while snap(160) keeps the outgoing
                // content fully opaque for 160 ms and then drops it at once, so it stays behind
                // the new content until the fade-in ends.
                JGOTransition.FADE -> fadeIn(
                    animationSpec = tween(160)
                ) with fadeOut(
                    animationSpec = snap(160)
                )
                // Offsets are in pixels of the full width: incoming content starts one width to
                // the left and outgoing content leaves one width to the right. SLIDE_LEFT mirrors
                // this.
                JGOTransition.SLIDE_RIGHT -> {
                    slideInHorizontally(tween(250)) { size -> -size } with
                            slideOutHorizontally(tween(250)) { size -> size }
                }
                JGOTransition.SLIDE_LEFT -> {
                    slideInHorizontally(tween(250)) { size -> size } with
                            slideOutHorizontally(tween(250)) { size -> -size }
                }
                // Incoming content starts one height below and outgoing content moves up by its
                // own height. SLIDE_DOWN is the reverse.
                JGOTransition.SLIDE_UP -> {
                    slideInVertically(tween(250)) { size -> size } with
                            slideOutVertically(tween(250)) { size -> -size }
                }
                JGOTransition.SLIDE_DOWN -> {
                    slideInVertically(tween(250)) { size -> -size } with
                            slideOutVertically(tween(250)) { size -> size }
                }
                JGOTransition.FLIP_UP,
                JGOTransition.FLIP_DOWN,
                JGOTransition.FLIP_RIGHT,
                JGOTransition.FLIP_LEFT -> {
                    // Full alpha throughout; these only keep both contents alive for the flip's duration.
                    val enter = fadeIn(
                        initialAlpha = 1f,
                        animationSpec = flipEnter
                    )
                    val exit = fadeOut(
                        targetAlpha = 1f,
                        animationSpec = flipExit
                    )
                    val transform = enter with exit
                    // clip = false lets rotated content draw outside the container bounds while
                    // its size changes.
                    transform using SizeTransform(clip = false)
                }
                else -> EnterTransition.None with ExitTransition.None
            }
        }
    ) { state ->
        // this.transition is the enter/exit transition of the AnimatedContent scope, not the parameter.
        val rotation by this.transition.animateFloat(
            transitionSpec = {
                when {
                    // Only the enter and exit legs use the keyframes. Any other state change jumps
                    // straight to its target.
                    EnterExitState.PreEnter isTransitioningTo EnterExitState.Visible -> flipEnter
                    EnterExitState.Visible isTransitioningTo EnterExitState.PostExit -> flipExit
                    else -> snap()
                }
            },
            label = "rotation"
        ) {
            // These targets match the keyframe endpoints. Rotation is animated for every
            // transition type but is read below only when a flip is chosen.
            when (it) {
                EnterExitState.PreEnter -> -90f
                EnterExitState.PostExit -> 90f
                EnterExitState.Visible -> 0f
            }
        }
        val density = LocalDensity.current.density
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer {
                    // FLIP_LEFT negates the angle, so its incoming content starts at +90° and its
                    // outgoing content ends at -90°. FLIP_DOWN does the same about the X axis.
                    rotationY = when (transition) {
                        JGOTransition.FLIP_LEFT -> -rotation
                        JGOTransition.FLIP_RIGHT -> rotation
                        else -> 0f
                    }
                    rotationX = when (transition) {
                        JGOTransition.FLIP_UP -> rotation
                        JGOTransition.FLIP_DOWN -> -rotation
                        else -> 0f
                    }
                    // The test uses the unsigned rotation, so for every flip the outgoing content
                    // turns invisible once it reaches 90° at 200 ms. Incoming content never
                    // reaches 90° and stays opaque.
                    alpha = when (transition) {
                        JGOTransition.FLIP_LEFT,
                        JGOTransition.FLIP_RIGHT,
                        JGOTransition.FLIP_UP,
                        JGOTransition.FLIP_DOWN -> if (rotation < 90f) 1f else 0f
                        else -> 1f
                    }
                    // Scaling the camera distance by density keeps the flip's perspective strength
                    // the same on screens of different density.
                    cameraDistance = 16f * density
                }
        ) {
            content(state)
        }
    }
}
