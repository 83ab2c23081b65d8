package com.belrelia.sdk.core.api.user.bank

import xa.b_2

/**
 * Only billingAddress2 and stateId may be null; every other field is required. securityCode is a
 * String, so a leading zero such as 012 is kept.
 */
data class AddCreditCardParamPayload(
    @b_2("CountryId")
    val countryId: Int,
    @b_2("BillingAddress1")
    val billingAddress1: String,
    @b_2("BillingAddress2")
    val billingAddress2: String?,
    @b_2("ZipCode")
    val zipCode: String,
    @b_2("ActivityType")
    val activityType: Int,
    @b_2("StateId")
    val stateId: Int?,
    @b_2("SiteSkinId")
    val siteSkinId: String,
    @b_2("City")
    val city: String,
    @b_2("CreditCardType")
    val creditCardType: Int,
    @b_2("DeviceIdentifier")
    val deviceIdentifier: String,
    @b_2("MemberId")
    val memberId: Long,
    @b_2("DeviceType")
    val deviceType: String,
    @b_2("FullName")
    val fullName: String,
    @b_2("CreditCardNumber")
    val creditCardNumber: Long,
    @b_2("ExpirationMonth")
    val expirationMonth: Int,
    @b_2("SecurityCode")
    val securityCode: String,
    @b_2("MobileId")
    val mobileId: Long,
    @b_2("ExpirationYear")
    val expirationYear: Int
)
