package com.calreren.sdk.actiondata

import actions.Action
import actions.ActionBinding
import actions.ActionContext
import actions.ConstantUrlSource
import app.util.HexColor
import com.calreren.sdk.JGOIntents
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.report.JGOReportEventType
import app.intents.IntentRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.calreren.sdk.property.PropertyCode
import app.actiondata.stringValue

class JGOADExternalUrl : Action {
    val box: JGOBox
    val source: UrlSource

    constructor(
        box: JGOBox,
        url: String,
        mode: HexColor? = null
    ) {
        // the given mode is passed on as the toolbar color
        this.source = ConstantUrlSource(url, mode)
        this.box = box
    }

    /**
     * Arguments are resolved on every getUrl/getMode call, not once here; argument 0 is the URL
     * and argument 1 the color, which becomes null if it cannot be parsed.
     */
    constructor(binding: ActionBinding) {
        this.box = binding.box
        this.source = object : UrlSource {
            override fun getUrl(): String {
                return stringValue(binding.resolveArgument(0))
            }

            override fun getMode(): HexColor? {
                return HexColor.parseOrNull(stringValue(binding.resolveArgument(1)))
            }
        }
    }

    interface UrlSource {
        fun getUrl(): String
        fun getMode(): HexColor?
    }

    override suspend fun execute(context: ActionContext) = withContext(Dispatchers.Main) {
        doHttpAction(box, source.getUrl(), source.getMode(), context)
    }

    /**
     * With a binding source this resolves argument 0 again each time it is printed.
     */
    override fun toString(): String {
        return "EXTERNAL_TRIGGER>mUrl:" + source.getUrl()
    }

    companion object {
        suspend fun doHttpAction(
            box: JGOBox,
            url: String?,
            mode: HexColor?,
            context: ActionContext
        ) {
            var url: String? = url
            // Null or blank URLs are logged and dropped before any intent is built.
            if (url.isNullOrBlank()) {
                context.reports.logError(JGOReportEventType.HTTP, "URL is invalid")
                return
            }

            context.reports.logWithParams(
                JGOReportEventType.HTTP,
                "launch url",
                hashMapOf("url" to url)
            )

            val property = context.properties.getActivePropertyCode()
            if (context.properties.hasProperty(PropertyCode("trop")) && "vendor-tw://" == url) {
                val userId = context.variables.getValue("patronId") as? String ?: ""
                val propId = context.variables.getValue("Casino") as? String ?: ""
                val tropAdvID = context.variables.getValue("AccNum") as? String ?: ""
                val playerName = context.variables.getValue("LName") as? String ?: ""
                val rawData =
                    "{\"userId\":\"${jsonEscape(userId)}\",\"propId\":\"${jsonEscape(propId)}\",\"tropAdvID\":\"${jsonEscape(tropAdvID)}\",\"lastName\":\"${jsonEscape(playerName)}\",\"source\":\"Vendor\"}"
                // Percent-encoding keeps the JSON's quotes and braces inside one query value.
                val encodedData = android.net.Uri.encode(rawData)
                url += "appLaunch?data=$encodedData"
            }

            var ex: JGOIntents.IntentNotSupported? = null
            val request = IntentRequest.BrowserRequest(
                url = url,
                color = mode
            )

            try {
                // Success returns at once; only IntentNotSupported is caught, so other failures
                // propagate.
                context.intents.launchAndForget(request)
                return
            } catch (e: JGOIntents.IntentNotSupported) {
                ex = e
            }

            when {
                "ddaz" == property.value && url.startsWith("ddc://") -> {
                    val urlStr = "https://play.google.com/store/apps/details?id=com.example.app&hl=en"
                    doHttpAction(box, urlStr, mode, context)
                }
                context.properties.hasProperty(PropertyCode("trop")) && url.startsWith("vendor-tw://appLaunch?") -> {
                    // keeps the '?' so the query is carried over to the campaign URL
                    val data = url.substring(21)
                    val urlStr = "https://campaign.partner.example/462793601" + data
                    doHttpAction(box, urlStr, mode, context)
                }
                else -> {
                    // ex is non-null here because this point is reached only through the catch.
                    context.logger.report(ex!!, JGOLogger.ReportedError.Severity.CONTENT)
                }
            }
        }

        // escapes a value for use inside a JSON string literal
        private fun jsonEscape(value: String): String {
            // Backslashes are doubled first so those added before quotes are not doubled again,
            // e.g. a"b becomes a\"b.
            return value.replace("\\", "\\\\").replace("\"", "\\\"")
        }
    }
}
