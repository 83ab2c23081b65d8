/*
 * Builds, only when invoked, a log line naming the file and the URL being requested.
 */
package com.calreren.sdk.network

import app.imaging2.StartupCacheItem

internal class RequestingMessage(val item: StartupCacheItem): () -> String {
    override fun invoke() = "Requesting \"${item.name}\" from ${item.url}"
}
