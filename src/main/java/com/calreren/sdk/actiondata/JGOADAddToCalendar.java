/*
 * Resolves eight named arguments from its binding into an event and hands them to the platform's
 * calendar intent. When the title, start or end is missing, it logs an error and shows a failure
 * message instead. execute is a suspending call in continuation-passing form. Both the intent
 * launch and the dialog wait may return the suspended marker, which is passed straight back so the
 * caller resumes later through the same continuation.
 */
package com.calreren.sdk.actiondata;

import kotlin.Unit;
import actions.Action;
import actions.ActionBinding;
import actions.ActionContext;

import app.actiondata.ActionDataKt;
import app.intents.IntentRequest;
import app.layout.DialogQueue;
import app.layout.DialogRequest;
import app.util.Timestamp;

import com.calreren.sdk.report.JGOReportEventType;

import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;


/**
* Action to open an add to calendar flow
*/
public final class JGOADAddToCalendar implements Action {
    public JGOADAddToCalendar(ActionBinding params) {
        this.params = params;
    }

    public final ActionBinding params;

    /**
     * Each constant names one argument read by execute. Only TITLE, START_DATE and END_DATE are
     * required; the others may resolve to null or false and still reach the request.
     */
    public enum Parameters {
        TITLE,
        START_DATE,
        END_DATE,
        IS_ALL_DAY,
        ALARM,
        LOCATION,
        NOTES,
        URL
    }

    @Override
    public Object execute(ActionContext context, Continuation<? super Unit> continuation) {
        String title = ActionDataKt.asString(params.resolveEnumArgument(Parameters.TITLE));
        Timestamp start = ActionDataKt.asDate(params.resolveEnumArgument(Parameters.START_DATE));
        Timestamp end = ActionDataKt.asDate(params.resolveEnumArgument(Parameters.END_DATE));
        // Comparing against Boolean.TRUE turns a null result into false, so a missing IS_ALL_DAY
        // or ALARM never blocks the event.
        boolean isAllDay = Boolean.TRUE.equals(ActionDataKt.asBoolean(
                params.resolveEnumArgument(Parameters.IS_ALL_DAY)
        ));
        boolean alarm = Boolean.TRUE.equals(ActionDataKt.asBoolean(
                params.resolveEnumArgument(Parameters.ALARM)
        ));
        String location = ActionDataKt.asString(params.resolveEnumArgument(Parameters.LOCATION));
        String notes = ActionDataKt.asString(params.resolveEnumArgument(Parameters.NOTES));
        String url = ActionDataKt.asString(params.resolveEnumArgument(Parameters.URL));

        // A whitespace-only title counts as missing, e.g. "  " fails isBlank. Location, notes and
        // url are not checked and may reach the request as null.
        if (title == null || StringsKt.isBlank(title) ||
                start == null ||
                end == null
        ) {
            // The message concatenates the raw values, so absent ones print as null, e.g.
            // add_to_calendar('null', null,null, ...).
            context.reporter.logError(
                    JGOReportEventType.ERROR,
                    "Missing parameters: add_to_calendar('" + title + "', " + start + "," + end + ", ...)"
            );

            // Show the failure dialog and await until dismissed
            DialogQueue dialogs = context.dialogs;
            DialogRequest failureDialog = new DialogRequest.MessageRequest(
                    "Sorry, something went wrong. This event was not added to your calendar.", null, null, 6
            );
            // The request is queued before awaiting its result; the wait ends only when the dialog
            // completes that result.
            dialogs.queue.emit(failureDialog);
            Object dismissed = failureDialog.result.await(continuation);
            // If the wait suspends, the marker is returned so the caller is resumed later;
            // otherwise the dialog is already dismissed and Unit ends the action.
            if (dismissed == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return dismissed;
            }
            return Unit.INSTANCE;
        }
        Object sent = context.intents.launch(
                new IntentRequest.CalendarRequest(
                        title,
                        start,
                        end,
                        isAllDay,
                        alarm,
                        location,
                        notes,
                        url
                ),
                continuation
        );
        // As with the dialog, a suspended launch returns the marker, and an immediate finish
        // returns Unit.
        if (sent == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return sent;
        }
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        // Dates are rendered with asString rather than asDate, so the text shows the arguments as
        // resolved strings.
        return "AddToCalendar(title=" + ActionDataKt.asString(params.resolveEnumArgument(Parameters.TITLE)) +
                ", start=" + ActionDataKt.asString(params.resolveEnumArgument(Parameters.START_DATE)) +
                ", end=" + ActionDataKt.asString(params.resolveEnumArgument(Parameters.END_DATE)) + ")";
    }
}
