package com.calreren.sdk.actiondata

import actions.Action
import actions.ActionContext
import kotlinx.coroutines.withContext

internal class JGOADMaxBrightness : Action {

    override suspend fun execute(w: ActionContext) {
        val currentBrightness = w.screenBrightness.getBrightness()
        // Only act below full brightness (1.0). The current level goes to the listener as
        // previousBrightness before it is raised.
        if (currentBrightness < 1.0) {
            w.brightnessListener.onEnterForeground(previousBrightness = currentBrightness)

            withContext(w.dispatchers.getDispatcher()) {
                // A failure to set brightness is logged, not rethrown.
                try {
                    w.screenBrightness.setBrightness(1.0f)
                } catch (e: Exception) {
                    w.logger.logException(e)
                }
            }
        }
    }

    override fun toString(): String = JGOActionType.MAXIMIZE_BRIGHTNESS.name
}
