package com.belrelia.sdk.core.models

import com.belrelia.sdk.core.managers.locale.LocalesRepository

/** One order of the user's history, with its event and tickets. */
data class AXSOrder(
    val id: String,
    val contextId: String?,
    val system: System,
    val rawSystem: String,
    val orderNumber: String,
    val orderStateCode: String,
    val region: LocalesRepository.RegionData,
    val memberId: Long?,
    val mobileId: Long?,
    val currencyCode: String,
    val tickets: List<AXSTicket>,
    val orderDate: AXSTime,
    val eventCode: String,
    val event: AXSEvent,
    val eventConfigId: String?,
    val refund: Refund?,
    val totalPrice: Number?
) {
    val regionId: String get() = region.regionId
    val totalTicketsCount: Int get() = tickets.size
    val sharedTicketsCount: Int get() = tickets.count { it.status.isShared }
    val listedTicketsCount: Int get() = tickets.count { it.status == AXSTicket.Status.Listed }

    /** The ticketing system that holds the order; the server names it in "system". */
    enum class System(val code: Int) {
        Veritix(1),
        Flash(2),
        BlackOut(3),
        Outbox(4),
        Other(0);

        companion object {
            @JvmStatic
            fun fromCode(code: Int): System? = entries.firstOrNull { it.code == code }

            /** "flashseats" and "veritix" name their systems; any other name is Other. */
            @JvmStatic
            fun parse(raw: String): System = when (raw.lowercase()) {
                "veritix", "etickets" -> Veritix
                "flash", "flashseats" -> Flash
                "blackout" -> BlackOut
                "outbox" -> Outbox
                else -> Other
            }
        }
    }

    data class Refund(val status: Status, val code: Int, val deadline: AXSTime, val allowRefund: Boolean, val allowDonate: Boolean) {
        enum class Status(private vararg val codes: Int) {
            Unknown(0),
            Available(1),
            Pending(2, 3),
            Error(4),
            Donated(5, 6, 8),
            Refunded(7),
            ;

            companion object {
                @JvmStatic
                fun parse(code: Int) = entries.firstOrNull { it.codes.contains(code) } ?: Unknown
            }
        }
    }
}
