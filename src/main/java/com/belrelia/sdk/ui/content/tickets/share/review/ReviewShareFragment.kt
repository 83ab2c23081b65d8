/*
 * Shows a review screen for sharing tickets: the order's event, the recipient's name and email,
 * and the tickets about to be shared. onViewCreated fills these views from ReviewShareViewModel,
 * which supplies the data and runs the share. It then watches the model's loader. A true result
 * opens a success dialog whose OK button reloads the app's order history and then navigates. A
 * false result opens an error dialog, and a null result changes nothing.
 */
package com.belrelia.sdk.ui.content.tickets.share.review

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.models.AppViewModel
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.adapters.HeaderFooterRecyclerViewAdapter
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder
import com.belrelia.sdk.ui.base.utils.ext.getQuantityString
import com.belrelia.sdk.ui.base.utils.ext.makeGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.base.utils.ext.setHtmlText
import com.belrelia.sdk.ui.base.utils.navController
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.base.utils.widgets.DoubleTextLayout
import com.belrelia.sdk.ui.template.AXSOrderView

class ReviewShareFragment : BaseFragment() {

    private val model: ReviewShareViewModel by lazy { getViewModel(ReviewShareViewModel::class, null) }
    /**
     * Obtained through the host activity, not this fragment; activity!! throws if this is first
     * read while the fragment is detached.
     */
    private val appModel: AppViewModel by lazy { activity!!.getViewModel(AppViewModel::class, null) }

    init {
        configureFragment {
            setLayout(R.layout.axs_tickets_share_e_tickets_review_fragment)
            setTitle(R.string.axs_etickets_review_share_title)

            setHomeIcon(R.drawable.axs_ic_toolbar_back)
            setToolbarVisible(true)
            setBotBarVisible(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AXSOrderView>(R.id.axsReviewShareEventInfo).fromEvent(model.order.event)
        requireView().findViewById<DoubleTextLayout>(R.id.axsReviewShareRecipient).primaryText = getString(R.string.axs_etickets_review_share_name_format, model.firstName, model.lastName)
        requireView().findViewById<DoubleTextLayout>(R.id.axsReviewShareRecipient).secondaryText = model.email

        val list = requireView().findViewById<RecyclerView>(R.id.axsReviewShareList)
        list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Each row's stable id is the ticket id's hash, so tickets with equal ids get equal item
        // ids. ReviewShareHeaderHolder builds the single header and ReviewShareTicketHolder builds
        // one row per ticket.
        list.adapter = HeaderFooterRecyclerViewAdapter(model.tickets, { it.id.hashCode().toLong() }, ::ReviewShareHeaderHolder, null, ::ReviewShareTicketHolder)

        requireView().findViewById<TextView>(R.id.axsReviewShareEventStepLabel).setHtmlText(getString(R.string.axs_etickets_review_share_step))

        // Each tap starts a new share; the loader observer below hides this button while a share
        // is loading.
        requireView().findViewById<Button>(R.id.axsReviewShareConfirmBtn).setOnClickListener { model.share() }
        model.loader.observe(this) {
            // The progress bar and the confirm button swap places by toggling visible and
            // invisible, which keeps their layout space.
            this.requireView().findViewById<ProgressBar>(R.id.axsReviewShareProgress).makeVisibleOrInvisible(it.isLoading)
            this.requireView().findViewById<Button>(R.id.axsReviewShareConfirmBtn).makeVisibleOrInvisible(!it.isLoading)

            // The loader starts at null, so the else branch covers the time before any share has
            // finished.
            when (it.data) {
                true -> {
                    // The ticket count is passed twice, once to pick the plural form and once as a
                    // format argument, followed by the email; with 3 tickets, the plural form for
                    // 3 is formatted with 3 and the email.
                    val message = context!!.getQuantityString(R.plurals.axs_etickets_review_share_success_message_format, model.tickets.size, model.tickets.size, model.email)
                    AlertDialog.Builder(context)
                        .setTitle(R.string.axs_etickets_review_share_success_title)
                        .setMessage(message)
                        .setCancelable(false)
                        .setNeutralButton(R.string.axs_app_ok) { _, _ ->
                            appModel.reloadOrderHistory()
                            // Order history is reloaded before navigating, so the destination can
                            // show the shared tickets.
                            navController.navigateUp(R.id.axs_order_details, true)
                        }
                        .show()
                }
                // The error dialog only dismisses; the button is visible again because loading has
                // ended, so the user can retry.
                false -> {
                    AlertDialog.Builder(context)
                        .setCancelable(false)
                        .setMessage(R.string.axs_etickets_review_share_error)
                        .setNeutralButton(R.string.axs_app_ok) { _, _ -> }
                        .show()
                }
                else -> {}
            }
        }
    }

    class ReviewShareHeaderHolder(parent: ViewGroup) : SimpleViewHolder<Unit>(R.layout.axs_tickets_selectable_ticket_header, parent) {

        init {
            // The header's count label is hidden on this screen.
            containerView.findViewById<TextView>(R.id.axsListItemSelectableTicketHeaderNumber).makeGone()
        }
    }

    inner class ReviewShareTicketHolder(parent: ViewGroup) : SimpleViewHolder<AXSTicket>(R.layout.axs_tickets_selectable_ticket_item, parent) {

        init {
            // The fill view and the checkbox are hidden because tickets can't be selected on this
            // screen.
            containerView.findViewById<View>(R.id.axsListItemSelectableTicketFill).makeGone()
            containerView.findViewById<CheckBox>(R.id.axsListItemSelectableTicketChecked).makeGone()
        }

        override fun bind(item: AXSTicket) {
            super.bind(item)

            // The section is the primary text and the price code the secondary text; row and seat
            // go into separate labels.
            containerView.findViewById<DoubleTextLayout>(R.id.axsListItemSelectableTicketSection).primaryText = item.section
            containerView.findViewById<DoubleTextLayout>(R.id.axsListItemSelectableTicketSection).secondaryText = item.priceCode
            containerView.findViewById<TextView>(R.id.axsListItemSelectableTicketRow).text = item.row
            containerView.findViewById<TextView>(R.id.axsListItemSelectableTicketSeat).text = item.seat
        }
    }
}
