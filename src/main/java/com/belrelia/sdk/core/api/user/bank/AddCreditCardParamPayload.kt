/*
 * Request body for adding a credit card, serialized by Gson under the PascalCase keys set by each
 * SerializedName annotation, such as creditCardNumber going out as "CreditCardNumber".
 */
package com.belrelia.sdk.core.api.user.bank

import com.google.gson.annotations.SerializedName

/**
 * Only billingAddress2 and stateId may be null, and Gson by default skips null fields, so those
 * two keys can be missing from the JSON. creditCardNumber, memberId and mobileId are Longs and are
 * written as JSON numbers, while securityCode stays a string and the expiry is sent as separate
 * month and year integers.
 */
data class AddCreditCardParamPayload(
    @SerializedName("CountryId")
    val countryId: Int,
    @SerializedName("BillingAddress1")
    val billingAddress1: String,
    @SerializedName("BillingAddress2")
    val billingAddress2: String?,
    @SerializedName("ZipCode")
    val zipCode: String,
    @SerializedName("ActivityType")
    val activityType: Int,
    @SerializedName("StateId")
    val stateId: Int?,
    @SerializedName("SiteSkinId")
    val siteSkinId: String,
    @SerializedName("City")
    val city: String,
    @SerializedName("CreditCardType")
    val creditCardType: Int,
    @SerializedName("DeviceIdentifier")
    val deviceIdentifier: String,
    @SerializedName("MemberId")
    val memberId: Long,
    @SerializedName("DeviceType")
    val deviceType: String,
    @SerializedName("FullName")
    val fullName: String,
    @SerializedName("CreditCardNumber")
    val creditCardNumber: Long,
    @SerializedName("ExpirationMonth")
    val expirationMonth: Int,
    @SerializedName("SecurityCode")
    val securityCode: String,
    @SerializedName("MobileId")
    val mobileId: Long,
    @SerializedName("ExpirationYear")
    val expirationYear: Int
)
