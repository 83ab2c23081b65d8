/*
 * A function object that decodes a stored string into a value using the given serializer and the
 * shared JSON format, ignoring the key.
 */
package com.calreren.sdk.persistent

import com.calreren.sdk.parsers.JGOJsonSerialization
import kotlinx.serialization.KSerializer

class SerializableDatabaseDecoder(
    private val serializer: KSerializer<Any>
) : (String, String) -> Any {
    override fun invoke(key: String, value: String): Any {
        return JGOJsonSerialization.JSON_FORMAT.decodeFromString(serializer, value)
    }
}
