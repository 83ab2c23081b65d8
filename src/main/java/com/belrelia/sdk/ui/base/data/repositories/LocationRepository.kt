package com.belrelia.sdk.ui.base.data.repositories

import android.content.Context
import android.location.Address
import com.belrelia.sdk.ui.base.utils.ext.resolveAddress
import com.belrelia.sdk.ui.base.utils.BG
import kotlinx.coroutines.withContext
import kotlinx.coroutines.coroutineScope

class LocationRepository(private val context: Context) {

    suspend fun getLocationByAddress(address: String): Address? = coroutineScope {
        // Switches to BG so the address lookup stays off the caller's dispatcher.
        withContext(BG) {
            context.resolveAddress(address = address)
        }
    }
}
