/*
 * Gson maps the reply to an add-credit-card call, and because every property has a default, any
 * key missing from the JSON leaves null for errorMessages and 0 for statusCode and settlementId.
 */
package com.belrelia.sdk.core.api.user.bank

import com.google.gson.annotations.SerializedName

data class AXSAddCreditCardResponse(
    @SerializedName("ErrorMessages")
    val errorMessages: List<String>? = null,
    @SerializedName("StatusCode")
    val statusCode: Int = 0,
    @SerializedName("SettlementMethodId")
    val settlementId: Long = 0
)
