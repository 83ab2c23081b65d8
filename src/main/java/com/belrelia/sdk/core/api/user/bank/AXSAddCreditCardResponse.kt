package com.belrelia.sdk.core.api.user.bank

import xa.b_2

/**
 * Every field has a default, so missing values leave errorMessages null and statusCode and
 * settlementId zero.
 */
data class AXSAddCreditCardResponse(
    @b_2("ErrorMessages")
    val errorMessages: List<String>? = null,
    @b_2("StatusCode")
    val statusCode: Int = 0,
    @b_2("SettlementMethodId")
    val settlementId: Long = 0
)
