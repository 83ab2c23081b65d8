package com.calreren.sdk.box

import com.calreren.sdk.network.models.JGOAbstractBoxModel
import com.calreren.sdk.network.models.JGOSceneModel
import com.calreren.sdk.network.models.JGOSceneVarModel
import com.calreren.sdk.property.PropertyCode

/**
 * A scene template as the server sent it, with when it was fetched and last rendered and the
 * property it belongs to. Templates are cached per property and reloaded when their time to live
 * runs out or the server invalidates them.
 */
data class JGOSceneTemplate(
    val model: JGOSceneModel,
    @JvmField val id: JGOSceneId,
    @JvmField val lastFetched: Long,
    @JvmField val lastRendered: Long,
    @JvmField val propertyCode: PropertyCode,
    val loadTimeMillis: Long? = null
) {
    /** Whether a cached template may still be shown. */
    enum class Validity {
        VALID,
        TTL_EXPIRED,
        INVALIDATED
    }

    /** Milliseconds the template stays valid after it was fetched (the server gives seconds); 0 keeps it until invalidated. */
    val ttl: Long
        get() = model.ttl * 1000L

    val rootBox: JGOAbstractBoxModel
        get() = model.box

    val variables: Map<String, JGOSceneVarModel>?
        get() = model.variables

    companion object {
        /** A real template id: not blank and not an expression still to be evaluated ("{{...}}"). */
        @JvmStatic
        fun isValid(id: JGOSceneId): Boolean = id.id.isNotBlank() && !(id.id.contains("{{") && id.id.contains("}}"))

        /** As [isValid], for an id that may be missing. */
        @JvmStatic
        fun isValidId(id: JGOSceneId?): Boolean = id != null && isValid(id)

        /** Only templates with a real id are kept in the cache. */
        @JvmStatic
        fun isCacheable(id: JGOSceneId?): Boolean = isValidId(id)
    }
}
