/*
 * Shows a ticket transfer and lets the user act on it, in one of two modes taken from the view
 * model: Preview, which confirms a new transfer, or Review, which shows an existing one that can
 * be recalled while pending. onViewCreated fills the views once from model.order, model.recipient
 * and model.tickets. The buttons call model.transfer() or model.recall(). The model.loader
 * observer then switches the progress bar and buttons and shows a success or error dialog. On
 * success it reloads order history through the activity-scoped AppViewModel and navigates up.
 */
package com.belrelia.sdk.ui.content.tickets.details.transferred

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.models.AppViewModel
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.base.utils.adapters.HeaderFooterRecyclerViewAdapter
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder
import com.belrelia.sdk.ui.base.utils.ext.getQuantityString
import com.belrelia.sdk.ui.base.utils.ext.makeGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.base.utils.ext.setHtmlText
import com.belrelia.sdk.ui.base.utils.widgets.DoubleTextLayout
import com.belrelia.sdk.ui.content.tickets.details.transferred.TransferDetailsViewModel.Mode.Preview
import com.belrelia.sdk.ui.content.tickets.details.transferred.TransferDetailsViewModel.Mode.Review
import com.belrelia.sdk.ui.template.AXSOrderView

class TransferDetailsFragment : BaseFragment() {

    /**
     * Resolved lazily on first use, so the view model is not read until onViewCreated needs it.
     */
    private val model by lazy { getViewModel(TransferDetailsViewModel::class, null) }

    /**
     * Taken from the host activity, so other fragments of that activity can share this instance;
     * activity!! throws if it is first read while the fragment is detached.
     */
    private val appModel by lazy { activity!!.getViewModel(AppViewModel::class, null) }

    /**
     * Static settings go in here; the title is set later because it depends on the model's mode,
     * which is read only once the view exists.
     */
    init {
        configureFragment {
            setLayout(R.layout.axs_tickets_transfer_details_fragment)
            setHomeIcon(R.drawable.axs_ic_toolbar_back)
            setToolbarVisible(true)
            setBotBarVisible(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureFragment {
            setTitle(
                if (model.mode is Review) {
                    R.string.axs_transfer_details_title
                } else {
                    R.string.axs_transfer_details_preview_title
                }
            )
        }
        // Called after the title changes so the new configuration takes effect on the already
        // created view.
        invalidateFragmentConfig()

        requireView().findViewById<AXSOrderView>(R.id.axsTransferDetailsEventInfo).fromEvent(model.order.event)

        // Copied to a local val so checks like mode is Review can smart-cast it and reach
        // mode.pending.
        val mode = model.mode

        requireView().findViewById<TextView>(R.id.axsTransferDetailsPending)
            .makeVisibleOrGone(mode is Review && mode.pending)

        requireView().findViewById<TextView>(R.id.axsTransferDetailsStepThree).setHtmlText(getString(R.string.axs_transfer_tickets_step_three))
        requireView().findViewById<TextView>(R.id.axsTransferDetailsStepThree)
            .makeVisibleOrGone(mode is Preview)

        requireView().findViewById<TextView>(R.id.axsTransferDetailsMessage).text = model.recipient.message
        // Shown only for a message that is neither null nor blank; the ?.run { } == true form
        // turns a null message into false.
        requireView().findViewById<TextView>(R.id.axsTransferDetailsMessage)
            .makeVisibleOrGone(model.recipient.message?.run { !isNullOrBlank() } == true)

        requireView().findViewById<DoubleTextLayout>(R.id.axsTransferDetailsRecipient).run {
            setPrimaryText(getString(R.string.axs_transfer_details_name_format, model.recipient.firstName, model.recipient.lastName))
            setSecondaryText(model.recipient.email)
        }

        requireView().findViewById<RecyclerView>(R.id.axsTransferDetailsList).run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = HeaderFooterRecyclerViewAdapter(
                model.tickets,
                { id.hashCode().toLong() },
                { parent -> TransferDetailsHeaderHolder(parent) },
                { parent -> TransferDetailsFooterHolder(parent) },
                { parent -> TransferDetailsTicketHolder(parent) }
            )
        }

        requireView().findViewById<Button>(R.id.axsTransferDetailsRecallBtn).run {
            // Recall is clickable only when the recipient has a transferActionId; whether the
            // button is visible is decided separately by the loader observer.
            isEnabled = model.recipient.transferActionId != null
        }
        requireView().findViewById<Button>(R.id.axsTransferDetailsRecallBtn).setOnClickListener {
            // The dialog cannot be cancelled; only the positive button calls model.recall(), and
            // the negative button just closes it.
            AlertDialog.Builder(context)
                .setTitle(getString(R.string.axs_transfer_details_alert_recall_title))
                .setMessage(getString(R.string.axs_transfer_details_alert_recall_message, model.recipient.email))
                .setCancelable(false)
                .setPositiveButton(resources.getString(R.string.axs_transfer_details_alert_recall_ok_btn)) { _, _ ->
                    model.recall()
                }
                .setNegativeButton(getString(R.string.axs_transfer_details_alert_recall_cancel_btn)) { _, _ -> }
                .show()
        }

        requireView().findViewById<Button>(R.id.axsTransferDetailsConfirmBtn).setOnClickListener {
            model.transfer()
        }

        // Runs on every loader emission, so visibility is recomputed each time loading starts or
        // ends.
        model.loader.observe(this) {
            requireView().findViewById<ProgressBar>(R.id.axsTransferDetailsProgress)
                .makeVisibleOrInvisible(it.isLoading)

            // For example, in Review with pending true and not loading, recall is visible, confirm
            // is invisible and the group is shown; in Review with pending false, both flags are
            // false, so the group is gone unless loading.
            val btnRecallEnabled = mode is Review && mode.pending
            val btnConfirmEnabled = mode is Preview

            requireView().findViewById<Button>(R.id.axsTransferDetailsRecallBtn)
                .makeVisibleOrInvisible(it.isLoading.not() && btnRecallEnabled)
            requireView().findViewById<Button>(R.id.axsTransferDetailsConfirmBtn)
                .makeVisibleOrInvisible(it.isLoading.not() && btnConfirmEnabled)
            requireView().findViewById<FrameLayout>(R.id.axsTransferDetailsButtonsGroup)
                .makeVisibleOrGone(it.isLoading || btnRecallEnabled || btnConfirmEnabled)

            // A null result means no outcome yet, true means the action succeeded and false means
            // it failed.
            when (it.data) {
                null -> Unit
                true -> {
                    // The ticket count selects the plural form and is also a format argument with
                    // the email, which falls back to an empty string. For example, 3 tickets give
                    // the plural form for 3 and the text "3".
                    val message = context!!.getQuantityString(
                        R.plurals.axs_transfer_details_transfer_success_message_format,
                        model.tickets.size,
                        model.tickets.size,
                        model.recipient.email ?: ""
                    )
                    AlertDialog.Builder(context)
                        .setTitle(R.string.axs_transfer_details_transfer_success_title)
                        .setCancelable(false)
                        .setMessage(if (mode is Review) getString(R.string.axs_transfer_details_revoke_success) else message)
                        .setNeutralButton(R.string.axs_app_ok) { _, _ ->
                            appModel.reloadOrderHistory()
                            // In Preview, the order details destination is passed; in Review, 0 is
                            // passed. Both calls pass true as the second argument.
                            getNavController().navigateUp(
                                if (mode is Preview) R.id.axs_order_details else 0,
                                true
                            )
                        }
                        .show()
                }
                false -> {
                    // The failure dialog picks the recall or transfer error text by mode; OK only
                    // dismisses it.
                    AlertDialog.Builder(context)
                        .setCancelable(false)
                        .setMessage(
                            if (mode is Review) {
                                R.string.axs_transfer_details_recall_error
                            } else {
                                R.string.axs_transfer_details_transfer_error
                            }
                        )
                        .setNeutralButton(R.string.axs_app_ok) { _, _ -> }
                        .show()
                }
            }
        }
    }

    /**
     * Reuses the selectable-ticket header layout but hides its number view.
     */
    class TransferDetailsHeaderHolder(parent: ViewGroup) : SimpleViewHolder<Unit>(R.layout.axs_tickets_selectable_ticket_header, parent) {

        init {
            containerView.findViewById<TextView>(R.id.axsListItemSelectableTicketHeaderNumber).makeGone()
        }
    }

    class TransferDetailsFooterHolder(parent: ViewGroup) : SimpleViewHolder<Unit>(R.layout.axs_tickets_transfer_details_transfer_fee_footer, parent)

    /**
     * Reuses the selectable-ticket row but hides the fill view and checkbox, since the rows here
     * are read-only.
     */
    inner class TransferDetailsTicketHolder(parent: ViewGroup) : SimpleViewHolder<AXSTicket>(R.layout.axs_tickets_selectable_ticket_item, parent) {

        init {
            containerView.findViewById<View>(R.id.axsListItemSelectableTicketFill).makeGone()
            containerView.findViewById<CheckBox>(R.id.axsListItemSelectableTicketChecked).makeGone()
        }

        /**
         * Shows the section with the price code as its secondary text, then the row and the seat.
         */
        override fun bind(item: AXSTicket) {
            super.bind(item)

            containerView.findViewById<DoubleTextLayout>(R.id.axsListItemSelectableTicketSection).run {
                setPrimaryText(item.section)
                setSecondaryText(item.priceCode)
            }
            containerView.findViewById<TextView>(R.id.axsListItemSelectableTicketRow).text = item.row
            containerView.findViewById<TextView>(R.id.axsListItemSelectableTicketSeat).text = item.seat
        }
    }
}
