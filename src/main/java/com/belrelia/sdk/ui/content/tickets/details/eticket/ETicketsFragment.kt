/*
 * Shows the e-tickets of one order, either as a livestream panel or as a ticket view. Which one
 * depends on which of the two init overrides runs. In the ticket view, two ViewPager2 pagers share
 * the same ticket list: a swipeable barcode pager, and a details pager that takes no touch input
 * and follows the barcode pager's page. ETicketsViewModel owns the tickets and the screen state;
 * observers of screenState and revokeLoader switch buttons, groups and loaders on and off.
 * TicketDetailsHelper drives the refund, donate and FAQ controls and writes its control state back
 * into the model. Sell, share, revoke, donate and web links either open dialogs or navigate with a
 * view model built from the current order.
 */
package com.belrelia.sdk.ui.content.tickets.details.eticket

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.belrelia.sdk.core.managers.locale.LocalesRepository
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.Services
import com.belrelia.sdk.ui.base.data.models.AppViewModel
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.base.utils.adapters.SimpleRecyclerViewAdapter
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.base.utils.ext.getQuantityString
import com.belrelia.sdk.ui.base.utils.ext.setHtmlText
import com.belrelia.sdk.ui.base.utils.ext.inflate
import com.belrelia.sdk.ui.base.utils.ext.setDrawableTint
import com.belrelia.sdk.ui.base.utils.ext.makeMeasureSpec
import com.belrelia.sdk.ui.base.utils.ext.doOnLayoutWithHeight
import com.belrelia.sdk.ui.base.utils.ext.postDelayed
import com.belrelia.sdk.ui.base.utils.ext.getThemeColor
import com.belrelia.sdk.ui.content.other.WebPageViewModel
import com.belrelia.sdk.ui.content.tickets.details.Details
import com.belrelia.sdk.ui.content.tickets.details.base.BannerMessageHandler
import com.belrelia.sdk.ui.content.tickets.details.base.TicketDetailsBaseFragment
import com.belrelia.sdk.ui.content.tickets.details.base.TicketDetailsBaseViewModel
import com.belrelia.sdk.ui.content.tickets.details.base.TicketDetailsHelper
import com.belrelia.sdk.ui.content.tickets.details.base.TicketViewHolder
import com.belrelia.sdk.ui.content.tickets.details.donations.DonationsViewModel
import com.belrelia.sdk.ui.content.tickets.details.eticket.ETicketsViewModel.ScreenState
import com.belrelia.sdk.ui.content.tickets.sell.SellTicketsViewModel
import com.belrelia.sdk.ui.content.tickets.share.ShareETicketsViewModel
import com.belrelia.sdk.ui.data.DateFormatStyle
import com.belrelia.sdk.ui.data.dateFormatter

import java.util.Locale

import kotlinx.android.synthetic.main.axs_tickets_e_ticket_content_livestream.view.*
import kotlinx.android.synthetic.main.axs_tickets_e_ticket_content_tickets.view.*
import kotlinx.android.synthetic.main.axs_tickets_e_ticket_fragment.view.*
import kotlinx.android.synthetic.main.axs_tickets_e_tickets_barcode_list_item.view.*

class ETicketsFragment : TicketDetailsBaseFragment() {
    // Fragment-scoped view model, created on first access; the viewModel and order overrides below
    // both read through it, so the base fragment and this class work on the same instance.
    private val model: ETicketsViewModel by lazy { getViewModel(ETicketsViewModel::class, null) }

    override val viewModel: TicketDetailsBaseViewModel
        get() = model

    // Activity-scoped model, resolved lazily and used here only to reload order history after a
    // successful revoke; activity!! throws if the fragment is detached at that first access.
    private val appModel by lazy { activity!!.getViewModel(AppViewModel::class, null) }

    // Medium-style formatter used by applyState to render the future sell start date.
    private val dateFormatter = Services.dateFormatter(DateFormatStyle.Medium)

    override val order: AXSOrder
        get() = model.order

    // One barcode page per ticket. The ticket's state picks which of three slots are shown (title
    // icon, description text, barcode image), and what goes in them.
    inner class ItemViewHolder(parent: ViewGroup) : SimpleViewHolder<AXSTicket>(R.layout.axs_tickets_e_tickets_barcode_list_item, parent) {
        override fun bind(item: AXSTicket) {
            // States not listed below fall to the else branch, which changes nothing, so such a
            // row keeps whatever a recycled view last showed.
            when (model.getTicketInfo(item).state) {
                ETicketsViewModel.State.Available -> {
                    containerView.axsETicketListItemBarcode.setImageBitmap(model.getTicketBarcode(item))
                    // Available is the only state that draws the real barcode bitmap from the
                    // model; the other barcode-only states draw a placeholder drawable instead.
                    show(false, false, true)
                }
                ETicketsViewModel.State.Unknown -> {
                    containerView.axsETicketListItemMissingDescription.setText(R.string.axs_ticket_detail_unknown)
                    show(false, true, false)
                }
                ETicketsViewModel.State.DeliveryDelayed -> {
                    containerView.axsETicketListItemBarcode.setImageResource(R.drawable.axs_invalid_barcode)
                    show(false, false, true)
                }
                ETicketsViewModel.State.Cancelled -> {
                    containerView.axsETicketListItemMissingDescription.setText(R.string.axs_e_tickets_detail_cancelled_order)
                    show(false, true, false)
                }
                ETicketsViewModel.State.Shared -> {
                    // The forwarded name and email are format arguments; if forwardedTo is null
                    // both are passed as null.
                    containerView.axsETicketListItemMissingDescription.text = item.forwardedTo.let {
                        getString(R.string.axs_e_tickets_detail_forwarded_format, it?.firstName, it?.email)
                    }
                    show(false, true, false)
                }
                ETicketsViewModel.State.DifferentMOD -> {
                    containerView.axsETicketListItemMissingDescription.setText(R.string.axs_e_tickets_detail_will_call_info)
                    // Same will-call text as the non-US Unavailable case, and the only other state
                    // besides that case that also shows the title.
                    show(true, true, false)
                }
                ETicketsViewModel.State.RefundActivated -> {
                    containerView.axsETicketListItemBarcode.setImageResource(R.drawable.axs_invalid_barcode)
                    show(false, false, true)
                }
                ETicketsViewModel.State.Unavailable -> {
                    // For a US order, show only the unavailable text; for any other region, show
                    // the will-call text with the title visible. The title's visibility is the
                    // inverse of shouldShowIcon.
                    val shouldShowIcon = order.region == LocalesRepository.RegionData.US
                    containerView.axsETicketListItemMissingDescription.setText(if (shouldShowIcon) R.string.axs_e_tickets_detail_unavailable else R.string.axs_e_tickets_detail_will_call_info)
                    show(!shouldShowIcon, true, false)
                }
                else -> Unit
            }
        }

        /**
         * Title and description use gone, so they take no space when hidden; the barcode uses
         * invisible instead, so it keeps its space when hidden.
         */
        private fun show(showIcon: Boolean, showDescription: Boolean, showBarcode: Boolean) {
            containerView.axsETicketListItemMissingTitle.makeVisibleOrGone(showIcon)
            containerView.axsETicketListItemMissingDescription.makeVisibleOrGone(showDescription)
            containerView.axsETicketListItemBarcode.makeVisibleOrInvisible(showBarcode)
        }
    }

    // Assigned only in initTicketsMode; the livestream path never sets it, and reading it before
    // assignment throws.
    private lateinit var ticketDetailsHelper: TicketDetailsHelper

    // Runs at construction, before any view exists, so the base fragment already has its layout
    // and window flags when it builds the view.
    init {
        configureFragment {
            layout = R.layout.axs_tickets_e_ticket_fragment
            botBarVisible = false
            toolbarVisible = false
            translucentStatusBar = true
            translucentToolbar = true
            secure = true
        }
    }

    override val bottomSheetView: View get() = requireView().axsETicketBottomSheet

    // Front and back content views for the flip animation, plus the navigation action used for web
    // pages opened from the back side.
    override val flipData: FlipData get() = FlipData(
            requireView().axsETicketContent,
            requireView().axsETicketContentBack,
            requireView().axsETicketContentFlipBack,
            requireView().axsETicketContentBackContent,
            R.id.action_axs_e_tickets_to_web_page
    )

    // Holder that receives the mode-specific layout; each init mode inflates its own content into
    // it.
    private val contentContainer: ViewGroup
        get() = requireView().axsETicketContentContainer

    override fun initLivestreamMode(data: LivestreamData) {
        super.initLivestreamMode(data)
        // Inflated with attachToRoot false, so the view is returned rather than the container; it
        // is then added with explicit MATCH_PARENT params so it fills the container.
        inflate(R.layout.axs_tickets_e_ticket_content_livestream, contentContainer, false).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            contentContainer.addView(this)
        }
        // The count is passed twice: once to select the plural form, once as the format argument
        // (for example 3 gives the form for 3 and prints 3).
        requireView().axsETicketLivestreamTitle.text = context!!.getQuantityString(
            R.plurals.axs_e_tickets_detail_count_format,
            model.ticketsCount,
            model.ticketsCount)
        // Either name may be null when there is no user profile; the format still receives both
        // arguments.
        requireView().axsETicketLivestreamUserName.text = getString(
            R.string.axs_ticket_detail_username_format,
            model.userProfile?.firstName,
            model.userProfile?.lastName
        )
        // The enter button appears only when all three hold: the event has started, a URL exists,
        // and at least one ticket is available.
        requireView().axsETicketLivestreamEnterBtn.makeVisibleOrGone(data.eventStarted && data.url!= null && model.hasAvailableTickets)
        requireView().axsETicketLivestreamDescription.text = data.description
        requireView().axsETicketLivestreamShareBtn.makeVisibleOrGone(model.canShare)
        // With a share count of 0 the description is hidden, though its text is still set on the
        // next line.
        requireView().axsETicketLivestreamShareDescription.makeVisibleOrGone(model.shareCount > 0)
        requireView().axsETicketLivestreamShareDescription.text = context!!.getQuantityString(
            R.plurals.axs_livestream_share_count_format,
            model.shareCount,
            model.shareCount)

        requireView().axsETicketLivestreamShareBtn.setOnClickListener {
            getNavController().navigate(R.id.action_axs_e_tickets_to_share_e_tickets, ShareETicketsViewModel(model.order, model.onNotificationAction))
        }
        requireView().axsETicketLivestreamEnterBtn.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW).setData(data.url))
        }
    }

    // Getter, not a stored field: every read returns the model's current list, which is what the
    // revoke handler relies on to refresh.
    private val tickets: List<AXSTicket> get() = model.tickets

    // Stores the flag on the model and then redraws every row of the given adapter.
    private fun setBarcodesEnabled(adapter: SimpleRecyclerViewAdapter<AXSTicket>, enabled: Boolean) {
        model.barcodeEnabled = enabled
        adapter.notifyDataSetChanged()
    }

    override fun initTicketsMode() {
        super.initTicketsMode()
        // Attached directly this time, so the tickets layout's views become reachable through
        // requireView() for the lookups that follow.
        inflate(R.layout.axs_tickets_e_ticket_content_tickets, contentContainer, true)
        // Barcode pager adapter; item keys come from the hash of each ticket's id.
        val adapter = SimpleRecyclerViewAdapter(
                data = tickets,
                key = { id.hashCode().toLong() },
                initItem = { ParentType: ViewGroup -> ItemViewHolder(ParentType) }
        )
        // When the notice is required, barcodes stay disabled until the alert's confirm callback
        // enables them. The second callback closes the dialog and opens the given URL in the web
        // page screen.
        if (model.shouldShowCovidNotice()) {
            setBarcodesEnabled(adapter, false)
            model.covidManager.showAlert(context!!, order, R.style.Axs_Theme_Light_AlertDialog, { setBarcodesEnabled(adapter, true) }) { dialog, s ->
                dialog.dismiss()
                getNavController().navigate(R.id.action_axs_e_tickets_to_web_page, WebPageViewModel(s, "", true))
            }
        } else {
            setBarcodesEnabled(adapter, true)
        }

        // The helper's state is observed for the fragment's lifetime and copied into the model,
        // which is how refund and donation controls feed the screen state.
        ticketDetailsHelper = TicketDetailsHelper(context!!, viewModel) { url -> getNavController().navigate(R.id.action_axs_e_tickets_to_web_page, WebPageViewModel(url, "", true)) }.apply {
            state.observe(this@ETicketsFragment) {
                this@ETicketsFragment.model.setControlsState(it)
            }
        }

        // Arguments: refund views, two banner handlers, donate navigation, and a callback that
        // redraws the barcode list. The trailing lambda shows or hides the refund loader.
        ticketDetailsHelper.setupRefund(
            requireView().axsETicketRefundDeadline,
            requireView().axsETicketRefundRequestBtn,
            requireView().axsETicketIdDonateBtn,
            requireView().axsETicketFAQs,
            BannerMessageHandler(requireView().axsETicketBanner),
            BannerMessageHandler(requireView().axsETicketOrderStatusBanner),
            { getNavController().navigate(R.id.action_axs_e_tickets_to_donations, DonationsViewModel(order, viewModel.onNotificationAction)) },
            { requireView().axsETicketsBarcodeList.adapter?.notifyDataSetChanged() }) {
            requireView().axsETicketRefundLoader.makeVisibleOrGone(it)
        }

        // Null emissions are skipped, so the views keep their last applied state.
        model.screenState.observe(this) {
            if (it != null) {
                applyState(it)
            }
        }

        requireView().axsETicketTitle.text = context!!.getQuantityString(
            R.plurals.axs_e_tickets_detail_count_format,
            model.ticketsCount,
            model.ticketsCount)
        requireView().axsETicketUserName.text = getString(
            R.string.axs_ticket_detail_username_format,
            model.userProfile?.firstName,
            model.userProfile?.lastName
        )

        val color = context!!.getThemeColor(R.attr.axsPrimaryLightColor)
        requireView().axsETicketRefundRequestBtn.setDrawableTint(color)
        requireView().axsETicketFAQs.setDrawableTint(color)

        // The details pager cannot be swiped; it moves only when the barcode pager's callback sets
        // its current item.
        requireView().axsETicketTicketDetailPager.isUserInputEnabled = false
        // Holds the RecyclerView the details adapter is attached to, so the page-change callback
        // can find page views. It is cleared on detach so no stale RecyclerView is kept.
        var rc: RecyclerView? = null
        val detailsAdapter = object : SimpleRecyclerViewAdapter<AXSTicket>(
            data = tickets,
            key = { id.hashCode().toLong() },
            initItem= { ParentType -> TicketViewHolder(ParentType, R.layout.axs_tickets_e_ticket_item, requireContext(), order) }
        ) {
            override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
                super.onAttachedToRecyclerView(recyclerView)
                rc = recyclerView
            }

            override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
                super.onDetachedFromRecyclerView(recyclerView)
                rc = null
            }

        }
        // Both pagers get adapters over the same tickets list, so the same index refers to the
        // same ticket in each.
        requireView().axsETicketTicketDetailPager.adapter = detailsAdapter
        requireView().axsETicketsBarcodeList.adapter = adapter
        // One indicator dot per barcode page; the dot for the selected page is marked activated.
        requireView().axsETicketBarcodeIndicator.bind(
                recycler = requireView().axsETicketsBarcodeList,
                viewType = R.layout.axs_indicator,
                setupViewHolder = { v, _, selected -> v.isActivated = selected }
        )

        // Each barcode swipe records the selected ticket on the model and moves the details pager
        // to the same index. Within this file input on the details pager is only ever disabled, so
        // the sync always runs.
        requireView().axsETicketsBarcodeList.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                model.selectedTicket = tickets[position]
                if(!requireView().axsETicketTicketDetailPager.isUserInputEnabled) {
                    requireView().axsETicketTicketDetailPager.setCurrentItem(position)
                }
            }
        })

        requireView().axsETicketTicketDetailPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The 20 ms delay gives the new page time to be laid out before it is measured. If
                // the page view is not found yet, for example because it is not attached, the
                // height is left unchanged.
                requireView().axsETicketTicketDetailPager.postDelayed(20L) {
                    rc?.layoutManager?.findViewByPosition(position)?.let { v ->
                        // Resize the details pager to the measured height of the selected page
                        v.makeMeasureSpec()
                        requireView().axsETicketTicketDetailPager.doOnLayoutWithHeight(v.measuredHeight)
                    }
                }
            }
        })

        requireView().axsETicketSellBtn.setOnClickListener {
            // When a bank account is required, the user must confirm in a non-cancelable dialog
            // before the sell screen opens; cancel just closes it.
            if (model.bankAccountRequired) {
                AlertDialog.Builder(context, R.style.Axs_Theme_Light_AlertDialog).setTitle(getString(R.string.axs_ticket_detail_sell_alert_msg_title)).setMessage(getString(R.string.axs_ticket_detail_sell_alert_msg)).setCancelable(false)
                        .setPositiveButton(getString(R.string.axs_ticket_detail_sell_alert_confirm)) { _, _ ->
                            getNavController().navigate(R.id.action_axs_e_tickets_to_sell_tickets, SellTicketsViewModel(model.order, model.onNotificationAction))
                        }.setNegativeButton(getString(R.string.axs_ticket_detail_sell_alert_cancel)) { _, _ -> }.show()
            } else {
                getNavController().navigate(R.id.action_axs_e_tickets_to_sell_tickets, SellTicketsViewModel(model.order, model.onNotificationAction))
            }
        }
        requireView().axsETicketShareBtn.setOnClickListener {
            getNavController().navigate(R.id.action_axs_e_tickets_to_share_e_tickets, ShareETicketsViewModel(model.order, model.onNotificationAction))
        }
        requireView().axsETicketRevokeBtn.setOnClickListener {
            val tickets = tickets
            // The ticket to revoke is the one under the barcode pager's current page, read at
            // click time.
            val ticket = tickets[requireView().axsETicketsBarcodeList.currentItem]
            AlertDialog.Builder(context, R.style.Axs_Theme_Light_AlertDialog).setMessage(getString(R.string.axs_e_tickets_detail_revoke_message_format, ticket.forwardedTo?.firstName)).setCancelable(false)
                    .setPositiveButton(getString(R.string.axs_e_tickets_detail_revoke_alert_confirm)) { _, _ -> model.revoke(ticket) }.setNegativeButton(getString(R.string.axs_e_tickets_detail_revoke_alert_cancel)) { _, _ -> }.show()
        }

        // Passes the base fragment's upcoming flag to the model.
        model.upcomingMode = isUpcomingMode

        // While loading, a touch blocker and a progress view are visible. When loading ends,
        // data!! throws if no result was set.
        model.revokeLoader.observeLater(this) {
            requireView().axsETicketDetailTouchBlocker.makeVisibleOrGone(it.isLoading)
            requireView().axsETicketRevokeProgress.makeVisibleOrGone(it.isLoading)
            if (!it.isLoading) {
                if (it.data!!) {
                    // Re-reads the model's list into the barcode adapter, because the getter
                    // returns the list as it is after the revoke.
                    adapter.data = tickets
                    adapter.notifyDataSetChanged()
                    appModel.reloadOrderHistory()
                } else {
                    // A false result shows a generic error message with an OK button that only
                    // closes the dialog.
                    AlertDialog.Builder(context, R.style.Axs_Theme_Light_AlertDialog).setCancelable(false).setMessage(R.string.axs_app_unknown_error_action_close).setNeutralButton(R.string.axs_app_ok) { _, _ -> }.show()
                }
            }
        }
    }

    private fun applyState(state: ScreenState) {
        // The sell date is formatted and uppercased, and becomes null if the result is blank. A
        // non-null date disables the sell button on the next lines and is shown as its secondary
        // text.
        val sellDate = state.sellStartDate?.run { format(dateFormatter)?.uppercase(Locale.getDefault())?.takeIf { it.isNotBlank() } }
        requireView().axsETicketShareBtn.applyButtonState(state.shareBtnState)
        requireView().axsETicketSellBtn.applyButtonState(state.sellBtnState, disabled = sellDate != null)
        requireView().axsETicketSellBtn.secondaryText = sellDate?.let { context?.getString(R.string.axs_ticket_detail_future_sell_transfer_format, it) }
        requireView().axsETicketRevokeBtn.applyButtonState(state.revokeBtnState)
        requireView().axsETicketDeliveryDelayExplanation.makeVisibleOrGone(state.deliveryDelayed)
        requireView().axsETicketDonationsGroup.makeVisibleOrGone(state.donateAvailable)
        requireView().axsETicketRefundDeadline.makeVisibleOrGone(state.refundDeadlineSupported)
        requireView().axsETicketRefundGroup.makeVisibleOrGone(state.refundAvailable)
        requireView().axsETicketFAQs.makeVisibleOrGone(state.ticketFAQAvailable)
        requireView().axsETicketBarcodeIndicator.makeVisibleOrGone(state.indicatorVisible)
        requireView().axsETicketLastUpdated.makeVisibleOrGone(state.lastUpdatedIn != null)
        state.lastUpdatedIn?.let {
            // toInt truncates any fractional minutes before the value is passed to the description
            // formatter.
            val minutes = it.toInt()
            requireView().axsETicketLastUpdated.setHtmlText(Details.lastUpdateDescription(minutes, context))
        }
    }

    // State table: Hidden gives gone; Disabled gives visible but not enabled; any other state
    // gives visible and enabled. Passing disabled = true overrides all three, so even a Hidden
    // button is shown, greyed out (this is how a pending sell date appears).
    private fun View.applyButtonState(axsButtonState: ScreenState.ButtonState, disabled: Boolean = false) {
        isEnabled = axsButtonState != ScreenState.ButtonState.Disabled && !disabled
        makeVisibleOrGone(axsButtonState != ScreenState.ButtonState.Hidden || disabled)

    }
}
