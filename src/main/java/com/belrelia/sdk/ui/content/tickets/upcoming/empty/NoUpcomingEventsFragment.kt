/*
 * Chooses one of five display modes in onCreate from the shared order-history state, connectivity
 * and whether the user has an FS account. That mode then picks the layout and toolbar and security
 * flags, and in onViewCreated it picks which views get wired. FS modes show the user's name and
 * image with an about dialog, and the MobileId and FSNoInternet modes also show barcodes with a
 * pager indicator and a reload-failure banner. Every mode observes the order-history task and
 * navigates to the upcoming-event screen when that observer fires. mode must be assigned in
 * onCreate before onViewCreated reads it.
 */
package com.belrelia.sdk.ui.content.tickets.upcoming.empty

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.belrelia.sdk.core.utils.secondsAgo
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.InAppBroadcast
import com.belrelia.sdk.ui.base.data.models.AppViewModel
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.navController
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.base.utils.observeWith
import com.belrelia.sdk.ui.base.utils.ext.hasInternetConnection
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.setHtmlText
import com.belrelia.sdk.ui.base.utils.widgets.RecyclerViewPagerIndicator
import com.belrelia.sdk.ui.content.other.WebPageViewModel
import com.belrelia.sdk.ui.content.tickets.details.Details
import com.belrelia.sdk.ui.template.AXSBanner
import com.belrelia.sdk.ui.template.AXSFlashUserInfo
import com.belrelia.sdk.ui.template.mobileid.AXSMobileIdView

/**
 * Represents No upcoming events page
 */

class NoUpcomingEventsFragment : BaseFragment() {

    enum class Mode {
        NoInternet,
        NoEvents,
        FSNoInternet,
        FSNoEvents,
        MobileId
    }

    /**
     * Assigned only in onCreate; reading it before that throws because it is lateinit.
     */
    private lateinit var mode: Mode

    private val model: NoUpcomingEventsViewModel by lazy { getViewModel(NoUpcomingEventsViewModel::class, null) }
    /**
     * Scoped to the activity, so order-history state is shared with other screens of that
     * activity; activity!! throws if the fragment is detached.
     */
    private val appModel by lazy { activity!!.getViewModel(AppViewModel::class, null) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val isHistoryLoading = appModel.isOrderHistoryLoading()
        val isHistoryLoaded = appModel.getOrderHistory() != null
        val hasInternet = context!!.hasInternetConnection

        // Branch order decides the mode. Loading, not loaded and an FS account gives MobileId even
        // when offline. Offline, not loaded and an FS account gives FSNoInternet. Once history is
        // loaded, connectivity no longer matters and the result is FSNoEvents or NoEvents. An FS
        // account always yields an FS or MobileId mode, and no account never does.
        mode = when {
            isHistoryLoading && !isHistoryLoaded && model.hasFSAccount -> Mode.MobileId
            !hasInternet && !isHistoryLoaded && model.hasFSAccount -> Mode.FSNoInternet
            !hasInternet && !isHistoryLoaded && !model.hasFSAccount -> Mode.NoInternet
            model.hasFSAccount -> Mode.FSNoEvents
            else -> Mode.NoEvents
        }

        configureFragment {
            val layout = when (mode) {
                Mode.NoInternet -> R.layout.axs_tickets_no_upcoming_event_no_internet_fragment
                Mode.NoEvents -> R.layout.axs_tickets_no_upcoming_event_no_events_fragment
                Mode.MobileId -> R.layout.axs_tickets_no_upcoming_event_fs_no_internet_fragment // shares the FS no-internet layout
                Mode.FSNoInternet -> R.layout.axs_tickets_no_upcoming_event_fs_no_internet_fragment
                Mode.FSNoEvents -> R.layout.axs_tickets_no_upcoming_event_fs_no_events_fragment
            }

            this.layout = layout
            // The toolbar shows only in the two non-FS modes.
            isToolbarVisible = mode == Mode.NoInternet || mode == Mode.NoEvents
            homeIcon = R.drawable.axs_ic_toolbar_close
            isBotBarVisible = false

            // This keys on the account rather than the mode, which matches because an FS account
            // always leads to an FS or MobileId mode.
            isTranslucentToolbar = model.hasFSAccount
            isTranslucentStatusBar = model.hasFSAccount
            // Set for the FS modes named here, including both barcode modes.
            isSecure = mode == Mode.FSNoInternet || mode == Mode.FSNoEvents || mode == Mode.MobileId
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        when (mode) {
            Mode.NoInternet -> initModeNoInternet()
            Mode.NoEvents -> initModeNoEvents()
            // Both modes use the same layout; the flag only controls whether the no-internet label
            // is visible.
            Mode.MobileId -> initModeMobileId(false)
            Mode.FSNoInternet -> initModeMobileId(true)
            Mode.FSNoEvents -> initModeFSNoEvents()
        }

        // Runs for every mode, including NoInternet, whose own init does nothing.
        setupReloadOnHistoryUpdate()
    }

    private fun initModeNoInternet() {
    }

    private fun initModeNoEvents() {
        // The NoEvents and FSNoEvents layouts use different view ids for the same see-all button
        // and last-updated label.
        val button = requireView().findViewById<Button>(R.id.axsNoUpcomingEventsSeeAllBtn)
        setupSeeAll(button)

        val lastUpdatedLabel =
            requireView().findViewById<TextView>(R.id.axsNoUpcomingEventsLastUpdated)
        setupLastUpdatedLastUpdated(lastUpdatedLabel)
    }

    private fun initModeFSNoEvents() {
        val flashUserInfo = requireView().findViewById<AXSFlashUserInfo>(
            R.id.axsNoUpcomingEventsFsNoEventsUserInfo
        )

        val flashHome = requireView().findViewById<ImageView>(
            R.id.axsNoUpcomingEventsFsNoEventsHome
        )

        setupFSContent(flashUserInfo, flashHome)

        val button = requireView().findViewById<Button>(
            R.id.axsNoUpcomingEventsFsNoEventsSeeAllBtn
        )

        setupSeeAll(button)

        val lastUpdatedLabel = requireView().findViewById<TextView>(
            R.id.axsNoUpcomingEventsFsNoEventsLastUpdated
        )

        setupLastUpdatedLastUpdated(lastUpdatedLabel)
    }

    private fun initModeMobileId(noInternet: Boolean) {
        val state = requireView().findViewById<TextView>(
            R.id.axsNoUpcomingEventsFsNoInternetLabel
        )
        // The label is shown for FSNoInternet and hidden for MobileId.
        state.makeVisibleOrGone(noInternet)

        val flashUserInfo = requireView().findViewById<AXSFlashUserInfo>(
            R.id.axsNoUpcomingEventsFsNoInternetUserInfo
        )

        val flashHome = requireView().findViewById<ImageView>(
            R.id.axsNoUpcomingEventsFsNoInternetHome
        )

        setupFSContent(flashUserInfo, flashHome)

        val mobileId = requireView().findViewById<AXSMobileIdView>(
            R.id.axsNoUpcomingEventsFsNoInternetBarcodes
        )

        val pagerIndicator = requireView().findViewById<RecyclerViewPagerIndicator>(
            R.id.axsNoUpcomingEventsFsNoInternetPagerIndicator
        )

        val banner = requireView().findViewById<AXSBanner>(R.id.axsNoUpcomingEventsFsNoInternetBanner)

        setupFSBarcodeContent(mobileId, pagerIndicator, banner)
    }

    private fun setupFSBarcodeContent(
        mobileId: AXSMobileIdView,
        pagerIndicator: RecyclerViewPagerIndicator,
        banner: AXSBanner
    ) {
        // After each refresh, the indicator shows only when there is more than one barcode item. A
        // reload result of true hides the banner, and false shows a warning banner with a close
        // icon. A web-page request navigates with the given value and an empty second argument.
        mobileId.init(this)
            .setOnRefreshListener {
                pagerIndicator.makeVisibleOrGone(it.itemsCount > 1)
                pagerIndicator.flush(true)
            }
            .setOnReloadListener {
                if (it) {
                    banner.hide()
                } else {
                    banner
                        .reset()
                        .icon(R.drawable.axs_ic_close)
                        .message(
                            AXSBanner.Type.Warning,
                            R.string.axs_ticket_detail_mobile_id_refresh_error
                        )
                        .show()
                }
            }
            .onNavigateToWebPage {
                navController.navigate(
                    R.id.action_axs_no_upcoming_event_to_web_page,
                    WebPageViewModel(it, "", true)
                )
            }
            .show()

        // Each indicator view inflated from the light layout is marked activated while its page is
        // the selected one.
        pagerIndicator.bind(mobileId.barcodesViewPager, R.layout.axs_indicator_light) { v, _, selected ->
            v.isActivated = selected
        }
    }

    private fun setupFSContent(flashUserInfo: AXSFlashUserInfo, flashHome: View) {
        // A missing profile or missing name parts become empty strings, so the format still
        // produces text.
        val username = getString(
            R.string.axs_ticket_detail_username_format,
            model.userProfile?.firstName ?: "",
            model.userProfile?.lastName ?: ""
        )

        flashHome.setOnClickListener { navigateUp() }

        val caption = context!!.getString(R.string.axs_mobile_id_caption)

        // Tapping the user info opens an about dialog whose OK button only dismisses it.
        flashUserInfo.init(caption, username, model.getUserImage()) {
            AlertDialog.Builder(context)
                .setTitle(R.string.axs_mobile_id_about_title)
                .setMessage(R.string.axs_mobile_id_about_content)
                .setPositiveButton(R.string.axs_mobile_id_about_btn_ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    private fun setupLastUpdatedLastUpdated(lastUpdatedLabel: TextView) {
        appModel.orderHistoryTask.observe(this) {
            // Null when there is no data or no update time; Details.lastUpdateDescription receives
            // that null as is.
            val secondsAgo = it.data?.updated?.secondsAgo()

            // While a load is running, the refreshing text replaces the age description. The label
            // is rewritten on every emission of the task.
            val description = when {
                it.isLoading -> getString(R.string.axs_shared_order_history_state_refreshing)
                else -> Details.lastUpdateDescription(secondsAgo, context)
            }

            lastUpdatedLabel.setHtmlText(description)
        }
    }

    private fun setupReloadOnHistoryUpdate() {
        // Observes the shared history task with one condition on isLoading and another on
        // !isLoading. When the observer fires, the fragment leaves for the upcoming-event screen.
        appModel.orderHistoryTask.observeWith(
            this,
            { it.isLoading },
            null,
            false,
            { !it.isLoading },
            0,
            0,
            null
        ) {
            navController.navigate(R.id.action_axs_no_upcoming_event_to_upcoming_event)
        }
    }

    private fun setupSeeAll(button: View) {
        button.setOnClickListener {
            // context!! throws if the click arrives after the fragment is detached.
            InAppBroadcast.SeeAllOffers.send(context!!)
        }
    }
}
