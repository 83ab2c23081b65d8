/*
 * Wraps a list of additional attributes under the JSON key additionalUserAttributes, its only
 * field.
 */
package com.belrelia.sdk.core.api.user

import com.belrelia.sdk.core.entities.network.responses.AdditionalAttribute
import com.google.gson.annotations.SerializedName

data class AdditionalAttributesPayload(
    @SerializedName("additionalUserAttributes")
    val additionalAttributes: List<AdditionalAttribute>,
)
