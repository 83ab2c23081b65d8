/*
 * Draws a view border with its own color and width per side and rounded corners, and pads its
 * children inside that border. Callers set boxStyle and call setCorners, which triggers
 * rebuildPaths. rebuildPaths turns both into pixel values through ResolvedStyle, builds
 * CornerPaths for the current size, and updates padding and baseline. onDraw then paints the four
 * side shapes, clipped to the ring between the outer and inner rounded rectangles. Size and alpha
 * changes rebuild the paths, so the shapes always match the current bounds.
 */
package app.textfield;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.View;
import android.widget.FrameLayout;

import app.box.CornerRadii;
import app.graphics.PathUtils;
import app.layout.BorderParams;
import app.layout.DpConverter;
import app.util.HexColor;
import app.utils.ConversionUtilsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A clipped box view draws a border with a color per side and rounded corners, and pads its
 * children by the border widths. The border is drawn clipped to the area between the outer and
 * the inner rounded rectangle.
 */
public final class ClippedBoxView extends FrameLayout {
    public static final Companion Companion = new Companion(null);
    /**
     * Set through setCorners; while this or boxStyle is null, rebuildPaths does nothing and no
     * border is drawn.
     */
    public CornerRadii corners;
    /**
     * Border widths in dp and optional colors per side; assigning it directly does not rebuild, so
     * a later rebuildPaths call is needed.
     */
    public BorderParams boxStyle;
    /**
     * Converts every dp value (border widths and radii) to pixels.
     */
    public final DpConverter viewport;
    public final boolean clipEnabled;

    /**
     * Stays null until both boxStyle and corners have been set; onDraw skips the border while it
     * is null.
     */
    public CornerPaths paths;

    /**
     * -1 means no baseline, matching the View convention returned by getBaseline.
     */
    public int baseline;

    public ClippedBoxView(Context context, DpConverter viewport, boolean clipEnabled) {
        super(context);
        this.viewport = viewport;
        this.clipEnabled = clipEnabled;
        this.baseline = -1;
        // FrameLayout skips onDraw by default, and without this the border would never be painted.
        setWillNotDraw(false);
    }

    public final void setCorners(CornerRadii corners) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(corners, "corners");
        this.corners = corners;
        this.rebuildPaths();
    }

    /**
     * Recomputes padding, border shapes and baseline from boxStyle, corners and the current size,
     * then requests a redraw.
     */
    public final void rebuildPaths() {
        final BorderParams boxStyle = this.boxStyle;
        if (boxStyle == null) {
            return;
        }

        final CornerRadii corners = this.corners;
        if (corners == null) {
            return;
        }

        final ResolvedStyle style = new ResolvedStyle(boxStyle, corners, this.viewport);
        // Padding equals the border widths, so children are laid out inside the border and never
        // under it.
        this.setPadding(style.left, style.top, style.right, style.bottom);

        // Before the first layout the size is 0 by 0 and the shapes are empty, but onSizeChanged
        // rebuilds them once a real size is known.
        final int width = this.getWidth();
        final int height = this.getHeight();
        this.paths = new CornerPaths(style, width, height);

        final View child = this.getChildAt(0);
        // The child's baseline is shifted by the top padding. For example, a child baseline of 20
        // px with a 3 px top border gives 23.
        int childBaseline = child == null ? -1 : child.getBaseline();
        if (childBaseline != -1) {
            childBaseline += style.top;
        }

        this.baseline = childBaseline;
        // postInvalidate rather than invalidate, so a rebuild may be triggered from off the UI
        // thread.
        this.postInvalidate();
    }

    @Override
    public int getBaseline() {
        return this.baseline;
    }

    @Override
    public void onDraw(Canvas canvas) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, "canvas");
        final CornerPaths paths = this.paths;
        if (paths != null) {
            // The clip keeps only the ring between the outer and inner rounded rectangles. The
            // four side shapes extend past that ring and are cut down to it, and save and restore
            // keep the clip from affecting children.
            canvas.save();
            canvas.clipPath(paths.outerPath);
            canvas.clipPath(paths.innerPath, Region.Op.DIFFERENCE);
            canvas.drawPath(paths.leftPath, paths.leftPaint);
            canvas.drawPath(paths.topPath, paths.topPaint);
            canvas.drawPath(paths.rightPath, paths.rightPaint);
            canvas.drawPath(paths.bottomPath, paths.bottomPaint);
            canvas.restore();
        }

        // Runs after the border is painted, so any drawing by the superclass lands on top of it.
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int old_w, int old_h) {
        // The paths depend on width and height, so they must be rebuilt whenever the size changes.
        this.rebuildPaths();
    }

    @Override
    public void setAlpha(float alpha) {
        super.setAlpha(alpha);
        // Rebuilds the paths and redraws after the alpha change.
        this.rebuildPaths();
    }

    /**
     * Border widths converted from dp to pixels, one value per side.
     */
    public static class EdgeInsets {
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;

        public EdgeInsets(BorderParams boxStyle, DpConverter viewport) {
            left = viewport.dpToPx(boxStyle.left);
            top = viewport.dpToPx(boxStyle.top);
            right = viewport.dpToPx(boxStyle.right);
            bottom = viewport.dpToPx(boxStyle.bottom);
        }
    }

    /**
     * Everything CornerPaths needs, in pixels and color ints: the inherited widths, the four
     * corner radii and one fill color per side.
     */
    public static final class ResolvedStyle extends EdgeInsets {
        public final int leftFillColor;
        public final int topFillColor;
        public final int rightFillColor;
        public final int bottomFillColor;

        public final int radiusTopLeft;
        public final int radiusTopRight;
        public final int radiusBottomRight;
        public final int radiusBottomLeft;

        public ResolvedStyle(BorderParams boxStyle, CornerRadii corners, DpConverter viewport) {
            super(boxStyle, viewport);
            Intrinsics.checkNotNullParameter(viewport, "viewport");
            radiusTopLeft = viewport.dpToPx(corners.topLeft);
            radiusTopRight = viewport.dpToPx(corners.topRight);
            radiusBottomRight = viewport.dpToPx(corners.bottomRight);
            radiusBottomLeft = viewport.dpToPx(corners.bottomLeft);

            final HexColor leftColor = boxStyle.leftColor;
            // A missing side color becomes 0, a fully transparent color int, so that side is
            // painted invisibly.
            leftFillColor = leftColor == null ? 0 : ConversionUtilsKt.toColorInt(leftColor);

            final HexColor topColor = boxStyle.topColor;
            topFillColor = topColor == null ? 0 : ConversionUtilsKt.toColorInt(topColor);

            final HexColor rightColor = boxStyle.rightColor;
            rightFillColor = rightColor == null ? 0 : ConversionUtilsKt.toColorInt(rightColor);

            final HexColor bottomColor = boxStyle.bottomColor;
            bottomFillColor = bottomColor == null ? 0 : ConversionUtilsKt.toColorInt(bottomColor);
        }
    }

    public static final class CornerPaths {
        public final Path outerPath;
        public final Path innerPath;
        public final Path leftPath;
        public final Paint leftPaint;
        public final Path topPath;
        public final Paint topPaint;
        public final Path rightPath;
        public final Paint rightPaint;
        public final Path bottomPath;
        public final Paint bottomPaint;

        public static final class PaintFactory {
            public PaintFactory(DefaultConstructorMarker marker) {
            }

            /**
             * A solid fill with anti-aliasing off, so each side shape is filled with hard edges.
             */
            public static final Paint createFillPaint(PaintFactory factory, int color) {
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color);
                paint.setAntiAlias(false);
                return paint;
            }
        }

        public static final PaintFactory Companion = new PaintFactory(null);

        /**
         * Builds the clip outlines and four side shapes. Each side is a quadrilateral from two
         * outer corners inward to points on the inner edge, offset diagonally by that corner's
         * radius, so neighbouring sides meet along a diagonal.
         */
        public CornerPaths(ResolvedStyle style, int width, int height) {
            // Each corner uses the same radius on both axes
            final float[] radius = new float[8];
            radius[1] = radius[0] = style.radiusTopLeft;
            radius[3] = radius[2] = style.radiusTopRight;
            radius[5] = radius[4] = style.radiusBottomRight;
            radius[7] = radius[6] = style.radiusBottomLeft;

            Path outerPath = new Path();
            outerPath.addRoundRect(new RectF(0f, 0f, width, height), radius, Path.Direction.CW);
            this.outerPath = outerPath;

            Path innerPath = new Path();
            // The inner rectangle is inset by the border widths. For a 100 by 40 view with 2 px
            // borders it is (2, 2, 98, 38), and the same radii are used as for the outer one.
            innerPath.addRoundRect(new RectF(style.left, style.top, width - style.right, height - style.bottom), radius, Path.Direction.CW);
            this.innerPath = innerPath;

            // Left side, from the top-left outer corner down to the bottom-left one. With left 2,
            // top 2 and top-left radius 8, its upper inner point is (10, 10).
            Path leftPath = PathUtils.newPathAt(0f, 0f);
            leftPath.lineTo(0f + style.left + style.radiusTopLeft, 0f + style.top + style.radiusTopLeft);
            leftPath.lineTo(0f + style.left + style.radiusBottomLeft, (height - style.bottom) - style.radiusBottomLeft);
            leftPath.lineTo(0f, height);
            leftPath.close();
            this.leftPath = leftPath;
            this.leftPaint = PaintFactory.createFillPaint(Companion, style.leftFillColor);

            // Top side, sharing the top-left diagonal with the left side, so the two colors split
            // that corner.
            Path topPath = PathUtils.newPathAt(0f, 0f);
            topPath.lineTo(0f + style.left + style.radiusTopLeft, 0f + style.top + style.radiusTopLeft);
            topPath.lineTo((width - style.right) - style.radiusTopRight, 0f + style.top + style.radiusTopRight);
            topPath.lineTo(width, 0f);
            topPath.close();
            this.topPath = topPath;
            this.topPaint = PaintFactory.createFillPaint(Companion, style.topFillColor);

            // Right side, built from the top-right outer corner and sharing the top-right diagonal
            // with the top side.
            Path rightPath = PathUtils.newPathAt(width, 0f);
            rightPath.lineTo((width - style.right) - style.radiusTopRight, 0f + style.top + style.radiusTopRight);
            rightPath.lineTo((width - style.right) - style.radiusBottomRight, (height - style.bottom) - style.radiusBottomRight);
            rightPath.lineTo(width, height);
            rightPath.close();
            this.rightPath = rightPath;
            this.rightPaint = PaintFactory.createFillPaint(Companion, style.rightFillColor);

            // Bottom side, closing the ring by sharing the bottom-right and bottom-left diagonals
            // with the right and left sides.
            Path bottomPath = PathUtils.newPathAt(width, height);
            bottomPath.lineTo((width - style.right) - style.radiusBottomRight, (height - style.bottom) - style.radiusBottomRight);
            bottomPath.lineTo(0f + style.left + style.radiusBottomLeft, (height - style.bottom) - style.radiusBottomLeft);
            bottomPath.lineTo(0f, height);
            bottomPath.close();
            this.bottomPath = bottomPath;
            this.bottomPaint = PaintFactory.createFillPaint(Companion, style.bottomFillColor);
        }
    }

    /**
     * Holds no members.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
