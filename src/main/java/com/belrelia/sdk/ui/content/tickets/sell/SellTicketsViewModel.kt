package com.belrelia.sdk.ui.content.tickets.sell

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.user.tickets.TicketsRepository
import com.belrelia.sdk.core.managers.locale.LocalesRepository
import com.belrelia.sdk.core.models.AXSOfferListing
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.core.models.AXSTime
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.NonNullLiveData
import com.belrelia.sdk.ui.base.utils.InputForm
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.base.utils.notifyObservers
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.content.tickets.Tickets
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * View model for sell tickets page.
 *
 * @param order Order with content for selling.
 * @param onNotificationAction Notification produced by children to be handled by parent.
 */
@Suppress("UNCHECKED_CAST")
class SellTicketsViewModel (
    val order: AXSOrder,
    val onNotificationAction: ((Tickets.Notification) -> Unit)? = null,
    private val ticketsRepository: TicketsRepository = AXSSDK.user.tickets,
    private val localesRepository: LocalesRepository = AXSSDK.locales,
) : BaseViewModel() {
    // region CONSTANTS
    companion object{
        const val CODE_WRONG_PRICE_RANGE = 3
        private const val INTERVAL_BETWEEN_CONVERSION_CHECKS = 5000L
        private const val CONVERSION_CHECK_TIMEOUT = 30000L
        private const val TICKETS_COUNT_FOR_EXPANDED_MODE = 3
    }
    // endregion CONSTANTS

    // region PROPERTIES
    private val inputForm = InputForm()

    /**
     * Current state of sell tickets form.
     */
    val isValid = AppLiveData(false)


    // region CONVERSION
    /**
     * Ticket conversion status.
     */
    val conversionStatus = LoadableLiveData<ConversionStatus?>(null)

    /**
     * Whether tickets of this order must be converted to digital before selling.
     */
    val conversionRequired = order.system == AXSOrder.System.Veritix
    // endregion CONVERSION

    // region PARAMETERS
    val expirationType: InputForm.FormItem<AXSOfferListing.ExpirationFormat?> = inputForm
        .register<AXSOfferListing.ExpirationFormat?>(null)
        .require { it.notNull() }

    /**
     * Type of split in this order.
     */
    val splitType = inputForm
        .register<AXSOfferListing.SplitFormat?>(null)
        .require { it.notNull() }

    /**
     * Share some message
     */
    val message = inputForm
        .register("")

    /**
     * List of available tickets for sale in current order.
     */
    val availableTickets = order
        .tickets
        .filter { it.status.isAvailable && (it.canSell || (it.listingStartDate.date != null && it.listingStartDate > AXSTime.now)) }

    /**
     * Selected tickets for sale.
     */
    val selectedTickets = NonNullLiveData(HashSet<AXSTicket>())

    /**
     * Price range of current event (for UK region).
     */
    val priceRange: Pair<Float,Float>? =
        if (order.region == LocalesRepository.RegionData.UK) {
            // The range is read from the first available ticket and applies to the whole order.
            // Outside the UK, or when either bound is missing, it stays null.
            availableTickets.firstOrNull()
                ?.takeIf { it.minPrice != null && it.maxPrice != null }
                ?.let { Pair(it.minPrice!!.toFloat(), it.maxPrice!!.toFloat()) }
        } else {
            null
        }

    /**
     * Price for ticket. Field of price will be used for all selected tickets in order.
     */
    val pricePerTicket = inputForm
        .register<Float?>(null)
        .require { it.notNull(CODE_WRONG_PRICE_RANGE) }
        .validateBy {
            // The same code is used for a missing price and an out-of-range one, so both are
            // reported alike. With no range, any non-null price passes. With range 10..50, a price
            // of 50 passes and 50.5 fails.
            it.check(CODE_WRONG_PRICE_RANGE) { price ->
                price != null && (priceRange?.let {
                    price >= it.first && price <= it.second
                } != false)
            }
        }

    /**
     * Should ticket be sold as a part of group.
     */
    val sellTogether = order.event.listingContiguous
    // endregion PARAMETERS

    // region UI
    enum class Mode(val ticketsEnabled: Boolean, val detailsEnabled: Boolean) {
        Compact (true, true),
        TicketsOnly (true, false),
        DetailsOnly (false, true)
    }
    /**
     * Interface mode for this screen
     */
    val mode = AppLiveData(
        if (availableTickets.size < TICKETS_COUNT_FOR_EXPANDED_MODE) Mode.Compact else Mode.TicketsOnly
    )
    // endregion UI
    // endregion PROPERTIES

    // region INITIALIZATION
    init {
        // Validity is recomputed when a field changes and when the step changes.
        inputForm.setOnChangeListener { validate() }
        observe(mode, this) { validate() }
    }
    // endregion INITIALIZATION

    // region METHODS
    val currentRegion get() = localesRepository.region

    private fun validate() {
        // Each step validates only what it shows. Compact needs both a ready form and at least one
        // selected ticket.
        isValid.value = when(mode.value) {
            Mode.TicketsOnly -> selectedTickets.value.isNotEmpty()
            Mode.DetailsOnly -> inputForm.isReady()
            else -> inputForm.isReady() && selectedTickets.value.isNotEmpty()
        }
    }

    /**
     * Selects or deselects ticket.
     * If [sellTogether] is true, all contiguous tickets will be processed as well.
     */
    fun changeTicketSelection(ticket: AXSTicket) {
        val changedTickets = if (sellTogether) ticketsRepository.getContiguousTickets(availableTickets, ticket) else setOf(ticket)
        // The clicked ticket alone decides whether the whole group is added or removed. The rest
        // of the group is not checked.
        val select = !selectedTickets.value.contains(ticket)
        if (select) {
            selectedTickets.value.addAll(changedTickets)
        } else {
            selectedTickets.value.removeAll(changedTickets)
        }
        // The set is changed in place, so observers are not told on their own and must be notified
        // here.
        notifyObservers(selectedTickets)
        validate()
    }

    /**
     * Is the ticket in the list of selected tickets.
     */
    fun isTicketSelected(ticket: AXSTicket) = selectedTickets.value.contains(ticket)

    /**
     * Polls the conversion status until all tickets are converted, returning their ids.
     */
    suspend fun checkConversionStatus(tickets: List<AXSTicket>) = withTimeoutOrNull(CONVERSION_CHECK_TIMEOUT) {
        var result: List<String>? = null
        // Polls every 5 seconds within a 30-second limit, so there are about six checks at most
        // before the timeout.
        while (result == null) {
            ticketsRepository.checkConversionStatus(order, tickets).data?.let {
                // Both the success flag and every status must be converted. A null status list
                // never counts, and an empty one yields an empty id list.
                if (it.isSuccess == true && it.statuses?.all { it.isConverted } == true) {
                    result = it.statuses?.map { it.ticketId }
                }
            }
            if (result == null) {
                delay(INTERVAL_BETWEEN_CONVERSION_CHECKS)
            }
        }
        result
    }

    fun clearConversionStatus() {
        conversionStatus.setValue(null)
    }

    /**
     * Sends request for conversion ticket of current order to digital.
     */
    fun convertTicketsToDigital() {
        conversionStatus.load(scope) {
            // The selection is copied once, so the status check asks about exactly the tickets
            // that were sent.
            val toConvert = selectedTickets.value.toList()
            ticketsRepository.convertTicketsToFlash(order, toConvert).data
            ?.let {
                // Wait for real conversion & return result. Do not wait if taking too long
                checkConversionStatus(toConvert)?.let {
                    ConversionStatus.Converted(it)
                } ?: ConversionStatus.Delayed
            }
            ?: ConversionStatus.Failed
        }
    }

    /**
     * Changes mode to next value.
     */
    fun nextMode() = if (mode.value == Mode.TicketsOnly) {
        // Only the tickets step can advance. Compact and the details step return false.
        mode.value = Mode.DetailsOnly
        true
    } else {
        false
    }

    /**
     * Changes mode to previous value.
     */
    fun prevMode() = if (mode.value == Mode.DetailsOnly) {
        // Only the details step can go back, and it always goes back to the tickets step.
        mode.value = Mode.TicketsOnly
        true
    } else {
        false
    }

    fun validateData() : Boolean {
        // Checks run first so that the result covers the current field values.
        inputForm.validate()
        return inputForm.isValid()
    }
    // endregion METHODS

    // region HELPERS

    sealed class ConversionStatus {
        data class Converted(val convertedTicketsIds: List<String>) : ConversionStatus()
        object Failed : ConversionStatus()
        object Delayed : ConversionStatus()
    }
    // endregion HELPERS
}
