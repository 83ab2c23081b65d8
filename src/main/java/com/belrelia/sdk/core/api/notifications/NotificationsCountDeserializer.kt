package com.belrelia.sdk.core.api.notifications

import com.belrelia.sdk.core.api.optInt
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/** The number of unread messages; 0 when the server gives none. */
class NotificationsCountDeserializer : JsonDeserializer<NotificationsCountResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): NotificationsCountResponse =
        NotificationsCountResponse(json.asJsonObject.optInt("unreadCount") ?: 0)
}
