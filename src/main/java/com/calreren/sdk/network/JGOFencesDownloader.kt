/*
 * Downloads the geofence list at most once until something resets the `fetched` flag, then hands
 * the response to `JGOGeofences` for parsing. `startFetchingFencesIfNeeded` runs on the executor's
 * background scope and does the work under `mutex`, so concurrent callers do not start a second
 * request. App-cycle callbacks and session-bus events clear `fetched`, so the next start call
 * downloads again. A session event also drops the fences already downloaded. Requests run as
 * children of `job`, which lets `cancelRequests` abort an in-flight download without touching
 * other work.
 */
package com.calreren.sdk.network

import app.bridge.AppCycleEvents
import app.bridge.AppCycleAdapter as AppCycleListener
import app.bridge.SessionBus
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.location.fences.JGOGeofences
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.report.JGOReports
import com.calreren.sdk.ui.tasks.JGOExecutor
import app.imaging2.NetworkInfoProvider
import app.imaging2.WifiStatusFormatter.describeWifiStatus
import java.util.concurrent.CancellationException
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.util.observe
import app.util.observeValue

internal class JGOFencesDownloader(
    private val networkQueue: JGONetworkQueue,
    private val geofences: JGOGeofences,
    private val reports: JGOReports,
    private val networkConnectivity: NetworkInfoProvider,
    private val logger: JGOLogger,
    appCycleEvents: AppCycleEvents,
    sessionBus: SessionBus,
    private val executor: JGOExecutor,
) {
    /**
     * Set to true only after a request completes without a network error, even when the response
     * is null; each reset path sets it back to false.
     */
    private var fetched = false

    /**
     * Parent of in-flight requests; `cancelChildren` cancels only the children and leaves this job
     * active, so later fetches can still run under it.
     */
    private val job = SupervisorJob()
    private val mutex = Mutex()

    init {
        appCycleEvents.observeValue(object : AppCycleListener() {
            // Only the flag is cleared here; parsed fences stay in place until a session event
            // removes them.
            override fun onAllViewsStopped() {
                fetched = false
            }

            override fun onClearAppData() {
                // Cancelling first stops an in-flight request from finishing later and setting
                // `fetched` back to true after the reset.
                cancelRequests()
                fetched = false
            }
        })

        sessionBus.events.observe {
            // Old fences are removed before the reset, so the next fetch starts from an empty set
            // rather than mixing in fences from the previous session.
            geofences.removeDownloadedFences()
            fetched = false
        }
    }

    fun cancelRequests() {
        this.job.cancelChildren(cause = CancellationException("JGOFencesDownloader.cancelRequests()"))
    }

    fun startFetchingFencesIfNeeded() {
        executor.launchInBackground {
            // A fetch is already in progress.
            if (this.mutex.isLocked) {
                return@launchInBackground
            }

            this.mutex.withLock {
                // Fences were already fetched; nothing to do until the state is reset.
                if (this.fetched) {
                    return@launchInBackground
                }

                try {
                    // Running the request in `job`'s context makes it a child of `job`, so
                    // `cancelRequests` can abort it; the cancellation propagates out, and
                    // `withLock` still releases the mutex.
                    val fencesResponse = withContext(job) { networkQueue.makeFencesRequest() }
                    if (fencesResponse != null) {
                        this.geofences.parseFences(fencesResponse)
                    }
                    // A null response still counts as fetched, so no retry happens until a reset.
                    this.fetched = true
                } catch (e: JGONetworkError) {
                    // `fetched` stays false here, so the next call to
                    // `startFetchingFencesIfNeeded` retries the download.
                    handleOnErrorRespond(e)
                }
            }
        }
    }

    private fun handleOnErrorRespond(error: JGONetworkError) {
        logger.error(TAG, null) { "handleOnErrorRespond(${error.message}, ${error.statusCode})" }
        reports.logError(
            JGOReportEventType.DEBUG_FENCE_INFO,
            "fences error= ${error.message ?: "n/a"}, statusCode= ${error.statusCode ?: "n/a"}" +
                ", ${describeWifiStatus(networkConnectivity.networkInfo)}",
        )
    }

    companion object {
        private const val TAG = "JGOFencesDownloader"
    }
}
