package com.belrelia.sdk.core.models

/** A state or province of a country, for address forms. */
data class AXSState(
    val id: Int,
    val name: String,
    val countryId: Int
)
