/*
 * Keeps the properties shared by every box as Compose snapshot state, one MutableState per
 * property, so a composable reading one of them is notified only when that property changes. Each
 * setter from BaseBoxProperties writes straight into its own state. Every state uses structural
 * equality, so writing a value equal to the current one is not treated as a change. Subclasses
 * pass their node to this constructor and add their own states next to these.
 */
package app.state;

import androidx.compose.runtime.SnapshotStateKt;

import app.box.CornerRadii;
import app.layout.BaseBoxProperties;
import app.layout.BorderParams;
import app.layout.BoxLayout;
import app.layout.BoxNode;
import app.util.HexColor;

import androidx.compose.runtime.MutableState;

/**
 * Common properties for every box state. Each is held in its own MutableState so it can be
 * replaced independently, and target is the node this state belongs to.
 */
public class BaseComponentState<T extends BoxNode> implements BaseBoxProperties {
    public final T target;
    /**
     * Declared without a type argument, so reads come back as Object; getLayoutInfo casts the
     * stored value to BoxLayout.
     */
    public final MutableState layoutInfo;
    public final MutableState layoutConfig;
    public final MutableState visible;
    public final MutableState<HexColor> backgroundColor;
    public final MutableState<HexColor> rippleColor;
    public final MutableState<CornerRadii> roundedCorners;
    public final MutableState<Boolean> hasOnClick;
    public final MutableState<Boolean> isClickable;
    /**
     * Holds a Double, since the constructor stores the double literal 1.0 and setOpacity boxes a
     * double; elevation, by contrast, holds a Float.
     */
    public final MutableState opacity;
    public final MutableState<Float> elevation;
    public final MutableState selected;

    /**
     * Defaults: visible, no on-click, not clickable or selected, zero corner radii, full opacity value,
     * and layout info and config null until setLayoutAndBorders is called.
     */
    public BaseComponentState(T target) {
        this.target = target;
        this.layoutInfo = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        layoutConfig = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        visible = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
        // The same transparent colour starts both the background and the ripple state.
        HexColor defaultColor = HexColor.TRANSPARENT;
        backgroundColor = SnapshotStateKt.mutableStateOf(defaultColor, SnapshotStateKt.structuralEqualityPolicy());
        rippleColor = SnapshotStateKt.mutableStateOf(defaultColor, SnapshotStateKt.structuralEqualityPolicy());
        roundedCorners = SnapshotStateKt.mutableStateOf(new CornerRadii(0.0F, 0.0F, 0.0F, 0.0F), SnapshotStateKt.structuralEqualityPolicy());
        Boolean off = Boolean.FALSE;
        hasOnClick = SnapshotStateKt.mutableStateOf(off, SnapshotStateKt.structuralEqualityPolicy());
        isClickable = SnapshotStateKt.mutableStateOf(off, SnapshotStateKt.structuralEqualityPolicy());
        opacity = SnapshotStateKt.mutableStateOf(1.0, SnapshotStateKt.structuralEqualityPolicy());
        elevation = SnapshotStateKt.mutableStateOf(0.0F, SnapshotStateKt.structuralEqualityPolicy());
        // selected starts false, sharing the boxed FALSE used for the two click flags.
        selected = SnapshotStateKt.mutableStateOf(off, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible.setValue(visible);
    }

    @Override
    public void setCornerRadii(CornerRadii corners) {
        this.roundedCorners.setValue(corners);
    }

    @Override
    public void setName(String name) {}

    @Override
    public void setLayoutAndBorders(BoxLayout layout, BorderParams config) {
        // Layout and border parameters are kept in two states, layout written first; each is
        // replaced by its argument.
        this.layoutInfo.setValue(layout);
        this.layoutConfig.setValue(config);
    }

    /**
     * Returns null until setLayoutAndBorders has been called.
     */
    public final BoxLayout getLayoutInfo() {
        return (BoxLayout) layoutInfo.getValue();
    }

    public final boolean isVisible() {
        // The cast unboxes the stored Boolean; the constructor and setVisible only ever store
        // non-null Booleans.
        return (Boolean) visible.getValue();
    }

    @Override
    public void setOverlayColor(HexColor color) {
        // The overlay colour is kept in rippleColor.
        this.rippleColor.setValue(color);
    }

    @Override
    public void setElevation(float value) {
        this.elevation.setValue(value);
    }

    @Override
    public void setBackgroundColor(HexColor color) {
        this.backgroundColor.setValue(color);
    }

    @Override
    public void setFlags(boolean hasOnClick, boolean mayHaveKeyboard, boolean isClickable) {
        this.hasOnClick.setValue(hasOnClick);
        this.isClickable.setValue(isClickable);
    }

    @Override
    public void setOpacity(double opacity) {
        this.opacity.setValue(opacity);
    }
}
