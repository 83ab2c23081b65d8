/*
 * Runs a timer box that, while it is visible and not destroyed, waits a configured number of
 * seconds and then enqueues its done handler as an animation action item. It repeats a set number
 * of times, or without end when repeat is zero. Duration and repeat are node attributes, and
 * updating either one, or any visibility change, calls schedule. schedule cancels the running loop
 * in its own supervisor job and starts a fresh one on the executor's foreground dispatcher.
 * destroy cancels the loop before the base class tears down.
 */
package com.calreren.sdk.box

import actions.Action
import androidx.annotation.VisibleForTesting
import app.core.BaseBox
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.box.params.JGONodeAttribute
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.box.params.JGONodeAttributeValueType
import com.calreren.sdk.network.models.JGOTimerBoxModel
import com.calreren.sdk.ui.tasks.JGOExecutor
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.isActive
import kotlinx.coroutines.SupervisorJob

@Suppress("unused")
class JGOTimerBox(params: JGOBox.BoxParameters<JGOTimerBoxModel>) :
    BaseBox(params) {
    @VisibleForTesting
    val duration: JGONodeAttribute<Double> = attributeOrDefault(params.model.duration, JGONodeAttributeKey.TIMERBOX_DURATION, durationType)

    @VisibleForTesting
    val repeat: JGONodeAttribute<Int> = attributeOrDefault(params.model.repeat, JGONodeAttributeKey.TIMERBOX_REPEAT, repeatType, 1)

    @VisibleForTesting
    val handler: Action? = params.context.actionTriggers.createAction(this, params.model.doneHandler, JGOCauseType.CT_TIMER_FIRED)

    /**
     * This is the parent job of every timer loop; it is a child of the scene's cancellable job, so
     * cancelling the scene also cancels the timers.
     */
    private val coroutineScope = SupervisorJob(params.scene.cancellable)
    private fun schedule() {
        // Cancels the previous loop first, so each call leaves at most one loop running, which
        // restarts with its count at zero and a full delay.
        coroutineScope.cancelChildren()

        if (destroyed || !isVisibleInPager()) return

        // Durations are truncated to whole milliseconds in int range
        val duration = (this.duration.value.let {
            // A zero or negative duration becomes one second, so 0.0 gives a 1000 ms delay, while
            // 2.5 gives 2500 ms.
            if (it <= 0.0) 1.0 else it
        } * 1000).toInt().toLong()

        val executor: JGOExecutor = params.context.executor
        val repeat = this.repeat.value

        params.context.logger.debug("JGOTimerBox") {
            "scheduled; box=$this, " +
                "duration=$duration, " +
                "repeat=$repeat, " +
                "handler=$handler"
        }
        executor.launchInBackground(
            executor.foregroundDispatcher() + coroutineScope
        ) {
            var repeatCount = 0
            // A repeat of 0 keeps firing for as long as the coroutine is active
            while ((coroutineContext.isActive && repeat == 0) || repeatCount < repeat) {
                delay(duration)
                // After the delay, this suspends until activeState emits true, because takeWhile
                // ends the collect at the first true value; time spent inactive therefore delays
                // the firing instead of skipping it.
                params.context.navigator.activeState
                .takeWhile { !it }
                .collect()
                // Checks again because the box can be destroyed or hidden during the delay or the
                // wait.
                if (destroyed || !isVisibleInPager()) break

                params.context.logger.debug("JGOTimerBox") {
                    "fired; box=$this, " +
                        "repeatCount=$repeatCount, " +
                        "handler=$handler"
                }
                // A null handler still counts as a firing, so the loop ends on schedule without
                // enqueuing anything.
                handler?.let { params.context.animations.enqueueActionItem(it) }
                repeatCount += 1
            }
        }
    }

    override fun destroy() {
        // Makes repeated destroy calls no-ops, so the cancel and the log happen only once.
        if (destroyed) return
        coroutineScope.cancelChildren()
        params.context.logger.debug("JGOTimerBox") { "stopped; box=$this" }
        super.destroy()
    }

    override fun findAttribute(key: JGONodeAttributeKey): JGONodeAttribute<*>? = when (key) {
        JGONodeAttributeKey.TIMERBOX_DURATION -> duration
        JGONodeAttributeKey.TIMERBOX_REPEAT -> repeat
        else -> super.findAttribute(key)
    }

    /**
     * A new duration or repeat takes effect only through schedule, which discards any progress of
     * the current loop.
     */
    override fun onAttributeUpdated(attribute: JGONodeAttribute<*>, flagChanged: Boolean) {
        when (attribute.key) {
            JGONodeAttributeKey.TIMERBOX_DURATION,
            JGONodeAttributeKey.TIMERBOX_REPEAT -> schedule()
            else -> super.onAttributeUpdated(attribute, flagChanged)
        }
    }

    override fun onVisibilityChanged() {
        // This runs for hiding as well as showing, because schedule cancels the loop and then
        // returns early when the box is not visible.
        schedule()
        super.onVisibilityChanged()
    }

    companion object {
        /**
         * schedule reads this value as seconds, so the default 10.0 means 10000 ms.
         */
        val durationType = JGONodeAttributeValueType.FiniteDoubleType.withDefault(
            10.0
        )

        val repeatType = JGONodeAttributeValueType.UIntType
    }
}
