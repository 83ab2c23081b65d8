/*
 * Banner button handler: runs the notification's own optional click callback first, then calls
 * onHide so the banner is hidden.
 */
package com.belrelia.sdk.ui.template.tickets

import com.belrelia.sdk.ui.template.AXSBanner

private class NotificationButtonHandler(
    private val notification:AXSYourTicketsView.NotificationData
    ,private val onHide:()->Unit
):(AXSBanner)->Unit{
    override fun invoke(banner: AXSBanner) {
        // Skipped when the notification has no button callback, but onHide below still runs.
        notification.onButtonClick?.invoke()
        onHide()
    }
}
