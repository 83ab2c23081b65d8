/*
 * Builds the log message for cancelled font preloading, giving the number of distinct fonts and
 * the scene's template id.
 */
package com.calreren.sdk.assets

import app.assets.FontDescriptor
import com.calreren.sdk.box.JGOScene

private class FontsCancelledLog(
    private val fonts: Set<FontDescriptor>,
    private val scene: JGOScene,
) : () -> String {
    override fun invoke(): String {
        return "Cancelled preloading ${fonts.size} fonts for scene ${scene.templateId}"
    }
}
