/*
 * Holds one android.media.Image for VisionImage's media-image constructor.
 */
package vision.input;

import android.media.Image;

public final class MediaImageWrapper {
    public final Image image;

    public MediaImageWrapper(final Image image) {
        this.image = image;
    }
}
