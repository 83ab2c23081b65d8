package com.belrelia.sdk.core.models

/** The ways tickets may reach the user that a host app supports. */
enum class AXSMethodOfDelivery {
    AXSMobileId,
    ETicket
}
