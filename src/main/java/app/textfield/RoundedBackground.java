/*
 * Paints a view's background from a fill color, an alpha and optional corner radii given in dp.
 * Callers set the public fields and then call applyBackground. An EditText gets only a plain
 * color. Other views get a rounded ShapeDrawable when any radius is nonzero after conversion to
 * pixels, and a plain color otherwise. A null fill gives color 0.
 */
package app.textfield;

import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.widget.EditText;

import app.box.CornerRadii;
import app.layout.DpConverter;
import app.util.HexColor;
import app.utils.ConversionUtilsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoundedBackground {
  @NotNull
  public final View view;
  @NotNull
  public final DpConverter converter;

  /**
   * Used only on the rounded drawable, scaled from 0..1 to 0..255.
   */
  public double alpha = 1;
  @Nullable
  public HexColor fill;
  @Nullable
  public ShapeDrawable drawable;
  @Nullable
  public CornerRadii corners;

  public RoundedBackground(@NotNull View view, @NotNull DpConverter converter) {
    this.view = view;
    this.converter = converter;
  }

  public void applyBackground() {
    int color;
    ShapeDrawable drawable = null;
    View view = this.view;
    // An EditText ignores corners and alpha and takes the fill color alone.
    if (view instanceof EditText) {
      HexColor fill2 = this.fill;
      color = 0;
      if (fill2 != null) {
        color = ConversionUtilsKt.toColorInt(fill2);
      }
      this.view.setBackgroundColor(color);
    } else {
      CornerRadii corners = this.corners;
      if (corners != null) {
        int topLeft = this.converter.dpToPx(corners.topLeft);
        int topRight = this.converter.dpToPx(corners.topRight);
        int bottomRight= this.converter.dpToPx(corners.bottomRight);
        int bottomLeft = this.converter.dpToPx(corners.bottomLeft);

        // Radii are compared after conversion, so corners that all convert to 0 px fall back to a
        // plain color.
        if (topLeft != 0 || topRight != 0 || bottomRight != 0 || bottomLeft != 0) {
          // RoundRectShape takes an x and y radius for each corner, clockwise from top-left, so
          // each corner fills two equal slots. The null inset and inner radii give a solid shape.
          float[] shape = new float[8];
          shape[1] = shape[0] = topLeft;
          shape[3] = shape[2] = topRight;
          shape[5] = shape[4] = bottomRight;
          shape[7] = shape[6] = bottomLeft;
          drawable = new ShapeDrawable(new RoundRectShape(
              shape,
              null,
              null));
          double alpha = this.alpha;
          // Infinite or NaN alpha leaves the drawable's default alpha. For example, 0.5 gives
          // (int)127.5, which is 127.
          if (!(Double.isInfinite(alpha) || Double.isNaN(alpha))) {
            drawable.setAlpha((int)(this.alpha * 255));
          }
          HexColor color2 = this.fill;
          int color3 = color2 == null ? 0 : ConversionUtilsKt.toColorInt(color2);
          Paint paint = drawable.getPaint();
          paint.setStyle(Paint.Style.FILL);
          paint.setAntiAlias(true);
          paint.setColor(color3);
        }
      }

      // Stored even when null, so a drawable from an earlier call is dropped once the radii become
      // zero.
      this.drawable = drawable;
      if (drawable != null) {
        this.view.setBackground(drawable);
      } else {
        HexColor color4 = this.fill;
        color = 0;
        if (color4 != null) {
          color = ConversionUtilsKt.toColorInt(color4);
        }
        this.view.setBackgroundColor(color);
      }
    }

    // Reads the field rather than the local, so in the EditText branch a drawable kept from an
    // earlier call is the one invalidated.
    ShapeDrawable drawable2 = this.drawable;
    if (drawable2 != null) {
      drawable2.invalidateSelf();
    }
  }
}
