/*
 * Shows a signed-in user's ticket orders as swipeable tabs (Upcoming, plus Transferred and Shared
 * when the model enables them), with a notification banner, pull-to-refresh and a refresh button.
 * show() builds the tab list from the model's feature flags, binds the pager indicator and starts
 * observing authorization state and notifications. Configuration setters such as
 * configureTicketTabs must therefore run before show(). The host supplies a reload provider, which
 * reloadOrderHistory forwards to, and then reports progress and results through
 * updateOrderHistoryState; that method asks the model for per-category order lists and feeds them
 * to the three order adapters. Each tab page switches between an order list and an empty-state
 * page depending on whether its adapter has items, and order rows report clicks through callbacks
 * registered on this view.
 */
package com.belrelia.sdk.ui.template.tickets

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.belrelia.sdk.core.models.AXSEventTicketingStatus
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSOrderHistory
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.core.models.AXSTransferRecipient
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.ExtDividerItemDecoration
import com.belrelia.sdk.ui.base.utils.adapters.HeaderFooterRecyclerViewAdapter
import com.belrelia.sdk.ui.base.utils.adapters.MultiTypeRecyclerViewAdapter
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder
import com.belrelia.sdk.ui.base.utils.adapters.ViewTypeHandler
import com.belrelia.sdk.ui.base.utils.ext.getThemeColor
import com.belrelia.sdk.ui.base.utils.ext.inflate
import com.belrelia.sdk.ui.base.utils.ext.isAXSApp
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.setHtmlText
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.base.utils.widgets.RecyclerViewPagerIndicator
import com.belrelia.sdk.ui.content.auth.base.AuthorizationState
import com.belrelia.sdk.ui.content.tickets.Tickets
import com.belrelia.sdk.ui.content.tickets.details.Details
import com.belrelia.sdk.ui.content.tickets.helpers.OfflineBarcodeDialogFragment
import com.belrelia.sdk.ui.data.AXSTicketingStatusUtils
import com.belrelia.sdk.ui.template.AXSBanner
import com.belrelia.sdk.ui.template.AXSOrderView
import com.belrelia.sdk.ui.template.tickets.AXSYourTicketsViewModel.AvailableOrderInfo
import com.belrelia.sdk.ui.template.tickets.AXSYourTicketsViewModel.OrderInfo
import com.belrelia.sdk.ui.template.tickets.AXSYourTicketsViewModel.TransferredOrderInfo

/**
 * Typed to AXSYourTicketsViewModel through the base view, whose model supplies the feature flags,
 * auth state, notifications and computed order history state used below. The fluent setters all
 * return this so they can be chained.
 */
class AXSYourTicketsView : AXSBaseComponentView<AXSYourTicketsViewModel> {

    override val modelClass = AXSYourTicketsViewModel::class

    /**
     * Everything the banner needs for one notification. message, when set, wins over messageId,
     * and isHideOnClick applies to both the banner and its button. autoHideDuration is in
     * milliseconds because it goes to postDelayed, and it only matters when isAutoHide is true.
     */
    data class NotificationData(
        val notification: Tickets.Notification,
        @StringRes val messageId: Int,
        val message: Spannable? = null,
        val type: AXSBanner.Type = AXSBanner.Type.Info,
        @StringRes val buttonTextId: Int? = null,
        val isHideOnClick: Boolean = true,
        val onClick: ((AXSBanner) -> Unit)? = null,
        @DrawableRes val iconId: Int? = null,
        val isAutoHide: Boolean = false,
        val autoHideDuration: Long = 3000,
        val onButtonClick: (() -> Unit)? = null
    )

    /**
     * Custom indicator layout and binder from configureTicketTabs. Both are read once in show(),
     * where null means the default layout and a binder that only sets text on a TextView.
     */
    private var tabIndicatorLayout: Int? = null
    private var tabIndicatorBinder: ((View, String, Boolean) -> Unit)? = null
    /**
     * When true, an order history load that has finished and failed opens the offline barcode
     * dialog.
     */
    private var showBarcodeOnFail: Boolean = false
    /**
     * Receives (viaApi, showProgress). While this is null, reloadOrderHistory does nothing, and so
     * do pull-to-refresh, the refresh button and the retry banners.
     */
    private var orderHistoryReloadProvider: ((Boolean, Boolean) -> Unit)? = null

    /**
     * Internal so the inner list holders can invoke them. Each stays null until its registering
     * method is called, and a null callback turns the click into a no-op.
     */
    internal var onAvailableOrderClicked: ((AXSOrder) -> Unit)? = null
    internal var onSharedOrderClicked: ((AXSOrder) -> Unit)? = null
    internal var onTransferredOrderClicked: ((AXSOrder, Boolean, List<AXSTicket>, AXSTransferRecipient) -> Unit)? = null
    /**
     * Invoked from the auth state observer in show(): Unknown triggers onSignedOut and
     * Unauthorized triggers onNavigateUp.
     */
    private var onSignedOut: (() -> Unit)? = null
    private var onNavigateUp: (() -> Unit)? = null
    internal var onNavigateToWebPage: ((String) -> Unit)? = null

    //region Adapters
    // a tab shows its order list when its adapter has items, otherwise the "no events" page
    private val tabsAdapter = MultiTypeRecyclerViewAdapter<TabData>(
        emptyList(), { it.category.ordinal.toLong() },
        ViewTypeHandler({ it.adapter.data.isNotEmpty() }, this::EventsTabHolder),
        ViewTypeHandler({ it.adapter.data.isEmpty() }, this::NoEventsTabHolder)
    )

    // null items are loading placeholders
    private val upcomingAdapter = HeaderFooterRecyclerViewAdapter<AvailableOrderInfo?>(
        ArrayList(), { it?.order },
        null,
        this::UpcomingEventsFooterHolder,
        ViewTypeHandler({ it == null }, this::LoaderListHolder),
        ViewTypeHandler({ it != null }, this::AvailableOrderListHolder)
    )

    /**
     * Shared and transferred rows are keyed by the hash of the order id, so placeholder rows get a
     * null id. Null items render as LoaderListHolder rows and the rest as order rows.
     */
    private val sharedAdapter = MultiTypeRecyclerViewAdapter<AvailableOrderInfo?>(
        ArrayList(), { it?.order?.id?.hashCode()?.toLong() },
        ViewTypeHandler({ it == null }, this::LoaderListHolder),
        ViewTypeHandler({ it != null }, this::SharedOrderListHolder)
    )

    /**
     * Holds TransferredOrderInfo, whose pending flag and recipient drive
     * TransferredOrderListHolder.
     */
    private val transferredAdapter = MultiTypeRecyclerViewAdapter<TransferredOrderInfo?>(
        ArrayList(), { it?.order?.id?.hashCode()?.toLong() },
        ViewTypeHandler({ it == null }, this::LoaderListHolder),
        ViewTypeHandler({ it != null }, this::TransferredOrderListHolder)
    )
    //endregion

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflates the widget layout directly into this view, so every findViewById in this class
        // resolves against its children.
        context.inflate(R.layout.axs_widget_your_tickets, this, true)

        // Attributes set neither in XML nor through defStyleAttr fall back to the
        // Axs_Style_AxsYourTicketsView style.
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.AXSYourTicketsView,
            defStyleAttr,
            R.style.Axs_Style_AxsYourTicketsView
        )

        // A missing attribute yields 0, which as a color int is fully transparent.
        val tabBackgroundColor = attributes.getColor(R.styleable.AXSYourTicketsView_axsUITabBackground, 0)
        findViewById<RecyclerViewPagerIndicator>(R.id.axsYourTicketsViewPagerIndicator).setBackgroundColor(tabBackgroundColor)

        // Pull-to-refresh stays enabled unless the attribute turns it off.
        findViewById<SwipeRefreshLayout>(R.id.axsYourTicketsContentGroup)
            .isEnabled = attributes.getBoolean(R.styleable.AXSYourTicketsView_axsUIPullToRefreshEnabled, true)

        // The TypedArray must be recycled once every attribute has been read, so all reads happen
        // above.
        attributes.recycle()
    }

    override fun onResume() {
        super.onResume()
        // Rechecks account verification status each time the view resumes, not only once in
        // show().
        model.updateAccountVerificationStatus()
    }

    override fun show() {
        super.show()

        findViewById<SwipeRefreshLayout>(R.id.axsYourTicketsContentGroup)
            .setColorSchemeColors(context.getThemeColor(R.attr.axsPrimaryLightColor))

        findViewById<SwipeRefreshLayout>(R.id.axsYourTicketsContentGroup)
            .setOnRefreshListener {
                // The spinner is stopped at once only when the lifecycle is at least RESUMED;
                // after that, the refresh button and status text in updateOrderHistoryState
                // reflect progress. The reload below runs in either case.
                if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
                    findViewById<SwipeRefreshLayout>(R.id.axsYourTicketsContentGroup).isRefreshing = false
                }

                // With default arguments this calls the provider with viaApi = false and
                // showProgress = false.
                reloadOrderHistory()
            }

        findViewById<Button>(R.id.axsYourTicketsRefreshBtn)
            .setOnClickListener {
                // Does the same reload as pull-to-refresh. updateOrderHistoryState disables this
                // button while a load is reported.
                reloadOrderHistory()
            }

        // Tab order is Upcoming, then Transferred, then Shared, and the last two appear only when
        // the model enables them. Upcoming is therefore always at position 0, which
        // NoEventsTabHolder relies on. Example: mobile id off and e-tickets on gives [Upcoming,
        // Shared].
        val tabsData = arrayListOf<TabData>()

        tabsData += TabData(
            category = AXSYourTicketsViewModel.OrderCategory.Upcoming,
            noEventsTitle = R.string.axs_your_tickets_no_upcoming_events_title,
            noEventsSubtitle = R.string.axs_your_tickets_no_upcoming_events_subtitle,
            noEventsDescription = R.string.axs_tickets_dont_see_tickets_description_message,
            seeAllOffersAvailable = true,
            adapter = upcomingAdapter
        )

        if (model.mobileIdEnabled) {
            tabsData += TabData(
                category = AXSYourTicketsViewModel.OrderCategory.Transferred,
                noEventsTitle = R.string.axs_your_tickets_no_transfered_events_title,
                noEventsSubtitle = null,
                noEventsDescription = R.string.axs_your_tickets_no_transfered_events_description,
                seeAllOffersAvailable = false,
                adapter = transferredAdapter
            )
        }

        if (model.eTicketsEnabled) {
            tabsData += TabData(
                category = AXSYourTicketsViewModel.OrderCategory.Shared,
                noEventsTitle = R.string.axs_your_tickets_no_shared_events_title,
                noEventsSubtitle = null,
                noEventsDescription = R.string.axs_your_tickets_no_shared_events_description,
                seeAllOffersAvailable = false,
                adapter = sharedAdapter
            )
        }

        tabsAdapter.data = tabsData
        // Notifying after the data is replaced makes each tab choose again between its order list
        // holder and its empty page holder.
        tabsAdapter.notifyDataSetChanged()

        val viewPager = findViewById<ViewPager2>(R.id.axsYourTicketsOrdersList)
        viewPager.adapter = tabsAdapter

        // Read here, so configureTicketTabs only takes effect if it is called before show().
        @LayoutRes val indicatorLayout = tabIndicatorLayout
            ?: R.layout.axs_tab_indicator

        val tabBinder = tabIndicatorBinder
            ?: { view: View, text: String, isSelected: Boolean ->
                (view as? TextView)?.text = text
                view.isSelected = isSelected
            }

        // Tapping an indicator scrolls the pager to that position. Each label comes from the
        // category at the same position in tabsData, the same list that tabsAdapter holds.
        findViewById<RecyclerViewPagerIndicator>(R.id.axsYourTicketsViewPagerIndicator).bind(
            findViewById(R.id.axsYourTicketsOrdersList),
            indicatorLayout,
            { _: View, position: Int ->
                findViewById<ViewPager2>(R.id.axsYourTicketsOrdersList)
                    .setCurrentItem(position, true)
            },
            { contentView: View, position: Int, isSelected: Boolean ->
                tabBinder.invoke(
                    contentView,
                    when (tabsData[position].category) {
                        AXSYourTicketsViewModel.OrderCategory.Upcoming -> context.getString(R.string.axs_your_tickets_tab_upcoming)
                        AXSYourTicketsViewModel.OrderCategory.Transferred -> context.getString(R.string.axs_your_tickets_tab_transferred)
                        AXSYourTicketsViewModel.OrderCategory.Shared -> context.getString(R.string.axs_your_tickets_tab_shared)
                    },
                    isSelected
                )
            }
        )

        // Authorized needs no action. The other states hand control to the host callbacks, which
        // do nothing if none are registered.
        model.authState.observe(this) {
            when (it) {
                AuthorizationState.Unknown.INSTANCE -> onSignedOut?.invoke()
                AuthorizationState.Unauthorized.INSTANCE -> onNavigateUp?.invoke()
                AuthorizationState.Authorized.INSTANCE -> Unit
            }
        }

        // The emitted value is ignored: the banner always shows the first pending entry in
        // model.notifications, and an empty list leaves the banner as it is.
        model.notificationData.observe(this) { _ ->
            val data = model.notifications.firstOrNull()?.let { notificationDataOf(it) }
            if (data == null) {
                return@observe
            }

            findViewById<AXSBanner>(R.id.axsYourTicketsBanner).apply {
                // Resets first so that a button, icon or click handler from the previous
                // notification does not carry over.
                reset()
                message(data.type, data.message ?: SpannableString(context.getString(data.messageId)))
                data.buttonTextId?.also { button(it, data.isHideOnClick) { data.onButtonClick?.invoke() } }
                isHideOnClick = data.isHideOnClick
                data.onClick?.also { onClick(it) }
                data.iconId?.also { icon(it) }
                show()

                if (data.isAutoHide) {
                    // Hides the banner after the delay: 3000 ms by default, or
                    // DONATE_BANNER_AUTO_HIDE_DURATION (10000 ms) for the refund donated banner.
                    postDelayed({ visibility = View.GONE }, data.autoHideDuration)
                }
            }
        }
    }

    /** The banner a notification shows; clicking it clears the notification. */
    private fun notificationDataOf(notification: Tickets.Notification): NotificationData {
        // Every banner gets this click handler, so tapping any banner removes its notification
        // from the model.
        val clear: (AXSBanner) -> Unit = { model.clearNotification(notification) }
        // Retry buttons call reloadOrderHistory(true, true), which forces an API reload with
        // progress shown. The NoInternet button opens the offline barcode dialog instead.
        return when (notification) {
            Tickets.Notification.NoInternet -> NotificationData(notification, R.string.axs_your_tickets_notification_no_internet,
                type = AXSBanner.Type.Warning, buttonTextId = R.string.axs_your_tickets_notification_barcodes, onButtonClick = { openMobileId() }, onClick = clear)
            Tickets.Notification.OrderHistoryFailed -> NotificationData(notification, R.string.axs_your_tickets_notification_history_failed,
                type = AXSBanner.Type.Error, buttonTextId = R.string.axs_your_tickets_notification_retry, onButtonClick = { reloadOrderHistory(true, true) }, onClick = clear)
            Tickets.Notification.AccountVerificationRequired -> NotificationData(notification, R.string.axs_your_tickets_notification_verification_required,
                type = AXSBanner.Type.Warning, buttonTextId = R.string.axs_your_tickets_notification_resend, onButtonClick = { model.sendVerificationEmail() }, onClick = clear)
            Tickets.Notification.VerificationEmailSent -> NotificationData(notification, R.string.axs_verify_account_notification_email_sent,
                type = AXSBanner.Type.Success, isAutoHide = true, onClick = clear)
            // Uses the default Info banner type. Any notification not matched above falls to the
            // else branch and is shown as an auto-hiding success banner about a donated refund.
            Tickets.Notification.OrderHistoryInvalidated -> NotificationData(notification, R.string.axs_your_tickets_notification_history_invalidated,
                buttonTextId = R.string.axs_your_tickets_notification_retry, onButtonClick = { reloadOrderHistory(true, true) }, onClick = clear)
            else -> NotificationData(notification, R.string.axs_your_tickets_notification_refund_donated,
                type = AXSBanner.Type.Success, isAutoHide = true, autoHideDuration = DONATE_BANNER_AUTO_HIDE_DURATION, onClick = clear)
        }
    }

    internal fun openMobileId() {
        // fragmentManager comes from the base view; when it is null, nothing is shown.
        val fragmentManager = fragmentManager
        // The tag lookup stops a second dialog from stacking when the NoInternet button and a
        // failed load both ask for one.
        if (fragmentManager != null && fragmentManager.findFragmentByTag(TAG_OFFLINE_DIALOG) == null) {
            OfflineBarcodeDialogFragment().show(fragmentManager, TAG_OFFLINE_DIALOG)
        }
    }

    /**
     * Sets the adapter data; while loading without data two placeholder (null) items are shown
     */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> setData(adapter: MultiTypeRecyclerViewAdapter<T>, data: List<T>?, loading: Boolean) {
        // Real data is used as it is. Without data, a non-loading call yields an empty list, so
        // the tab shows its no-events page once tabsAdapter is notified. The unchecked cast holds
        // because every caller's T is nullable.
        adapter.data = (data ?: if (loading) arrayOfNulls<T>(2).toList() as List<T> else emptyList())
        adapter.notifyDataSetChanged()
    }

    /**
     * This method should be called when order history updated
     *
     * @param loading - shows that the order history is being reloaded (true) or has just updated (false)
     * @param result - order history result
     */
    fun updateOrderHistoryState(loading: Boolean, result: AXSOrderHistory?) {
        // Keeps the button disabled until this load reports that it is done, so no second reload
        // starts from it meanwhile.
        findViewById<Button>(R.id.axsYourTicketsRefreshBtn).apply {
            isEnabled = !loading
        }

        // Only whether a result arrived is passed to the model, not the result itself. The model
        // returns the per-category lists, the failure flag and the last update time used below.
        val state = model.proceedOrderHistory(loading, result != null)

        // Checked only once loading has ended, so the dialog opens once per failed load rather
        // than during the refresh.
        if (!loading && state.isOrderHistoryFailed && showBarcodeOnFail) {
            openMobileId()
        }

        // Example: while loading with no upcoming orders yet, the tab shows two loader rows; once
        // finished with none, it gets an empty list.
        setData(upcomingAdapter, state.upcomingOrders, loading)
        setData(sharedAdapter, state.sharedOrders, loading)
        setData(transferredAdapter, state.transferredOrders, loading)

        // Shows the refreshing message during a load; otherwise it shows the last update
        // description, or nothing when there is none.
        findViewById<TextView>(R.id.axsYourTicketsStatus).setHtmlText(
            when {
                loading -> context.getString(R.string.axs_shared_order_history_state_refreshing)
                else -> Details.lastUpdateDescription(state.lastUpdate, context) ?: ""
            }
        )

        // Tab holder types are recomputed only after a load finishes. While loading, the order
        // adapters update in place inside their existing tab pages.
        if (!loading) {
            tabsAdapter.notifyDataSetChanged()
        }
    }

    //region Template Views Configuration
    /**
     * This method allows to set custom tab indicator view
     */
    fun configureTicketTabs(@LayoutRes indicatorLayout: Int, tabIndicatorBinder: (view: View, text: String, isSelected: Boolean) -> Unit): AXSYourTicketsView {
        // Only stores the values; show() reads both of them.
        tabIndicatorLayout = indicatorLayout
        this.tabIndicatorBinder = tabIndicatorBinder
        return this
    }
    //endregion

    //region Data Provider
    /**
     * This method provides authorization state
     * @return LiveData that will be updated when authorization state gets updates
     */
    fun getAuthState(): AppLiveData<AuthorizationState> = model.authState

    /**
     * This method enables or disables 'show barcode on fail' option. Default value is false
     * @param enabled - if true, mobile id will be shown if order history loading failed
     */
    fun showBarcodeOnFail(enabled: Boolean): AXSYourTicketsView {
        // Read in updateOrderHistoryState each time a load finishes.
        showBarcodeOnFail = enabled
        return this
    }

    /**
     * This method allows to set custom provider for order history reloading
     * @param provider - function that accepts two parameters and reloads order history.<br>
     * The first one is the `viaApi` flag of [reloadOrderHistory], the second one is its `showProgress` flag.
     */
    fun setOrderHistoryReloadProvider(provider: (Boolean, Boolean) -> Unit): AXSYourTicketsView {
        // Replaces any earlier provider. reloadOrderHistory, pull-to-refresh, the refresh button
        // and the retry banners all go through it.
        orderHistoryReloadProvider = provider
        return this
    }
    //endregion

    //region Notification Callbacks
    /**
     * This method allows to set callback executed when signs out
     */
    fun onSignedOut(listener: () -> Unit): AXSYourTicketsView {
        // Invoked when the observed auth state becomes Unknown.
        onSignedOut = listener
        return this
    }

    /**
     * This method allows to set callback executed when navigates up
     */
    fun onNavigateUp(listener: () -> Unit): AXSYourTicketsView {
        // Invoked when the observed auth state becomes Unauthorized.
        onNavigateUp = listener
        return this
    }
    //endregion

    //region Interactivity Callbacks
    /**
     * This method allows to set callback called when upcoming order item is clicked
     */
    fun onAvailableOrderClicked(listener: (AXSOrder) -> Unit): AXSYourTicketsView {
        // Read when the order view inside an AvailableOrderListHolder row is clicked.
        this.onAvailableOrderClicked = listener
        return this
    }

    /**
     * This method allows to set callback called when shared order item is clicked
     */
    fun onSharedOrderClicked(listener: (AXSOrder) -> Unit): AXSYourTicketsView {
        // Read when the order view inside a SharedOrderListHolder row is clicked.
        this.onSharedOrderClicked = listener
        return this
    }

    /**
     * This method allows to set callback called when transferred order item is clicked
     */
    fun onTransferredOrderClicked(listener: (AXSOrder, Boolean, List<AXSTicket>, AXSTransferRecipient) -> Unit): AXSYourTicketsView {
        // Called with the order, its pending flag, the transferred tickets (an empty list when
        // none are known) and the recipient.
        onTransferredOrderClicked = listener
        return this
    }

    /**
     * This method initiates order history reloading through the provider set by [setOrderHistoryReloadProvider]
     * @param showProgress - if true, progress will be shown until some order history received
     * @param viaApi - if true, order history will be updated via API call
     */
    fun reloadOrderHistory(showProgress: Boolean = false, viaApi: Boolean = false) {
        // The arguments are reordered into the provider's (viaApi, showProgress) order. For
        // example, reloadOrderHistory(showProgress = true) calls the provider with (false, true).
        orderHistoryReloadProvider?.invoke(viaApi, showProgress)
    }

    /**
     * This method should be called when a notification is received
     * @param notification - message notification
     */
    fun notify(notification: Tickets.Notification) {
        // Hands the notification to the model; the banner then updates through the
        // notificationData observer set up in show().
        model.notify(notification)
    }

    /**
     * This method initializes the view with the given fragment
     * @param fragment - fragment to be used
     */
    fun init(fragment: Fragment): AXSYourTicketsView {
        initFragment(fragment)
        return this
    }

    /**
     * This method initializes the view with the given activity
     * @param activity - activity to be used
     */
    fun init(activity: AppCompatActivity): AXSYourTicketsView {
        initActivity(activity)
        return this
    }

    /**
     * Stores the handler in onNavigateToWebPage, replacing any earlier one.
     */
    fun onNavigateToWebPage(listener: (String) -> Unit): AXSYourTicketsView {
        onNavigateToWebPage = listener
        return this
    }
    //endregion

    //region Tabs Adapter
    data class TabData(
        val category: AXSYourTicketsViewModel.OrderCategory,
        @StringRes val noEventsTitle: Int,
        @StringRes val noEventsSubtitle: Int?,
        @StringRes val noEventsDescription: Int,
        val seeAllOffersAvailable: Boolean,
        var adapter: MultiTypeRecyclerViewAdapter<*>
    )

    /**
     * Empty-state page for a tab whose adapter holds no items.
     */
    inner class NoEventsTabHolder(parent: ViewGroup) : SimpleViewHolder<TabData>(R.layout.axs_tickets_your_tickets_no_events_list_item, parent) {

        init {
            // Jumps to position 0, which is always the Upcoming tab.
            itemView.findViewById<Button>(R.id.axsListItemYourTicketsNoEventsFixBtn).setOnClickListener {
                findViewById<ViewPager2>(R.id.axsYourTicketsOrdersList)
                    .setCurrentItem(0, true)
            }
        }

        override fun bind(item: TabData) {
            // The offers prompt appears only inside the AXS app and only for tabs that allow it;
            // in show(), only Upcoming does.
            val seeAllOffersAvailable = itemView.context.isAXSApp() && item.seeAllOffersAvailable
            itemView.findViewById<TextView>(R.id.axsListItemYourTicketsNoEventsFixTitle).makeVisibleOrGone(seeAllOffersAvailable)
            itemView.findViewById<Button>(R.id.axsListItemYourTicketsNoEventsFixBtn).makeVisibleOrGone(seeAllOffersAvailable)
            // Only Upcoming sets a subtitle, so other tabs hide that line.
            itemView.findViewById<TextView>(R.id.axsListItemYourTicketsNoEventsSubtitle).makeVisibleOrGone(item.noEventsSubtitle != null)

            itemView.findViewById<TextView>(R.id.axsListItemYourTicketsNoEventsTitle).setText(item.noEventsTitle)
            item.noEventsSubtitle?.let {
                itemView.findViewById<TextView>(R.id.axsListItemYourTicketsNoEventsSubtitle).setText(it)
            }
            itemView.findViewById<TextView>(R.id.axsListItemYourTicketsNoEventsDescription).setText(item.noEventsDescription)
        }
    }

    /**
     * Page that hosts a vertical list of one tab's orders; each bind swaps in that tab's adapter.
     */
    inner class EventsTabHolder(parent: ViewGroup) : SimpleViewHolder<TabData>(R.layout.axs_tickets_your_tickets_tab_list_item, parent) {
        init {
            itemView.findViewById<RecyclerView>(R.id.axsListItemYourTicketsTabList).apply {
                layoutManager = LinearLayoutManager(this@AXSYourTicketsView.context, LinearLayoutManager.VERTICAL, false)
            }

            // Divider predicate that returns true for every position, passed to
            // ExtDividerItemDecoration.
            val decorator = { _: Int, _: RecyclerView, _: RecyclerView.State -> true }
            itemView.context.let {
                itemView.findViewById<RecyclerView>(R.id.axsListItemYourTicketsTabList).addItemDecoration(
                    ExtDividerItemDecoration(it, DividerItemDecoration.VERTICAL, decorator)
                )
            }
        }

        override fun bind(item: TabData) {
            // Attaches the tab's own order adapter, so the same page holder type can show any
            // tab's list.
            itemView.findViewById<RecyclerView>(R.id.axsListItemYourTicketsTabList).adapter = itemData?.adapter
        }
    }
    //endregion

    //region Order Adapters
    inner class UpcomingEventsFooterHolder(parent: ViewGroup) : SimpleViewHolder<Unit>(R.layout.axs_tickets_your_tickets_upcoming_events_list_footer, parent)

    inner class LoaderListHolder(parent: ViewGroup) : SimpleViewHolder<TabData>(R.layout.axs_tickets_your_tickets_loader_list_item, parent)

    /**
     * Shared row layout for all order kinds. Subclasses call super.bind first and then read
     * itemData, and every row shows the event with its date and venue hidden.
     */
    abstract inner class BaseOrderListHolder<T : OrderInfo>(parent: ViewGroup) : SimpleViewHolder<T>(R.layout.axs_tickets_your_tickets_order_list_item, parent) {
        /**
         * Gives code that holds only the holder access to the enclosing view.
         */
        val owner: AXSYourTicketsView get() = this@AXSYourTicketsView

        override fun bind(item: T) {
            super.bind(item)
            itemView.findViewById<AXSOrderView>(R.id.axsListItemYourTicketsOrder)
                .fromEvent(item.order.event, hideDateAndVenue = true)
        }
    }

    open inner class AvailableOrderListHolder(parent: ViewGroup) : BaseOrderListHolder<AvailableOrderInfo>(parent) {
        init {
            itemView.findViewById<AXSOrderView>(R.id.axsListItemYourTicketsOrder).setOnClickListener {
                // Does nothing while the holder has no item.
                onAvailableOrderClicked?.invoke(itemData?.order ?: return@setOnClickListener)
            }
        }

        /**
         * True only when a refund exists and its status is in REFUND_APPROVED_STATUSES; a null
         * refund or a null status counts as not refunded.
         */
        internal fun isRefunded(refund: AXSOrder.Refund?): Boolean {
            val refundStatus = refund?.status
            return refundStatus != null &&
                    AXSOrderHistory.REFUND_APPROVED_STATUSES.contains(refundStatus)
        }

        override fun bind(item: AvailableOrderInfo) {
            super.bind(item)

            val ticketingStatus = item.order.event.ticketingStatus
            // Evaluates to false when itemData is null.
            val hasSharedOrListedTickets = itemData?.let {
                it.sharedTicketsCount > 0 || it.listedTicketsCount > 0
            } == true
            val isRefunded = isRefunded(item.order.refund)
            val isCancelled = ticketingStatus == AXSEventTicketingStatus.Cancelled

            // At most one of the two counts is set. The filled count shows when nothing is shared
            // or listed and the order is neither cancelled nor refunded; otherwise the outline
            // count shows. Example: 4 tickets with 1 shared gives outline 4 and no filled count.
            itemView.findViewById<AXSOrderView>(R.id.axsListItemYourTicketsOrder).setTicketsCount(itemData?.totalTicketsCount?.takeIf {
                !hasSharedOrListedTickets && !isCancelled && !isRefunded
            })
            itemView.findViewById<AXSOrderView>(R.id.axsListItemYourTicketsOrder).setOutlineTicketsCount(itemData?.totalTicketsCount?.takeIf {
                hasSharedOrListedTickets || isRefunded || isCancelled
            })

            itemView.findViewById<AXSOrderView>(R.id.axsListItemYourTicketsOrder).setHint(
                itemData?.takeIf { it.isDelayed == true }?.let {
                    context.getString(R.string.axs_your_tickets_delivery_delayed_label)
                }
            )

            itemView.findViewById<AXSOrderView>(R.id.axsListItemYourTicketsOrder).setTicketsState(
                when {
                    // Listed tickets take priority over shared ones in the state text; for
                    // example, 2 listed and 1 shared shows only the listed format with 2.
                    item.listedTicketsCount > 0 -> context.getString(R.string.axs_tickets_listed_format, item.listedTicketsCount)
                    item.sharedTicketsCount > 0 -> context.getString(R.string.axs_tickets_shared_format, item.sharedTicketsCount)
                    else -> null
                }
            )

            // Refunded orders show their outline count in a disabled state.
            itemView.findViewById<AXSOrderView>(R.id.axsListItemYourTicketsOrder)
                .findViewById<TextView>(R.id.axsOrderOutlineTicketsCount).isEnabled = !isRefunded

            with(AXSTicketingStatusUtils) {
                // When there is no status info, the status is cleared so a recycled row does not
                // keep another order's status.
                getInfo(itemView.context, item.order)?.also { statusInfo ->
                    itemView.findViewById<AXSOrderView>(R.id.axsListItemYourTicketsOrder).setEventStatus(statusInfo.shortDescription)
                    itemView.findViewById<AXSOrderView>(R.id.axsListItemYourTicketsOrder)
                        .findViewById<TextView>(R.id.axsOrderEventStatus).setTextColor(statusInfo.color)
                } ?: run {
                    itemView.findViewById<AXSOrderView>(R.id.axsListItemYourTicketsOrder).setEventStatus(null)
                }
            }
        }
    }

    /**
     * Shared rows always use the outline count and the shared format, even when the shared count
     * is 0.
     */
    open inner class SharedOrderListHolder(parent: ViewGroup) : BaseOrderListHolder<AvailableOrderInfo>(parent) {
        init {
            itemView.findViewById<AXSOrderView>(R.id.axsListItemYourTicketsOrder).setOnClickListener {
                onSharedOrderClicked?.invoke(itemData?.order ?: return@setOnClickListener)
            }
        }

        override fun bind(item: AvailableOrderInfo) {
            super.bind(item)
            itemView.findViewById<AXSOrderView>(R.id.axsListItemYourTicketsOrder).setOutlineTicketsCount(item.totalTicketsCount)
            itemView.findViewById<AXSOrderView>(R.id.axsListItemYourTicketsOrder)
                .setTicketsState(context.getString(R.string.axs_tickets_shared_format, item.sharedTicketsCount))
        }
    }

    inner class TransferredOrderListHolder(parent: ViewGroup) : BaseOrderListHolder<TransferredOrderInfo>(parent) {
        init {
            // Unlike the other holders, the whole row is clickable here, not just the order view.
            itemView.setOnClickListener {
                val info = itemData ?: return@setOnClickListener
                // Passes an empty list when the transferred tickets are unknown.
                onTransferredOrderClicked?.invoke(
                    info.order,
                    info.pending,
                    info.transferredTickets ?: emptyList(),
                    info.forwardedTo
                )
            }
        }

        override fun bind(item: TransferredOrderInfo) {
            super.bind(item)
            // Pending transfers get the pending hint and a non-activated row; sent ones get the
            // sent hint and an activated row. Both hints are formatted with the recipient's email.
            val hintTextId = when (item.pending) {
                true -> R.string.axs_your_tickets_transferred_pending_format
                else -> R.string.axs_your_tickets_transferred_sent_format
            }

            itemView.findViewById<AXSOrderView>(R.id.axsListItemYourTicketsOrder).isActivated = !item.pending
            itemView.findViewById<AXSOrderView>(R.id.axsListItemYourTicketsOrder)
                .setHint(context.getString(hintTextId, item.forwardedTo.email))

            // The transferred ticket count goes to the outline slot while pending and to the
            // filled slot once sent. For example, 3 pending tickets show outline 3 and no filled
            // count.
            itemView.findViewById<AXSOrderView>(R.id.axsListItemYourTicketsOrder)
                .setOutlineTicketsCount(item.takeIf { it.pending }?.transferredTickets?.size)

            itemView.findViewById<AXSOrderView>(R.id.axsListItemYourTicketsOrder)
                .setTicketsCount(item.takeIf { !it.pending }?.transferredTickets?.size)
        }
    }
    //endregion

    companion object {
        /**
         * Tag that openMobileId uses to find an offline barcode dialog that is already shown.
         */
        private const val TAG_OFFLINE_DIALOG = "dialog_offline_barcode"
        /**
         * Milliseconds the refund donated banner stays visible before it auto-hides.
         */
        private const val DONATE_BANNER_AUTO_HIDE_DURATION = 10000L
    }
}
