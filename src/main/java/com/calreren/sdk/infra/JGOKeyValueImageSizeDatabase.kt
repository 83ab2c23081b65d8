/*
 * Stores image dimensions per URL in a key-value store named "image_sizes", written as text such
 * as "640x480" and parsed back by splitting on "x".
 */
package com.calreren.sdk.infra

import app.settings.ImageCache
import app.settings.KeyValueStoreFactory

class JGOKeyValueImageSizeDatabase(
    databaseProvider: KeyValueStoreFactory,
) : ImageCache {
    private val store = databaseProvider.createStore<ImageCache.ImageSize>(
        "image_sizes",
        { _, image ->
            "${image.width}x${image.height}"
        },
        { url, value ->
            val split = value.split("x")
            // The URL comes from the key rather than the stored text; parsing expects the "WxH"
            // form written above.
            ImageCache.ImageSize(url, split[0].toInt(), split[1].toInt())
        }
    )

    override fun getImageSize(url: String): ImageCache.ImageSize? =
        store.getValue(url)

    override fun putImageSize(image: ImageCache.ImageSize) {
        store.putValue(image.url, image)
    }
}
