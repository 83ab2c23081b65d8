/*
 * Builds the mobile ID ticket details screen as a full-screen fragment with no bottom bar or
 * toolbar, in one of two modes. Each mode override first runs the base fragment's version, then
 * inflates its own content layout into the scrolling container and wires that content to the view
 * model. User actions either navigate to other destinations, passing view model objects as
 * arguments, or open a URL through an external intent. Every view getter looks the view up through
 * requireView, so it works only while the fragment's view exists.
 */
package com.belrelia.sdk.ui.content.tickets.details.mobileid

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.ext.getQuantityString
import com.belrelia.sdk.ui.base.utils.ext.inflate
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.widgets.BottomSheetNestedScrollView
import com.belrelia.sdk.ui.base.utils.widgets.FormConstraintCardView
import com.belrelia.sdk.ui.base.utils.widgets.LinkTextView
import com.belrelia.sdk.ui.content.other.WebPageViewModel
import com.belrelia.sdk.ui.content.tickets.details.base.BannerMessageHandler
import com.belrelia.sdk.ui.content.tickets.details.base.TicketDetailsBaseFragment
import com.belrelia.sdk.ui.content.tickets.details.base.TicketDetailsBaseViewModel
import com.belrelia.sdk.ui.content.tickets.details.donations.DonationsViewModel
import com.belrelia.sdk.ui.content.tickets.sell.SellTicketsViewModel
import com.belrelia.sdk.ui.content.tickets.transfer.TransferFlashTicketsViewModel
import com.belrelia.sdk.ui.template.AXSBanner
import com.belrelia.sdk.ui.template.AXSFlashUserInfo
import com.belrelia.sdk.ui.template.tickets.AXSMobileIdTicketDetailsView

class MobileIdFragment : TicketDetailsBaseFragment() {
    /**
     * Created lazily on first access, so viewModel, order and the click handlers all share this
     * one instance.
     */
    private val model: MobileIdViewModel by lazy { getViewModel(MobileIdViewModel::class, null) }

    /**
     * Runs at construction, so the layout and window settings are in place before any lifecycle
     * callback reads them.
     */
    init {
        configureFragment {
            setLayout(R.layout.axs_tickets_mobile_id_fragment)
            setBotBarVisible(false)
            setToolbarVisible(false)
            setTranslucentStatusBar(true)
            setTranslucentToolbar(true)
            setSecure(true)
        }
    }

    override val viewModel: TicketDetailsBaseViewModel get() = model

    override val order: AXSOrder get() = model.order

    /**
     * Built fresh on each read from the current view: front card, back card, flip-back icon, back
     * link text, and the navigation action the back side uses for web pages.
     */
    override val flipData: FlipData
        get() = FlipData(
            requireView().findViewById<FormConstraintCardView>(R.id.axsMobileIdContent),
            requireView().findViewById<FormConstraintCardView>(R.id.axsMobileIdContentBack),
            requireView().findViewById<ImageView>(R.id.axsMobileIdContentFlipBack),
            requireView().findViewById<LinkTextView>(R.id.axsMobileIdContentBackContent),
            R.id.action_axs_mobile_id_to_web_page)

    override val bottomSheetView: View get() = requireView().findViewById<FrameLayout>(R.id.axsMobileIdBottomSheet)

    private val contentContainer: ViewGroup
        get() = requireView().findViewById<BottomSheetNestedScrollView>(R.id.axsMobileIdContentContainer)

    /**
     * Inflates the tickets layout into the container before the lookups below, so that views from
     * that layout can be found.
     */
    override fun initTicketsMode() {
        super.initTicketsMode()
        inflate(R.layout.axs_tickets_mobile_id_content_tickets, contentContainer, true)

        // The chained setters configure the ticket view, and show() comes last so it runs with
        // every handler already attached. The last-refreshed text is enabled only in upcoming
        // mode.
        requireView().findViewById<AXSMobileIdTicketDetailsView>(R.id.axsMobileIdTicketsView)
            .init(this, model)
            .setGeneralMessageHandler(
                BannerMessageHandler(requireView().findViewById<AXSBanner>(R.id.axsMobileIdBanner)))
            .setTicketStatusMessageHandler(
                BannerMessageHandler(requireView().findViewById<AXSBanner>(R.id.axsMobileIdOrderStatusBanner)))
            .lastRefreshedTextEnabled(isUpcomingMode)
            .onSellClick { getNavController().navigate(R.id.action_axs_mobile_id_to_sell_tickets,
                SellTicketsViewModel(it, model.onNotificationAction)) }
            .onTransferClick { getNavController().navigate(R.id.action_axs_mobile_id_to_transfer_flash_tickets,
                TransferFlashTicketsViewModel(it, model.onNotificationAction)) }
            .onRefundLoadingStateChanged { isLoading ->
                requireView().findViewById<FrameLayout>(R.id.axsGlobalLoaderFullscreen).makeVisibleOrGone(isLoading)
            }
            .onNavigateToWebPage {
                // Opens the web page destination with the value passed to this callback.
                getNavController().navigate(
                    R.id.action_axs_mobile_id_to_web_page, WebPageViewModel(it, "", true))
            }
            .onNavigateToDonationsPage {
                // Passes the current order and the same notification action that the sell and
                // transfer screens receive.
                getNavController().navigate(
                    R.id.action_axs_mobile_id_to_donations, DonationsViewModel(order, viewModel.onNotificationAction))
            }.show()
    }

    override fun initLivestreamMode(data: LivestreamData) {
        super.initLivestreamMode(data)
        inflate(R.layout.axs_tickets_mobile_id_content_livestream, contentContainer, true)
        with(requireView().findViewById<AXSFlashUserInfo>(R.id.axsMobileIdLivestreamUserInfo)) {
            // The ticket count both picks the plural form and fills the format, so 1 ticket uses
            // the singular text with "1". context!! throws if the fragment is detached.
            init(this@MobileIdFragment.context!!.getQuantityString(R.plurals.axs_mobile_id_tickets_count_format,
                model.availableTickets.size, model.availableTickets.size),
                this@MobileIdFragment.context!!.getString(R.string.axs_ticket_detail_username_format,
                    model.userProfile?.firstName, model.userProfile?.lastName),
                model.userImage) {

                // Tapping the info control opens an about dialog that closes on OK.
                AlertDialog.Builder(this@MobileIdFragment.context!!)
                    .setTitle(R.string.axs_mobile_id_about_title)
                    .setMessage(R.string.axs_mobile_id_about_content)
                    .setPositiveButton(R.string.axs_mobile_id_about_btn_ok) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
        }

        // Visible only after the event starts and when a URL exists, so the enter click handler
        // below never sees a null URL.
        requireView().findViewById<Button>(R.id.axsMobileIdLivestreamEnterBtn)
            .makeVisibleOrGone(data.eventStarted && data.url != null)

        requireView().findViewById<TextView>(R.id.axsMobileIdLivestreamDescription)
            .text = data.description

        // Transfer is offered only when the view model allows it.
        requireView().findViewById<Button>(R.id.axsMobileIdLivestreamTransferBtn)
            .makeVisibleOrGone(model.canTransfer)

        requireView().findViewById<TextView>(R.id.axsMobileIdLivestreamTransferDescription)
            .apply {
                // Hidden when no transfers have been made, although the count text is still set.
                makeVisibleOrGone(model.transferCount > 0)
                text = this@MobileIdFragment.context!!.getQuantityString(R.plurals.axs_livestream_transfer_count_format,
                    model.transferCount, model.transferCount)
            }

        requireView().findViewById<Button>(R.id.axsMobileIdLivestreamTransferBtn).setOnClickListener {
            // Unlike tickets mode, which passes the item from its callback, livestream transfer
            // passes the whole order.
            getNavController().navigate(R.id.action_axs_mobile_id_to_transfer_flash_tickets,
                TransferFlashTicketsViewModel(model.order, model.onNotificationAction))
        }

        requireView().findViewById<Button>(R.id.axsMobileIdLivestreamEnterBtn).setOnClickListener {
            // ACTION_VIEW with the stream URL lets the system choose which app opens it.
            startActivity(Intent(Intent.ACTION_VIEW).setData(data.url))
        }
    }
}
