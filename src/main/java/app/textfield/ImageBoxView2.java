/*
 * Displays either a generated QR code or a remote image in a fixed-size view, placing it by a size
 * mode (natural, contain, cover, stretch), a nine-way position and an optional repeat, and
 * clipping it to rounded corners. Setting a source calls reload, which cancels any pending work.
 * It then either encodes the QR text into a black-and-white bitmap handed to setBitmap, or gets
 * the URL's original size from the shared size cache or a lifecycle-bound coroutine, both
 * reporting through one size callback. updateMatrix records the bitmap dimensions that onDraw
 * later uses to build the cover crop matrix, and setFrame re-places the drawable whenever the
 * view's bounds change. isRepeating and applyBitmap read sizeMode and repeat when a bitmap is set,
 * so changing them afterwards only affects tiling after the next reload.
 */
package app.textfield;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.calreren.sdk.android.ui.view.ImageSizeCallback;
import com.calreren.sdk.android.ui.view.JGOImageViewFetchOriginalImageSizeKt;
import com.calreren.sdk.android.ui.view.MainLayoutUtilsKt;
import com.calreren.sdk.box.JGOImageBox;
import com.calreren.sdk.box.JGOImageSize;
import com.calreren.sdk.infra.JGOLogger;

import app.bridge.SdkDelegate;
import app.box.CornerRadii;
import app.core.ShareTarget;
import app.core.SizeCache;
import app.imaging2.ImageBackend;
import app.interop.InteropUtilsKt;
import app.layout.DpConverter;
import app.layout.ImageContainerView;

import java.net.URISyntaxException;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.Regex;


import androidx.lifecycle.LifecycleKt;
import kotlinx.coroutines.Job;

/**
 * This class handles the rendering of images and generated QR codes into a
 * fixed-size view in a Box layout.
 *
 * The input is the image source and the rendering properties.
 */
@SuppressLint("ViewConstructor")
public final class ImageBoxView2 extends AppCompatImageView {
  /**
   * Receives the natural pixel size of each generated QR bitmap; when null, that report is
   * skipped.
   */
  public ImageContainerView listener;

  public final void setListener(ImageContainerView listener) {
    this.listener = listener;
  }

  public final ImageContainerView getListener() {
    return listener;
  }

  /**
   * Converts the corner radii from dp to pixels in setCorners.
   */
  public final DpConverter settings;
  /**
   * Pixel size of the last bitmap passed to updateMatrix; onDraw needs both above zero before it
   * builds the cover matrix.
   */
  public int bitmapWidth;
  public int bitmapHeight;
  /**
   * Cleared on every reload; onSizeChanged reloads only when this is non-null and differs from the
   * current layout-param width and height.
   */
  public SizeCache.Size2 cachedSize;
  /**
   * Reused by onDraw for every rounded-corner clip, so drawing allocates no new path or rect.
   */
  public final Path clipPath;
  public final RectF clipRect;
  public JGOImageSize sizeMode;
  public JGOImageBox.ImagePosition position;
  public JGOImageBox.ImageRepeat repeat;
  /**
   * Eight values, an x and y radius per corner in top-left, top-right, bottom-right, bottom-left
   * order, as Path.addRoundRect expects; null disables clipping.
   */
  public float[] cornerRadii;
  public boolean enabled;

  public ShareTarget imageSource;
  /**
   * The coroutine fetching a URL's original size, kept so the next reload can cancel it before
   * starting another.
   */
  public Job loadJob;
  /**
   * Written by updateMatrix and replaced by a fresh matrix on each cover-mode draw.
   */
  public Matrix drawMatrix;

  /** Construct a new image view */
  public ImageBoxView2(Context context, DpConverter settings) {
    super(context);

    this.settings = settings;
    clipPath = new Path();
    clipRect = new RectF();
    sizeMode = JGOImageSize.NATURAL;
    position = JGOImageBox.ImagePosition.TOP_LEFT;
    repeat = JGOImageBox.ImageRepeat.NONE;
    cornerRadii = null;
    enabled = true;

    drawMatrix = new Matrix();

    loadJob = null;
    // Taken from the shared delegate once, so every cancelRequest call in reload goes to the same
    // backend.
    imageLoader = SdkDelegate.Companion.getInstance().imageBackend;
  }

  /**
   * Converts each corner to whole pixels; if the corners report no radius, or every converted
   * radius is zero or less, cornerRadii becomes null and onDraw skips clipping.
   */
  public final void setCorners(CornerRadii corners) {
    float[] cornerRadii = null;
    if (corners.hasRadius()) {
      int topLeft = settings.dpToPx(corners.topLeft);
      int topRight = settings.dpToPx(corners.topRight);
      int bottomRight = settings.dpToPx(corners.bottomRight);
      int bottomLeft = settings.dpToPx(corners.bottomLeft);
      if (topLeft > 0 || topRight > 0 || bottomRight > 0 || bottomLeft > 0) {
        // Each corner fills two slots with the same value, so a top-left radius of 8 px sets slots
        // 0 and 1 to 8.0, giving circular rather than elliptical corners.
        float[] array = new float[8];
        float fl = topLeft;
        array[0] = fl;
        array[1] = fl;
        float fl2 = topRight;
        array[2] = fl2;
        array[3] = fl2;
        float fl3 = bottomRight;
        array[4] = fl3;
        array[5] = fl3;
        float fl4 = bottomLeft;
        array[6] = fl4;
        array[7] = fl4;
        cornerRadii = array;
      }
    }

    this.cornerRadii = cornerRadii;
  }

  private final LifecycleCoroutineScope getLifecycleScope() {
    LifecycleOwner owner = MainLayoutUtilsKt.findLifecycleOwner(this);
    Lifecycle lifecycle = owner.getLifecycle();
    // The scope is stored on the lifecycle, so one lifecycle never gets two scopes; it runs on the
    // main dispatcher and is cancelled when the lifecycle is destroyed.
    return LifecycleKt.getCoroutineScope(lifecycle);
  }

  @Override public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    SizeCache.Size2 cached = cachedSize;
    // Reloads only after a size has been cached and the layout params now ask for a different one,
    // and only if there is a source to reload.
    if (cached != null && !cached.equals(new SizeCache.Size2(getLayoutParams().width, getLayoutParams().height))) {
      if (imageSource != null) {
        reload();
      }
    }
  }

  public static final CompanionUtil Companion = new CompanionUtil();

  public static final String TAG = ImageBoxView2.class.getSimpleName();

  public static final Regex SCALE_PATTERN = new Regex(".+@(\\d\\.?\\d?)x\\.\\w+");

  /**
   * COVER and STRETCH never tile; NATURAL and CONTAIN tile unless repeat is NONE. setBitmap uses
   * this to choose the tiled drawable path.
   */
  public final boolean isRepeating() {
      switch (sizeMode) {
        case COVER: // Scaled modes never tile
        case STRETCH:
          return false;

        default:
          if (repeat == JGOImageBox.ImageRepeat.NONE) {
            return false;
          }
          break;
      }

      return true;
  }

  public final void setImageSource(ShareTarget source) {
    imageSource = source;
    reload();
  }

  /** Load the image from source. */
  public final void reload() {
    ShareTarget source = imageSource;
    // Cleared so onSizeChanged stops comparing against a size that belonged to the previous
    // source.
    cachedSize = null;

    // Cancels the previous size fetch and any backend request for this view first, so a slower
    // earlier load can't apply its result after a newer source was set.
    final Job lastJob = loadJob;
    if (lastJob != null) {
      lastJob.cancel((java.util.concurrent.CancellationException) null);
    }
    loadJob = null;

    imageLoader.cancelRequest(this);

    if (source == null) {
      // Nothing to do
      return;
    }

    if (source instanceof ShareTarget.QRCode) {
      ShareTarget.QRCode qr = (ShareTarget.QRCode) source;
      try {
        if (false) {
          throw (URISyntaxException) null; // Keeps the URISyntaxException handler below valid Java
        }
        // Encodes at the requested width and height; the matrix dimensions are read back below
        // rather than assumed to match.
        BitMatrix bitMatrix = new MultiFormatWriter().encode(qr.text, BarcodeFormat.QR_CODE, qr.width, qr.height);
        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        int[] pixels = new int[width * height];

        // Fills pixels row by row: a set module becomes opaque black, an unset one opaque white,
        // and offset y * width starts each row.
        for (int y = 0; y < height; y++) {
          int offset = y * width;
          for (int x = 0; x < width; x++) {
            pixels[offset + x] = bitMatrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
          }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        if (listener != null) {
          listener.setNaturalSize(bitmap.getWidth(), bitmap.getHeight());
        }

        // Goes through setBitmap rather than setImageBitmap so the matrix and tiling rules apply
        // to the QR bitmap too.
        setBitmap(bitmap);
      } catch (WriterException e) {
        // Encoding failures are wrapped and reported instead of thrown, leaving the view's current
        // image in place.
        InteropUtilsKt.reportError(new RuntimeException("Generating Qr", e));
      }
      catch (URISyntaxException e) {
        InteropUtilsKt.reportError(new RuntimeException("Generating Qr", e));
      }
    } else if (source instanceof ShareTarget.Url) {
      ShareTarget.Url remote = (ShareTarget.Url) source;
      // Built before the cache check so the cached and fetched paths report the size through the
      // same callback.
      final kotlin.jvm.functions.Function2<Integer, Integer, kotlin.Unit> onSize = new ImageSizeCallback(this, remote.path);

      String path = remote.path;

      // See if the original size is cached
      SizeCache.Size2 cached = SdkDelegate.Companion.getComponent().sizeCache.getSize(path);
      // A cache hit invokes the callback at once, without starting a coroutine.
      if (cached != null) {
        // In cache, so set the cached size
        onSize.invoke(cached.width, cached.height);
      } else {
        // Not in cache, so load it
        LifecycleCoroutineScope lifecycleScope = getLifecycleScope();
        // launchWhenCreated waits until the owner's lifecycle is at least CREATED; the job is
        // stored so reload can cancel it.
        loadJob = lifecycleScope.launchWhenCreated((scope, continuation) ->
            JGOImageViewFetchOriginalImageSizeKt.fetchOriginalImageSize(this, path, onSize, continuation));
      }
    }
  }

  /**
   * Re-places the current drawable on every bounds change: NATURAL keeps scale 1, other modes take
   * the smaller of the width and height ratios so the whole image fits the padded area. For a
   * 200x100 area and a 100x100 drawable, scale is min(2, 1) = 1, and CENTER gives xAdjust (200 -
   * 100) / 2 = 50 and yAdjust 0.
   */
  @Override public boolean setFrame(int l, int t, int r, int b) {
    boolean retVal = super.setFrame(l, t, r, b);

    int w = (getWidth() - getPaddingLeft() - getPaddingRight());
    int h = (getHeight() - getPaddingTop() - getPaddingBottom());
    // Leaves the matrix alone until there is a positive padded area and a drawable to scale.
    if (h > 0 && w > 0 && getDrawable() != null) {
      Matrix matrix = new Matrix(getImageMatrix());
      int drawWidth = getDrawable().getIntrinsicWidth();
      int drawHeight = getDrawable().getIntrinsicHeight();

      float scaleX = sizeMode != JGOImageSize.NATURAL ? ((float) w / (float) drawWidth) : 1.0f;
      float scaleY = sizeMode != JGOImageSize.NATURAL ? ((float) h / (float) drawHeight) : 1.0f;
      float scale = Math.min(scaleX, scaleY);

      matrix.setScale(scale, scale);

      float xAdjust;
      float yAdjust;
      // Centre-column positions split the spare width evenly, left positions use 0, and right
      // positions push the image to the right edge; a negative offset means the scaled image
      // overflows.
      switch (position) {
        case BOTTOM:
        case TOP:
        case CENTER:
          xAdjust = (w - (drawWidth * scale)) / 2;
          break;

        case BOTTOM_LEFT:
        case TOP_LEFT:
        case LEFT:
          xAdjust = 0; // Left
          break;

        case TOP_RIGHT:
        case BOTTOM_RIGHT:
        case RIGHT:
          xAdjust = ((float) w - ((float) drawWidth * scale)); // Right
          break;

        default:
          throw new NoWhenBranchMatchedException();
      }

      // Rows follow the same rule vertically: top uses 0, bottom uses all spare height, the middle
      // row half of it.
      switch (position) {
        case TOP_LEFT:
        case TOP_RIGHT:
        case TOP:
          yAdjust = 0; // Top
          break;

        case BOTTOM_LEFT:
        case BOTTOM:
        case BOTTOM_RIGHT:
          yAdjust = ((float) h - ((float) drawHeight * scale)); // Bottom
          break;

        case LEFT:
        case CENTER:
        case RIGHT:
          yAdjust = (h - (drawHeight * scale)) / 2;
          break;

        default:
          throw new NoWhenBranchMatchedException();
      }

      matrix.postTranslate(xAdjust, yAdjust);
      setImageMatrix(matrix);
    }

    return retVal;
  }

  /**
   * Stores the bitmap size, then fits it inside the padded area keeping aspect ratio, starting
   * centred, and re-aligns only the axis with spare room. For a 100x50 bitmap in a 200x200 area
   * the scale is 2, the image becomes 200x100 and sits 50 px down, so BOTTOM re-fits with END to y
   * = 100 and TOP with START to y = 0.
   */
  public final void updateMatrix(int originalImageWidth, int originalImageHeight) {
    bitmapWidth = originalImageWidth;
    bitmapHeight = originalImageHeight;

    int w = getWidth();
    int h = getHeight();
    // Tests the unpadded size before padding is subtracted; the dimensions above are stored for
    // onDraw even when this returns early.
    if (bitmapWidth > 0 && bitmapHeight > 0 && w > 0 && h > 0) {
      w = (getWidth() - getPaddingLeft() - getPaddingRight());
      h = (getHeight() - getPaddingTop() - getPaddingBottom());

      RectF isize = new RectF(0, 0, bitmapWidth, bitmapHeight);
      RectF vsize = new RectF(0, 0, w, h);

      drawMatrix.setRectToRect(isize, vsize, Matrix.ScaleToFit.CENTER);
      float[] values = new float[9];
      drawMatrix.getValues(values);

      // Checking offset for horizontal
      if (values[Matrix.MTRANS_X] > 0) { // Horizontal space exists
        // Positions in the centre column match no case and keep the centred fit.
        switch (position) {
          case BOTTOM_RIGHT:
          case TOP_RIGHT:
          case RIGHT:
            drawMatrix.setRectToRect(isize, vsize, Matrix.ScaleToFit.END); // Right
            break;

          case BOTTOM_LEFT:
          case TOP_LEFT:
          case LEFT:
            drawMatrix.setRectToRect(isize, vsize, Matrix.ScaleToFit.START); // Left
            break;
        }
      } else if (values[Matrix.MTRANS_Y] > 0) { // Vertical space exists
        switch (position) {
          case BOTTOM_RIGHT:
          case BOTTOM_LEFT:
          case BOTTOM:
            drawMatrix.setRectToRect(isize, vsize, Matrix.ScaleToFit.END); // Bottom
            break;

          case TOP_RIGHT:
          case TOP_LEFT:
          case TOP:
            drawMatrix.setRectToRect(isize, vsize, Matrix.ScaleToFit.START); // Top
            break;
        }
      }

      setImageMatrix(drawMatrix);
    }
  }

  /**
   * updateMatrix runs first so bitmapWidth and bitmapHeight are set even on the tiled path; if
   * applyBitmap declines, the bitmap is shown directly.
   */
  private final void setBitmap(Bitmap bitmap) {
    updateMatrix(bitmap.getWidth(), bitmap.getHeight());
    if (isRepeating() && applyBitmap(bitmap)) {
      return;
    }
    setImageBitmap(bitmap);
  }

  /**
   * Returns false for STRETCH and COVER so the caller falls back to setImageBitmap; otherwise
   * wraps the bitmap in a BitmapDrawable, tiles it by repeat, and shows it with FIT_XY so the
   * drawable's bounds cover the view and the tiles fill them.
   */
  public final boolean applyBitmap(Bitmap bitmap) {
    BitmapDrawable drawable;

    switch (sizeMode) {
      case STRETCH:
      case COVER:
        return false;

      case CONTAIN:
        int reqWidth = getWidth();
        int reqHeight = getHeight();
        Resources res = getResources();

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Rescales to fit the unpadded view keeping aspect ratio, dividing both sides by the
        // larger ratio: 400x200 into 200x200 gives ratios 2 and 1, so the bitmap becomes 200x100.
        // Zero sizes skip resizing, avoiding division by zero.
        if (width != 0 && height != 0 && reqWidth != 0 && reqHeight != 0) {
          if (width != reqWidth || height != reqHeight) {
            float ratioX = (float) width / (float) reqWidth;
            float ratioY = (float) height / (float) reqHeight;
            float ratio = Math.max(ratioX, ratioY);

            int resizedWidth = (int) ((float) width / ratio);
            int resizedHeight = (int) ((float) height / ratio);

            try {
              Bitmap resized = Bitmap.createScaledBitmap(bitmap, resizedWidth, resizedHeight, true);
              bitmap = resized;
            } catch (Exception e) {
              // If scaling throws, the error is reported and the unscaled bitmap is used.
              InteropUtilsKt.reportError(e);
            }
          }
        }

        drawable = new BitmapDrawable(res, bitmap);
        break;

      case NATURAL:
        res = getResources();
        drawable = new BitmapDrawable(res, bitmap);
        break;

      default:
        throw new NoWhenBranchMatchedException();
    }

    JGOImageBox.ImageRepeat repeat = this.repeat;

    switch (repeat) {
      case REPEAT:
        drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        break;

      case REPEAT_X:
        // A null mode leaves that axis untiled, so REPEAT_X repeats only horizontally.
        drawable.setTileModeXY(Shader.TileMode.REPEAT, null);
        break;

      case REPEAT_Y:
        drawable.setTileModeXY(null, Shader.TileMode.REPEAT);
        break;

      case NONE:
        drawable.setTileModeXY(null, null);
        break;
    }

    setScaleType(ScaleType.FIT_XY);
    setImageDrawable(drawable);

    return true;
  }

  public final static class CompanionUtil {
    public final double parseScaleFactor(String filename) {
      double scale = 1.0;
      kotlin.text.MatchResult match = ImageBoxView2.SCALE_PATTERN.matchEntire(filename);
      if (match != null) {
        List<String> groups = match.getGroupValues();
        if (groups != null) {
          String s = kotlin.collections.CollectionsKt.getOrNull(groups, 1);
          if (s != null) {
            Double d = kotlin.text.StringsKt.toDoubleOrNull(s);
            if (d != null) {
              scale = (double) d;
            }
          }
        }
      }

      return scale;
    }
  }

  /**
   * COVER rebuilds the matrix on every draw, scaling by the larger of the width and height ratios
   * so the image fills the view and position decides which overflow is cropped.
   */
  @Override public void onDraw(Canvas canvas) {
    // Calculate the cropping Matrix
    if (sizeMode == JGOImageSize.COVER) {
      Matrix drawMatrix = new Matrix();
      Matrix matrix = drawMatrix;

      // Get space for display
      int w = getWidth();
      int h = getHeight();

      // Find scale and offset to fill this space completely
      if (bitmapWidth > 0 && bitmapHeight > 0 && w > 0 && h > 0) {
        float[] values = new float[9];
        matrix.getValues(values);
        // For a 100x50 bitmap in a 200x200 view, hScale 2 and vScale 4 give scale 4, a 400x200
        // image; CENTER then offsets x by (200 - 400) / 2 = -100 and y by 0.
        float hScale = (float) w / ((float) bitmapWidth * 1.0f);
        float vScale = (float) h / ((float) bitmapHeight * 1.0f);
        float scale = (hScale > vScale ? hScale : vScale);
        values[Matrix.MSCALE_X] = scale;
        values[Matrix.MSCALE_Y] = scale;

        switch (position) {
          case BOTTOM_RIGHT:
          case TOP_RIGHT:
          case RIGHT:
            values[Matrix.MTRANS_X] = w - ((bitmapWidth * scale)); // Right
            break;

          case TOP_LEFT:
          case BOTTOM_LEFT:
          case LEFT:
            values[Matrix.MTRANS_X] = 0; // Left
            break;

          case BOTTOM:
          case TOP:
          case CENTER:
            values[Matrix.MTRANS_X] = (w - (bitmapWidth * scale)) / 2;
        }

        switch (position) {
          case TOP_LEFT:
          case TOP_RIGHT:
          case TOP:
            values[Matrix.MTRANS_Y] = 0; // Top
            break;

          case BOTTOM_RIGHT:
          case BOTTOM_LEFT:
          case BOTTOM:
            values[Matrix.MTRANS_Y] = ((h - ((bitmapHeight * scale)))); // Bottom
            break;

          case RIGHT:
          case LEFT:
          case CENTER:
            values[Matrix.MTRANS_Y] = (h - (bitmapHeight * scale)) / 2;
            break;
        }

        matrix.setValues(values);
      }

      this.drawMatrix = matrix; // Cache it for future uses
      setImageMatrix(matrix);
    }

    // Clips to the full view's rounded rect before drawing, so the image and any tiling are cut at
    // the corners.
    if (cornerRadii != null) {
      clipRect.set(0, 0, getWidth(), getHeight());
      clipPath.reset();
      clipPath.addRoundRect(clipRect, cornerRadii, Path.Direction.CW);
      canvas.clipPath(clipPath);
    }

    Drawable drawable = getDrawable();
    if (drawable instanceof BitmapDrawable) {
      // Skip drawing when the bitmap is missing or recycled
      Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
      // Drawing a recycled bitmap throws, so the frame is skipped instead.
      if (bitmap == null || bitmap.isRecycled()) {
        return;
      }
    }

    // Other runtime failures from the image view's own drawing are reported rather than crashing
    // the draw pass.
    try {
      super.onDraw(canvas);
    } catch (RuntimeException e) {
      InteropUtilsKt.reportError(e);
    }
  }

  private final JGOLogger getLogger() {
    return SdkDelegate.Companion.getInstance().component.logger;
  }

  /**
   * Used by reload to cancel any pending request tied to this view before a new source loads.
   */
  public final ImageBackend imageLoader;
}
