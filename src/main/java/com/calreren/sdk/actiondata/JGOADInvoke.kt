/*
 * Runs the handlers of the box named by the action's first argument, and follows nested invokes
 * while stopping loops. execute seeds a key set with the calling box's key. recursiveInvoke then
 * adds each target's key and asks getInvokeHandlers what to run; nested JGOADInvoke handlers
 * recurse with the same set instead of executing. Visual boxes yield their press handlers, subject
 * to being pressable and, when set, a confirmation dialog; other boxes yield one trigger chosen by
 * box type. press takes the same path for a direct press on a box's view.
 */
package com.calreren.sdk.actiondata

import actions.Action
import actions.ActionBinding
import actions.ActionContext
import actions.suspendAction
import app.core.ButtonBox
import app.core.PullToRefreshBox
import app.core.ShakeBox
import app.core.SwipeBox
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGOTimerBox
import com.calreren.sdk.box.params.JGOBoxType
import com.calreren.sdk.network.models.JGOActionModel
import java.util.concurrent.CancellationException
import app.actiondata.asBox
import app.layout.DialogRequest

open class JGOADInvoke(val action: ActionBinding) : Action {

    override suspend fun execute(context: ActionContext) {
        val target = targetBox
        context.logger.log(tag = "JGOADInvoke") { "Invoke called with target $target"  }
        // The calling box's key is in the set from the start, so an invoke chain that leads back
        // to it stops.
        recursiveInvoke(context, target, invoked = mutableSetOf(getInvokeKey(action.box)))
    }

    suspend fun recursiveInvoke(context: ActionContext, targetBox: JGOBox?, invoked: MutableSet<String>) {
        if (targetBox == null) {
            context.logger.log(tag = "JGOADInvoke") { "Target box is null" }
        } else if (!invoked.add(getInvokeKey(targetBox))) {
            "Stopping invoke recursion; already invoked with key ${getInvokeKey(targetBox)}".let {
                context.logger.log(tag = "JGOADInvoke") { it }
                // The exception propagates out of every enclosing recursiveInvoke loop, so
                // handlers at outer levels that have not yet run are skipped too.
                throw(CancellationException(it))
            }
        } else {
            context.logger.log(tag = "JGOADInvoke") { "Invoking $targetBox..." }
            val handlers = getInvokeHandlers(context, targetBox)
            handlers.forEach { action ->
                if (action is JGOADInvoke) {
                    // Nested invokes are expanded here with the shared key set. Calling execute
                    // would start a fresh set and lose loop detection.
                    recursiveInvoke(context, action.targetBox, invoked)
                } else {
                    action.execute(context)
                }
            }
        }
    }

    /**
     * Re-resolved on every read through the getter; null when argument 0 does not resolve to a
     * box.
     */
    val targetBox: JGOBox? get() = action.resolveArgument(0).asBox()

    suspend fun getInvokeHandlers(context: ActionContext, targetBox: JGOBox): List<Action> {
        // A disabled press or a missing primary handler yields nothing; the secondary handler runs
        // only alongside a primary one.
        if (targetBox.boxType.isVisual) {
            if (!targetBox.isPressableEnabled) return listOf()
            val pressHandler = targetBox.pressHandler?: return listOf()
            val result = mutableListOf<Action>(pressHandler)
            targetBox.secondaryPressHandler?.let { result.add(it) }

            val confirmation = targetBox.takeIf { it.pressConfirmation.value == true }?.let {
                DialogRequest.ConfirmRequest(it.pressConfirmationMessage.value, it.pressConfirmationYesLabel.value, it.pressConfirmationNoLabel.value, null)
            } ?: return result
            // Declining the confirmation, or cancellation while waiting for it, yields an empty
            // list.
            return try {
                context.dialogs.queue.emit(confirmation)
                if (confirmation.result.await()) {
                    result
                } else {
                    listOf()
                }
            } catch (e: CancellationException) {
                listOf()
            }
        }

        // Non-visual boxes must be visible now and contribute at most one trigger; a null trigger
        // or an unlisted type gives an empty list.
        if (!targetBox.isVisibleNow) return listOf()
        return when (targetBox.boxType) {
            JGOBoxType.HW_BTN -> listOf((targetBox as ButtonBox).pressTrigger ?: return listOf())
            JGOBoxType.SHAKE -> listOf((targetBox as ShakeBox).shakeTrigger ?: return listOf())
            JGOBoxType.PULL -> listOf((targetBox as PullToRefreshBox).pullToRefreshTrigger ?: return listOf())
            // The left trigger wins; the right one is used only when left is null.
            JGOBoxType.SWIPE -> listOf((targetBox as SwipeBox).let { swipeBox ->
                swipeBox.leftSwipeTrigger ?: swipeBox.rightSwipeTrigger
            } ?: return listOf())
            JGOBoxType.TIMER -> listOf((targetBox as JGOTimerBox).handler ?: return listOf())
            else -> listOf()
        }
    }

    override fun toString(): String {
        return "INVOKE > ${targetBox}"
    }

    // Key identifying a box, used to stop the same box from being invoked twice in one invoke chain
    fun getInvokeKey(box: JGOBox): String = "${box.params.scene.templateId}" +
            ".${box.params.scene.instanceId}.${box.name}"

    companion object {
        /** What a press on [box]'s view runs: its press handlers, as an invoke of the box runs them (after its press confirmation). */
        @JvmStatic
        fun press(box: JGOBox): Action = suspendAction {
            // Starts with an empty key set, so the pressed box's own key is added on the first
            // step rather than beforehand.
            JGOADInvoke(ActionBinding(box, JGOActionModel(listOf("invoke_handler")), JGOCauseType.CT_BUTTON_PRESS,
                JGOActionType.INVOKE_HANDLER)).recursiveInvoke(this, box, mutableSetOf())
        }
    }
}
