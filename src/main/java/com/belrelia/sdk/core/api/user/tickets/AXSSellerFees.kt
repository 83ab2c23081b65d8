/*
 * Five float amounts making up a seller's fees and the resulting total price.
 */
package com.belrelia.sdk.core.api.user.tickets

data class AXSSellerFees(
    val admissionTax: Float,
    val connectionFee: Float,
    val purchasePrice: Float,
    val salesTaxOnFee: Float,
    val totalPrice: Float
)
