package app.device

import app.intents.IntentRequest

/**
 * Starts the outside activity an [IntentRequest] asks for (SMS, dial, email, browser, calendar,
 * map, app settings, in-app review).
 */
interface IntentLauncher {
    suspend fun launch(request: IntentRequest)
}
