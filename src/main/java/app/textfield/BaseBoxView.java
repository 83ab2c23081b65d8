/*
 * Binds a layout-tree node (BoxT) to an Android view and pushes the node's style and layout
 * settings onto a small stack of views built in the constructor. That stack can hold a FrameLayout
 * that carries clicks and the ripple (when the node is visible in the tree), a ClippedBoxView that
 * draws borders (when the node is focusable), and a RoundedBackground (unless the node is a
 * GradientContainerView). `content` is the view this class positions, hides and fades. The
 * BaseBoxProperties setters then update these pieces. Corner and overlay-color changes reuse the
 * current RippleListener when there is one, and otherwise rebuild the ripple through updateRipple.
 * setLayoutAndBorders builds layout params suited to the parent, enlarges them by the border
 * widths and applies them to the outermost view.
 */
package app.textfield;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.calreren.sdk.android.ui.LayoutUtils;
import com.calreren.sdk.box.JGOFlexBox;

import java.util.Objects;

import app.layout.BaseBoxProperties;
import app.layout.ViewBinder;
import app.layout.BorderParams;
import app.layout.BoxLayout;
import app.layout.BoxNode;
import app.layout.DpConverter;
import app.layout.GradientContainerView;
import app.layout.EdgeInsets;
import app.util.ColorUtils2;
import app.util.HexColor;
import app.utils.ConversionUtilsKt;
import app.report.KeyboardUtilsKt;
import kotlin.NoWhenBranchMatchedException;
import app.box.CornerRadii;

public abstract class BaseBoxView<BoxT extends BoxNode, ViewT extends View> implements BaseBoxProperties {
    /**
     * Converts between dp and px for every size, margin, radius and elevation handled here.
     */
    public final DpConverter viewport;
    /**
     * Null until setCornerRadii is called, and createCornerShape then yields a plain rectangle.
     */
    public CornerRadii corners;
    /**
     * Non-null only for focusable nodes; when present it is also `content`, so it receives the
     * layout params.
     */
    public final ClippedBoxView borderLayout;
    /**
     * Null for GradientContainerView nodes, so every background and opacity update checks for it
     * first.
     */
    public final RoundedBackground background;
    public final ViewT view;
    /**
     * Null when the node is not visible in the tree; with no click layer, ripples and click
     * listeners are skipped.
     */
    public final FrameLayout clickLayout;
    /**
     * Set from hasOnClick in setFlags; updateRipple builds a ripple only while this is true.
     */
    public boolean rippleEnabled;
    /**
     * Overlay color used for the ripple; when null, getRippleColor starts from black.
     */
    public HexColor color;
    public BoxT box;
    /**
     * Outermost view of the stack; it gets visibility, elevation, alpha and, when there is no
     * border wrapper, the layout params.
     */
    public final View content;

    /**
     * Lets corner and color changes update an existing ripple in place instead of rebuilding it.
     */
    public interface RippleListener {
        void onColorChanged();

        void onShapeChanged();
    }

    /**
     * Null whenever no ripple exists, which makes setCornerRadii and setOverlayColor fall back to
     * updateRipple.
     */
    public RippleListener rippleListener;
    public BaseBoxView(BoxT boxT, ViewT view, View contentView, DpConverter viewport) {
        super();

        this.view = view;
        this.viewport = viewport;
        this.box = boxT;

        // A view that is already a FrameLayout serves as the click layer, and contentView stays as
        // given. Otherwise contentView is wrapped in a new FrameLayout that fills it, and the
        // wrapper replaces contentView for the steps below.
        if (boxT.isVisibleInTree()) {
            // apply clickable layout for visible children
            if(view instanceof FrameLayout) {
                clickLayout = (FrameLayout) view;
            } else {
                final Context context = contentView.getContext();
                clickLayout = new FrameLayout(context);
                clickLayout.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                contentView = clickLayout;
            }
        } else {
            clickLayout = null;
        }

        // The border wrapper goes outside the click layer, so `content` becomes the ClippedBoxView
        // and the click layer ends up as its first child.
        if (boxT.isFocusable()) {
            final boolean enabled = this.box.isEnabled();
            final Context context = contentView.getContext();
            ClippedBoxView clippedBoxView = new ClippedBoxView(context, viewport, enabled);
            clippedBoxView.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            borderLayout = clippedBoxView;
            content = clippedBoxView;
        } else {
            content = contentView;
            borderLayout = null;
        }

        // The background is painted on the view inside the border wrapper (its child 0) when there
        // is one, so borders are drawn around the background rather than under it.
        if (!(boxT instanceof GradientContainerView)) {
            View view2 = contentView;
            if (borderLayout != null) {
                view2 = borderLayout.getChildAt(0);
            }
            background = new RoundedBackground(view2, viewport);
        } else {
            background = null;
        }

        // The listener is added only for enabled nodes, the same condition under which setBox
        // reports bounds back to the node.
        if (boxT.isEnabled()) {
            content.addOnLayoutChangeListener(new ViewportLayoutListener(this));
        }
    }

    /**
     * Keeps the mask and ripple built by updateRipple so that later color or corner changes mutate
     * them rather than replacing the foreground.
     */
    public static final class RippleUpdater implements RippleListener {
        public final ShapeDrawable drawable;
        public final BaseBoxView owner;
        public final RippleDrawable rippleDrawable;
        public RippleUpdater(final ShapeDrawable shapeDrawable, final BaseBoxView owner, final RippleDrawable rippleDrawable) {
            super();
            this.drawable = shapeDrawable;
            this.owner = owner;
            this.rippleDrawable = rippleDrawable;
        }

        @Override
        public void onColorChanged() {
            this.rippleDrawable.setColor(ColorStateList.valueOf(this.owner.getRippleColor()));
        }

        @Override
        public void onShapeChanged() {
            // A new shape from the current corners replaces the mask's shape, so the ripple
            // follows the new radii.
            this.drawable.setShape(this.owner.createCornerShape());
        }
    }




    @Override
    public void setName(String name) {
        view.setContentDescription(name);
    }


    @Override
    public void setVisible(boolean visible) {
        // Hiding a focused, visible view first closes the soft keyboard, so the keyboard is not
        // left open for a view that disappears.
        if (!visible && content.hasFocus() && content.getVisibility() == View.VISIBLE) {
            KeyboardUtilsKt.hideSoftInput(content);
        }
        // GONE rather than INVISIBLE, so hidden content also gives up its layout space.
        content.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCornerRadii(CornerRadii corners) {
        // The field is stored first because createCornerShape, reached through updateRipple or
        // onShapeChanged, reads it.
        this.corners = corners;
        if (background != null) {
            background.corners = corners;
            background.applyBackground();
        }
        if (borderLayout != null) {
            borderLayout.setCorners(corners);
        }

        if (rippleListener == null) {
            updateRipple();
        } else {
            rippleListener.onShapeChanged();
        }
    }

    public final boolean isSameType(BoxNode box) {
        LayoutUtils layoutUtils = LayoutUtils.INSTANCE;
        // Two nodes count as the same type when LayoutUtils maps them to the same layout
        // constructor. This is a check that can be made before reusing this view for another node
        // through updateBox.
        return (layoutUtils.getLayoutConstructor(box) == layoutUtils.getLayoutConstructor(this.box));
    }

    public final void updateBox(BoxNode box) {
        // The cast is unchecked under erasure, so no type check happens here.
        setBox((BoxT) box);
    }



    /**
     * Alpha is ceil(255 × (0.16 + lightness × 0.16)). For example, a lightness of 0.5 gives
     * ceil(255 × 0.24) = ceil(61.2) = 62, so lighter colors get a more opaque ripple.
     */
    public final int getRippleColor() {
        HexColor hexColor = this.color;
        int color = 0;
        if (hexColor == null) {
            color = Color.BLACK;
        } else {
            color = ConversionUtilsKt.toColorInt(hexColor);
        }
        double darkness = 0.16;

        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, (int)Math.ceil(255 * (darkness + (ColorUtils2.lightness(color) * darkness))));
    }

    public final Shape createCornerShape() {
        Shape shape = null;
        CornerRadii corners = this.corners;
        if (corners != null && corners.hasRadius()) {
            float topLeft = viewport.dpToPx(corners.topLeft);
            float topRight = viewport.dpToPx(corners.topRight);
            float bottomRight = viewport.dpToPx(corners.bottomRight);
            float bottomLeft = viewport.dpToPx(corners.bottomLeft);
            // RoundRectShape takes eight radii as x/y pairs, clockwise from top-left. Each corner
            // uses the same value twice, so the corners are circular; a topLeft of 8 px fills
            // slots 0 and 1.
            float[] fArr = new float[8];
            fArr[0] = topLeft;

            fArr[1] = topLeft;


            fArr[2] = topRight;

            fArr[3] = topRight;

            fArr[4] = bottomRight;


            fArr[5] = bottomRight;

            fArr[6] = bottomLeft;

            fArr[7] = bottomLeft;

            shape = new RoundRectShape(fArr, null, null);
        }
        // With no radii set, or radii where hasRadius is false, the mask is a plain rectangle.
        if (shape == null) {
            shape = new RectShape();
        }
        return shape;
    }

    public void setBox(BoxT box) {
        // The outgoing node's layout() is called before the field is replaced, so it runs on the
        // old node rather than the new one.
        this.box.layout();
        this.box = box;
        ((ViewBinder) box).bind(this);
        view.setTag(box);

        // The new node receives the content's current position and size, converted from px to dp,
        // taken from the view it now shares.
        if (box.isEnabled()) {
            box.setBounds(this.viewport.pxToDp(this.content.getX()),
                    this.viewport.pxToDp(this.content.getY()),
                    this.viewport.pxToDp((float) this.content.getWidth()),
                    this.viewport.pxToDp((float) this.content.getHeight()));
        }
    }

    public final void updateRipple() {
        // The listener is cleared first, so it stays null unless a new ripple is built below; the
        // old RippleUpdater is dropped together with the old drawable.
        RippleListener rippleListener = null;
        this.rippleListener = rippleListener;

        final FrameLayout frameLayout = this.clickLayout;
        if (frameLayout != null) {
            RippleDrawable rippleDrawable = null;
            if (this.rippleEnabled) {
                final ShapeDrawable shapeDrawable = new ShapeDrawable(this.createCornerShape());
                // The mask is filled opaque, so the ripple covers the whole corner shape.
                shapeDrawable.getPaint().setColor(Color.WHITE);
                shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
                // The content layer is null, so only the ripple is drawn, clipped to the
                // corner-shaped mask.
                rippleDrawable = new RippleDrawable(ColorStateList.valueOf(this.getRippleColor()), null, shapeDrawable);
                rippleListener = new RippleUpdater(shapeDrawable, this, rippleDrawable);
                this.rippleListener = rippleListener;
            }
            // When ripples are disabled, rippleDrawable is still null here and the previous
            // foreground is removed.
            frameLayout.setForeground(rippleDrawable);
        }
    }

    @Override
    public void setBackgroundColor(final HexColor color) {
        final RoundedBackground background = this.background;
        if (background != null) {
            // The fill is stored on the background so that later redraws (for example after
            // setOpacity or setCornerRadii) reuse it.
            background.fill = color;
            final int colorInt = ConversionUtilsKt.toColorInt(color);
            final ShapeDrawable shapeDrawable = background.drawable;
            // Without a shape drawable, the color is set directly on the view. Otherwise the
            // existing drawable is repainted and invalidated so the new color shows without being
            // rebuilt.
            if (shapeDrawable == null) {
                background.view.setBackgroundColor(colorInt);
            } else {
                final Paint paint = shapeDrawable.getPaint();
                paint.setStyle(Paint.Style.FILL);
                paint.setAntiAlias(true);
                paint.setColor(colorInt);
                shapeDrawable.invalidateSelf();
            }
        }
    }


    @Override
    public void setOverlayColor(final HexColor color) {
        this.color = color;

        final RippleListener rippleListener = this.rippleListener;
        if (rippleListener == null) {
            // With no ripple built, updateRipple creates one if rippleEnabled; otherwise only the
            // color of the existing ripple changes.
            this.updateRipple();
        } else {
            rippleListener.onColorChanged();
        }
    }

    @Override
    public void setFlags(final boolean hasOnClick, final boolean mayHaveKeyboard, final boolean isClickable) {
        this.rippleEnabled = hasOnClick;
        final FrameLayout frameLayout = this.clickLayout;
        // Without a click layer, only the view's clickable flag is set. With one, hasOnClick makes
        // the layer clickable and focusable with a FocusClickListener, and clearing it removes the
        // listener and focus.
        if (frameLayout == null) {
            this.view.setClickable(isClickable);
        } else if (hasOnClick) {
            frameLayout.setClickable(true);
            frameLayout.setOnClickListener(new FocusClickListener(mayHaveKeyboard, frameLayout, this));
            frameLayout.setFocusable(true);
        } else {
            frameLayout.setOnClickListener(null);
            frameLayout.setClickable(isClickable);
            frameLayout.setFocusable(false);
        }
        // Called on every path, so the ripple appears or disappears to match the new hasOnClick
        // value.
        this.updateRipple();
    }

    @Override
    public void setElevation(float elevation) {
        // The elevation is given in dp.
        content.setElevation(viewport.dpToPxFloat(elevation));
    }

    @Override
    public void setOpacity(double opacity) {
        // The opacity is used as alpha for both the content and the background.
        this.content.setAlpha((float)opacity);
        // The background keeps its own alpha, which applyBackground uses when it redraws.
        final RoundedBackground background = this.background;
        if (background != null) {
            background.alpha = opacity;
            background.applyBackground();
        }
    }


    @Override
    public void setLayoutAndBorders(BoxLayout layout, BorderParams style) {
        // Every branch assigns lp or throws, so the border and Holder code below always has params
        // to work with.
        ViewGroup.MarginLayoutParams lp = null;
        if (layout instanceof BoxLayout.FlexLayout) {
            LayoutUtils.INSTANCE.applyPadding(view, layout.getPadding(), viewport);
            BoxLayout.FlexLayout fl = (BoxLayout.FlexLayout) layout;
            FlexboxLayout.LayoutParams cl = new FlexboxLayout.LayoutParams(
                    LayoutUtils.INSTANCE.resolveSizeAttr(fl.getWidth(), viewport),
                    LayoutUtils.INSTANCE.resolveSizeAttr(fl.getHeight(), viewport));
            lp = cl;
            JGOFlexBox.ChildLayoutAttributes.AlignSelf alignSelf = fl.getAlignSelf();
            int flexAlign;
            // Each AlignSelf value maps one-to-one to the flexbox constant; any other value
            // throws.
            switch (alignSelf) {
                case FLEX_START:
                    flexAlign = com.google.android.flexbox.AlignSelf.FLEX_START;
                    break;
                case FLEX_END:
                    flexAlign = com.google.android.flexbox.AlignSelf.FLEX_END;
                    break;
                case CENTER:
                    flexAlign = com.google.android.flexbox.AlignSelf.CENTER;
                    break;
                case STRETCH:
                    flexAlign = com.google.android.flexbox.AlignSelf.STRETCH;
                    break;
                case BASELINE:
                    flexAlign = com.google.android.flexbox.AlignSelf.BASELINE;
                    break;
                case AUTO:
                    flexAlign = com.google.android.flexbox.AlignSelf.AUTO;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            cl.setAlignSelf(flexAlign);
            cl.setFlexGrow(fl.getGrow());
            LayoutUtils.INSTANCE.applyMargins(lp, fl.getMargin(), viewport);
        } else if (layout instanceof BoxLayout.RelativeLayout) {
            LayoutUtils.INSTANCE.applyPadding(view, layout.getPadding(), viewport);
            // The params class must match the content's parent ViewGroup, so the parent decides
            // between LinearLayout, RecyclerView and FrameLayout params.
            ViewParent contentParent = this.content.getParent();
            BoxLayout.RelativeLayout rl = (BoxLayout.RelativeLayout) layout;
            if (contentParent instanceof LinearLayout) {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                        LayoutUtils.INSTANCE.resolveSizeAttr(rl.getWidth(), viewport),
                        LayoutUtils.INSTANCE.resolveSizeAttr(rl.getHeight(), viewport));
                lp = linearParams;
                linearParams.gravity = LayoutUtils.INSTANCE.gravityFlags(rl.getHorizontal(), rl.getVertical());
                LayoutUtils.INSTANCE.applyMargins(lp, rl.getMargin(), viewport);
            } else if (contentParent instanceof RecyclerView) {
                // RecyclerView params carry no gravity, so only size and margins are applied.
                lp = new RecyclerView.LayoutParams(
                        LayoutUtils.INSTANCE.resolveSizeAttr(rl.getWidth(), viewport),
                        LayoutUtils.INSTANCE.resolveSizeAttr(rl.getHeight(), viewport));
                LayoutUtils.INSTANCE.applyMargins(lp, rl.getMargin(), viewport);
            } else {
                FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                        LayoutUtils.INSTANCE.resolveSizeAttr(rl.getWidth(), viewport),
                        LayoutUtils.INSTANCE.resolveSizeAttr(rl.getHeight(), viewport));
                lp = frameParams;
                frameParams.gravity = LayoutUtils.INSTANCE.gravityFlags(rl.getHorizontal(), rl.getVertical());
                LayoutUtils.INSTANCE.applyMargins(lp, rl.getMargin(), viewport);
            }
        } else {
            if (!(layout instanceof BoxLayout.AbsoluteLayout)) {
                throw new NoWhenBranchMatchedException();
            }
            EdgeInsets padding = layout.getPadding();
            view.setPadding(viewport.dpToPx(padding.left), viewport.dpToPx(padding.top),
                    viewport.dpToPx(padding.right), viewport.dpToPx(padding.bottom));
            BoxLayout.AbsoluteLayout al = (BoxLayout.AbsoluteLayout) layout;
            // Absolute sizes are converted straight to px. x and y become left and top margins
            // under TOP|LEFT gravity, so they act as offsets from the parent's top-left corner.
            FrameLayout.LayoutParams cl = new FrameLayout.LayoutParams(viewport.dpToPx(Float.valueOf(al.getWidth())),
                    viewport.dpToPx(Float.valueOf(al.getHeight())));
            cl.leftMargin = viewport.dpToPx(al.getX());
            cl.topMargin = viewport.dpToPx(al.getY());
            cl.gravity = Gravity.TOP | Gravity.LEFT;
            lp = cl;
        }
        final ClippedBoxView borderLayout = this.borderLayout;
        if (borderLayout != null) {
            synchronized (borderLayout) {
                borderLayout.boxStyle = style;
                DpConverter borderViewport = borderLayout.viewport;
                int left = borderViewport.dpToPx(style.left);
                int top = borderViewport.dpToPx(style.top);
                int right = borderViewport.dpToPx(style.right);
                int bottom = borderViewport.dpToPx(style.bottom);
                boolean enabled = borderLayout.clipEnabled;
                // grow the fixed size by the border widths
                int width = lp.width;
                // A non-negative value is a fixed size, while MATCH_PARENT and WRAP_CONTENT are
                // negative and stay unchanged. For example, a width of 100 px with 4 px left and
                // right borders becomes 108.
                if (width >= 0) {
                    lp.width = width + left + right;
                }
                int height = lp.height;
                if (height >= 0) {
                    lp.height = height + top + bottom;
                }
                // When clipping is off, the margins shrink by the border widths. A leftMargin of
                // 16 with a 4 px left border becomes 12, so together with the wider size the inner
                // area keeps its position while the border extends into the margin.
                if (!enabled) {
                    lp.leftMargin -= left;
                    lp.topMargin -= top;
                    lp.rightMargin -= right;
                    lp.bottomMargin -= bottom;
                }
                borderLayout.setLayoutParams(lp);
                // Border paths are recomputed after the new style and params are set, so they
                // match the new size.
                borderLayout.rebuildPaths();
            }
        } else {
            content.setLayoutParams(lp);
        }


        // A Holder view that is not itself `content` receives the same width and height as the
        // outer params.
        if (view instanceof Holder && !Objects.equals(view, this.content)) {
            ViewGroup.LayoutParams layoutParamsForChild = ((Holder)view).getLayoutParams();
            layoutParamsForChild.width = lp.width;
            layoutParamsForChild.height = lp.height;
            ((Holder)view).setLayoutParams(layoutParamsForChild);
        }


        // Params whose width and height are both 0 are not posted. Any others are handed to a
        // LayoutParamsRunnable that runs later on the view's message queue.
        if (!(lp.width == 0 && lp.height == 0)) {
            view.post(new LayoutParamsRunnable(this, lp));
        }
    }
}
