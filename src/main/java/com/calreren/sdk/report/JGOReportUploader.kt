package com.calreren.sdk.report

import app.bridge.AppCycleAdapter
import app.bridge.AppCycleEvents
import app.bridge.Locale2
import app.bridge.AppStateHolder
import app.bridge.ConfigAccess
import app.bridge.DeviceIdentity
import app.bridge.PlatformInfo
import app.bridge.TimeSource
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.location.fences.JGOFence
import com.calreren.sdk.location.fences.JGOGeofences
import com.calreren.sdk.network.JGONetworkError
import com.calreren.sdk.network.JGONetworkQueue
import com.calreren.sdk.parsers.JGOJsonSerialization
import com.calreren.sdk.property.JGOPropertyManager
import com.calreren.sdk.ui.tasks.JGOExecutor
import app.util.withLock
import app.beacons.BeaconRepository
import app.reporting.Report as JGOReport
import app.reporting.ReportRepository
import app.settings.AppPreferences
import app.settings.DisplayPrefs
import app.settings.SessionState
import app.utils.ConversionUtilsKt
import app.util.Scheduler
import app.util.observe
import app.util.observeValue
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking

internal class JGOReportUploader(
    private val logger: JGOLogger,
    private val platform: PlatformInfo,
    private val reports: JGOReports,
    private val networkQueue: JGONetworkQueue,
    appCycleEvents: AppCycleEvents,
    private val propertyManager: JGOPropertyManager,
    private val reportRepository: ReportRepository,
    private val uploadSettings: AppStateHolder,
    private val session: AppPreferences,
    private val appInfo: SessionState,
    private val deviceStatus: DisplayPrefs,
    private val timeSource: TimeSource,
    private val deviceToken: DeviceIdentity,
    private val geofences: JGOGeofences,
    private val beacons: BeaconRepository,
    private val jsonSerialization: JGOJsonSerialization,
    private val executor: JGOExecutor,
    private val localization: ConfigAccess,
    private val threads: Scheduler
) : AppCycleAdapter() {

    private inner class Pacer {
        val lock = threads.getState()
        val timestamps = mutableListOf<Long>()
    }

    private var uploading: Boolean = false
    /**
     * 800 reports, the same as 25 batches of 32.
     */
    private val maxPending = 25 * 32

    private val lock = threads.getState()
    private val pendingReports = mutableListOf<JGOReport>()
    private var viewVisible = false

    private val pacer = Pacer()
    private val clockOffset = timeSource.now()

    init {
        appCycleEvents.observeValue(this)
        reports.events.observe { (level, event, sceneData, description, optionalEntries) ->
            val data = hashMapOf<String, String?>()

            data["time"] = localization.renderValue(
                ConversionUtilsKt.toValueWrapper(timeSource),
                "Y-m-d H:i:s.v O",
                "UTC",
                Locale2.DEFAULT
            )
            data["level"] = if (level == JGOReports.Level.ERROR) "ERROR" else "INFO"

            data["event"] = event.toString()
            val sdkVersionString = platform.getSdkVersion()
            val appId = appInfo.getAppId()
            data["app_id"] =
                if (appId.isNullOrBlank()) "-1" else appId
            data["app_version"] = sdkVersionString
            data["push_token"] = deviceStatus.getEnvironment()
            data["platform"] = "android"
            data["device_info"] = platform.getDeviceInfo()
            data["device_token"] = deviceToken.getShortDeviceId()
            val primaryLocale = localization.listEntries().firstOrNull()
            primaryLocale?.let { data["locale"] = it.toTag() }
            data["x-calreren-patron-id"] = session.getRegion()
            // The first six characters of getAppName, or an empty string when it is null.
            data["session_key"] = session.getAppName()?.take(6) ?: ""

            data["scene"] = sceneData?.getSceneId()?.id ?: "-1"
            val contentId = sceneData?.getContentId()?.value
            if (contentId != null) {
                data["contentId"] = contentId
            }

            // A caller-supplied "location" entry replaces the device location. "location-extra" is
            // only sent when a device location is present.
            if (optionalEntries == null || !optionalEntries.containsKey("location")) {
                // NOTE: "location" is a special extra field; allow the
                // caller to override location using this key.
                deviceStatus.getThemeSettings()?.let {
                    val lat = it.toLocationString()
                    if (!lat.isNullOrEmpty()) {
                        data["location"] = lat
                        val long = it.locationExtra()
                        if (!long.isNullOrEmpty()) {
                            data["location-extra"] = long
                        }
                    }
                }
            }

            data["in_fences"] = geofences.getInsideFenceIds().joinToString(",")

            val requestDescription = StringBuilder()
            requestDescription.append("[a,").append(sdkVersionString)
            if (event.isDebugEvent()) {
                requestDescription.append(",debug")
            }

            requestDescription.append("] ").append(description)
            data["description"] = requestDescription.toString()
            // Optional entries are added last, so any key in them overrides the standard field
            // with the same name.
            if (!optionalEntries.isNullOrEmpty()) {
                data.putAll(optionalEntries)
            }

            val propertyBeacon = propertyManager.getActiveProperty().getSupportBeacon()
            if (propertyBeacon) {
                val beaconList = beacons.beaconsById.filterValues {
                    it.status == JGOFence.FENCE_STATUS_INSIDE
                }.values.joinToString("") { "${it.fenceId}," }
                data["in_beacons"] = beaconList
                data["beacons_summary"] = "beacons=" + beacons.beaconsById.size
                data["bt_status"] = if (deviceStatus.isDebugMode()) "on" else "off"
            }

            val circles = geofences.fences.filterValues { it.type == JGOFence.FENCE_TYPE_CIRCLE }
            val polys = geofences.fences.filterValues { it.type == JGOFence.FENCE_TYPE_POLYGON }
            data["fences_summary"] = "circles=${circles.size};polys=${polys.size}"

            val json = jsonSerialization.encodeToJsonString(data)
            val report = JGOReport(
                session,
                propertyManager,
                json,
                timeSource.elapsedRealtime() + clockOffset
            )
            enqueue(report)
        }
    }

    fun enqueue(newReport: JGOReport) {
        var report = newReport
        lock.withLock {
            // When the queue is full, a report older than the oldest pending one is dropped
            if (pendingReports.size >= maxPending) {
                val earliest = pendingReports.firstOrNull()
                // Replacing an older report with the current oldest makes the search below find an
                // existing entry, so the older report is dropped. A report not older than the
                // oldest is still inserted.
                if (earliest != null && report < earliest) {
                    report = earliest
                }
            }

            // pendingReports stays sorted because every insert goes to the position binarySearch
            // reports. A report that compares equal to a pending one is not added twice, which
            // also covers reports reloaded from storage.
            val index = pendingReports.binarySearch(report)
            if (index < 0) {
                pendingReports.add(-index - 1, report)
            }
        }

        scheduleUpload()
    }

    private fun persistAll() {
        lock.withLock {
            pendingReports.forEach {
                reportRepository.save(it)
            }
        }
    }

    private fun takeBatch(): List<JGOReport> {
        return lock.withLock {
            val batch = mutableListOf<JGOReport>()
            var sessionKey: String? = null
            var sessionKey2: String? = null
            for (report in pendingReports) {
                if (batch.isEmpty()) {
                    sessionKey = report.sessionKey
                    sessionKey2 = report.sessionKey2
                } else {
                    // A batch holds at most 32 reports, taken from the head in order, and ends at
                    // the first report whose session keys differ from the first one's. An empty
                    // queue gives an empty batch.
                    val batchFull = batch.size >= 32
                    val changedKey = sessionKey != report.sessionKey ||
                            sessionKey2 != report.sessionKey2
                    if (batchFull || changedKey) {
                        break
                    }
                }

                batch += report
            }
            batch
        }
    }

    private fun buildRequestData(reports: Collection<JGOReport>): Map<String, String> {
        // Each report already holds encoded JSON, so they are joined as raw text. Two reports {a}
        // and {b} become "[{a},{b}]".
        val reportJson = buildString {
            append('[')
            for ((index, report) in reports.withIndex()) {
                append(if (index > 0) "," else "")
                append(report.json)
            }
            append(']')
        }
        return hashMapOf<String, String>().apply {
            put("reports", reportJson)
            // Every report in a batch shares sessionKey2, so the last report's key is the batch's
            // key.
            reports.lastOrNull()?.sessionKey2?.let {
                put("dataSessionKey", it)
            }
        }
    }

    fun scheduleUpload() {
        val allow = pacer.lock.withLock {
            val now = timeSource.now()
            // Sliding 30-second window: at most 25 upload attempts are allowed per window. A
            // refused call is not recorded.
            pacer.timestamps.removeAll {
                // Remove timestamps which are older than 30 seconds
                it < (now - 30_000)
            }
            if (pacer.timestamps.size < 25) {
                pacer.timestamps.add(now)
                true
            } else {
                false
            }
        }
        if (!allow) {
            return
        }

        lock.withLock {
            if (uploading || pendingReports.size == 0) {
                return
            }
            uploadReports()
        }
    }

    private fun uploadReports() {
        lock.withLock {
            if (lock.withLock { pendingReports.size } <= 0 || uploading) {
                return
            }

            // uploading is set before the request starts, so later calls return early until it
            // finishes. The batch stays in pendingReports until the server accepts it, so a stop
            // during the request still persists it.
            val reportsToUpload = takeBatch().also { uploading = true }
            val requestData = buildRequestData(reportsToUpload)
            val sessionKey = reportsToUpload.firstOrNull()?.sessionKey
            if (sessionKey == null) {
                logger.debug("JGOReportUploader") {
                    "uploadReports: null session key"
                }
            }
            executor.launchInBackground {
                try {
                    networkQueue.makeReportRequest(requestData, sessionKey)
                    lock.withLock {
                        reportsToUpload.forEach {
                            reportRepository.deleteReport(it)
                            pendingReports.remove(it)
                        }
                    }
                    uploading = false
                    // Schedule another report upload if the app is still active
                    if (uploadSettings.foreground) {
                        scheduleUpload()
                    }
                } catch (error: JGONetworkError) {
                    // On network failure, write all pending reports to persistent storage
                    lock.withLock { persistAll() }
                    uploading = false
                }
            }
        }
    }

    override fun onAllViewsStopped() {
        reports.setCurrentScene(null)
        // Pending reports are written to storage so that they outlast the process.
        persistAll()
    }

    override fun onClearAppData() {
        lock.withLock {
            pendingReports.clear()
        }
        reportRepository.clearReports()
    }

    override fun onContentResumed() {
        runBlocking { reportRepository.iterateReports().toList() }.forEach {
            enqueue(it)
        }
        scheduleUpload()
        runBlocking { reportRepository.loadLegacyEventsFromDisk(propertyManager).toList() }.forEach {
            enqueue(it)
        }
        scheduleUpload()
    }

    override fun onViewResumed() {
        // viewVisible ensures that APP_START is logged only once per visible period. onViewStopped
        // resets it.
        if (!viewVisible) {
            viewVisible = true
            reports.logInfo(JGOReportEventType.APP_START, "start application")
        }
    }

    override fun onViewStopped() {
        viewVisible = false
        reports.logInfo(JGOReportEventType.APP_STOP, "stop application")
        // This calls uploadReports directly, so the stop report is not held back by the pacer.
        this.uploadReports()
    }
}
