package com.belrelia.sdk.ui.content.tickets.details.base

import androidx.annotation.StringRes
import com.belrelia.sdk.ui.template.AXSBanner

/** Shows a ticket screen's messages on one banner: one message at a time, closed by a tap. */
class BannerMessageHandler(private val banner: AXSBanner) {

    fun show(type: AXSBanner.Type, @StringRes message: Int) {
        banner.reset().message(type, message).onClick { it.hide() }.show()
    }

    fun hide() {
        banner.hide()
    }
}
