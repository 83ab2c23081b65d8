/*
 * Parses scene JSON, mapping a null or blank body to null instead of failing, which matches the
 * inline transform in makeSceneRequest.
 */
package com.calreren.sdk.network

import com.calreren.sdk.network.models.JGOSceneResponseModel
import com.calreren.sdk.parsers.JGOJsonSerialization

internal class SceneResponseParser(private val queue: JGONetworkQueue) :
    (String?) -> JGOSceneResponseModel? {
    override fun invoke(json: String?): JGOSceneResponseModel? =
        if (json.isNullOrBlank()) {
            null
        } else {
            // Uses the shared JSON format; any malformed input raises the serializer's exception
            // unchanged.
            JGOJsonSerialization.JSON_FORMAT.decodeFromString(
                JGOSceneResponseModel.serializer(),
                json
            )
        }
}
