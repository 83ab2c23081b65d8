/*
 * Holds a member's bank account and mailing address as strings, each nullable, so a caller can
 * leave any field unset.
 */
package com.belrelia.sdk.core.api.user.bank

/**
 * memberId is a String here, whereas the credit-card payload in the same package carries it as a
 * Long.
 */
data class AddBankAccountPayload(
    val memberId: String?,
    val firstName: String?,
    val lastName: String?,
    val routingNumber: String?,
    val accountNumber: String?,
    val accountType: String?,
    val address1: String?,
    val address2: String?,
    val zipCode: String?,
    val state: String?,
    val city: String?
)
