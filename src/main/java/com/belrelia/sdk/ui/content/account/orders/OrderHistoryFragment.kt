/*
 * Shows the signed-in user's order history as a vertical list. The view model loads orders into a
 * loadable live value; the fragment observes it and shows exactly one of a progress bar, an error
 * group, a no-orders view or the list. The reload button starts the same load again. Each row is
 * bound by the inner view holder, which uses the fragment's date formatter and string resources.
 */
package com.belrelia.sdk.ui.content.account.orders

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.Services
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.base.utils.adapters.SimpleRecyclerViewAdapter
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.data.DateFormatStyle
import com.belrelia.sdk.ui.data.dateFormatter
import java.util.Locale

internal class OrderHistoryFragment : BaseFragment() {

    /**
     * Lazy, so the view model is first fetched in onViewCreated, when the reload listener or the
     * observer first touches it.
     */
    private val model by lazy { getViewModel(OrderHistoryViewModel::class, null) }
    /**
     * Medium-style formatter, shared by every row for both the order date and the event date.
     */
    private val dateFormatter = Services.dateFormatter(DateFormatStyle.Medium)

    init {
        configureFragment {
            setLayout(R.layout.axs_account_order_history_fragment)
            setTitle(R.string.axs_my_account_order_history)
            setHomeIcon(R.drawable.axs_ic_toolbar_back)
            setBotBarVisible(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter starts empty and only gets rows from the observer below; its second lambda
        // turns an id into a Long by hashing it.
        val adapter: SimpleRecyclerViewAdapter<AXSOrder> = SimpleRecyclerViewAdapter(
            ArrayList(),
            { id.hashCode().toLong() },
            { OrderHistoryViewHolder(it) }
        )
        requireView().findViewById<RecyclerView>(R.id.axsOrderHistoryOrdersList).apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(this@OrderHistoryFragment.context, RecyclerView.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(this@OrderHistoryFragment.context, DividerItemDecoration.VERTICAL))
        }
        requireView().findViewById<Button>(R.id.axsLoadableScreenReloadBtn).setOnClickListener {
            model.getSortedOrderHistory()
        }

        model.orderHistory.observe(this) { state ->
            val data = state.data
            val showLoading = state.isLoading
            // Rows show only when loading is done and the list is non-null and non-empty; a null
            // list while not loading means the error group shows instead, and an empty list shows
            // the no-orders view.
            val showData = !showLoading && data != null && data.isNotEmpty()

            requireView().findViewById<ProgressBar>(R.id.axsLoadableScreenProgress).makeVisibleOrGone(showLoading)
            requireView().findViewById<Group>(R.id.axsLoadableScreenErrorGroup).makeVisibleOrGone(!showLoading && data == null)
            requireView().findViewById<ConstraintLayout>(R.id.axsOrderHistoryNoOrders).makeVisibleOrGone(!showLoading && data?.isEmpty() == true)
            requireView().findViewById<RecyclerView>(R.id.axsOrderHistoryOrdersList).makeVisibleOrGone(showData)

            // The adapter is refilled only when rows are shown, so an error or empty state leaves
            // the old rows in the hidden list; the null check lets data be used as non-null.
            if (showData && data != null) {
                adapter.setData(data)
                adapter.notifyDataSetChanged()
            }
        }
    }

    inner class OrderHistoryViewHolder(parent: ViewGroup) : SimpleViewHolder<AXSOrder>(R.layout.axs_account_order_history_order_list_item, parent) {
        override fun bind(item: AXSOrder) {
            super.bind(item)
            val data = itemData
            // An order with no order date gets an empty date string, so the title still formats
            // with the order number alone.
            val date = data?.orderDate?.format(dateFormatter)?.uppercase(Locale.getDefault()) ?: ""
            // Orders from the Flash system hide the title row entirely, and its text is not set.
            val flashOrder = item.system == AXSOrder.System.Flash
            containerView.findViewById<TextView>(R.id.axsListItemOrderHistoryTitle).apply {
                makeVisibleOrGone(!flashOrder)
                if (!flashOrder) text = getString(R.string.axs_order_history_order_number_date_format, item.orderNumber, date)
            }
            val event = item.event
            containerView.findViewById<TextView>(R.id.axsListItemOrderHistoryEventDate).apply {
                // The event date row hides when the start date has no value, but its text is still
                // set from the formatter.
                makeVisibleOrGone(event.startDate.date != null)
                text = event.startDate.format(dateFormatter)
            }
            containerView.findViewById<TextView>(R.id.axsListItemOrderHistoryEventTitle).text =
                event.title
            val venue = event.venue
            // With a city, the row reads title, city and state, with an empty state when none is
            // given; without a city it shows only the venue title.
            containerView.findViewById<TextView>(R.id.axsListItemOrderHistoryVenueTitle).text =
                if (venue.city != null)
                    getString(R.string.axs_order_history_venue_format, venue.title, venue.city, venue.state ?: "")
                        ?: venue.title
                else
                    venue.title
        }
    }
}
