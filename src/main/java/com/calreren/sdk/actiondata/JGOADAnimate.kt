/*
 * Action that reads seven positional parameters (box, attribute name, target value, duration,
 * delay, easing name, additive flag), waits the delay, then asks the box's animator to animate
 * that attribute.
 */
package com.calreren.sdk.actiondata

import actions.Action
import actions.ActionBinding
import actions.ActionContext
import com.calreren.sdk.box.JGOAnimator.AnimateEasing
import com.calreren.sdk.box.params.JGONodeAttributeKey
import app.actiondata.asBoolean
import app.actiondata.asBox
import app.actiondata.asFloat
import app.actiondata.asString

internal class JGOADAnimate(
    private val params: ActionBinding,
) : Action {
    override fun toString() =
        "ANIMATE>${params[0].asBox()}"

    override suspend fun execute(context: ActionContext) {
        // Without a target box the action ends silently.
        val box = params[0].asBox()
            ?: return
        val code = params[1].asString()
        val attr = JGONodeAttributeKey.Companion(null).fromAttrName(code)
        if (attr === JGONodeAttributeKey.NONE) {
            context.logger.warn("ADAnimate", null) { "Unknown attribute: $attr" }
            return
        }

        val toValue = params[2].asFloat() ?: 0f
        val duration = params[3].asFloat()
        val delay = params[4].asFloat() ?: 0f
        val easingStr = params[5].asString()
        // Only these three names map to specific easings; any other or missing name falls back to
        // EASE_IN_OUT.
        val easing = when (easingStr) {
            "linear" -> AnimateEasing.LINEAR
            "easeInQuad" -> AnimateEasing.EASE_IN
            "easeOutQuad" -> AnimateEasing.EASE_OUT
            else -> AnimateEasing.EASE_IN_OUT
        }
        val isAdditive = params[6].asBoolean() ?: false
        // A missing value already defaulted to 0, so only an explicit NaN stops here.
        if (toValue.isNaN()) return

        // toLong truncates the delay to whole milliseconds, e.g. 250.9 waits 250.
        kotlinx.coroutines.delay(delay.toLong())
        box.params.context.animator.animateBox(box, attr, duration ?: 0f, easing, null, toValue, isAdditive)
    }

    companion object
}
