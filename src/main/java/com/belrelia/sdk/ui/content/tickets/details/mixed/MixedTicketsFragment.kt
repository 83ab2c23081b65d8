package com.belrelia.sdk.ui.content.tickets.details.mixed

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.core.utils.sameBy
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.content.tickets.details.listed.ListingDetailsViewModel
import com.belrelia.sdk.ui.content.tickets.details.mobileid.MobileIdViewModel
import com.belrelia.sdk.ui.template.AXSEventView

/** A marketplace order with listed seats: each of its listings, and its tickets not listed. */
class MixedTicketsFragment : BaseFragment() {

    private val model: MixedTicketsViewModel by lazy { getViewModel(MixedTicketsViewModel::class, null) }

    init {
        configureFragment {
            setLayout(R.layout.axs_tickets_mixed_tickets_fragment)
            setTitle(R.string.axs_mixed_tickets_title)
            setHomeIcon(R.drawable.axs_ic_toolbar_back)
            setToolbarVisible(true)
            setBotBarVisible(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val order = model.order
        view.findViewById<AXSEventView>(R.id.axsMixedTicketsEventInfo).fromEvent(order.event)

        val (listed, notListed) = order.tickets.partition { it.status == AXSTicket.Status.Listed }
        val listings = view.findViewById<LinearLayout>(R.id.axsMixedTicketsListings)
        listed.mapNotNull { it.listing }.distinctBy { it.id }.forEach { listing ->
            val tickets = listed.filter { it.listing?.id == listing.id }
            listings.addView(Button(requireContext()).apply {
                text = getString(R.string.axs_mixed_tickets_listing_format,
                    if (tickets.sameBy { it.section }) tickets[0].section else getString(R.string.axs_mixed_tickets_multiple_sections),
                    if (tickets.sameBy { it.row }) tickets[0].row.orEmpty() else getString(R.string.axs_mixed_tickets_multiple_rows),
                    tickets.sorted().joinToString(", ") { it.seat })
                setOnClickListener {
                    getNavController().navigate(
                        R.id.action_axs_mixed_tickets_to_listing_details,
                        ListingDetailsViewModel(
                            mode = ListingDetailsViewModel.Mode.Review(order = order, listing = listing),
                            tickets = tickets,
                            initialSelection = tickets.map { it.id },
                            onNotificationAction = model.onNotificationAction
                        )
                    )
                }
            })
        }

        view.findViewById<Button>(R.id.axsMixedTicketsNotListedBtn).apply {
            makeVisibleOrGone(notListed.isNotEmpty())
            text = getString(R.string.axs_mixed_tickets_not_listed_format, notListed.size)
            setOnClickListener {
                getNavController().navigate(
                    R.id.action_axs_mixed_tickets_to_mobile_id,
                    MobileIdViewModel(
                        order = order.copy(tickets = notListed),
                        onNotificationAction = model.onNotificationAction
                    )
                )
            }
        }
    }
}
