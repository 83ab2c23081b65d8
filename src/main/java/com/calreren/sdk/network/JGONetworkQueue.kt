/*
 * Routes the endpoint calls through makeCalrerenRequest, which hands JGOHttp a method, URL, retry
 * policy, body parser and lazily built header and form-field lambdas. The endpoint wrappers differ
 * only in path, policy, payload and how they decode the body string. Each response's headers can
 * switch debug mode, start a forced-upgrade scene, store a reset marker and set a region. A 403
 * error enqueues a logout and a 503 error shows a blocking dialog. headers.sameDevice becomes true
 * when a request completes and is cleared again by the app lifecycle callbacks registered at
 * construction.
 */
package com.calreren.sdk.network

import app.bridge.AppCycleAdapter
import app.bridge.AppCycleEvents
import app.bridge.PlatformInfo
import config.AppConfig as Environment
import app.core.UrlBuilder
import app.imaging2.AppContext
import app.imaging2.ForceUpgradeAction
import app.layout.DialogQueue
import app.layout.DialogRequest
import app.actiondata.createSceneKey as sceneKey
import app.settings.AppPreferences
import app.settings.SessionState
import app.util.ObserverSet
import app.util.observe
import app.util.observeValue
import com.calreren.sdk.actiondata.JGOADLogout
import com.calreren.sdk.box.JGOScene
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.network.JGOHttp.Method
import com.calreren.sdk.network.JGOHttp.Method.POST
import com.calreren.sdk.network.JGOHttp.Policy
import com.calreren.sdk.network.JGOHttp.Policy.BACKGROUND_NO_RETRY
import com.calreren.sdk.network.JGOHttp.Policy.BACKGROUND_RETRY
import com.calreren.sdk.network.JGOHttp.Policy.INTERACTIVE_NO_RETRY
import com.calreren.sdk.network.models.JGOFencesModel
import com.calreren.sdk.network.models.JGOSceneResponseModel
import com.calreren.sdk.network.models.JGOStartupModel
import com.calreren.sdk.network.models.JGOSubmitModel
import com.calreren.sdk.network.models.JGOVariablesModel
import com.calreren.sdk.parsers.JGOJsonSerialization
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.report.JGOReports
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

internal class JGONetworkQueue(
    internal val environment: Environment,
    internal val logger: JGOLogger,
    val http: JGOHttp,
    appCycleEvents: AppCycleEvents,
    internal val settings: AppPreferences,
    internal val appConfig: SessionState,
    internal val dialogs: DialogQueue,
    private val reports: JGOReports,
    internal val urls: UrlBuilder,
    internal val json: JGOJsonSerialization,
    val platform: PlatformInfo,
    private val sceneManager: AppContext,
    val headers: JGONetworkHeaders
) {
    /**
     * Emits the x-calreren-reset value after it has been stored in settings.splashUrl; the session
     * state is reset on each.
     */
    val resetState = ObserverSet<String>()

    init {
        // Registered at construction, so it also covers resets emitted by the very first response
        // that is handled.
        resetState.observe { appConfig.resetState() }
        // Each of these three callbacks clears sameDevice, and only onComplete in
        // makeCalrerenRequest sets it back to true.
        appCycleEvents.observeValue(object : AppCycleAdapter() {
            override fun onContentResumed() { unlockHeaders() }
            override fun onClearAppData() { unlockHeaders() }
            override fun onAllViewsStopped() { unlockHeaders() }
        })
    }

    private fun unlockHeaders() {
        headers.sameDevice = false
    }

    /**
     * Compares dot-separated versions part by part as numbers, keeping only each part's leading
     * digits, with missing or non-numeric parts counting as 0. It returns true only when required
     * is strictly greater: "2.10" vs "2.9" compares 10 > 9 and gives true, while "1.0" vs "1" is
     * equal and gives false.
     */
    private fun isVersionNewer(required: String, installed: String): Boolean {
        val a = required.split(".").map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
        val b = installed.split(".").map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x > y
        }
        return false
    }

    /**
     * A blank body yields a default model rather than null. A badge count, when present, is
     * converted with toInt and sent under "appId"; when it is absent, no form data beyond the
     * session key is sent.
     */
    suspend fun makeStartupRequest(): JGOStartupModel = makeCalrerenRequest(
        method = POST,
        url = urls.buildApiUrl("startup"),
        policy = INTERACTIVE_NO_RETRY,
        transform = {
            if (it.isNullOrBlank()) JGOStartupModel()
            else JGOJsonSerialization.JSON_FORMAT.decodeFromString(JGOStartupModel.serializer(), it)
        },
        optionalData = appConfig.getBadgeCount()?.toInt()?.let {
            mapOf("appId" to "$it")
        }
    )

    suspend fun makeSubmitRequest(
        data: Map<String, String>
    ): JGOSubmitModel = makeCalrerenRequest(
        method = POST,
        url = urls.buildApiUrl("submit"),
        policy = INTERACTIVE_NO_RETRY,
        optionalData = data,
        transform = {
            if (it.isNullOrBlank()) JGOSubmitModel()
            else JGOJsonSerialization.JSON_FORMAT.decodeFromString(JGOSubmitModel.serializer(), it)
        }
    )

    /**
     * Unlike the other endpoints, this one builds its URL from baseUrl with a fixed /v2 path
     * instead of buildApiUrl. The variable names go out as a single JSON array string in "vars",
     * e.g. ["a","b"], and a null result from decodeVariables falls back to an empty model.
     */
    suspend fun makeVariablesRequest(
        variables: List<String>
    ): JGOVariablesModel = makeCalrerenRequest(
        method = POST,
        url = "${urls.baseUrl}/v2/variables",
        policy = BACKGROUND_NO_RETRY,
        optionalData = mapOf(
            "vars" to JGOJsonSerialization.JSON_FORMAT.encodeToString(
                ListSerializer(String.serializer()),
                variables
            )
        ),
        transform = { json.decodeVariables(it) ?: JGOVariablesModel() }
    )

    /**
     * Unlike startup and submit, a blank body gives null here instead of a default model.
     */
    suspend fun makeFencesRequest(): JGOFencesModel? = makeCalrerenRequest(
        method = POST,
        url = urls.buildApiUrl("fences"),
        policy = BACKGROUND_NO_RETRY,
        optionalData = null,
        transform = {
            if (it.isNullOrBlank()) {
                null
            } else {
                JGOJsonSerialization.JSON_FORMAT.decodeFromString(JGOFencesModel.serializer(), it)
            }
        }
    )

    /**
     * This is the only call that uses the retrying policy. Only the two location entries of
     * reportData are forwarded, as headers, and the raw body is returned unparsed.
     */
    suspend fun makeFenceTriggerRequest(
        data: Map<String, String>?,
        reportData: HashMap<String, String>
    ): String? = makeCalrerenRequest(
        method = POST,
        url = urls.buildApiUrl("trigger"),
        policy = BACKGROUND_RETRY,
        optionalHeaders = hashMapOf<String, String>().apply {
            // Absent entries add no header, so the optional header map may be empty but is never
            // null.
            reportData["location"]?.let {
                put("x-gps-location", it)
            }
            reportData["location-extra"]?.let {
                put("x-location-extra", it)
            }
        },
        optionalData = data
    ) { it }

    suspend fun makeSceneRequest(sceneId: JGOSceneId): JGOSceneResponseModel? = makeCalrerenRequest(
        method = POST,
        url = urls.buildApiUrl("scene"),
        policy = INTERACTIVE_NO_RETRY,
        optionalData = mapOf("scene_id" to sceneId.id),
        transform = {
            if (it.isNullOrBlank()) null
            else JGOJsonSerialization.JSON_FORMAT.decodeFromString(JGOSceneResponseModel.serializer(), it)
        }
    )

    /**
     * The batch's own session key, when it has one, is sent in place of the stored one.
     */
    suspend fun makeReportRequest(
        data: Map<String, String>,
        sessionKey: String?
    ): String? = makeCalrerenRequest(
        method = POST,
        url = urls.buildApiUrl("report"),
        policy = BACKGROUND_NO_RETRY,
        optionalData = if (sessionKey == null) data else data + ("dataSessionKey" to sessionKey)
    ) { it }

    /**
     * Streams reuse the shared headers with no extra headers and no API key, and they skip the
     * form-field, response-header and error handling of makeCalrerenRequest.
     */
    fun makeCalrerenEventSource(url: String) = http.eventSourceFactory.createEventSource(
        url,
        headers.buildHeaders(null, null)
    )

    /**
     * Headers and form fields are passed as lambdas, so the stored session key and header state
     * are read when JGOHttp invokes them, not when this method is called.
     */
    internal suspend fun <T> makeCalrerenRequest(
        method: Method,
        url: String,
        optionalHeaders: Map<String, String>? = null,
        optionalData: Map<String, String>?,
        policy: Policy,
        apiKey: String? = null,
        transform: (String?) -> T
    ): T = http.makeCalrerenRequest(
        method = method,
        url = url,
        policy = policy,
        parse = transform,
        headers = { headers.buildHeaders(optionalHeaders, apiKey) },
        formFields = {
            val result = optionalData
                ?.filterNot {
                    // Both control keys are removed so they are never sent as fields.
                    // no_sessionkey matches in any letter case, while dataSessionKey must match
                    // exactly.
                    it.key == "dataSessionKey" ||
                        it.key.equals(other = "no_sessionkey", ignoreCase = true)
                }
                ?.toMutableMap() ?: mutableMapOf()

            val isSessionKeyDisabled = optionalData
                ?.any { it.key.equals(other = "no_sessionkey", ignoreCase = true) }
                ?: false

            if (isSessionKeyDisabled != true) {
                // A session key supplied with the data takes precedence over the stored one
                val sessionKey = optionalData?.get("dataSessionKey") ?: settings.appName
                // A null or empty key adds nothing. For example, data {dataSessionKey: "k"} sends
                // session_key=k, while any no_sessionkey entry sends no session key at all.
                if (!sessionKey.isNullOrEmpty()) {
                    result[SESSION_KEY] = sessionKey
                }
            }

            result
        },
        onHeaders = { headers ->
            settings.isDebugMode = headers[KEY_DEBUG].toBoolean()

            headers[KEY_MINIMUM_UPGRADE_VERSION]?.let { version ->
                val forceUpgradeScene = JGOSceneId.parseOrNull(headers[KEY_UPGRADE_REQUIRED_SCENE])

                // The upgrade check runs only when the SDK version is known. For example, header
                // "3.2" against sdkVersion "3.1.9" counts as newer, so exactly one of the three
                // branches below runs.
                if (platform.sdkVersion.isNotEmpty() && isVersionNewer(version, platform.sdkVersion)) {
                    if (forceUpgradeScene == null) {
                        logger.debug("JGONetworkQueue") {
                            "Upgrade required, but force-upgrade scene is null"
                        }
                    } else if (!platform.isMobile) {
                        logger.debug("JGONetworkQueue") {
                            "Upgrade required, but app is not upgradeable"
                        }
                    } else {
                        logger.debug("JGONetworkQueue") {
                            "onForceUpgrade($version, $forceUpgradeScene)"
                        }
                        // The required version is saved before the navigation check, so it is
                        // stored even when the upgrade scene is already showing.
                        settings.appVersion = version
                        // Navigate only when the upgrade scene is not already the current one
                        val currentScene: JGOScene? = sceneManager.sceneRoot.currentScene
                        val currentKey = currentScene?.let { sceneKey(it.templateId, it.contentId) }
                        val upgradeKey = sceneKey(forceUpgradeScene, null)
                        // With no current scene the key is null and the comparison is not true, so
                        // the upgrade action is enqueued.
                        if (currentKey?.isSameSceneAs(upgradeKey) != true) {
                            sceneManager.sceneLoader.setNotificationsEnabled(true)
                            sceneManager.appState.enqueueActionItem(ForceUpgradeAction(sceneManager, upgradeKey))
                        }
                    }
                }
            }

            headers[KEY_CALREREN_RESET]?.takeIf { it.isNotEmpty() }?.let { reset ->
                val locale = settings.locale
                // A missing locale compares as the empty string, which every non-empty reset value
                // exceeds.
                val current = if (locale.isNullOrEmpty()) "" else locale
                // Plain lexicographic string order, not numeric: "9" is greater than "10".
                if (current < reset) {
                    reports.logInfo(
                        JGOReportEventType.INFO,
                        "reset from server: $reset"
                    )
                    // Stored before emitting, matching the order documented on resetState.
                    settings.splashUrl = reset
                    resetState.emit(reset)
                }
            }

            headers[KEY_PATRON_ID]?.takeIf { it.isNotEmpty() }?.let {
                // Only a non-empty patron-id header changes the region; an empty one is ignored.
                settings.setRegion(it)
            }
        },
        onComplete = { headers.sameDevice = true },
        onError = { error ->
            when (error.statusCode) {
                // The logout runs later as a queued action rather than inside the error handler,
                // and the failing URL goes into its message.
                HTTP_FORBIDDEN -> { // 403 (Logged out)
                    sceneManager.appState.enqueueActionItem(JGOADLogout(null, "403: $url"))
                }

                HTTP_SERVICE_UNAVAILABLE -> { // 503
                    val request = DialogRequest.MessageRequest(
                        "Service Unavailable.\n" +
                            "Sorry for the inconvenience, but we're performing some " +
                            "maintenance at the moment. Please exit the app and try " +
                            "again later.",
                        "OK", null, 0
                    )
                    dialogs.queue.emit(request)
                    // Suspends this handler until the dialog produces its result.
                    request.result.await()
                }
            }
        }
    )

    /**
     * The form-field and header names this queue reads or writes, plus the two status codes
     * handled in onError.
     */
    private companion object {
        const val SESSION_KEY = "session_key"
        const val KEY_DEBUG = "x-calreren-debug"
        const val KEY_PATRON_ID = "x-calreren-patron-id"
        const val KEY_CALREREN_RESET = "x-calreren-reset"
        const val KEY_MINIMUM_UPGRADE_VERSION = "x-calreren-minimum-android-version"
        const val KEY_UPGRADE_REQUIRED_SCENE = "x-calreren-force-upgrade-scene"
        const val HTTP_FORBIDDEN = 403
        const val HTTP_SERVICE_UNAVAILABLE = 503
    }
}
