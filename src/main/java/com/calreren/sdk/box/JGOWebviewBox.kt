/*
 * Decides how a hosted webview reacts to each URL it is about to load and to each message its page
 * posts, and reports how long each URL was viewed. `parse` turns a URL into an `Action`: a back
 * request, an app-scheme scene jump, a report, a data request, or any other URL. `handleAction`
 * then turns that `Action` into an `Outcome`, which can enqueue navigation, log a report, hand a
 * script back to the page, or let the load proceed or be blocked. `resolveUrl` handles JSON
 * messages from the page and can answer one request type with a JSON reply. `viewStartTime` is
 * restarted on appear and after each view-time report, so the reported duration always runs from
 * the later of those two moments.
 */
package com.calreren.sdk.box

import actions.NavigateBackAction
import app.layout.ViewBinder
import app.layout.WebviewBox
import app.layout.WebviewContainer
import app.box.SceneData
import app.util.QueryParser
import com.calreren.sdk.actiondata.JGOADReplaceRootScene
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.box.params.JGONodeAttribute
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.box.params.JGONodeAttributeValueType
import com.calreren.sdk.infra.JGOAppPermission
import com.calreren.sdk.network.models.JGOWebviewBoxModel
import com.calreren.sdk.report.JGOReportEventType
import io.ktor.http.URLDecodeException
import telvivia.expression.ReservedKeys

/**
 * Box backed by a `JGOWebviewBoxModel`, whose include URL, post data and request method seed the
 * attributes below; the `WebviewContainer` overrides are the entry points the webview calls.
 */
class JGOWebviewBox(params: JGOBox.BoxParameters<JGOWebviewBoxModel>) : JGOBox(params),
    WebviewContainer {

    /**
     * Used by `reportWebviewEvent` as the report's `property` value; when this is null or empty,
     * the `property` variable is used instead.
     */
    internal var propertyName: String? = null
    internal var lastUrl: String? = null
    /**
     * Clock reading taken when viewing started; `reportViewTime` divides the elapsed difference by
     * 1000 for the reported duration.
     */
    internal var viewStartTime: Long = 0

    val includeUrlAttribute = createAttribute(
        params.model.includeUrl,
        JGONodeAttributeKey.WEBVIEWBOX_INCLUDE_URL,
        JGONodeAttributeValueType.StringType,
        null
    )
    val postDataAttribute = createAttribute(
        params.model.postData,
        JGONodeAttributeKey.WEBVIEWBOX_POST_DATA,
        JGONodeAttributeValueType.AnyType,
        null
    )
    val requestMethodAttribute = createAttribute(
        params.model.requestMethod,
        JGONodeAttributeKey.WEBVIEWBOX_REQUEST_METHOD,
        JGONodeAttributeValueType.StringType,
        null
    )
    /**
     * Has no model value; every `resolveUrl` call overwrites it with the parsed message, or with
     * null when the message is missing or unparsable.
     */
    private val lastMessageAttribute = createAttribute(
        null,
        JGONodeAttributeKey.WEBVIEWBOX_LAST_MESSAGE,
        JGONodeAttributeValueType.AnyType,
        null
    )

    sealed class Outcome {
        /** Allow the platform webview to proceed with its default navigation behavior */
        object Proceed : Outcome()

        /** Handled the action/navigation in the app */
        object Handled : Outcome()

        /** Run a script in the webview */
        data class Javascript(val script: String) : Outcome()

        /** Don't navigate the webview */
        object Blocked : Outcome()
    }

    /**
     * Progress below 100 shows the loader and 100 or more clears it; after `destroy` has cleared
     * the loader, later progress updates are ignored so it does not come back.
     */
    override fun setLoadProgress(progress: Int) {
        if (destroyed) return
        if (progress < 100) {
            params.context.renderer.showLoader()
        } else {
            params.context.renderer.clearLoader()
        }
    }

    override fun findDestination(url: String): Outcome = try {
        // Both `calreren:` and the active property's own scheme count as app URIs here.
        val action = parse(url, params.context.touchHandler.propertyManager.activeProperty.scheme)
        handleAction(action)
    } catch (e: URLDecodeException) {
        // `parse` throws for an app URI that has neither a scene id nor a report; such a URL is
        // logged and reported as Handled, so the webview does not navigate to it.
        params.context.logger.error(e)
        Outcome.Handled
    }

    internal fun handleAction(action: Action): Outcome = when (action) {
        is Action.Back -> {
            params.context.animations.enqueueActionItem(
                NavigateBackAction(null, JGOCauseType.CT_WEBVIEW)
            )

            Outcome.Handled
        }
        is Action.Other -> if (action.url.isBlank()) {
            // If there's no destination URL, allow us to navigate
            Outcome.Proceed
        } else {
            val scheme = action.url.split(":").firstOrNull()?.lowercase()
            when (scheme) {
                "data",
                "https",
                "http" -> {
                    // Only data, https and http URLs are loaded in the webview
                    Outcome.Proceed
                }
                else -> Outcome.Blocked
            }
        }
        is Action.Scene -> {
            // The report is logged before navigation is queued and is skipped when `reportJson` is
            // null or blank.
            reportWebviewEvent(action.reportJson)
            // The deep-link data and extra params are stored before the root-scene replacement is
            // enqueued, so they are in place by the time the new scene is built.
            params.context.pointerState.storeDeepLink(
                action.data,
                action.params
            )
            // Open specified scene in a new root scene replacing a webview
            params.context.animations.enqueueActionItem(
                JGOADReplaceRootScene(
                    causeType = JGOCauseType.CT_WEBVIEW,
                    sceneData = SceneData(action.sceneId, action.contentId, null),
                    propertyName = action.smsKeyword,
                    pop = action.back
                )
            )
            Outcome.Handled
        }
        is Action.Report -> {
            reportWebviewEvent(action.reportJson)
            Outcome.Handled
        }
        is Action.GetData -> {
            // The touch handler builds a script from the requested key, and that script is
            // returned to the webview to run instead of a navigation.
            val data = params.context.touchHandler.buildScript(action.key)

            Outcome.Javascript(script = data)
        }
    }

    override fun bind(view: WebviewBox) = ViewBinder.BindingHelper.bind(this, view)

    /**
     * The literal "undefined", which a page sends for an undefined value, is treated like null.
     * The method returns a JSON reply string only for the geo-data request and null in every other
     * case.
     */
    override fun resolveUrl(message: String?): String? {
        params.context.logger.debug("JGOWebviewBox") { "onMessage($message)" }
        val json = params.context.serialization.parseJsonObject(
            if (message == null || message == "undefined") null else message
        )

        lastMessageAttribute.set(json)
        if (json != null) {
            // This route message triggers the same back navigation as a back URL.
            if (json["event"] == "ROUTE" && json["action"] == "PromoBackButton") {
                params.context.animations.enqueueActionItem(
                    NavigateBackAction(null, JGOCauseType.CT_WEBVIEW)
                )
            } else if (json["event"] == "Promise" && json["action"] == "RetrieveGeoMicroFenceData") {
                // The reply echoes the request's event and action. Both fence lists are always
                // empty and `hasLocationEnabled` is fixed to true; only the two permission flags
                // come from the current foreground access levels.
                val result = params.context.serialization.encodeToJsonString(
                    mapOf(
                        "event" to "Promise",
                        "action" to "RetrieveGeoMicroFenceData",
                        "params" to mapOf(
                            "data" to mapOf(
                                "geofence" to emptyList<Any>(),
                                "microfence" to emptyList<Any>(),
                                "hasBluetoothEnabled" to params.context.permissions.currentAccessLevel(JGOAppPermission.BLUETOOTH).includesForegroundAccess,
                                "hasLocationEnabled" to true,
                                "hasLocationPermissionEnabled" to params.context.permissions.currentAccessLevel(JGOAppPermission.LOCATION).includesForegroundAccess,
                            )
                        )
                    )
                )
                return result
            }
        }
        return null
    }

    /** The view moved on to another URL: the time spent on the previous one is reported. */
    fun onIncludeUrlChanged() = reportViewTime()

    /**
     * When `lastUrl` is set, this logs that URL with the duration in seconds; for example, a start
     * of 10000 and a current time of 12500 give "2.5". The timer restarts whether or not anything
     * was logged.
     */
    internal fun reportViewTime() {
        lastUrl?.let { url ->
            val viewTimeParams = HashMap<String, String>().also {
                it["url"] = url
                it["duration"] = params.context.clock.run {
                    ((now() - viewStartTime) / 1000f).toString()
                }
            }
            params.context.reports.logWithParams(
                JGOReportEventType.WEBVIEW,
                "webview view time",
                viewTimeParams
            )
        }
        viewStartTime = params.context.clock.run { now() }
    }

    internal fun reportWebviewEvent(reportJson: String?) {
        // A null or blank report JSON is skipped, so callers can pass an optional value straight
        // through.
        if (reportJson.isNullOrBlank()) return

        // `propertyName` is used unless it is null or empty; otherwise the `property` variable's
        // value is used, turned into a string.
        val property = propertyName?.ifEmpty { null }
            ?: params.context.variables.findVariable("property")?.value?.toString()

        with(params.context.reports) {
            if (reportJson?.isNotEmpty() == true) {
                val parsed = jsonSerialization.parseJsonObject(reportJson)
                if (parsed != null) {
                    val reportParams = HashMap<String, String>().apply {
                        // Each top-level JSON value is stringified. `property` is added only when
                        // it is not blank and the JSON has no `property` key of its own; for
                        // example, {"a":1} with property "x" gives {a=1, property=x}.
                        parsed.keys.forEach { k -> put(k, parsed[k]!!.toString()) }
                        property?.let { p ->
                            if (!p.isBlank() && !containsKey("property")) {
                                put("property", p)
                            }
                        }
                    }
                    // The report is tied to the scene at the top of the scene stack, or to null
                    // when the stack is empty.
                    logForScene(
                        JGOReportEventType.WEBVIEW,
                        sceneStack.items.lastOrNull(),
                        "report from webview",
                        reportParams
                    )
                } else {
                    jsonSerialization.parseJsonArray(reportJson)
                }
            }
        }
    }

    /**
     * The guard keeps a second `destroy` from reporting again. Clearing the loader here pairs with
     * `setLoadProgress`, which ignores updates from this point on.
     */
    override fun destroy() {
        if (destroyed) return
        super.destroy()
        params.context.renderer.clearLoader()
        reportViewTime()
    }

    /**
     * Maps the four webview attribute keys to their own attributes; any other key falls back to
     * the base box.
     */
    override fun findAttribute(attrKey: JGONodeAttributeKey): JGONodeAttribute<*>? =
        when (attrKey) {
            JGONodeAttributeKey.WEBVIEWBOX_INCLUDE_URL -> includeUrlAttribute
            JGONodeAttributeKey.WEBVIEWBOX_REQUEST_METHOD -> requestMethodAttribute
            JGONodeAttributeKey.WEBVIEWBOX_POST_DATA -> postDataAttribute
            JGONodeAttributeKey.WEBVIEWBOX_LAST_MESSAGE -> lastMessageAttribute
            else -> super.findAttribute(attrKey)
        }

    override fun onDisappear() {
        // The time on screen is logged before the base box handles the disappearance.
        reportViewTime()
        super.onDisappear()
    }

    override fun onAppear() {
        // Restarts the view timer each time the box becomes visible again.
        viewStartTime = params.context.clock.run { now() }
        super.onAppear()
    }

    /**
     * `RESERVED_KEYS` holds the query keys that are kept out of a scene action's extra params.
     */
    companion object {
        // Reserved keys that should NOT go in params
        private val RESERVED_KEYS = ReservedKeys.RESERVED_KEYS + setOf(
            "sceneid",
            "report",
            "contentid"
        )

        fun parse(
            url: String,
            defaultScheme: String
        ): Action {
            // The checks run in this order: an empty URL, then the five back forms (matched
            // without regard to case), then the app prefixes, then any other URL.
            if (url.isEmpty()) return Action.Other(url = "")
            // Back URIs
            if (url.equals("back", ignoreCase = true) ||
                url.equals("http://back", ignoreCase = true) ||
                url.equals("http://back/", ignoreCase = true) ||
                url.equals("https://back", ignoreCase = true) ||
                url.equals("https://back/", ignoreCase = true)
            ) {
                return Action.Back
            }

            val jgoPrefixes = listOf("calreren:", "$defaultScheme:")

            if (jgoPrefixes.any { url.startsWith(it, ignoreCase = true) }) {
                val destinationUrl = url.removePrefix("$defaultScheme:")

                val rest = destinationUrl.removePrefix("calreren:").removePrefix("//")

                val getCalrerenDataPrefix = "getCalrerenData:"
                if (rest.startsWith(getCalrerenDataPrefix)) {
                    return Action.GetData(key = rest.substring(getCalrerenDataPrefix.length))
                }

                // Parse the query string, without a leading '?'
                val queryParams = QueryParser.parseQueryString(rest.removePrefix("?"))
                val reportJsonString = queryParams["report"]
                val report = reportJsonString?.takeIf { it.isNotBlank() }

                // The camelCase key is tried before the lowercase one; a missing or unparsable id
                // becomes null.
                val sceneId = JGOSceneId.parseOrNull(queryParams["sceneId"] ?: queryParams["sceneid"])
                val contentId = JGOContentId.parseOrNull(queryParams["contentId"] ?: queryParams["contentid"])
                // A scene id takes priority over a report; a report alone becomes a `Report`
                // action; when neither is present, `parse` throws.
                return when {
                    sceneId != null -> {
                        val smsKeyword = queryParams["smsKeyword"]
                        val data = queryParams["data"]
                        // A `back` value that is not an integer becomes null rather than failing
                        // the parse.
                        val back = queryParams["back"]?.toIntOrNull()

                        // Collect extra params
                        val sceneParams = queryParams
                            .filter { (key, _) ->
                                key !in RESERVED_KEYS
                            }
                            .takeIf { it.isNotEmpty() }
                        Action.Scene(
                            sceneId = sceneId,
                            contentId = contentId,
                            smsKeyword = smsKeyword,
                            data = data,
                            back = back,
                            params = sceneParams,
                            reportJson = report
                        )
                    }
                    !report.isNullOrBlank() -> Action.Report(reportJson = report)
                    else -> throw URLDecodeException("Unrecognized calreren: URI '$url'")
                }
            } else {
                return Action.Other(url = url)
            }
        }
    }

    data class Destination(val url: String, val method: Method, val postData: String?) {
        enum class Method {
            GET, POST;

            companion object
        }
    }

    /**
     * Produced only by `parse` and consumed by `handleAction`, which has exactly one branch for
     * each subtype.
     */
    sealed class Action {
        /** Any URL that is not an app URI */
        data class Other(val url: String) : Action()

        data class Scene(
            val sceneId: JGOSceneId,
            val contentId: JGOContentId?,
            val reportJson: String?,
            val smsKeyword: String?,
            val data: String?,
            val back: Int?,
            val params: Map<String, String>?
        ) : Action()

        /** Perform the JS-provided report and do nothing else */
        data class Report(val reportJson: String) : Action()

        /** Send the data stored under [key] to the JS caller */
        data class GetData(val key: String) : Action()

        /** Navigate back */
        object Back : Action()
    }
}
