/*
 * Gson response model holding the list of states read from the "States" key.
 */
package com.belrelia.sdk.core.api.user.geography

import com.belrelia.sdk.core.models.AXSState
import com.google.gson.annotations.SerializedName

data class GetStatesResponse(
    @SerializedName("States")
    val states: List<AXSState>,
)
