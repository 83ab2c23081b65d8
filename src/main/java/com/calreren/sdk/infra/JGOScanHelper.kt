package com.calreren.sdk.infra

import kotlinx.coroutines.CompletableDeferred

/**
 * Hands the result of a scanner screen back to the code that opened it: [awaitScanResult] opens
 * the scanner and suspends until the main activity passes the result to [onScanResult]. A new scan
 * or [cancelScan] ends a waiting one with null.
 */
class JGOScanHelper(private val logger: JGOLogger) {
    private var pending: CompletableDeferred<String?>? = null

    /** Runs [launch] (which opens the scanner) and returns the scanned text, or null when cancelled. */
    suspend fun awaitScanResult(launch: () -> Unit): String? {
        val deferred = CompletableDeferred<String?>()
        val previous = synchronized(this) { pending.also { pending = deferred } }
        previous?.complete(null)
        launch()
        return deferred.await()
    }

    /** The scanner returned [text] (null when it was cancelled). */
    fun onScanResult(text: String?) {
        val waiting = synchronized(this) { pending.also { pending = null } }
        if (waiting == null) {
            logger.debug("JGOScanHelper") { "Scan result with nobody waiting" }
        }
        waiting?.complete(text)
    }

    /** Ends a waiting scan with null, e.g. when the scene changes under it. */
    fun cancelScan() = onScanResult(null)
}
