/*
 * Thread that, when started, deletes the image backend's cache directory and everything under it,
 * keeping that file work off the caller's thread.
 */
package app.imaging2;

import com.calreren.sdk.network.JGOCoilImageBackend;

import kotlin.io.FilesKt;

public final class DiskCacheCleaner extends Thread {
    public final JGOCoilImageBackend backend;

    public DiskCacheCleaner(JGOCoilImageBackend jGOCoilImageBackend) {
        super();
        this.backend = jGOCoilImageBackend;
    }

    @Override
    public void run() {
        FilesKt.deleteRecursively(this.backend.getCache().directory());
    }
}
