package com.belrelia.sdk.core.location.models

import com.google.gson.annotations.SerializedName

/** A place as the location service gives it: a point and the names around it. */
data class Location(
    @SerializedName("id") var id: Long? = null,
    @SerializedName("latitude") var latitude: Double = 0.0,
    @SerializedName("longitude") var longitude: Double = 0.0,
    @SerializedName("city") var city: String? = null,
    @SerializedName("stateProvince") var stateProvince: String? = null,
    @SerializedName("countryCode") var countryCode: String? = null,
    @SerializedName("postalCode") var postalCode: String? = null,
    @SerializedName("label") var label: String? = null
)
