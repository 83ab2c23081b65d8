/*
 * Paints a radial gradient with rounded corners as the background of a plain View. Corner radii
 * and gradient parameters arrive through setters, and the view size through a layout listener.
 * Each of the three triggers updateBackground, which draws only when the size is positive and both
 * radii and gradient are set, and otherwise clears the background.
 */
package app.textfield;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import app.box.CornerRadii;
import app.core.DpOffset;
import app.layout.DpConverter;
import app.layout.GradientBox;
import app.layout.GradientBoxContainer;
import app.layout.RadialGradientParameters;
import app.utils.ConversionUtilsKt;

public final class GradientView extends BaseBoxView<GradientBoxContainer, View> implements GradientBox {
    public static final Companion Companion = new Companion();
    public CornerRadii radii;
    public RadialGradientParameters radialGradient;
    /**
     * Read when the fields initialize, which gives 0 before layout; the layout listener keeps both
     * current afterwards.
     */
    public int width = view.getWidth();
    public int height = view.getHeight();

    public GradientView(Context context, DpConverter viewport, GradientBoxContainer box) {
        this(box, new View(context), viewport);
    }

    private GradientView(GradientBoxContainer box, View view, DpConverter viewport) {
        super(box, view, view, viewport);
        // Fires on every layout pass of the view, so a size change redraws the gradient with new
        // center fractions.
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            width = right - left;
            height = bottom - top;
            updateBackground();
        });
    }

    @Override
    public void setCornerRadii(CornerRadii corners) {
        super.setCornerRadii(corners);
        radii = corners;
        updateBackground();
    }

    public final void updateBackground() {
        View backgroundView = view;
        GradientDrawable drawable = null;
        if (width > 0 && height > 0) {
            CornerRadii cornerRadii = radii;
            if (cornerRadii != null) {
                RadialGradientParameters parameters = radialGradient;
                if (parameters != null) {
                    float density = backgroundView.getResources().getDisplayMetrics().density;
                    Drawable background = view.getBackground();
                    // An existing GradientDrawable background is reused and reconfigured; any
                    // other background is replaced by a new one.
                    if (background instanceof GradientDrawable) {
                        drawable = (GradientDrawable) background;
                    }
                    if (drawable == null) {
                        drawable = new GradientDrawable();
                    }
                    DpConverter converter = viewport;
                    float widthDp = width / density;
                    float heightDp = height / density;
                    drawable.setColors(new int[]{
                            ConversionUtilsKt.toColorInt(parameters.startColor),
                            ConversionUtilsKt.toColorInt(parameters.endColor)
                    });
                    drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                    DpOffset start = parameters.start;
                    // The center is a fraction of the size: a start x of 50 dp on a 300 px wide
                    // view at density 3 (100 dp) gives 0.5.
                    drawable.setGradientCenter(start.x / widthDp, start.y / heightDp);
                    // The radius goes from dp to pixels through the display density, while the
                    // corners go through the viewport converter.
                    drawable.setGradientRadius(parameters.radius * density);
                    int tl = converter.dpToPx(cornerRadii.topLeft);
                    int tr = converter.dpToPx(cornerRadii.topRight);
                    int bl = converter.dpToPx(cornerRadii.bottomLeft);
                    int br = converter.dpToPx(cornerRadii.bottomRight);
                    // Pairs of x/y radii: top-left, top-right, bottom-right, bottom-left.
                    float[] corners = new float[8];
                    corners[1] = corners[0] = tl;
                    corners[3] = corners[2] = tr;
                    corners[5] = corners[4] = br;
                    corners[7] = corners[6] = bl;
                    drawable.setCornerRadii(corners);
                }
            }
        }
        // Reached with a null drawable whenever a condition above fails, which removes any earlier
        // gradient.
        backgroundView.setBackground(drawable);
    }

    @Override
    public void setRadialGradient(RadialGradientParameters gradient) {
        // Passing null clears the background, since updateBackground draws only with a gradient
        // set.
        radialGradient = gradient;
        updateBackground();
    }

    public static final class Companion {
    }
}
