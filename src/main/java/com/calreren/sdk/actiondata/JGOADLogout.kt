/*
 * Logs the logout, then clears the session and its variables and, when argument 0 holds a valid
 * scene id, opens that scene. Arguments are read by position: 0 is the scene id, 1 the content id,
 * 2 the transition and 3 an optional toast text. The session token is cleared and the session bus
 * is notified before any variable is reset, and every variable's onSessionLogout runs before
 * navigation starts.
 */
package com.calreren.sdk.actiondata

import actions.Action
import actions.ActionBinding
import actions.ActionContext
import app.actiondata.TransitionArgs
import app.actiondata.contentIdArg
import app.actiondata.sceneIdArg
import app.actiondata.stringArg
import com.calreren.sdk.box.JGOSceneTemplate
import com.calreren.sdk.box.params.JGOTransition
import com.calreren.sdk.report.JGOReportEventType
import app.layout.DialogRequest
import app.box.SceneData
import com.calreren.sdk.monitor.IJGOVariable
import app.util.withLock

internal class JGOADLogout(val data: ActionBinding?,
                           var message: String? = null) : Action {

    override suspend fun execute(w: ActionContext) {
        w.reports.logInfo(JGOReportEventType.LOGOUT, message ?: "logging out")
        // Argument 2 is read even when no scene will be opened, and parse receives null if data or
        // the argument is missing.
        val transition = TransitionArgs.parse(data?.resolveArgument(2)?.stringArg())
        val sceneData = data?.let { data ->
            val sceneId = data.resolveArgument(0).sceneIdArg()?.takeIf { JGOSceneTemplate.isValid(it) }
            sceneId?.let { SceneData(sceneId, data.resolveArgument(1).contentIdArg(), transition) }
        }
        val alertMessage = data?.resolveArgument(3)?.stringArg()
        // A null or blank text shows no toast, so argument 3 can be left empty.
        if (!alertMessage.isNullOrBlank()) {
            w.dialogQueue.queue.emit(
                DialogRequest.ToastRequest(alertMessage, DialogRequest.ToastRequest.Duration.Default.INSTANCE)
            )
        }

        // True only when argument 0 is a valid scene id. The same flag drives the variable resets
        // and onSessionLogout below.
        val nextState = sceneData != null

        w.deepLinkHandler.sessionState.setSessionToken(null)
        w.sessionBus.mutableEvents.emit(Unit)
        // isLoggedIn is cleared together with the user and token.
        w.sessionBus.mutableEnabled.emit(false)
        w.sessionBus.variableRepository.findVariable("accountnumber")?.setValue(null, nextState)
        w.sessionBus.variableRepository.findVariable("patronId")?.setValue(null, nextState)
        w.sessionBus.variableRepository.findVariable("property")?.setValue(null, nextState)

        // Reset geofencing and beacon variables
        w.sessionBus.variableRepository.findVariable("in_fences")?.setValue(null, nextState)
        w.sessionBus.variableRepository.findVariable("beacon_regions")?.setValue(null, nextState)
        w.sessionBus.variableRepository.findVariable("in_beacon")?.setValue(null, nextState)

        // Each variable receives the same nextState flag that was passed to the explicit resets
        // above.
        val listener = { variable: IJGOVariable ->
            variable.onSessionLogout(nextState)
        }
        val variableRepository = w.sessionBus.variableRepository
        // The entries are walked while variablesLock is held, so this loop cannot interleave with
        // other code that takes the same lock.
        variableRepository.variablesLock.withLock {
            for (entry in variableRepository.variables.entries) {
                listener(entry.value)
            }
        }

        sceneData?.let { sd ->
            if (w.sceneStack.items.isEmpty()) {
                return
            }
            w.logger.debug("JGOADLogout") { "Navigating to: $sd" }
            w.sceneStack.pushScene(sd, w, data?.causeType ?: JGOCauseType.CT_UNKNOWN, data?.box, 0)
        }
    }

    override fun toString(): String = "LOGOUT>"
}
