/*
 * Runs the supplied hide function when the notification button action fires.
 */
package com.belrelia.sdk.ui.template.tickets

private class NotificationButtonAction(
    private val notification:AXSYourTicketsView.NotificationData
    ,private val onHide:()->Unit
):()->Unit{
    override fun invoke() {
        onHide()
    }
}
