/*
 * Banner callback that only runs the supplied onHide function.
 */
package com.belrelia.sdk.ui.template.tickets

import com.belrelia.sdk.ui.template.AXSBanner

private class NotificationHideHandler(
    private val notification:AXSYourTicketsView.NotificationData
    , private val onHide:()->Unit
):(AXSBanner)->Unit{
    override fun invoke(banner: AXSBanner) {
        onHide()
    }
}
