/*
 * Removes a hide-on-click notification from the model, then refreshes every tab list.
 */
package com.belrelia.sdk.ui.template.tickets

private class NotificationClearAction(
    private val notification:AXSYourTicketsView.NotificationData
    ,private val scope: ShowScope):()->Unit{
    override fun invoke() {
        if (notification.isHideOnClick) {
            scope.owner.model.clearNotification(notification.notification)
            // Runs after the clear so each tab's adapter rebinds from the updated model.
            scope.tabsData.forEach { d -> d.adapter.notifyDataSetChanged() }
        }
    }
}
