/*
 * Builds the log message for the start of font preloading, with the number of distinct fonts and
 * the scene's template id.
 */
package com.calreren.sdk.assets

import app.assets.FontDescriptor
import com.calreren.sdk.box.JGOScene

private class FontsPreloadingLog(
    private val fonts: Set<FontDescriptor>,
    private val scene: JGOScene,
) : () -> String {
    override fun invoke(): String {
        return "Preloading ${fonts.size} fonts for scene ${scene.templateId}"
    }
}
