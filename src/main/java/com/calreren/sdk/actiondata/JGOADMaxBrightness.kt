/*
 * Raises the display brightness to full. It reads the current level first and writes 1.0f only
 * when the level is lower.
 */
package com.calreren.sdk.actiondata

import actions.Action
import actions.ActionContext
import app.bridge.SdkDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class JGOADMaxBrightness : Action {

    override suspend fun execute(w: ActionContext) {
        val currentBrightness = SdkDelegate.instance.display.brightness
        // Only act below full brightness (1.0). The next root scene puts the user's level back.
        if (currentBrightness < 1.0) {
            // The write runs on the main dispatcher, and any exception it throws is logged rather
            // than passed on.
            withContext(Dispatchers.Main) {
                try {
                    SdkDelegate.instance.display.brightness = 1.0f
                } catch (e: Exception) {
                    w.logger.logException(e)
                }
            }
        }
    }

    override fun toString(): String = JGOActionType.MAXIMIZE_BRIGHTNESS.name
}
