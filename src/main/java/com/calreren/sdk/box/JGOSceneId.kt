package com.calreren.sdk.box

import app.box.SceneData
import app.box.SceneKey
import app.core.SceneIdSerializer
import kotlinx.serialization.Serializable

/**
 * The id of a scene template, as the server names it. Ids are compared by their text.
 */
@Serializable(with = SceneIdSerializer::class)
class JGOSceneId(@JvmField val id: String) {
    /** The same text as [id]. */
    val value: String
        get() = id

    override fun equals(other: Any?): Boolean = other is JGOSceneId && other.id == id

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = id

    /** The key of this scene with the content [contentId] (none for null). */
    fun withContent(contentId: JGOContentId?): SceneKey = SceneData(this, contentId, null)

    companion object {
        /** The id in [value] (its text form); throws when there is none or it is blank. */
        @JvmStatic
        fun parse(value: Any?): JGOSceneId =
            parseOrNull(value) ?: throw IllegalArgumentException("Invalid scene id: $value")

        /** The id in [value] (its text form), or null when there is none or it is blank. */
        @JvmStatic
        fun parseOrNull(value: Any?): JGOSceneId? {
            val text = value?.toString()?.trim()
            return if (text.isNullOrEmpty() || text.equals("null", ignoreCase = true)) null else JGOSceneId(text)
        }
    }
}
