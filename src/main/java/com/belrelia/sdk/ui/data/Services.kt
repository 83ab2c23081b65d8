/*
 * Provides date and time formatters and short time-zone names as extensions on Services, plus
 * wrappers that Java code can call. Every formatter uses the default locale and is set to UTC
 * unless withTimezone is true. Only the pattern-based dateFormatter applies the app's own month,
 * weekday and AM/PM names from dateFormatSymbols; the style-based formatters keep the locale's
 * names.
 */
package com.belrelia.sdk.ui.data

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.models.AXSTime
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.Services
import com.belrelia.sdk.ui.data.repositories.UiPreferencesRepository
import java.text.DateFormat
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The names are read from the app context's string arrays, and each array's order must follow
 * DateFormatSymbols indexing, where weekdays start at index one.
 */
private val Services.dateFormatSymbols by Services.contextService { appContext ->
    DateFormatSymbols().apply {
        months = appContext.resources.getStringArray(R.array.axs_app_month)
        shortMonths = appContext.resources.getStringArray(R.array.axs_app_month_short)
        weekdays = appContext.resources.getStringArray(R.array.axs_app_weekday)
        shortWeekdays = appContext.resources.getStringArray(R.array.axs_app_weekday_short)
        amPmStrings = appContext.resources.getStringArray(R.array.axs_app_am_pm)
    }
}

val Services.uiPreferences by Services.contextService {
    UiPreferencesRepository(
        context = it,
        localesRepository = AXSSDK.locales
    )
}

fun Services.dateFormatter(format: String, withTimezone: Boolean = false) = SimpleDateFormat(
    format,
    Locale.getDefault()
).apply {
    // Without a time zone, an instant at 23:00 UTC still prints as that UTC day and hour, whatever
    // zone the device uses.
    if (withTimezone.not()) {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    // Setting the symbols after construction changes only the names, so "MMMM" prints entries from
    // axs_app_month.
    dateFormatSymbols = this@dateFormatter.dateFormatSymbols
}

fun Services.dateTimeFormatter(dateStyle: DateFormatStyle, timeStyle: DateFormatStyle, withTimezone: Boolean = false) =
    DateFormat.getDateTimeInstance(
        dateStyle.dateFormat,
        timeStyle.dateFormat,
        Locale.getDefault()
    ).apply {
        if (withTimezone.not()) {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

fun Services.dayOfWeekFormatter(withTimezone: Boolean = false) = SimpleDateFormat("EEE", Locale.getDefault()).apply {
    if (withTimezone.not()) {
        timeZone = TimeZone.getTimeZone("UTC")
    }
}

/**
 * Returns null unless both the date and the zone id are set; the date decides daylight time, so
 * America/New_York gives EDT in July and EST in January, and an unknown id falls back to GMT.
 */
fun Services.getTimezoneName(time: AXSTime): String? {
    if (time.date != null && time.timeZone != null) {
        val timezone = TimeZone.getTimeZone(time.timeZone!!)
        val timezoneAbr = timezone.getDisplayName(
            timezone.inDaylightTime(time.date),
            TimeZone.SHORT
        )
        return timezoneAbr
    } else {
        return null
    }
}

val Services.localTimeZone: String
    get() {
        val timeZone = TimeZone.getDefault()
        // Daylight time is judged at the current moment, so the label changes when a DST switch
        // passes.
        val daylight = timeZone.inDaylightTime(AXSTime.now.date)
        return timeZone.getDisplayName(daylight, TimeZone.SHORT)
    }

fun Services.timeFormatter(timeStyle: DateFormatStyle, withTimezone: Boolean = false) = DateFormat
    .getTimeInstance(timeStyle.dateFormat, Locale.getDefault())
    .apply {
        if (!withTimezone) {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

fun Services.dateFormatter(dateStyle: DateFormatStyle, withTimezone: Boolean = false) = DateFormat
    .getDateInstance(dateStyle.dateFormat, Locale.getDefault())
    .apply {
        if (!withTimezone) {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

/** A date format of [dateStyle] that, with [showDayName], starts with the day of the week. */
@JvmName("dateFormatterOf")
fun dateFormatter(services: Services, dateStyle: DateFormatStyle, showDayName: Boolean = false): DateFormat =
    services.dateFormatter(dateStyle).let { format ->
        if (showDayName && format is SimpleDateFormat) SimpleDateFormat("EEE, " + format.toPattern(), Locale.getDefault()).apply { timeZone = format.timeZone }
        else format
    }

/** A time format of [timeStyle]; a time has no day name to show, so [showDayName] leaves it as is. */
@JvmName("timeFormatterOf")
fun timeFormatter(services: Services, timeStyle: DateFormatStyle, @Suppress("UNUSED_PARAMETER") showDayName: Boolean = false): DateFormat =
    services.timeFormatter(timeStyle)

/**
 * Java callers use this name to read localTimeZone.
 */
@JvmName("localTimeZoneOf")
fun getLocalTimeZone(services: Services): String = services.localTimeZone
