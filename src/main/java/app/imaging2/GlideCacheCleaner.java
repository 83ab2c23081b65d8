/*
 * Thread that clears Glide's disk cache for the backend's application.
 */
package app.imaging2;

import com.bumptech.glide.Glide;

import java.util.Objects;

import com.bumptech.glide.util.Util;

public final class GlideCacheCleaner extends Thread {
    public final GlideImageBackend backend;

    public GlideCacheCleaner(GlideImageBackend glideImageBackend) {
        super();
        this.backend = glideImageBackend;
    }

    @Override
    public void run() {
        Glide glide = Glide.get(this.backend.application);
        Objects.requireNonNull(glide);
        // clearDiskCache must run off the main thread, so calling run() directly on the main
        // thread fails here and not inside Glide.
        if (!Util.isOnBackgroundThread()) {
            throw new IllegalArgumentException("You must call this method on a background thread");
        }
        glide.clearDiskCache();
    }
}
