package com.belrelia.sdk.core.api.notifications

import com.belrelia.sdk.core.models.AXSInboxNotification

/** One page of the inbox, newest first as the server lists it. */
class NotificationsResponse(notifications: List<AXSInboxNotification>) : ArrayList<AXSInboxNotification>(notifications)
