/*
 * Builds the log message for the start of image preloading, with entry count and template id.
 */
package com.calreren.sdk.assets

import com.calreren.sdk.box.JGOScene

private class ImagesPreloadingLog(
    private val images: List<String>,
    private val scene: JGOScene,
) : () -> String {
    override fun invoke(): String {
        return "Preloading ${images.size} images for scene ${scene.templateId}"
    }
}
