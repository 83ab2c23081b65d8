/*
 * Animates a target box's intrinsic width or height over 500 ms with ease-out easing. OPEN expands
 * it to its largest child extent on that axis, CLOSE shrinks it to zero, and TOGGLE hands the
 * animator a zero target together with the toggle flag.
 */
package com.calreren.sdk.actiondata

import actions.Action
import actions.ActionBinding
import actions.ActionContext
import app.actiondata.boxArg
import app.actiondata.stringArg
import com.calreren.sdk.box.JGOAnimator
import com.calreren.sdk.box.params.JGONodeAttributeKey

internal class JGOADExpando(val args: ActionBinding) : Action {
    override suspend fun execute(context: ActionContext) {
        val axis = ExpandoAxis.fromString(args.resolveArgument(0).stringArg())
        val behavior = ExpandoBehavior.fromString(args.resolveArgument(1).stringArg())
        val targetBox = args.resolveArgument(2).boxArg()
        // A missing box ends the action, and the warning, which quotes the last three binding
        // tokens, is only built when the logger is enabled.
        if (targetBox == null) {
            when (context.logger.isEnabled) {
                true -> context.logger.warn("ADExpando", null) {
                    "Target box not found: ${args.model.tokens.takeLast(3)}"
                }
                false -> Unit
            }
            return
        }

        // A destroyed box is skipped with a warning instead of being animated.
        if (targetBox.destroyed) {
            context.logger.warn("ADExpando", null) {
                "Target box is destroyed: $targetBox"
            }
            return
        }

        // Only OPEN reads the child extent, whose value is cast to Number; CLOSE and TOGGLE both
        // pass 0 as the end value.
        val endValue = when (behavior == ExpandoBehavior.OPEN) {
            true -> when (axis == ExpandoAxis.VERTICAL) {
                true -> (targetBox.maxChildExtentY.value as Number).toFloat()
                false -> (targetBox.maxChildExtentX.value as Number).toFloat()
            }
            false -> 0f
        }
        targetBox.params.context.animator.animateBox(
            box = targetBox,
            attribute = when (axis == ExpandoAxis.HORIZONTAL) {
                true -> JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_WIDTH
                false -> JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_HEIGHT
            },
            durationInMillis = 500f,
            easing = JGOAnimator.AnimateEasing.EASE_OUT,
            fromValue = null,
            toValue = endValue,
            toggle = behavior == ExpandoBehavior.TOGGLE,
        )
    }

    override fun toString(): String =
        "EXPANDO>${args.resolveArgument(2).boxArg()}"

    companion object {
        enum class ExpandoAxis {
            VERTICAL,
            HORIZONTAL;

            companion object {
                /**
                 * Matching is exact and case-sensitive, so "Horizontal" or null both give
                 * VERTICAL.
                 */
                fun fromString(value: String?): ExpandoAxis = when (value) {
                    "horizontal" -> HORIZONTAL
                    else -> VERTICAL
                }
            }
        }

        enum class ExpandoBehavior {
            TOGGLE,
            OPEN,
            CLOSE;

            companion object {
                /**
                 * Exact, case-sensitive matching; anything other than "open" or "close", including
                 * null, gives TOGGLE.
                 */
                fun fromString(value: String?): ExpandoBehavior = when (value) {
                    "open" -> OPEN
                    "close" -> CLOSE
                    else -> TOGGLE
                }
            }
        }
    }
}
