package com.belrelia.sdk.ui.content.tickets.details.base

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.Services
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.data.DateFormatStyle
import com.belrelia.sdk.ui.data.dateFormatter
import com.belrelia.sdk.ui.template.AXSBanner
import androidx.lifecycle.LifecycleOwner

/**
 * The refund, donation and FAQ controls shared by the ticket screens: works out which of them the
 * order allows ([state]) and wires their buttons to [model].
 */
class TicketDetailsHelper(
    private val context: Context,
    private val model: TicketDetailsBaseViewModel,
    private val onNavigateToWebPage: (String) -> Unit
) {

    data class ControlsState(
        val refundAvailable: Boolean = false,
        val donateAvailable: Boolean = false,
        val refundDeadlineSupported: Boolean = false,
        val ticketFAQAvailable: Boolean = false
    )

    val state = AppLiveData(computeState())

    private fun computeState(): ControlsState {
        val refund = model.order.refund
        val open = refund?.status == AXSOrder.Refund.Status.Available
        return ControlsState(
            refundAvailable = open && refund?.allowRefund == true,
            donateAvailable = open && refund?.allowDonate == true,
            refundDeadlineSupported = open && model.isRefundDeadlineSupported() && refund?.deadline?.date != null,
            ticketFAQAvailable = model.isTicketFAQEnabled()
        )
    }

    /**
     * Fills the deadline, asks before a refund and reports its outcome on [refundBanner]; a
     * pending or failed refund is told on [orderStatusBanner].
     */
    fun setupRefund(
        deadline: TextView,
        refundBtn: View,
        donateBtn: View,
        faq: View,
        refundBanner: BannerMessageHandler,
        orderStatusBanner: BannerMessageHandler,
        onDonate: () -> Unit,
        onRefunded: () -> Unit,
        onLoading: (Boolean) -> Unit
    ) {
        model.order.refund?.deadline?.takeIf { it.date != null }?.let {
            deadline.text = context.getString(R.string.axs_ticket_detail_refund_deadline_format,
                it.format(Services.dateFormatter(DateFormatStyle.Medium)))
        }
        when (model.order.refund?.status) {
            AXSOrder.Refund.Status.Pending -> orderStatusBanner.show(AXSBanner.Type.Info, R.string.axs_ticket_detail_refund_pending)
            AXSOrder.Refund.Status.Error -> orderStatusBanner.show(AXSBanner.Type.Error, R.string.axs_ticket_detail_refund_error)
            else -> orderStatusBanner.hide()
        }
        refundBtn.setOnClickListener {
            AlertDialog.Builder(context, R.style.Axs_Theme_Light_AlertDialog)
                .setMessage(R.string.axs_ticket_detail_refund_confirm)
                .setPositiveButton(R.string.axs_app_ok) { _, _ -> model.requestRefund() }
                .setNegativeButton(R.string.axs_e_tickets_detail_revoke_alert_cancel, null)
                .show()
        }
        donateBtn.setOnClickListener { onDonate() }
        faq.setOnClickListener { onNavigateToWebPage(model.getHelpUrl()) }
        // The screen's activity hosts the observers of the refund request.
        val owner = context as? LifecycleOwner ?: return
        model.refundProgress.observeLater(owner) { onLoading(it.isLoading) }
        model.refundSucceeded.observeLater(owner) { succeeded ->
            if (succeeded == true) {
                refundBanner.show(AXSBanner.Type.Success, R.string.axs_ticket_detail_refund_requested)
                state.value = computeState()
                onRefunded()
            }
        }
    }
}
