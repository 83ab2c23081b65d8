package com.belrelia.sdk.ui.data

import java.text.DateFormat

/** The date and time styles the screens format with, and the [DateFormat] style each stands for. */
enum class DateFormatStyle(val dateFormat: Int) {
    Short(DateFormat.SHORT),
    Medium(DateFormat.MEDIUM),
    Long(DateFormat.LONG),
    Full(DateFormat.FULL)
}
