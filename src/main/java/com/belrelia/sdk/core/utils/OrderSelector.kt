package com.belrelia.sdk.core.utils

import com.belrelia.sdk.core.models.AXSOrder

/** Picks orders out of the order history. */
fun interface OrderSelector {
    fun select(order: AXSOrder): Boolean
}
