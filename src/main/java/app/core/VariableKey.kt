package app.core

import com.calreren.sdk.box.JGOContentId
import com.calreren.sdk.box.JGOSceneId

/**
 * The key a variable is stored and found under. Server, environment and global variables are
 * keyed by their name; a content variable's name carries its content id, and a scene variable's
 * key carries the scene template id, so equal names in different scenes stay apart.
 */
data class VariableKey(@JvmField val name: String) {
    override fun toString(): String = name

    companion object {
        @JvmStatic
        fun create(name: String): VariableKey = VariableKey(name)

        @JvmStatic
        fun fromName(name: String): VariableKey = VariableKey(name)

        @JvmStatic
        fun parse(name: String): VariableKey = VariableKey(name)

        @JvmStatic
        fun of(name: String): VariableKey = VariableKey(name)

        /** The key of [name] for the content [contentId], or the plain key without one. */
        @JvmStatic
        fun of(name: String, contentId: JGOContentId?): VariableKey =
            VariableKey(if (contentId == null) name else contentVariableName(name, contentId))

        @JvmStatic
        fun forServer(name: String): VariableKey = VariableKey(name)

        @JvmStatic
        fun forEnv(name: String): VariableKey = VariableKey(name)

        @JvmStatic
        fun forContent(name: String, contentId: JGOContentId?): VariableKey = of(name, contentId)

        /** A scene variable: its key is prefixed with the scene template id. */
        @JvmStatic
        fun forScene(name: String, templateId: JGOSceneId?): VariableKey =
            VariableKey(if (templateId == null) name else "${templateId.id}:$name")

        /** The name a content variable is stored under: its own name, '#', the content id. */
        @JvmStatic
        fun contentVariableName(name: String, contentId: JGOContentId): String = "$name#${contentId.value}"

        /** [name] qualified by [contentId] when there is one. */
        @JvmStatic
        fun withContentId(name: String, contentId: JGOContentId?): String =
            if (contentId == null) name else contentVariableName(name, contentId)
    }
}
