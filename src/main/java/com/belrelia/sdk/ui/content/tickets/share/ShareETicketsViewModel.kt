package com.belrelia.sdk.ui.content.tickets.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.InputForm
import com.belrelia.sdk.ui.content.tickets.Tickets
import com.belrelia.sdk.ui.data.Constants

/**
 * Sharing e-tickets: the order's tickets that can be shared, the ones picked, and the recipient's
 * name and e-mail; valid once a ticket is picked and the recipient is filled in.
 */
class ShareETicketsViewModel(
    val order: AXSOrder,
    val onNotificationAction: ((Tickets.Notification) -> Unit)? = null
) : BaseViewModel() {

    val inputForm = InputForm()
    val firstName = inputForm.register("").require { notEmpty() }
    val lastName = inputForm.register("").require { notEmpty() }
    val email = inputForm.register("").require { regex(Constants.VALIDATION_EMAIL_REGEXP) }

    val availableTickets: List<AXSTicket> = order.tickets.filter { it.status.isAvailable && !it.status.isShared }

    val selectedTickets: MutableSet<AXSTicket> = linkedSetOf()
    private val selectionChanged = AppLiveData(Unit)

    fun changeTicketSelection(ticket: AXSTicket, selected: Boolean) {
        if (selected) selectedTickets.add(ticket) else selectedTickets.remove(ticket)
        selectionChanged.value = Unit
    }

    private val valid = MediatorLiveData<Boolean>().apply {
        val update = { _: Any? -> value = inputForm.isReady() && selectedTickets.isNotEmpty() }
        addSource(inputForm.ready, update)
        addSource(selectionChanged, update)
    }

    fun isValid(): LiveData<Boolean> = valid
}
