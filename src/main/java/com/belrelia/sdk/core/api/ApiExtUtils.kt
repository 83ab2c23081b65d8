/*
 * Gson JsonObject helpers that read optional keys as typed nullable values, plus small chaining
 * extensions that turn a response into a request and fill in or configure an AXSApiError and then
 * return that same error.
 */
package com.belrelia.sdk.core.api

import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.core.networking.AXSResponse
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

// Converts the value stored under key, or returns null when the key is missing or holds JSON null
fun <T: Any> JsonObject.opt(key: String, converter: (JsonElement) -> T?): T? {
    if (has(key)) {
        val value = get(key) ?: return null
        if (value is JsonNull) return null

        return converter(value)
    }

    return null
}

/**
 * A missing key or JSON null gives null, but a value of another type is not caught here, so the
 * Gson conversion error reaches the caller.
 */
internal fun JsonObject.optBoolean(key: String): Boolean? = opt(key){ it.asBoolean }
internal fun JsonObject.optDouble(key: String): Double? = opt(key){ it.asDouble }
internal fun JsonObject.optFloat(key: String): Float? = opt(key){ it.asFloat }
internal fun JsonObject.optInt(key: String): Int? = opt(key){ it.asInt }
internal fun JsonObject.optJsonArray(key: String): JsonArray? = opt(key){ it.asJsonArray }
internal fun JsonObject.optJsonObject(key: String): JsonObject? = opt(key){ it.asJsonObject }
internal fun JsonObject.optLong(key: String): Long? = opt(key){ it.asLong }
internal fun JsonObject.optNumber(key: String): Number? = opt(key){ it.asNumber }
internal fun JsonObject.optString(key: String): String? = opt(key){ it.asString }

/**
 * Builds a new AXSRequest from this response through its constructor.
 */
fun <Data : Any, Error> AXSResponse<Data, Error>.toRequest(): AXSRequest<Data, Error> {
    return AXSRequest(this)
}

/**
 * Passes e, which may be null, to fill and returns the receiver itself so the call can be chained.
 */
fun <T: AXSApiError> T.from(e: AXSApiError?): T {
    fill(e)
    return this
}

/**
 * Works like apply, but only for AXSApiError types: it runs config on the receiver and returns it.
 */
fun <T: AXSApiError> T.with(config: T.() -> Unit): T {
    config()
    return this
}
