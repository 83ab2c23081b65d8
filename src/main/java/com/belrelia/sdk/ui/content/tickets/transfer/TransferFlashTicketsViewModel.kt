/*
 * Holds the state of a ticket transfer: which of the order's transferable tickets are selected,
 * plus a recipient form and a recent contact. The mode decides whether tickets, the recipient or
 * both are being edited. With three or more eligible tickets it starts in TicketsOnly, and
 * nextMode and prevMode switch to RecipientOnly and back. With fewer tickets it stays Compact.
 * isValid is recomputed whenever a form field changes, the mode changes or the selection changes.
 * Recent transfer contacts start loading when the view model is created.
 */
package com.belrelia.sdk.ui.content.tickets.transfer

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.user.AXSRecentContact
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.api.user.tickets.TicketsRepository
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
import com.belrelia.sdk.ui.data.Constants

class TransferFlashTicketsViewModel(
    val order: AXSOrder,
    val onNotificationAction: ((Tickets.Notification) -> Unit)? = null,
    private val userRepository: UserRepository = AXSSDK.user,
    private val ticketsRepository: TicketsRepository = AXSSDK.user.tickets,
    private val emailValidationProvider: () -> String = { Constants.VALIDATION_EMAIL_REGEXP }
) : BaseViewModel() {

    companion object {
        private const val TICKETS_COUNT_FOR_EXPANDED_MODE = 3
    }

    // The flags say which part is editable; Ready disables both, and nextMode and prevMode move
    // only between TicketsOnly and RecipientOnly.
    enum class Mode(val ticketsEnabled: Boolean, val recipientEnabled: Boolean) {
        Compact(ticketsEnabled = true, recipientEnabled = true),
        TicketsOnly(ticketsEnabled = true, recipientEnabled = false),
        RecipientOnly(ticketsEnabled = false, recipientEnabled = true),
        Ready(ticketsEnabled = false, recipientEnabled = false)
    }

    private val inputForm = InputForm()

    val isValid = AppLiveData(false)

    val recentTransferContacts = LoadableLiveData<List<AXSRecentContact>?>(null)
    val selectedContact = AppLiveData<AXSRecentContact?>(null)
    // Names must be non-empty and the email must match the pattern from emailValidationProvider;
    // message has no rule, so it never blocks readiness.
    val firstName = inputForm.register("").require { notEmpty() }
    val lastName = inputForm.register("").require { notEmpty() }
    val email = inputForm.register("").require { regex(emailValidationProvider()) }
    val message = inputForm.register("")

    // A ticket qualifies if it is available and either transferable now or has a transfer start
    // later than now, e.g. a ticket whose transfer opens tomorrow is listed already.
    val availableTickets = order.tickets.filter {
        it.status.isAvailable && (it.canTransfer ||
            (it.transferStartDate.date != null && it.transferStartDate > AXSTime.now))
    }

    // The set is changed in place, so every change needs an explicit notifyObservers.
    val selectedTickets = NonNullLiveData(HashSet<AXSTicket>())
    val transferTogether = order.event.transferContiguous

    // For example, two eligible tickets give Compact and three give TicketsOnly.
    val mode = AppLiveData(
        if (availableTickets.size < TICKETS_COUNT_FOR_EXPANDED_MODE) Mode.Compact
        else Mode.TicketsOnly
    )

    init {
        inputForm.setOnChangeListener { validate() }

        mode.observe(this) { validate() }

        reloadRecentTransfers()
    }

    private fun validate() {
        isValid.value = when (mode.value) {
            Mode.TicketsOnly -> selectedTickets.value.isNotEmpty()
            Mode.RecipientOnly -> inputForm.isReady()
            else -> inputForm.isReady() && selectedTickets.value.isNotEmpty()
        }
    }

    fun changeTicketSelection(ticket: AXSTicket) {
        // When the event requires contiguous transfer, the repository's contiguous group for the
        // ticket is toggled as one unit.
        val selectedTicketsList = if (transferTogether) {
            ticketsRepository.getContiguousTickets(availableTickets, ticket)
        } else {
            setOf(ticket)
        }
        // Only the clicked ticket decides the direction: if it is unselected, the whole group is
        // added even when some of it is already selected; otherwise the whole group is removed.
        if (ticket !in selectedTickets.value) {
            selectedTickets.value.addAll(selectedTicketsList)
        } else {
            selectedTickets.value.removeAll(selectedTicketsList)
        }

        selectedTickets.notifyObservers()
        validate()
    }

    fun isTicketSelected(ticket: AXSTicket) = selectedTickets.value.contains(ticket)

    // Gives -1 when no contact is selected, the contacts are not loaded, or the selected contact
    // is absent from the list, since indexOf returns -1.
    val selectedContactIndex: Int
        get() = selectedContact.value?.let { selectedContact ->
            recentTransferContacts.value.data?.indexOf(selectedContact)
        } ?: -1

    fun nextMode(): Boolean {
        return if (mode.value == Mode.TicketsOnly) {
            mode.value = Mode.RecipientOnly
            true
        } else {
            false
        }
    }

    fun prevMode(): Boolean {
        return if (mode.value == Mode.RecipientOnly) {
            mode.value = Mode.TicketsOnly
            true
        } else {
            false
        }
    }

    fun reloadRecentTransfers() {
        // Runs in the view model's scope; memberId is forced non-null with !!, so a null id throws
        // inside the load.
        recentTransferContacts.load(scope) {
            userRepository.getRecentTransferredContactList(
                order.memberId!!,
                order.region
            ).data
        }
    }

    fun setSelectedContact(contact: AXSRecentContact) {
        if (selectedContact.value != contact) {
            selectedContact.value = contact
        }
    }
}
