/*
 * Builds the log message for cancelled image preloading, counting every list entry and naming the
 * scene's template id.
 */
package com.calreren.sdk.assets

import com.calreren.sdk.box.JGOScene

private class ImagesCancelledLog(
    private val images: List<String>,
    private val scene: JGOScene,
) : () -> String {
    override fun invoke(): String {
        return "Cancelled preloading ${images.size} images for scene ${scene.templateId}"
    }
}
