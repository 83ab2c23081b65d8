/*
 * Shows one order's tickets as a horizontal pager with one page per ticket. Tickets that carry a
 * rendered barcode show its decoded image, and the rest show the event and ticket details instead.
 * OutboxViewModel supplies the order, the barcode bitmaps and the age of the cached order history.
 * The base fragment reads the viewModel, order and bottomSheetView overrides. Layout and chrome
 * flags are set in the constructor, and onViewCreated then wires the adapter, the page indicator
 * and the last-updated line in the inflated view.
 */
package com.belrelia.sdk.ui.content.tickets.details.outbox

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.adapters.MultiTypeRecyclerViewAdapter
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder
import com.belrelia.sdk.ui.base.utils.adapters.ViewTypeHandler
import com.belrelia.sdk.ui.base.utils.ext.makeGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.setHtmlText
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.widgets.FormCardView
import com.belrelia.sdk.ui.base.utils.widgets.RecyclerViewPagerIndicator
import com.belrelia.sdk.ui.content.tickets.details.Details
import com.belrelia.sdk.ui.content.tickets.details.base.TicketDetailsBaseFragment
import com.belrelia.sdk.ui.content.tickets.details.base.TicketDetailsBaseViewModel
import com.belrelia.sdk.ui.template.AXSOrderView
import com.belrelia.sdk.ui.template.AXSTicketView

class OutboxFragment: TicketDetailsBaseFragment(){

    /**
     * Built lazily on first access, then shared by the overrides and both view holders.
     */
    private val model by lazy { getViewModel(OutboxViewModel::class, null) }
    override val viewModel: TicketDetailsBaseViewModel get() = model
    override val order: AXSOrder get() = model.order
    /**
     * Yields a new list copy on each access; the adapter keeps the copy taken in onViewCreated.
     */
    private val tickets get() = model.order.tickets.toList()

    override val bottomSheetView: View
        get() = requireView().findViewById<FormCardView>(R.id.axsOutboxContent)

    init {
        configureFragment {
            layout = R.layout.axs_tickets_outbox_fragment
            botBarVisible = false
            toolbarVisible = false
            translucentStatusBar = true
            translucentToolbar = true
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Each ticket's item id is the hash of its id widened to Long. The two conditions are
        // exact opposites, so every ticket matches one holder type: with a renderedBarcode it gets
        // the barcode page, and without one it gets the details page.
        val adapter = MultiTypeRecyclerViewAdapter(
            tickets, { data->
                data.id.hashCode().toLong()
            },
            ViewTypeHandler(
                condition = { it.renderedBarcode != null },
                provider = { OutboxItemViewHolder(it) }
            ),
            ViewTypeHandler(
                condition = { it.renderedBarcode == null },
                provider = { OutboxUnavailableItemViewHolder(it) }
            )
        )
        requireView().findViewById<ViewPager2>(R.id.axsOutboxBarcodeList).adapter = adapter

        // show the viewpager indicator if there are more than one barcodes
        requireView().findViewById<RecyclerViewPagerIndicator>(R.id.axsOutboxBarcodeIndicator).makeVisibleOrGone(tickets.size > 1)
        // The indicator is bound to the same pager, and the callback sets each indicator view's
        // activated flag to whether it is the selected one.
        requireView().findViewById<RecyclerViewPagerIndicator>(R.id.axsOutboxBarcodeIndicator).bind(
            requireView().findViewById(R.id.axsOutboxBarcodeList), R.layout.axs_indicator
        ) { view, _, selected ->
            view.isActivated = selected
        }


        // The cache age is shown only in upcoming mode, and even then stays hidden when
        // lastUpdated is null; the text is still set in that case.
        if(isUpcomingMode){
            val lastUpdated = model.lastUpdated
            requireView().findViewById<TextView>(R.id.axsOutboxLastUpdated).makeVisibleOrGone(lastUpdated != null)
            requireView().findViewById<TextView>(R.id.axsOutboxLastUpdated).setHtmlText(Details.lastUpdateDescription(lastUpdated, context))
        }else{
            requireView().findViewById<TextView>(R.id.axsOutboxLastUpdated).makeGone()
        }

    }

    inner class OutboxItemViewHolder (parent:ViewGroup):SimpleViewHolder<AXSTicket>(R.layout.axs_tickets_outbox_barcode_list_item,parent){

        override fun bind(item: AXSTicket) {
            super.bind(item)
            // The bitmap is decoded again on every bind, and a null result leaves the image empty.
            containerView.findViewById<ImageView>(R.id.axsOutboxListItemRenderedImage).setImageBitmap(model.getTicketBarcode(item))
        }
    }

    inner class OutboxUnavailableItemViewHolder (parent:ViewGroup):SimpleViewHolder<AXSTicket>(R.layout.axs_tickets_outbox_unavailable_barcode_list_item,parent){

        override fun bind(item: AXSTicket) {
            super.bind(item)

            // Pages without a barcode show the order's event and the order's total ticket count,
            // followed by this ticket's own details.
            containerView.findViewById<AXSOrderView>(R.id.axsOutboxListItemEventDetail).fromEvent(model.order.event)
            containerView.findViewById<AXSOrderView>(R.id.axsOutboxListItemEventDetail).setTicketsCount(model.order.tickets.size)
            containerView.findViewById<AXSTicketView>(R.id.axsOutboxListItemTicketDetail).fromTicket(item)
        }
    }
}
