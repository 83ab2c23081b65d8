/*
 * Builds and runs a follow-up action from a scan result. A subclass supplies the placeholder index
 * and string. doSubsequentAction drops that many leading tokens, puts the scan result in place of
 * the placeholder, and parses the rest into a new action, which it then executes.
 */
package com.calreren.sdk.actiondata

import actions.Action
import actions.ActionBinding
import actions.ActionContext
import com.calreren.sdk.network.models.JGOActionModel
import com.calreren.sdk.report.JGOReportEventType

internal abstract class JGOAbstractScanAction(protected val action: ActionBinding) :
    Action {

    /**
     * The number of leading tokens dropped before the remaining tokens form the follow-up action.
     */
    protected abstract val placeholderIndex: Int
    protected abstract val placeholder: String

    protected suspend fun doSubsequentAction(context: ActionContext, scanResult: String?) {
        // A null result logs nothing and runs nothing.
        if (scanResult == null) {
            return
        }
        context.reports.logInfo(JGOReportEventType.SCAN, "scanResult= $scanResult")
        // For example, tokens ["scan", "open", "$RESULT"] with placeholderIndex 1 and placeholder
        // "$result" become ["open", scanResult]. The match ignores case, and mapNotNull drops null
        // tokens.
        val subsequentAction = context.actionParser.createAction(
            action.box,
            JGOActionModel(
                // Skip the leading tokens and put the scan result in place of the placeholder
                action.model.tokens.drop(placeholderIndex).mapNotNull { token ->
                    if (token is String && token.equals(placeholder, ignoreCase = true)) {
                        scanResult
                    } else {
                        token
                    }
                }
            ),
            action.causeType
        )

        // The parser can return null, in which case nothing runs.
        if (subsequentAction != null) {
            context.logger.debug("JGOAbstractScanAction") {
                "Executing subsequent action $subsequentAction..."
            }
            subsequentAction.execute(context)
        }
    }
}
