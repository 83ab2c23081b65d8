package com.belrelia.sdk.core.api.notifications

import com.belrelia.sdk.core.api.optBoolean
import com.belrelia.sdk.core.api.optString
import com.belrelia.sdk.core.models.AXSInboxNotification
import com.belrelia.sdk.core.models.AXSTime
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/** One inbox message; "id" is required, the rest may be missing. */
class NotificationDeserializer : JsonDeserializer<AXSInboxNotification> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): AXSInboxNotification {
        val item = json.asJsonObject
        return AXSInboxNotification(
            id = item["id"].asString,
            title = item.optString("title"),
            message = item.optString("message"),
            imageUrl = item.optString("imageUrl"),
            createdAt = AXSTime(item.optString("createdAt")),
            read = item.optBoolean("read") ?: false
        )
    }
}
