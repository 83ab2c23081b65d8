/*
 * Carries the unread count that getNotificationsCount returns to callers.
 */
package com.belrelia.sdk.core.api.notifications

data class NotificationsCountResponse(val unreadCount: Int)
