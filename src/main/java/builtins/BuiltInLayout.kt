package builtins

import com.calreren.sdk.box.params.JGONodeAttributeKey

/**
 * Layouts that the app draws itself, without a scene template from the server. The scene
 * downloader skips them when it fetches a scene's dependencies. This app ships none, so no id
 * names one.
 */
object BuiltInLayout {
    @JvmStatic
    fun isBuiltInLayout(id: String, attribute: JGONodeAttributeKey): Boolean = false
}
