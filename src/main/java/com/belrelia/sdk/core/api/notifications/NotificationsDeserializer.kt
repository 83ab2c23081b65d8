package com.belrelia.sdk.core.api.notifications

import com.belrelia.sdk.core.api.optJsonArray
import com.belrelia.sdk.core.models.AXSInboxNotification
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/** An inbox page: the "notifications" array, empty when missing. */
class NotificationsDeserializer : JsonDeserializer<NotificationsResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): NotificationsResponse =
        NotificationsResponse(
            json.asJsonObject.optJsonArray("notifications")
                ?.map { context.deserialize<AXSInboxNotification>(it, AXSInboxNotification::class.java) }
                ?: emptyList()
        )
}
