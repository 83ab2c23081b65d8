/*
 * A country with its states; hasSubDivisions is a flag stored separately from the states list.
 */
package com.belrelia.sdk.core.models

data class AXSCountry(
    val id: Int,
    val name: String,
    val hasSubDivisions: Boolean,
    val states: List<AXSState>
)
