/*
 * Value holder that pairs a name with a URL. equals and hashCode compare both fields, so items
 * with the same pair count as one in sets and maps.
 */
package app.imaging2;

import kotlin.jvm.internal.Intrinsics;

public final class StartupCacheItem {
    public final String name;
    public final String url;

    public StartupCacheItem(String name, String url) {
        this.name = name;
        this.url = url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartupCacheItem)) {
            return false;
        }
        StartupCacheItem startupCacheItem = (StartupCacheItem) obj;
        return Intrinsics.areEqual(this.name, startupCacheItem.name) && Intrinsics.areEqual(this.url, startupCacheItem.url);
    }

    @Override
    public int hashCode() {
        // Combines the fields as name hash times 31 plus url hash, consistent with equals, which
        // compares the same two fields.
        return (this.name.hashCode() * 31) + this.url.hashCode();
    }

    @Override
    public String toString() {
        return "JGOStartupCacheItem(name=" + this.name + ", url=" + this.url + ')';
    }
}
