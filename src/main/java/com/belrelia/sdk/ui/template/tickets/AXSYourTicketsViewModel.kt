/*
 * Builds a tickets screen's state from the cached order history and keeps a set of screen
 * notifications that observers are told to re-read. Each notify or clearNotification call edits
 * the notifications set and then posts Unit to notificationData. proceedOrderHistory reads only
 * the cache, filters and groups the orders into upcoming, shared and transferred lists, picks
 * notifications from connectivity, authorization and failed services, and returns an
 * OrderHistoryState. sendVerificationEmail and updateAccountVerificationStatus call repositories
 * on IO and switch to UI before touching notifications.
 */
package com.belrelia.sdk.ui.template.tickets

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.api.user.tickets.TicketsRepository
import com.belrelia.sdk.core.models.AXSMethodOfDelivery
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.core.models.AXSTicket.Status
import com.belrelia.sdk.core.models.AXSTransferRecipient
import com.belrelia.sdk.core.utils.daysAgo
import com.belrelia.sdk.core.utils.secondsAgo
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.IO
import com.belrelia.sdk.ui.base.utils.UI
import com.belrelia.sdk.ui.content.auth.base.AuthorizationState
import com.belrelia.sdk.ui.content.tickets.Tickets.Notification
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AXSYourTicketsViewModel(
    config: AXSSDK.Config = AXSSDK.config,
    private val userRepository: UserRepository = AXSSDK.user,
    private val ticketsRepository: TicketsRepository = AXSSDK.user.tickets,
) : BaseViewModel() {

    companion object {
        private const val DAYS_AGO_FILTER = 2
    }

    /**
     * Set once at construction: Authorized if the repository already reports authorization,
     * otherwise Unknown.
     */
    val authState = AppLiveData<AuthorizationState>(
        if (userRepository.isAuthorized) {
            AuthorizationState.Authorized.INSTANCE
        } else {
            AuthorizationState.Unknown.INSTANCE
        }
    )

    /**
     * The value carries nothing and starts as null; each post only signals that the notifications
     * set changed.
     */
    val notificationData = AppLiveData<Unit>(null)

    /**
     * Both flags are fixed from config at construction; eTicketsEnabled gates sharedOrders and
     * mobileIdEnabled gates transferredOrders, which come back null when their flag is off.
     */
    val eTicketsEnabled = config.methodOfDeliverySupport.contains(AXSMethodOfDelivery.ETicket)
    val mobileIdEnabled = config.methodOfDeliverySupport.contains(AXSMethodOfDelivery.AXSMobileId)

    /**
     * Being a set, a repeated notify keeps one entry, but every notify or clear still posts a
     * change signal.
     */
    val notifications = HashSet<Notification>()

    fun clearNotification(notification: Notification) {
        notifications.remove(notification)
        notificationData.postValue(Unit)
    }

    fun notify(notification: Notification) {
        notifications.add(notification)
        notificationData.postValue(Unit)
    }

    fun proceedOrderHistory(hasInternet: Boolean, isAuthorized: Boolean): OrderHistoryState {
        val history = ticketsRepository.getCachedOrderHistory().data
        // Falls back to 0 when there is no cached history or it has no update time.
        val lastUpdateTime = history?.updated?.secondsAgo() ?: 0
        // Orders without a start date are kept; past events only until DAYS_AGO_FILTER days later
        val orders = history?.orders?.filter {
            val date = it.event.startDate.date
            // Example: an event that started 1 day ago gives 1 < 2 and is kept, while one 2 days
            // ago gives 2 and is dropped.
            date == null || date.daysAgo() < DAYS_AGO_FILTER
        }

        val orderInfo = orders?.map { AvailableOrderInfo(it) }

        // An order counts as upcoming if it has any tickets or any shared tickets, sorted by event
        // start date.
        val upcomingOrders = orderInfo?.filter { it.totalTicketsCount > 0 || it.sharedTicketsCount > 0 }
            ?.sortedBy { it.order.event.startDate }

        val sharedOrders = if (eTicketsEnabled) {
            orderInfo?.filter { it.sharedTicketsCount > 0 }
                ?.sortedBy { it.order.event.startDate }
        } else null

        val transferredOrders = if (mobileIdEnabled) {
            // Per order, forwarded or received tickets with a non-empty recipient email are
            // grouped by recipient, so that filter makes the forwardedTo!! key non-null. Example:
            // tickets A Forwarded and B ForwardReceived to the same recipient give one entry with
            // both tickets and pending false, because the last ticket is not Forwarded.
            orders?.flatMap { order ->
                order.tickets
                    .filter {
                        (it.status == Status.Forwarded || it.status == Status.ForwardReceived) &&
                                !it.forwardedTo?.email.isNullOrEmpty()
                    }
                    .groupBy { it.forwardedTo!! }
                    .filter { it.value.isNotEmpty() }
                    .map {
                        TransferredOrderInfo(
                            order,
                            it.value,
                            it.key,
                            it.value.last().status == Status.Forwarded
                        )
                    }
            }?.sortedBy { it.order.event.startDate }
        } else null

        // Branch order matters: offline, unauthorized and with no cache shows NoInternet, so the
        // later unauthorized branch only sees a cached history. Offline and authorized clears both
        // notices unless the cache lists failed services, and being online always clears both.
        when {
            !hasInternet && !isAuthorized && history == null -> {
                notify(Notification.NoInternet)
            }
            !hasInternet -> {
                if (isAuthorized) {
                    if (history == null) {
                        clearNotification(Notification.NoInternet)
                        clearNotification(Notification.OrderHistoryFailed)
                    } else if (history.failedServices.isNullOrEmpty()) {
                        clearNotification(Notification.NoInternet)
                        clearNotification(Notification.OrderHistoryFailed)
                    } else {
                        notify(Notification.OrderHistoryFailed)
                    }
                } else {
                    notify(Notification.OrderHistoryFailed)
                }
            }
            else -> {
                clearNotification(Notification.NoInternet)
                clearNotification(Notification.OrderHistoryFailed)
            }
        }
        // The failed flag is true if any of these holds: no cache, an empty upcoming list, any
        // failed service, or no authorization. For example, an authorized user whose cached orders
        // were all filtered out still gets true.
        return OrderHistoryState(
            lastUpdateTime,
            upcomingOrders,
            sharedOrders,
            transferredOrders,
            history == null || upcomingOrders?.isEmpty() == true ||
                    !history.failedServices.isNullOrEmpty() || !isAuthorized
        )
    }

    data class OrderHistoryState(
        val lastUpdate: Int,
        val upcomingOrders: List<AvailableOrderInfo>?,
        val sharedOrders: List<AvailableOrderInfo>?,
        val transferredOrders: List<TransferredOrderInfo>?,
        val isOrderHistoryFailed: Boolean
    )

    fun sendVerificationEmail() {
        scope.launch(IO) {
            // Notifies only when the call returns data; otherwise nothing is shown or cleared.
            userRepository.auth.sendMigrateEmail().data?.let {
                withContext(UI) {
                    notify(Notification.VerificationEmailSent)
                }
            }
        }
    }

    fun updateAccountVerificationStatus() {
        scope.launch(IO) {
            var requireVerification: Boolean
            // Already verified skips the network; otherwise the profile is reloaded and the flag
            // is read again, and the call's own result is not inspected.
            if (userRepository.isFlashAccountVerified) {
                requireVerification = false
            } else {
                requireVerification = userRepository.reloadUserProfile().execute().run {
                    !userRepository.isFlashAccountVerified
                }
            }
            withContext(UI) {
                if (requireVerification) notify(Notification.AccountVerificationRequired) else clearNotification(
                    Notification.AccountVerificationRequired
                )
            }
        }
    }

    enum class OrderCategory { Upcoming, Transferred, Shared }

    open class OrderInfo(val order: AXSOrder)

    /**
     * Counts are taken once from the order at construction and do not follow later ticket changes.
     */
    class AvailableOrderInfo(order: AXSOrder) : OrderInfo(order) {
        val totalTicketsCount = order.totalTicketsCount
        val sharedTicketsCount = order.tickets.count { it.status.isShared }
        val listedTicketsCount = order.tickets.count { it.status == Status.Listed }
        val isDelayed = order.tickets.any { it.isDeliveryDelayed }
    }

    /**
     * One instance per order and recipient pair; pending comes from the status of the group's last
     * ticket.
     */
    class TransferredOrderInfo(
        order: AXSOrder,
        val transferredTickets: List<AXSTicket>,
        val forwardedTo: AXSTransferRecipient,
        val pending: Boolean
    ) : OrderInfo(order)

}
