/*
 * Shows one ticket listing from a cached order. onCreate resolves the order by id from the user's
 * cached order history, but only when the user is authorized. It then resolves the listing among
 * that order's tickets and finishes when either lookup fails. getInitialViewModel reads both
 * fields and builds a review-mode view model.
 */
package com.belrelia.sdk.ui.content.tickets.details.listed

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.models.AXSOfferListing
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.integration.AXSIntegrationActivity

/**
 *  An activity for displaying the details of a ticket listing belonging to an order
 */
class AXSListingDetailsActivity :
    AXSIntegrationActivity(R.navigation.axs_order_listing_details) {

    private var order: AXSOrder? = null

    private var listing: AXSOfferListing? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        val isAuthorized = AXSSDK.user.isAuthorized
        val orderId = intent.getStringExtra(KEY_ORDER_ID)
        // A missing extra, no authorization or no cache match each leave order null.
        order = if (isAuthorized && orderId != null) AXSSDK.user.tickets.getCachedOrderHistory().data?.orders?.firstOrNull {
            it.id == orderId
        }
        else null

        val listingId = intent.getStringExtra(KEY_LISTING_ID)
        listing = order?.tickets?.mapNotNull{it.listing}?.firstOrNull{ listing -> listing.id == listingId }

        // Both fields are assigned before the base setup runs, so any use of getInitialViewModel
        // from it sees them.
        super.onCreate(savedInstanceState)

        if (order == null || listing == null) {
            finish()
        }
    }


    override fun getInitialViewModel(): ViewModel? {
        // Local copies let the null checks smart-cast the mutable fields.
        val order = order
        val listing = listing
        if (order == null || listing == null) return null
        val allTickets = order.tickets
        val tickets = mutableListOf<AXSTicket>()
        // For example, if tickets A, B and C exist and only A and C carry this listing, the result
        // is [A, C].
        allTickets.forEach {
            if (it.listing?.id == listing.id)
                tickets.add(it)
        }
        // The callback marks the activity result RESULT_OK.
        return ListingDetailsViewModel(
            ListingDetailsViewModel.Mode.Review(
                order,
                listing
            ),
            tickets,
            tickets.map { it.id },
            {         setResult(
                RESULT_OK
            )}
        )
    }

    companion object {
        private const val KEY_ORDER_ID = "order_id"
        private const val KEY_LISTING_ID = "listing_id"

        fun getIntent(
            context: Context,
            order: AXSOrder,
            listing: AXSOfferListing
        ): Intent {
            // Only the two ids travel in the intent, and onCreate looks the objects up again from
            // the cache.
            return Intent(
                context,
                AXSListingDetailsActivity::class.java
            ).putExtra(KEY_ORDER_ID, order.id)
                .putExtra(KEY_LISTING_ID, listing.id)
        }
    }
}
