/*
 * A function object that encodes a value into a JSON string using the given serializer and the
 * shared JSON format, ignoring the key.
 */
package com.calreren.sdk.persistent

import com.calreren.sdk.parsers.JGOJsonSerialization
import kotlinx.serialization.KSerializer

class SerializableDatabaseEncoder(
    private val serializer: KSerializer<Any>
) : (String, Any) -> String {
    override fun invoke(key: String, value: Any): String {
        return JGOJsonSerialization.JSON_FORMAT.encodeToString(serializer, value)
    }
}
