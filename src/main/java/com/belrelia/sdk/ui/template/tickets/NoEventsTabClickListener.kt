/*
 * Tapping the no-events tab sends the see-all-offers in-app broadcast, using the context of the
 * holder's item view.
 */
package com.belrelia.sdk.ui.template.tickets

import android.view.View

import com.belrelia.sdk.ui.base.data.InAppBroadcast

private class NoEventsTabClickListener(private val holder:AXSYourTicketsView.NoEventsTabHolder):View.OnClickListener{
    override fun onClick(view: View?) {
        InAppBroadcast.SeeAllOffers.send(holder.itemView.context)
    }
}
