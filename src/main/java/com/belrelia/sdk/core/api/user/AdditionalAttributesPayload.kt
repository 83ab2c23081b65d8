package com.belrelia.sdk.core.api.user

import com.belrelia.sdk.core.entities.network.responses.AdditionalAttribute
import xa.b_2

/**
 * Sends all attributes as one list, which may be empty.
 */
data class AdditionalAttributesPayload(
    @b_2("additionalUserAttributes")
    val additionalAttributes: List<AdditionalAttribute>,
)
