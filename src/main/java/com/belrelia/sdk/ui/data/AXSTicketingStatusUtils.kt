package com.belrelia.sdk.ui.data

import android.content.Context
import android.graphics.Color
import com.belrelia.sdk.core.models.AXSEventTicketingStatus
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.ui.R

/** The notice an order's event shows when its ticketing status is not the usual one. */
object AXSTicketingStatusUtils {

    class StatusInfo(val shortDescription: String, val color: Int)

    private val WARNING = Color.rgb(0xB2, 0x6A, 0x00)
    private val ERROR = Color.rgb(0xC6, 0x28, 0x28)

    /** Null when the event goes ahead as planned. */
    fun getInfo(context: Context, order: AXSOrder): StatusInfo? {
        val res = when (order.event.ticketingStatus) {
            AXSEventTicketingStatus.Cancelled -> R.string.axs_ticketing_status_cancelled to ERROR
            AXSEventTicketingStatus.Suspended -> R.string.axs_ticketing_status_suspended to ERROR
            AXSEventTicketingStatus.Postponed,
            AXSEventTicketingStatus.PostponedAllowSales -> R.string.axs_ticketing_status_postponed to WARNING
            AXSEventTicketingStatus.Rescheduled -> R.string.axs_ticketing_status_rescheduled to WARNING
            AXSEventTicketingStatus.VenueChange -> R.string.axs_ticketing_status_venue_change to WARNING
            AXSEventTicketingStatus.RescheduledAndVenueChange -> R.string.axs_ticketing_status_rescheduled_venue_change to WARNING
            else -> return null
        }
        return StatusInfo(context.getString(res.first), res.second)
    }
}
