/*
 * Caches audio and video files on device storage, with one subdirectory of the app's files
 * directory per scope. getCachedPath answers from disk. It maps the name to a sanitised file and
 * returns its absolute path only if that file exists and the name is not in pendingNames.
 * getVideoPath answers only from the in-memory pathsByKey map and never looks at the disk.
 * prefetch hands the item list, this cache and the scope to a task on a private single-thread
 * executor, so the call returns before any work is done.
 */
package com.calreren.sdk.network;

import android.app.Application;

import app.imaging2.StartupCacheItem;

import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.ui.tasks.JGOExecutor;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import tasks.EagerFileCachePrefetchTask;

/**
 * A simple file cache for eagerly downloaded audio and video files.
 */
public final class JGOAndroidEagerFileCache implements JGOEagerFileCache {
    public static final Companion Companion = new Companion(null);
    public static final String TAG = JGOEagerFileCache.class.getSimpleName();
    public final JGOHttp http;
    public final Application appContext;
    public final JGOExecutor executor;
    public final JGOLogger logger;
    public final ExecutorService executorService;
    /**
     * Any name in this set makes getCachedPath return null even when its file exists; the set is
     * matched on the raw name, not on the sanitised file name.
     */
    public final ConcurrentSkipListSet<String> pendingNames;
    /**
     * A skip-list map orders its keys with compareTo, which is why Key implements Comparable;
     * getVideoPath is the only reader of this map in this class.
     */
    public final Map<Key, String> pathsByKey;

    public JGOAndroidEagerFileCache(JGOHttp http, Application appContext, JGOExecutor executor, JGOLogger logger) {
        this.http = http;
        this.appContext = appContext;
        this.executor = executor;
        this.logger = logger;
        // There is one worker thread, so prefetch batches run one after another in submission
        // order and never overlap.
        executorService = Executors.newSingleThreadExecutor();
        pendingNames = new ConcurrentSkipListSet<>();
        pathsByKey = new ConcurrentSkipListMap<>();
    }

    @Override
    public String getCachedPath(String name, JGOEagerFileCache.Scope scope) {
        // Empty or whitespace-only names return null before any directory is created.
        if (StringsKt.isBlank(name)) {
            return null;
        }
        File file = getFileForName(name, scope);
        // Example: "intro.mp3" in AUDIO resolves to <filesDir>/audios/intro_mp3, and that path is
        // returned only if the file exists and "intro.mp3" is not pending.
        if (file.exists() && !pendingNames.contains(name)) {
            return file.getAbsolutePath();
        }
        return null;
    }

    @Override
    public String getVideoPath(String name, JGOEagerFileCache.Scope scope) {
        // Returns null when no entry has been put for this name; the disk is not consulted.
        return pathsByKey.get(new Key(JGOEagerFileCache.Scope.VIDEO, name));
    }

    @Override
    public void prefetch(List<StartupCacheItem> items, JGOEagerFileCache.Scope scope) {
        executorService.execute(new EagerFileCachePrefetchTask(items, this, scope));
    }

    public final File getScopeDirectory(JGOEagerFileCache.Scope scope) {
        File directory = new File(appContext.getFilesDir() + "/" + scope.getPath());
        // This runs on every lookup; mkdirs does nothing when the directory already exists.
        directory.mkdirs();
        return directory;
    }

    /**
     * Distinct names can collide: "a.b" and "a_b" both map to the file a_b.
     */
    public final File getFileForName(String name, JGOEagerFileCache.Scope scope) {
        // Characters other than letters, digits, '_' and '-' are replaced so the name is a safe file name.
        return new File(getScopeDirectory(scope), new Regex("[^a-zA-Z0-9_\\-]").replace(name, "_"));
    }

    /**
     * Map key that pairs a scope with a name; equals, hashCode and compareTo all use both fields,
     * so they agree on which keys are the same.
     */
    public static final class Key implements Comparable<Key> {
        public final JGOEagerFileCache.Scope scope;
        public final String name;

        public Key(JGOEagerFileCache.Scope scope, String name) {
            this.scope = scope;
            this.name = name;
        }

        // Compares by scope first, then by name.
        @SuppressWarnings("unchecked")
        @Override
        public int compareTo(Key other) {
            // Enum values compare by declaration order, so every AUDIO key sorts before every
            // VIDEO key, e.g. (AUDIO, "z") < (VIDEO, "a"); compareValues puts null before
            // non-null.
            Function1<Key, Comparable<?>>[] selectors = new Function1[]{
                    (Function1<Key, Comparable<?>>) key -> key.scope,
                    (Function1<Key, Comparable<?>>) key -> key.name
            };
            int result = 0;
            for (int index = 0; index < 2; index++) {
                Function1<Key, Comparable<?>> selector = selectors[index];
                int diff = ComparisonsKt.compareValues(selector.invoke(this), selector.invoke(other));
                if (diff != 0) {
                    result = diff;
                    break;
                }
            }
            return result;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Key)) {
                return false;
            }
            Key key = (Key) o;
            if (scope != key.scope) {
                return false;
            }
            return name.equals(key.name);
        }

        @Override
        public int hashCode() {
            int result = scope.hashCode() * 31;
            return name.hashCode() + result;
        }

        @Override
        public String toString() {
            return new StringBuilder("Key(scope=").append(scope).append(", name=").append(name).append(')')
                    .toString();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
