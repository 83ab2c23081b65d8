package com.belrelia.sdk.core.models

import xa.b_2

/**
 * Only id is required; msg and url may be null.
 */
data class AXSCharity(
    @b_2("id")
    val id: String,
    @b_2("donationConfirmMessage")
    val msg: String?,
    @b_2("learnMoreUrl")
    val url: String?
)
