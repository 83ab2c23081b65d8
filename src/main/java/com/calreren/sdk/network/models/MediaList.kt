package com.calreren.sdk.network.models

import app.imaging2.StartupCacheItem

/**
 * The audio or video files the startup call names for prefetching, one item per file.
 */
class MediaList(@JvmField val items: List<StartupCacheItem>) : List<StartupCacheItem> by items {
    override fun toString(): String = "MediaList($items)"
}
