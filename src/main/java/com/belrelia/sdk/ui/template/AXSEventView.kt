package com.belrelia.sdk.ui.template

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.belrelia.sdk.core.models.AXSEvent
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.Services
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.data.DateFormatStyle
import com.belrelia.sdk.ui.data.dateFormatter
import com.belrelia.sdk.ui.data.dayOfWeekFormatter
import com.belrelia.sdk.ui.data.timeFormatter

/** An event's title, date and venue. */
open class AXSEventView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The parts of an event's start: week day, date and time (the time starts with its separator, empty for date-only events). */
    class EventDate(val day: String, val date: String, val time: String)

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.axs_template_event_view, this, true)
    }

    open fun fromEvent(event: AXSEvent, hideDateAndVenue: Boolean = false) {
        findViewById<TextView>(R.id.axsEventTitle).text = event.title
        val date = formatEventDate(context, event)
        findViewById<TextView>(R.id.axsEventDate).apply {
            text = "${date.day} ${date.date}${date.time}"
            makeVisibleOrGone(!hideDateAndVenue)
        }
        findViewById<TextView>(R.id.axsEventVenue).apply {
            text = event.venue.title
            makeVisibleOrGone(!hideDateAndVenue && event.venue.title.isNotEmpty())
        }
    }

    companion object {
        @JvmStatic
        fun formatEventDate(context: Context?, event: AXSEvent): EventDate {
            val date = event.startDate.date ?: return EventDate("", "", "")
            return EventDate(
                Services.dayOfWeekFormatter().format(date),
                Services.dateFormatter(DateFormatStyle.Medium).format(date),
                if (event.isDateOnly) "" else ", " + Services.timeFormatter(DateFormatStyle.Short).format(date)
            )
        }
    }
}
