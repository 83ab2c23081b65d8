/*
 * Launches intent requests on the foreground dispatcher and turns an IntentNotSupported failure
 * into a debug log, an optional error report and an optional user message dialog; launchAndForget
 * is the bare launcher call with none of this handling.
 */
package com.calreren.sdk

import app.layout.DialogQueue
import app.layout.DialogRequest
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.report.JGOReports
import com.calreren.sdk.ui.tasks.JGOExecutor
import kotlinx.coroutines.withContext
import app.device.IntentLauncher
import app.intents.IntentRequest

internal class JGOIntents(
    private val launcher: IntentLauncher,
    private val logger: JGOLogger,
    private val reports: JGOReports,
    private val eventSink: DialogQueue,
    private val executor: JGOExecutor,
) {
    class IntentNotSupported(
        cause: Throwable? = null,
        message: String? = null,
        val reportEventType: JGOReportEventType? = null,
        val userMessage: String? = null,
    ) : RuntimeException(message, cause)

    suspend fun launch(intent: IntentRequest) = try {
        /**
         * Only IntentNotSupported is caught below, so any other exception from the launcher
         * reaches the caller.
         */
        withContext(executor.foregroundDispatcher()) {
            launchAndForget(intent)
        }
    } catch (nre: IntentNotSupported) {
        logger.debug("JGOIntents", nre) { "Could not launch intent: $intent" }
        nre.reportEventType?.let {
            // The report falls back to the intent text when the exception carries no message.
            reports.logError(it, nre.message ?: "Could not launch intent: $intent")
        }
        if (!nre.userMessage.isNullOrBlank()) {
            // Queue the message dialog and wait until it has been handled
            val request = DialogRequest.MessageRequest(nre.userMessage, "", null, 6)
            eventSink.queue.emit(request)
            request.result.await()
        }
        // Both branches evaluate to Unit, so launch returns Unit.
        Unit
    }

    suspend fun launchAndForget(intent: IntentRequest) {
        launcher.launch(intent)
    }

    companion object
}
