/*
 * Immutable inbox notification record with read state and creation time.
 */
package com.belrelia.sdk.core.models

data class AXSInboxNotification(
    val id: String,
    val title: String?,
    val message: String?,
    val imageUrl: String?,
    val createdAt: AXSTime,
    val read: Boolean
)
