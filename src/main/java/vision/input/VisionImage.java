/*
 * Describes an input image from one of three sources: a Bitmap, a media Image or a raw pixel
 * ByteBuffer. Each constructor sets only its own source field and records width, height, rotation
 * and a format code. A Bitmap gets -1, a media Image gets 35, and a buffer keeps the format it was
 * given.
 */
package vision.input;

import android.graphics.Bitmap;
import android.media.Image;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_common.zzhx;
import com.google.android.gms.internal.mlkit_vision_common.zzhz;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import javax.annotation.concurrent.Immutable;

@Immutable
public class VisionImage
{
    /**
     * Forwards its seven arguments unchanged to the ML Kit logging call, under the vision-common
     * name.
     */
    public static void logImageInfo(final int n, final int n2, final long n3, final int n4, final int n5, final int n6, final int n7) {
        zzhz.zza(zzhx.zza("vision-common"), n, n2, n3, n4, n5, n6, n7);
    }
    
    public volatile Bitmap bitmap;

    public volatile MediaImageWrapper mediaImage; 
    
    public volatile ByteBuffer buffer;
    public final int width;
    public final int height;
    public final int rotationDegrees;
    public final int format;
    
    /**
     * Width and height are read from the bitmap itself rather than passed in.
     */
    public VisionImage(final Bitmap bitmap, final int n) {
        this.bitmap = Preconditions.checkNotNull(bitmap);
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.rotationDegrees = n;
        this.format = -1;
    }
    
    public VisionImage(final Image image, final int n, final int n2, final int n3) {
        // Only the image is null-checked; width, height and rotation come from the arguments as
        // given.
        Preconditions.checkNotNull(image);
        this.mediaImage = new MediaImageWrapper(image);
        this.width = n;
        this.height = n2;
        this.rotationDegrees = n3;
        this.format = 35;
    }
    
    public VisionImage(final ByteBuffer buffer, final int n, final int n2, final int n3, final int format) {
        // Only NV21 (17) and YV12 (842094169) buffers are accepted
        final boolean supported = format == 842094169 || format == 17;
        // Any other format fails with IllegalArgumentException before the buffer is stored.
        Preconditions.checkArgument(supported);
        // After the null check the buffer is rewound, so readers start at position 0 wherever the
        // caller left it.
        this.buffer = Preconditions.checkNotNull(buffer);
        ((Buffer) buffer).rewind();
        this.width = n;
        this.height = n2;
        this.rotationDegrees = n3;
        this.format = format;
    }
}
