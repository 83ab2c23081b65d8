/*
 * Builds, only when invoked, a log line about skipping a file already being fetched.
 */
package com.calreren.sdk.network

import app.imaging2.StartupCacheItem

internal class AlreadyInFlightMessage(val item: StartupCacheItem): () -> String {
    override fun invoke() = "Ignoring request for file \"${item.name}\" already in flight"
}
