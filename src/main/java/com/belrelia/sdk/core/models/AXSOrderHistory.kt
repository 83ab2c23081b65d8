package com.belrelia.sdk.core.models

/** The user's orders, the systems that failed to answer (null when none did), and when it was read. */
data class AXSOrderHistory(
    val orders: List<AXSOrder>,
    val failedServices: List<AXSOrder.System>?,
    val updated: Long
) {
    companion object {
        /** Refund states in which the refund was granted (paid back or given to charity). */
        @JvmField
        val REFUND_APPROVED_STATUSES = setOf(AXSOrder.Refund.Status.Refunded, AXSOrder.Refund.Status.Donated)
    }
}
