package com.belrelia.sdk.core.models

data class AXSEvent(
    val id: String,
    val title: String,
    val presentedBy: String?,
    val supporting: String?,
    val startDate: AXSTime,
    val startDateUTC: AXSTime,
    val doorsOpenedTime: AXSTime,
    val doorsOpenedTimeUTC: AXSTime,
    val venue: AXSVenue,
    val imageUrl: String?,
    val description: String?,
    val isDateOnly: Boolean,
    val livestreamEnabled: Boolean,
    val livestreamUrl: String?,
    val ticketingStatus: AXSEventTicketingStatus,
    val isStub: Boolean,
    val ticketBack: String?,
    val flashEventCategories: List<FlashEventCategory>,
    val listingContiguous: Boolean,
    val transferContiguous: Boolean
) {
    enum class FlashEventCategory(val code: Int) {
        ;

        companion object {
            @JvmStatic
            fun parse(code: Int): FlashEventCategory? = entries.firstOrNull { it.code == code }
        }
    }
}
