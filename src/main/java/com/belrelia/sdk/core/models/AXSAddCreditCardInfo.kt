/*
 * Holds the billing address and card details for adding a credit card; billingAddress2 and stateId
 * are the only nullable fields.
 */
package com.belrelia.sdk.core.models

data class AXSAddCreditCardInfo(
    val countryId: Int,
    val billingAddress1: String,
    val billingAddress2: String?,
    val zipCode: String,
    val stateId: Int?,
    val city: String,
    val type: Int,
    val fullName: String,
    val creditCardNumber: String,
    val expirationMonth: Int,
    val securityCode: String,
    val expirationYear: Int
)
