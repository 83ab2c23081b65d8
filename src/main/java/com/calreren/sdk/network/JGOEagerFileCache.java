/*
 * Contract for a per-scope file cache: look up a cached path, look up a video path, or start
 * prefetching a list of startup items.
 */
package com.calreren.sdk.network;

import app.imaging2.StartupCacheItem;

import java.util.List;

public interface JGOEagerFileCache {
    String getCachedPath(String name, Scope scope);

    void prefetch(List<StartupCacheItem> items, Scope scope);

    String getVideoPath(String name, Scope scope);

    enum Scope {
        AUDIO("audios"),
        VIDEO("videos");

        /**
         * Name of the subdirectory that the Android implementation creates under the app's files
         * directory.
         */
        private final String path;

        Scope(String path) {
            this.path = path;
        }

        public final String getPath() {
            return path;
        }
    }
}
