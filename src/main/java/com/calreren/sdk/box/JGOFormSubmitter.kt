/*
 * Validates a form, builds a submit request from the form's enabled fields, deep-link parameters,
 * the submit box's own value and the caller's extra values, then sends it on a launched coroutine.
 * startSubmit runs the checks, the PIN prompt and the parameter building in the caller's
 * coroutine, then hands the network call to actionContext.scope. The response goes to
 * onSubmitResponse, which reports the outcome and, on success, calls onSubmitResponseSuccess.
 * SubmitActionData resolves the box's four optional follow-up actions once per submit, so each
 * path can run or enqueue them.
 */
package com.calreren.sdk.box

import actions.Action
import actions.ActionContext
import actions.ActionFactory
import actions.ShowMessageAction
import app.core.FormRegistry
import app.core.SubmitBox
import app.layout.DialogRequest
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.network.JGONetworkError
import com.calreren.sdk.network.models.JGOSubmitModel
import com.calreren.sdk.report.JGOReportEventType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

/**
 * Holds no state beyond the logger, so one instance can serve many submits.
 */
class JGOFormSubmitter(private val logger: JGOLogger) {

    suspend fun startSubmit(
        form: FormRegistry,
        sbBox: SubmitBox,
        actionContext: ActionContext,
        extraValues: Map<String, String>? = null
    ) {
        logger.debug("JGOFormSubmitter") { "startSubmit($sbBox)" }
        val submitActionData = SubmitActionData(
            sbBox = sbBox,
            actionParser = actionContext.actionFactory
        )

        // map visits every field before all is checked, so each field is marked modified even
        // after an earlier one fails. When a field has an extra value, that value is passed to
        // markModified.
        val formValid = form.fieldsById.map { (fieldId, field) ->
            val value = extraValues?.get(fieldId)
            field.markModified(value)
        }.all { it }

        if (!formValid) {
            logger.debug("JGOFormSubmitter") {
                "Submit failed, form is not valid. onFailure=${submitActionData.onFailure}"
            }
            actionContext.reports.logError(
                JGOReportEventType.DEBUG_FORM,
                "${form.formId} is not valid"
            )
            // The failure action runs directly here, before any PIN prompt or network call, and
            // then startSubmit returns.
            submitActionData.onFailure?.execute(actionContext)
            return
        }

        // The PIN is awaited from the dialog queue only when the box requires it; otherwise it
        // stays null.
        val pin = if (sbBox.requirePin.value) {
            actionContext.dialogQueue.showAndAwait(DialogRequest.DismissRequest.INSTANCE)
        } else {
            null
        }

        submitActionData.onStart?.execute(actionContext)

        val parameters = HashMap<String, String>()

        var isLoginAction = false
        val fields = HashMap<String, String>()
        // Disabled fields are left out, and a null value is sent as an empty string. isLoginAction
        // becomes true only for an enabled field whose id is "action" and whose text is "login",
        // ignoring case.
        form.fieldsById.forEach { (fieldId, field) ->
            if (field.isEnabled) {
                val text = field.currentValueText()
                fields[fieldId] = text ?: ""
                val isActionField = fieldId.equals("action", ignoreCase = true)
                val isLoginValue = text.equals("login", ignoreCase = true)
                if (isActionField && isLoginValue) {
                    isLoginAction = true
                }
            }
        }
        // Later puts win over earlier ones: form values, then deep-link parameters, then the box's
        // own key and value, then extraValues. For example, a field "city" of "A", a deep-link
        // "city" of "B" and an extra "city" of "C" are sent as "C".
        val deepLinkSoftLink =
            HashMap<String, String>(actionContext.deepLinkHandler.params).apply {
                remove("sceneId")
                remove("contentId")
                remove("has_navto_sceneid")
            }
        if (deepLinkSoftLink.size > 0) {
            fields.putAll(deepLinkSoftLink)
        }

        val filterKey = sbBox.formFieldId.value
        val filterValue = sbBox.currentValueText()
        if (filterKey != null && filterValue != null) {
            fields[filterKey] = filterValue
        }

        extraValues?.let { fields.putAll(it) }

        parameters["id"] = form.formId
        // The whole field map is sent as one JSON string under "fields", next to the form id.
        parameters["fields"] = actionContext.json.encodeToJsonString(fields)

        // An empty PIN counts as no PIN, and the key is left out.
        pin?.ifEmpty { null }?.let { parameters["PIN"] = it }

        logger.debug("JGOFormSubmitter") {
            "startSubmit($sbBox, pin=${if (pin.isNullOrEmpty()) pin else "***"})"
        }

        if (isLoginAction) {
            actionContext.reports.logInfo(
                JGOReportEventType.LOGIN,
                "logging in"
            )
        }

        // startSubmit returns as soon as this is launched. The request is tied to the scene's
        // cancellable, so cancelling that cancels the request.
        actionContext.scope.launch(sbBox.params.scene.cancellable) {
            try {
                val response = actionContext.networkQueue.makeSubmitRequest(parameters)

                onSubmitResponse(
                    response,
                    isLoginAction,
                    submitActionData,
                    actionContext
                )
            } catch (error: JGONetworkError) {
                // The loader is cleared on every exit path: a response, a network error or
                // cancellation.
                actionContext.loadingOverlay.clearLoader()

                logger.error("JGOFormSubmitter") {
                    "Submit failed, status=${error.statusCode}, message=${error.message}, onError=${submitActionData.onError}"
                }
                actionContext.reports.logError(
                    JGOReportEventType.DEBUG_FORM,
                    "form submit failed > " + (error.statusCode ?: "no_error_reported")
                )
                // A network error enqueues the error action instead of running it directly, unlike
                // the validation failure above.
                submitActionData.onError?.let {
                    actionContext.actionQueue.enqueueActionItem(it)
                }

            } catch (e: CancellationException) {
                actionContext.loadingOverlay.clearLoader()
                logger.error("JGOFormSubmitter") {
                    "Submit cancelled, probably because scene was probably destroyed"
                }
                // Rethrowing keeps the cancellation propagating to the parent scope.
                throw e // rethrow
            }
        }
    }

    /**
     * Each action is created from one SubmitBox action with cause CT_FORM. Any of them may be
     * null, in which case that step is skipped.
     */
    class SubmitActionData(
        sbBox: SubmitBox,
        actionParser: ActionFactory
    ) {
        val onError: Action? = actionParser.createAction(
            sbBox,
            sbBox.successAction,
            JGOCauseType.CT_FORM
        )
        val onStart: Action? = actionParser.createAction(
            sbBox,
            sbBox.cancelAction,
            JGOCauseType.CT_FORM
        )
        val onFailure: Action? = actionParser.createAction(
            sbBox,
            sbBox.errorAction,
            JGOCauseType.CT_FORM
        )
        val onSuccess: Action? = actionParser.createAction(
            sbBox,
            sbBox.timeoutAction,
            JGOCauseType.CT_FORM
        )
    }

    /**
     * Branches on response.success. On failure, the message goes through the error action or, if
     * there is none, a message dialog.
     */
    private suspend fun onSubmitResponse(
        response: JGOSubmitModel,
        isLoginAction: Boolean,
        actionData: SubmitActionData,
        actionContext: ActionContext
    ) {
        actionContext.loadingOverlay.clearLoader()
        val success = response.success
        actionContext.reports.logInfo(
            JGOReportEventType.DEBUG_FORM,
            "form submit success: $success"
        )
        if (success) {
            onSubmitResponseSuccess(response, isLoginAction, actionData, actionContext)
        } else {
            // Only the first error is read. For example, errors of ["", "Bad code"] give "Submit
            // Error", because the blank first entry becomes null.
            val message = response.data?.errors?.firstOrNull()?.ifBlank { null }
                ?: "Submit Error"

            logger.debug("JGOFormSubmitter") {
                "Submit failed, message=$message, onError=${actionData.onError}"
            }
            val onError = actionData.onError
            if (onError != null) {
                if (onError is ShowMessageAction) {
                    // A message action gets the server message as its fallback title before it is
                    // queued.
                    onError.fallbackTitle = message
                }
                actionContext.actionQueue.enqueueActionItem(onError)
            } else {
                actionContext.dialogQueue.queue.emit(DialogRequest.MessageRequest(message, null, null, 2))
            }
        }
    }

    /**
     * Applies the server's side effects before the success action is queued: invalidated
     * variables, new variable values, the session token and, for a login, a session event.
     */
    suspend fun onSubmitResponseSuccess(
        response: JGOSubmitModel,
        isLoginAction: Boolean,
        actionData: SubmitActionData,
        actionContext: ActionContext
    ) {
        logger.debug("JGOFormSubmitter") {
            "Submit success, onSuccess=${actionData.onSuccess}"
        }
        val data = response.data

        if (data != null) {
            data.invalidates?.let { monitorVariableNames ->
                for (monitorVariableName in monitorVariableNames) {
                    // Null or empty names, and names the monitor cannot find, are skipped.
                    if (monitorVariableName.isNullOrEmpty()) continue
                    val monitorVariable = actionContext.variableMonitor.findVariable(
                        monitorVariableName
                    ) ?: continue
                    monitorVariable.apply {
                        // Fetched again at once, starting from no value.
                        actionContext.variableMonitor.updateVariableValue(variable, null)
                        state.timestamp = 0L
                        actionContext.variableMonitor.enqueueVariable(this)
                    }
                }
            }
            data.vars?.let {
                actionContext.variableMonitor.updateVariablesValueOrSaveAsUnused(it)
                // Every received key is touched, whether its value was stored or saved as unused.
                actionContext.variableMonitor.touchVariables(it.keys)
            }
        }

        // The token is set on every successful response, whatever the action.
        actionContext.deepLinkHandler.sessionState.setSessionToken(response.sessionKey)

        if (isLoginAction) {
            // This is emitted only for a login, and before the success action is enqueued.
            actionContext.sessionBus.mutableEvents.emit(Unit)
        }
        actionData.onSuccess?.let {
            actionContext.actionQueue.enqueueActionItem(it)
        }
    }

    companion object
}
