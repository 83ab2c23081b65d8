/*
 * Transcodes a bitmap resource into an in-memory byte array of JPEG data at quality 100, then
 * recycles the source resource and wraps the bytes in a new resource.
 */
package image.transcode;

import android.graphics.Bitmap;

import d5.d_2;
import f5.i_2;

import java.io.ByteArrayOutputStream;

/** An {@link ResourceTranscoder} that converts {@link android.graphics.Bitmap}s to byte arrays. */
public class BitmapJpegTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapJpegTranscoder() {
        this.format = Bitmap.CompressFormat.JPEG;
        this.quality = 100;
    }

    @Override
    public i_2<byte[]> transcode(i_2<Bitmap> toTranscode, d_2 options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap bitmap = toTranscode.get();
        // Compression finishes before recycle is called on the source resource, so the bytes come
        // from a live bitmap.
        bitmap.compress(this.format, quality, os);
        toTranscode.recycle();
        return new l5.b_2<>(os.toByteArray());
    }
}
