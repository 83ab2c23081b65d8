/*
 * Shows a date, time or combined date-time picker dialog and writes the chosen value, formatted as
 * text, into a property of a target box. Arguments are read by position, the start and end bounds
 * are put in order, and the initial value comes from a source box attribute passed through a
 * lookup, or else from the clock. A dialog request is emitted on the dialog queue and its result
 * awaited; the half a picker does not supply is filled from the current time. The rendered text is
 * then written by delegating to JGOADSetLayerProperty, and cancellation while the dialog is open
 * ends the action with nothing written.
 */
package com.calreren.sdk.actiondata

import actions.Action
import actions.ActionBinding
import actions.ActionContext
import app.actiondata.boxArg
import app.actiondata.stringArg
import app.actiondata.timestampArg
import app.layout.DialogRequest
import app.util.JGODate
import app.util.JGODateTime
import app.util.JGOTime
import app.util.Timestamp
import com.calreren.sdk.parsers.JGOTreeObjectLookup
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

@Suppress("MemberVisibilityCanBePrivate")
class JGOADDatePicker(val args: ActionBinding) : Action {
    companion object {
        /**
         * Default bounds used by the DATE and DATE_TIME pickers when argument 8 or 9 is absent;
         * the TIME picker is given no bounds at all.
         */
        val minDate: JGODate = JGODate(1900, 1, 1)
        val maxDate: JGODate = JGODate(2100, 12, 31)
    }

    override suspend fun execute(context: ActionContext) {
        // A null or unrecognised type string becomes DATE_TIME, as decided by fromString below.
        val type = DatePickerType.fromString(args.resolveArgument(0).stringArg())

        val boxRef = args.resolveArgument(1).boxArg() ?: args.box
        val boxProperty = args.resolveArgument(2).stringArg() ?: "text"
        val lookup = args.resolveArgument(3).stringArg() ?: ""
        val targetBoxRef = args.resolveArgument(4).boxArg() ?: args.box
        val targetBoxProperty = args.resolveArgument(5).stringArg() ?: "text"
        // A blank format counts as missing, so for example a TIME picker with format " " renders
        // with "H:i".
        val dateFormat = args.resolveArgument(6).stringArg()?.takeIf { it.isNotBlank() } ?: when (type) {
            DatePickerType.DATE -> "m/d/Y"
            DatePickerType.TIME -> "H:i"
            DatePickerType.DATE_TIME -> "m/d/Y H:i"
        }
        val title = args.resolveArgument(7).stringArg()
        // A null timezone is passed as an empty string to wrapValue and unwrapValue, but is handed
        // to renderValue unchanged.
        val timezone = args.resolveArgument(10).stringArg()
        val startTime = args.resolveArgument(8).timestampArg()
        val endTime = args.resolveArgument(9).timestampArg()

        // Order the bounds so that the earlier one is the minimum
        val actualMin = if (startTime != null && endTime != null) minOf(startTime, endTime) else startTime
        // With only one bound given it keeps its own role: only endTime set gives actualMin null
        // and actualMax endTime.
        val actualMax = if (startTime != null && endTime != null) maxOf(startTime, endTime) else endTime
        val start = actualMin?.let { context.config.wrapValue(it, timezone.orEmpty()) }
        val end = actualMax?.let { context.config.wrapValue(it, timezone.orEmpty()) }
        val originalValue = JGOTreeObjectLookup.getNodeAttribute(boxRef, boxProperty)
        // The clock time is clamped into whichever bounds were given, so a range lying wholly in
        // the past seeds the picker at its end.
        val now = Timestamp(context.clock.now()).coerceIn(actualMin, actualMax)
        // A missing source attribute, or a lookup that returns null, falls back to the clamped
        // current time, so the picker always opens on some value.
        val chosenDateTime = when (originalValue) {
            null -> context.config.wrapValue(now, timezone.orEmpty())
            else -> context.config.wrapValue(
                context.config.lookupValue(
                    originalValue.toString(),
                    lookup,
                    context.localeManager.locale,
                ) ?: now,
                timezone.orEmpty(),
            )
        }

        withContext(context.scope.coroutineContext) {
            try {
                // Each branch yields a date and time pair, with null for the half its picker does
                // not produce.
                val (date, time) = when (type) {
                    DatePickerType.TIME -> DialogRequest.TimePickerRequest(
                        title,
                        chosenDateTime.time,
                    ).let { request ->
                        context.dialogs.queue.emit(request)
                        return@let null to request.result.await()
                    }
                    DatePickerType.DATE -> DialogRequest.DatePickerRequest(
                        title,
                        chosenDateTime.date,
                        start?.date ?: minDate,
                        end?.date ?: maxDate,
                    ).let { request ->
                        context.dialogs.queue.emit(request)
                        return@let request.result.await() to null
                    }
                    DatePickerType.DATE_TIME -> DialogRequest.DateTimePickerRequest(
                        title,
                        chosenDateTime,
                        start ?: JGODateTime(minDate, JGOTime.MIDNIGHT),
                        end ?: JGODateTime(maxDate, JGOTime.END_OF_DAY),
                    ).let { request ->
                        context.dialogs.queue.emit(request)
                        val result = request.result.await()
                        return@let result.date to result.time
                    }
                }

                // The clock is read again after the dialog closes, so a TIME pick of 14:30 is
                // combined with the date at the moment of picking, in the given timezone.
                val nowDateTime = context.config.wrapValue(Timestamp(context.clock.now()), timezone.orEmpty())
                val renderedText = context.config.renderValue(
                    context.config.unwrapValue(
                        JGODateTime(
                            date ?: nowDateTime.date,
                            time ?: nowDateTime.time,
                        ),
                        timezone.orEmpty(),
                    ),
                    dateFormat,
                    timezone,
                    context.localeManager.locale,
                )
                // The write goes through a separate action, with args.box as the acting box and
                // the target box and property resolved from arguments 4 and 5.
                JGOADSetLayerProperty(
                    args.box,
                    targetBoxRef,
                    targetBoxProperty,
                    renderedText,
                ).also {
                    context.logger.debug(tag = "JGOADDatePicker") { "Updating target box: $it" }
                }.execute(context)
            } catch (e: CancellationException) {
                // Cancellation is ignored
            }
        }
    }

    override fun toString(): String =
        "DATE_PICKER"

    enum class DatePickerType {
        DATE_TIME,
        DATE,
        TIME;

        companion object {
            /**
             * String?.equals accepts null, so a null value fails both checks and yields DATE_TIME;
             * matching ignores case.
             */
            fun fromString(value: String?): DatePickerType = when {
                value.equals("date", ignoreCase = true) -> DATE
                value.equals("time", ignoreCase = true) -> TIME
                else -> DATE_TIME
            }
        }
    }
}
