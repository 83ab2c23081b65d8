/*
 * Picks the screen that fits an order's ticket system and navigates straight to it. The view model
 * holding the order comes from the host. Once the view exists, the fragment forwards to the
 * e-tickets, outbox, mobile ID, listing details or mixed-tickets destination, or navigates up for
 * any other system. Flash orders choose their target from the status and listings of their
 * tickets, and upcoming mode overrides that choice.
 */
package com.belrelia.sdk.ui.content.tickets.details

import android.os.Bundle
import android.view.View

import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.navController
import com.belrelia.sdk.ui.content.tickets.details.eticket.ETicketsViewModel
import com.belrelia.sdk.ui.content.tickets.details.listed.ListingDetailsViewModel
import com.belrelia.sdk.ui.content.tickets.details.mixed.MixedTicketsViewModel
import com.belrelia.sdk.ui.content.tickets.details.mobileid.MobileIdViewModel
import com.belrelia.sdk.ui.content.tickets.details.outbox.OutboxViewModel

class OrderDetailsFragment: BaseFragment() {

    /**
     * Both bars are hidden because this fragment shows nothing of its own and only navigates on.
     */
    init { configureFragment {
        botBarVisible = false
        toolbarVisible = false
    } }

    private val model: OrderDetailsViewModel by lazy {
        getViewModel(OrderDetailsViewModel::class, null) as OrderDetailsViewModel
    }
    /**
     * Evaluated lazily on first use. It is true when navController.has reports the upcoming-event
     * id, and then Flash orders go straight to mobile ID.
     */
    private val isUpcomingMode by lazy { navController.has(R.id.axs_upcoming_event) }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (model.order.system) {
            AXSOrder.System.Flash -> {
                val order = model.order
                val tickets = order.tickets
                val totalListedTickets = order.totalTicketsCount
                // The distinct listings of Listed tickets, dropping tickets with no listing. For
                // example, three Listed tickets, two on listing A and one on listing B, give [A,
                // B].
                val validListings = tickets
                    .filter { it.status == AXSTicket.Status.Listed }
                    .mapNotNull { it.listing }
                    .distinctBy { it.id }

                when {
                    // Checked first, so upcoming mode wins over every listing case below. This
                    // navigation passes no onNotificationAction.
                    isUpcomingMode -> {
                        navController.navigate(
                            R.id.action_axs_order_details_to_mobile_id,
                            MobileIdViewModel(model.order)
                        )
                    }
                    // Every ticket listed, on exactly one distinct listing: that listing opens in
                    // review mode with every ticket of the order preselected.
                    tickets.all { it.status == AXSTicket.Status.Listed } && (validListings.size == 1) -> {
                        navController.navigate(
                            R.id.action_axs_order_details_to_listing_details,
                            ListingDetailsViewModel(
                                mode = ListingDetailsViewModel.Mode.Review(
                                    order = model.order,
                                    listing = validListings.single(),
                                ),
                                tickets = model.order.tickets,
                                initialSelection = model.order.tickets.map{ it.id },
                                onNotificationAction = model.onNotificationAction
                            )
                        )
                    }
                    // Reached when the order counts tickets but no Listed ticket carries a
                    // listing. An order with an empty tickets list passes the `all` check above,
                    // but it has no listing. So it lands here, or in the mixed view when its count
                    // is zero.
                    totalListedTickets > 0 && validListings.isEmpty() -> {
                        navController.navigate(
                            R.id.action_axs_order_details_to_mobile_id,
                            MobileIdViewModel(
                                order = model.order,
                                onNotificationAction = model.onNotificationAction
                            )
                        )
                    }
                    else -> {
                        // Everything else ends here. Examples are the [A, B] case above, or listed
                        // tickets mixed with unlisted ones.
                        navController.navigate(
                            R.id.action_axs_order_details_to_mixed_tickets,
                            MixedTicketsViewModel(
                                order = model.order,
                                onNotificationAction = model.onNotificationAction
                            )
                        )
                    }
                }
            }
            AXSOrder.System.Veritix -> {
                navController.navigate(
                    R.id.action_axs_order_details_to_e_tickets,
                    ETicketsViewModel(
                        order = model.order,
                        onNotificationAction = model.onNotificationAction
                    )
                )
            }
            AXSOrder.System.Outbox -> {
                navController.navigate(
                    R.id.action_axs_order_details_to_outbox,
                    OutboxViewModel(
                        order = model.order
                    )
                )
            }
            else -> {
                // Systems without a details screen simply leave this fragment.
                navigateUp()
            }
        }
    }
}
