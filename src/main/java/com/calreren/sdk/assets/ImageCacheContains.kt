/*
 * Tests whether an image URL is already available from the image loader.
 */
package com.calreren.sdk.assets

import app.assets.ImageLoader

private class ImageCacheContains(private val loader: ImageLoader) : (String) -> Boolean {
    override fun invoke(p0: String): Boolean {
        return loader.isAvailable(p0)
    }
}
