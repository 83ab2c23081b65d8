package com.belrelia.sdk.ui.content.tickets.details.listed

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.user.tickets.TicketsRepository
import com.belrelia.sdk.core.managers.locale.LocalesRepository
import com.belrelia.sdk.core.models.AXSCreditCard
import com.belrelia.sdk.core.models.AXSOfferListing
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.core.models.AXSTime
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.content.tickets.Tickets
import com.belrelia.sdk.ui.content.tickets.sell.Sell

/**
 * A resale listing, either before it is made (Preview: the seller's choices and card) or once it
 * exists (Review). Loads the price break-down for it and lists or retracts it.
 */
class ListingDetailsViewModel(
    val mode: Mode,
    val tickets: List<AXSTicket>,
    val initialSelection: List<String>,
    val onNotificationAction: ((Tickets.Notification) -> Unit)? = null,
    private val ticketsRepository: TicketsRepository = AXSSDK.user.tickets
) : BaseViewModel() {

    sealed class Mode(val order: AXSOrder) {
        class Preview(val options: Sell.Options, val card: AXSCreditCard?) : Mode(options.order)
        class Review(order: AXSOrder, val listing: AXSOfferListing) : Mode(order)
    }

    class ListingInfo(
        val created: AXSTime,
        val expires: AXSTime,
        val pricePerTicket: Float,
        val purchasePrice: Float,
        val connectionFee: Float,
        val taxOnFee: Float,
        val admissionTax: Float,
        val totalPrice: Float,
        val notes: String?
    )

    sealed class OperationResult {
        object Success : OperationResult()
        class Error(val message: String?) : OperationResult()
    }

    val order: AXSOrder get() = mode.order
    val region: LocalesRepository.RegionData get() = mode.order.region

    val data = LoadableLiveData<ListingInfo?>(null)
    val operationProgress = LoadableLiveData<OperationResult?>(null)

    init {
        reload()
    }

    fun reload() = data.load(scope) {
        val (price, created, expires, notes) = when (mode) {
            is Mode.Preview -> {
                val now = AXSTime.now
                Quad(mode.options.pricePerTicket, now, mode.options.expirationFormat.toDate(now, order.event.startDate), mode.options.message)
            }
            is Mode.Review -> Quad(mode.listing.pricePerTicket, mode.listing.created, mode.listing.expires, mode.listing.notes)
        }
        ticketsRepository.getSellerFees(price, initialSelection, region).executeAsync().data?.let { fees ->
            ListingInfo(created, expires, price, fees.purchasePrice, fees.connectionFee, fees.salesTaxOnFee,
                fees.admissionTax, fees.totalPrice, notes)
        }
    }

    fun listTicketsForSale() {
        val preview = mode as? Mode.Preview ?: return
        operationProgress.load(scope) {
            val options = preview.options
            val response = ticketsRepository.listTicketsForSale(options.pricePerTicket, order, options.selectedTicketsIds,
                options.splitFormat, options.expirationFormat, options.message).executeAsync()
            result(response.data != null, response.error?.message)
        }
    }

    fun retract() {
        val review = mode as? Mode.Review ?: return
        operationProgress.load(scope) {
            val response = ticketsRepository.retractListing(review.listing, order).executeAsync()
            result(response.error == null && response.responseCode in 200..299, response.error?.message)
        }
    }

    private fun result(success: Boolean, message: String?): OperationResult =
        if (success) {
            onNotificationAction?.invoke(Tickets.Notification.OrderHistoryInvalidated)
            OperationResult.Success
        } else OperationResult.Error(message)

    private data class Quad(val price: Float, val created: AXSTime, val expires: AXSTime, val notes: String?)
}
