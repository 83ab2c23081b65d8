/*
 * Resolves IGT action types into suspend actions that each read their first argument as a slot
 * index. Every resolved action is wrapped in ActionWrapper, so it prints as its action type.
 */
package com.calreren.sdk.integration.igt

import actions.Action
import actions.ActionBinding
import actions.suspendAction
import app.bridge.ActionResolver
import app.actiondata.castArgument
import com.calreren.sdk.actiondata.JGOActionType

class JGOIGT: ActionResolver {
    data class Slot private constructor(val index: Int) {
        companion object {
            /**
             * Clamps into 0..2, so index 5 becomes slot 2 and index -3 becomes slot 0; the private
             * constructor makes this the only way to build a Slot.
             */
            fun fromIndex(index: Int): Slot = Slot(minOf(maxOf(0, index), 2))
        }
    }

    override fun getAction(params: ActionBinding): Action? {
        return when (params.actionType) {
            JGOActionType.IGT_CONNECT -> suspendAction {
                // A null cast result falls back to index 0.
                connect(Slot.fromIndex(params.resolveArgument(0).castArgument() ?: 0))
            }
            JGOActionType.IGT_DISCONNECT -> suspendAction {
                val slot = params.resolveArgument(0).castArgument<Number>()?.let { Slot.fromIndex(it.toInt()) }
                throw NullPointerException()
            }
            JGOActionType.IGT_TRANSFER -> suspendAction {
                Slot.fromIndex(params.resolveArgument(0).castArgument() ?: 0)
                throw NullPointerException()
            }
            JGOActionType.IGT_CASH_OUT -> suspendAction {
                Slot.fromIndex(params.resolveArgument(0).castArgument() ?: 0)
                throw NullPointerException()
            }
            else -> null
        }?.let { action -> ActionWrapper(action, params) }
    }

    suspend fun connect(slot: Slot) {
        throw NullPointerException()
    }

    companion object
}
