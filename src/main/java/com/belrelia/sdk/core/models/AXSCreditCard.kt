package com.belrelia.sdk.core.models

/** A stored card, shown by its last digits. */
data class AXSCreditCard(
    val id: String,
    val lastFourDigits: String,
    val expMonth: Int,
    val expYear: Int,
    val type: Type
) {
    /** The card brands, each with the shape of its numbers (none for Unknown). */
    enum class Type(val pattern: Regex?) {
        Visa(Regex("^4\\d{12}(\\d{3})?$")),
        MasterCard(Regex("^5[1-5]\\d{14}$")),
        AmericanExpress(Regex("^3[47]\\d{13}$")),
        Discover(Regex("^6(011|5\\d{2})\\d{12}$")),
        Unknown(null);

        /** The brand's number on the wire (0 when unknown). */
        val code: Int get() = if (this == Unknown) 0 else ordinal + 1
    }
}
