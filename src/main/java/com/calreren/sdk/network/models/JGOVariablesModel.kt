package com.calreren.sdk.network.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Answer of the variables call (`/v2/variables`) and the data of a server-sent variables event:
 * `{"success": true, "data": {"variables": {"name": value, ...}}}`.
 */
@Serializable
class JGOVariablesModel(
    val success: Boolean = false,
    val data: Data? = null,
) {
    @Serializable
    class Data(
        val variables: Map<String, @Serializable(with = ValueSerializer::class) JGOValueModel?>? = null,
    )

    /** The value model's own serializer (its Java companion), typed for the plugin. */
    @Suppress("UNCHECKED_CAST")
    object ValueSerializer : KSerializer<JGOValueModel> by (JGOValueModel.Companion as KSerializer<JGOValueModel>)
}
