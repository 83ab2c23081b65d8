/*
 * Opens a URI through a browser intent and logs the launch. If the platform reports that the
 * intent is not supported, it hands the fallback URL and the toolbar colour to
 * JGOADExternalUrl.doHttpAction instead.
 */
package com.calreren.sdk.actiondata

import actions.Action
import actions.ActionBinding
import actions.ActionContext
import app.actiondata.stringArg
import app.util.HexColor
import com.calreren.sdk.JGOIntents
import com.calreren.sdk.report.JGOReportEventType
import app.intents.IntentRequest

class JGOADExternalApp(val args: ActionBinding) : Action {
    override suspend fun execute(context: ActionContext) {
        val uri = args.resolveEnumArgument(Parameters.URI).stringArg()
        val fallbackUrl = args.resolveEnumArgument(Parameters.FALLBACK_URL).stringArg()
        // The parsed colour is used only on the fallback path, where it is passed as mode.
        val toolbarColor = HexColor.parseOrNull(args.resolveEnumArgument(Parameters.TOOLBAR_COLOR).stringArg())
        // A null or empty URI is reported and ends the action without trying the fallback URL,
        // while a whitespace-only URI passes this check.
        if (uri.isNullOrEmpty()) {
            context.reports.logError(
                JGOReportEventType.HTTP,
                "URL is blank",
            )
            return
        }

        try {
            context.reports.logWithParams(
                JGOReportEventType.HTTP,
                "launch uri",
                HashMap<String, String>().apply {
                    this["url"] = uri
                },
            )
            context.intents.launchAndForget(IntentRequest.BrowserRequest(url = uri))
            // A successful launch returns here, so the fallback is reached only through the catch
            // below.
            return
        } catch (e: JGOIntents.IntentNotSupported) {
            // Fall back to the fallback URL below
        }
        // fallbackUrl may be null and is passed on unchecked.
        JGOADExternalUrl.doHttpAction(
            box = args.box,
            url = fallbackUrl,
            mode = toolbarColor,
            context = context,
        )
    }

    override fun toString(): String =
        JGOActionType.OPEN_APP.name

    /**
     * Named keys for resolveEnumArgument rather than positional indexes.
     */
    enum class Parameters {
        URI,
        FALLBACK_URL,
        TOOLBAR_COLOR,
    }
}
