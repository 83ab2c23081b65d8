package com.belrelia.sdk.core.models

data class AXSVenue(
    val id: String?,
    val title: String,
    val city: String?,
    val state: String?,
    val latitude: Double?,
    val longitude: Double?
)
