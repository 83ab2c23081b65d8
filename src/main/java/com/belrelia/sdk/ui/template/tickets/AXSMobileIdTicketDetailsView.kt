package com.belrelia.sdk.ui.template.tickets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.utils.BarcodeGenerator
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.ext.getQuantityString
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.content.tickets.details.Details
import com.belrelia.sdk.ui.content.tickets.details.base.BannerMessageHandler
import com.belrelia.sdk.ui.content.tickets.details.base.TicketDetailsHelper
import com.belrelia.sdk.ui.content.tickets.details.mobileid.MobileIdViewModel

/**
 * The tickets of a marketplace order as the member's mobile ID: the member QR, the ticket count,
 * selling, transferring and the refund controls.
 */
class AXSMobileIdTicketDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var fragment: Fragment
    private lateinit var model: MobileIdViewModel
    private var generalMessageHandler: BannerMessageHandler? = null
    private var ticketStatusMessageHandler: BannerMessageHandler? = null
    private var lastRefreshedTextEnabled = false
    private var onSell: ((AXSOrder) -> Unit)? = null
    private var onTransfer: ((AXSOrder) -> Unit)? = null
    private var onRefundLoading: ((Boolean) -> Unit)? = null
    private var onWebPage: ((String) -> Unit)? = null
    private var onDonations: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.axs_template_mobile_id_ticket_details, this, true)
    }

    fun init(fragment: Fragment, model: MobileIdViewModel) = apply {
        this.fragment = fragment
        this.model = model
    }

    fun setGeneralMessageHandler(handler: BannerMessageHandler) = apply { generalMessageHandler = handler }

    fun setTicketStatusMessageHandler(handler: BannerMessageHandler) = apply { ticketStatusMessageHandler = handler }

    fun lastRefreshedTextEnabled(enabled: Boolean) = apply { lastRefreshedTextEnabled = enabled }

    fun onSellClick(listener: (AXSOrder) -> Unit) = apply { onSell = listener }

    fun onTransferClick(listener: (AXSOrder) -> Unit) = apply { onTransfer = listener }

    fun onRefundLoadingStateChanged(listener: (Boolean) -> Unit) = apply { onRefundLoading = listener }

    fun onNavigateToWebPage(listener: (String) -> Unit) = apply { onWebPage = listener }

    fun onNavigateToDonationsPage(listener: () -> Unit) = apply { onDonations = listener }

    fun show() {
        val order = model.order
        val memberId = order.memberId
        val mobileId = order.mobileId
        findViewById<ImageView>(R.id.axsMobileIdTicketsBarcode).setImageBitmap(
            if (memberId != null && mobileId != null)
                BarcodeGenerator { AXSSDK.config.shortClientId }.generateMobileIdQR(memberId, mobileId)
            else null
        )
        val count = model.availableTickets.size
        findViewById<TextView>(R.id.axsMobileIdTicketsCount).text =
            context.getQuantityString(R.plurals.axs_mobile_id_tickets_count_format, count, count)
        findViewById<TextView>(R.id.axsMobileIdTicketsLastRefreshed).apply {
            makeVisibleOrGone(lastRefreshedTextEnabled)
            text = Details.lastUpdateDescription(
                model.ticketsRepository.getCachedOrderHistory().data?.updated?.let { ((System.currentTimeMillis() - it) / 1000).toInt() },
                context)
        }
        findViewById<Button>(R.id.axsMobileIdTicketsSellBtn).apply {
            makeVisibleOrGone(model.availableTickets.any { it.canSell })
            setOnClickListener { onSell?.invoke(model.order) }
        }
        findViewById<Button>(R.id.axsMobileIdTicketsTransferBtn).apply {
            makeVisibleOrGone(model.canTransfer)
            setOnClickListener { onTransfer?.invoke(model.order) }
        }
        val helper = TicketDetailsHelper(context, model) { onWebPage?.invoke(it) }
        val refundState = helper.state.value
        val wired = generalMessageHandler != null && ticketStatusMessageHandler != null
        findViewById<TextView>(R.id.axsMobileIdTicketsRefundDeadline).makeVisibleOrGone(wired && refundState?.refundDeadlineSupported == true)
        findViewById<Button>(R.id.axsMobileIdTicketsRefundBtn).makeVisibleOrGone(wired && refundState?.refundAvailable == true)
        findViewById<Button>(R.id.axsMobileIdTicketsDonateBtn).makeVisibleOrGone(wired && refundState?.donateAvailable == true)
        findViewById<TextView>(R.id.axsMobileIdTicketsFAQs).makeVisibleOrGone(wired && refundState?.ticketFAQAvailable == true)
        helper.setupRefund(
            findViewById(R.id.axsMobileIdTicketsRefundDeadline),
            findViewById(R.id.axsMobileIdTicketsRefundBtn),
            findViewById(R.id.axsMobileIdTicketsDonateBtn),
            findViewById(R.id.axsMobileIdTicketsFAQs),
            generalMessageHandler ?: return,
            ticketStatusMessageHandler ?: return,
            { onDonations?.invoke() },
            { show() }
        ) { onRefundLoading?.invoke(it) }
    }
}
