package com.belrelia.sdk.ui.base.data.repositories

import android.content.Context
import android.location.Address
import com.belrelia.sdk.ui.base.utils.ext.resolveAddress
import com.belrelia.sdk.ui.base.utils.getBG
import kotlinx.coroutines.withContext
import scopes.runInScope

class LocationRepository(private val context: Context) {

    suspend fun getLocationByAddress(address: String): Address? = runInScope {
        // Switches to getBG() so the address lookup stays off the caller's dispatcher.
        withContext(getBG()) {
            context.resolveAddress(address = address)
        }
    }
}
