/*
 * Adapts an ImageBoxView2 to the ImageView2 interface. The public constructor builds the inner
 * view and hands it to BaseBoxView, which exposes it as view. Each setter forwards its value to
 * that inner view. setImageStyle first stores the style fields on the inner view and then derives
 * a scale type from them, so the mapping always reads the values just set.
 */
package app.textfield;

import android.content.Context;
import android.widget.ImageView;

import app.box.CornerRadii;
import app.core.ShareTarget;
import app.layout.BoxNode;
import app.layout.DpConverter;
import app.layout.ImageContainerView;
import app.layout.ImageView2;

import com.calreren.sdk.box.JGOImageBox;
import com.calreren.sdk.box.JGOImageSize;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageBoxView extends BaseBoxView implements ImageView2 {
  public ImageBoxView(
      Context context,
      DpConverter converter,
      ImageContainerView listener) {
    // A local cannot be created before the call to another constructor, so the new view goes
    // through a private constructor as a parameter and the same instance can be passed twice.
    this(new ImageBoxView2(context, converter), converter, listener);
  }

  // The image view is passed twice to the base class
  private ImageBoxView(
      ImageBoxView2 imageView,
      DpConverter converter,
      ImageContainerView listener) {
    super(
          listener,
          imageView,
          imageView,
          converter);
  }

  @Override
  public void setCornerRadii(@Nullable CornerRadii value) {
    // The base class keeps the radii, and the inner view receives them separately through
    // setCorners.
    super.setCornerRadii(value);
    ((ImageBoxView2)view).setCorners(value);
  }

  @Override
  public void setBox(@NotNull BoxNode value) {
    ((ImageBoxView2)view).setListener((ImageContainerView) value);
    super.setBox(value);
  }

  @Override
  public void setImageSource(@Nullable ShareTarget target) {
    ((ImageBoxView2)view).setImageSource(target);
  }

  @Override
  public void setImageStyle(
      @NotNull JGOImageBox.ImagePosition imagePosition,
      @NotNull JGOImageSize imageSize,
      @NotNull JGOImageBox.ImageRepeat repeat,
      boolean enabled) {
    ImageBoxView2 imageView = (ImageBoxView2)this.view;
    imageView.position = imagePosition;
    imageView.sizeMode = imageSize;
    imageView.repeat = repeat;
    imageView.enabled = enabled;
    // A repeating image keeps its fixed scale type; it is never overridden here.
    if (!imageView.isRepeating()) {
      JGOImageSize size = imageView.sizeMode;
      ImageView.ScaleType type;
      // Example: CONTAIN with enabled false and TOP_LEFT gives FIT_START. COVER with a non-CENTER
      // position gives MATRIX when enabled is false and CENTER_CROP when it is true.
      switch (size) {
        case COVER:
          type = imageView.position != JGOImageBox.ImagePosition.CENTER && !imageView.enabled
              ? ImageView.ScaleType.MATRIX
              : ImageView.ScaleType.CENTER_CROP;
          break;
        case STRETCH:
          type = ImageView.ScaleType.FIT_XY;
          break;
        case CONTAIN: {
          if (imageView.enabled) {
            type = ImageView.ScaleType.FIT_CENTER;
            break;
          }
          JGOImageBox.ImagePosition position = imageView.position;
          switch (position) {
            case CENTER:
              type = ImageView.ScaleType.FIT_CENTER;
              break;
            case TOP_LEFT:
              type = ImageView.ScaleType.FIT_START;
              break;
            case BOTTOM_RIGHT:
              type = ImageView.ScaleType.FIT_END;
              break;
            // Positions other than CENTER, TOP_LEFT and BOTTOM_RIGHT have no built-in fit type, so
            // the matrix path places them.
            default:
              type = ImageView.ScaleType.MATRIX;
              break;
          }
          break;
        }
        case NATURAL:
          type = imageView.position == JGOImageBox.ImagePosition.CENTER
              ? ImageView.ScaleType.CENTER
              : ImageView.ScaleType.MATRIX;
          break;
        default:
          // Reached only for a size constant that none of the cases above handles.
          throw new NoWhenBranchMatchedException();
      }
      imageView.setScaleType(type);
    }
    // A matrix scale type has to be recomputed on the next layout pass
    if (imageView.getScaleType() == ImageView.ScaleType.MATRIX) {
      imageView.requestLayout();
      imageView.invalidate();
    }
    // The matrix is rebuilt from the stored bitmap size only once a drawable is present.
    if (imageView.getDrawable() != null) {
      imageView.updateMatrix(imageView.bitmapWidth, imageView.bitmapHeight);
    }
  }
}
