package com.belrelia.sdk.core.models

/** A stored card, shown by its last digits. */
data class AXSCreditCard(
    val id: String,
    val lastFourDigits: String,
    val expMonth: Int,
    val expYear: Int,
    val type: Type
) {
    enum class Type {
        Visa,
        MasterCard,
        AmericanExpress,
        Discover,
        Unknown
    }
}
