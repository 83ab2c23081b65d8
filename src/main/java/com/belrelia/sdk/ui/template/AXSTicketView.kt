package com.belrelia.sdk.ui.template

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone

/** A ticket's place: section, row and seat (a general-admission ticket shows its name instead). */
class AXSTicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.axs_template_ticket_view, this, true)
    }

    fun fromTicket(ticket: AXSTicket) {
        findViewById<TextView>(R.id.axsTicketSection).text = if (ticket.isGA) ticket.name else ticket.section
        findViewById<TextView>(R.id.axsTicketRow).apply {
            text = ticket.row
            makeVisibleOrGone(!ticket.isGA && !ticket.row.isNullOrBlank())
        }
        findViewById<TextView>(R.id.axsTicketSeat).apply {
            text = ticket.seat
            makeVisibleOrGone(!ticket.isGA)
        }
    }
}
