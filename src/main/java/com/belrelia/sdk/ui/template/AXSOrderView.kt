package com.belrelia.sdk.ui.template

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone

/** An order's row: its event, with the ticket count, the tickets' state, a hint and the event's status. */
class AXSOrderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AXSEventView(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.axs_template_order_view, this, true)
    }

    private fun show(id: Int, text: CharSequence?) {
        findViewById<TextView>(id).apply {
            this.text = text
            makeVisibleOrGone(text != null)
        }
    }

    fun setTicketsCount(count: Int?) = show(R.id.axsOrderTicketsCount, count?.toString())

    fun setOutlineTicketsCount(count: Int?) = show(R.id.axsOrderOutlineTicketsCount, count?.toString())

    fun setTicketsState(state: String?) = show(R.id.axsOrderTicketsState, state)

    fun setHint(hint: String?) = show(R.id.axsOrderHint, hint)

    fun setEventStatus(status: String?) = show(R.id.axsOrderEventStatus, status)
}
