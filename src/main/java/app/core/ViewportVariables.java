/*
 * Registers sixteen scene variables in the given repository at construction and keeps fifteen of
 * them as fields for layout code to read and write. Width and height are exposed through the
 * LayoutSpec methods, and left and top through matching getters, each converting the variable's
 * resolved value to a float and using 0 when it cannot. setWideMode writes the orientation and
 * derives the wide flag from the current width, so width should be set before it is called.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.util.ValueConverters;
import com.calreren.sdk.monitor.JGOVariable;
import com.calreren.sdk.box.JGOVariableRepository;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.monitor.JGOVariableValueType;
import com.calreren.sdk.parsers.JGOExpressionContext;

/**
 * Scene variables that describe the outer viewport.
 * @property[left] left position of the scene viewport
 * @property[top] top position of the scene viewport
 * @property[width] width of the viewport area
 * @property[height] height of the viewport area
 * @property[isLandscape] whether the current orientation is landscape
 * @property[statusBarHeight] height of the status bar
 * @property[isWideMode] set while in landscape with a viewport at least 1024 wide
 */
public final class ViewportVariables implements LayoutSpec {
    public static final ViewportVariablesCompanion Companion = new ViewportVariablesCompanion((DefaultConstructorMarker) null);
    public final JGOVariable<Boolean> softKeyboardVisible;
    public final JGOVariable<Number> left;
    public final JGOVariable<Number> top;
    public final JGOVariable<Number> width;
    public final JGOVariable<Number> height;
    public final JGOVariable<Number> scalingFactor;
    public final JGOVariable<Number> fontScale;
    public final JGOVariable<Number> statusBarHeight;
    public final JGOVariable<Number> insetTop;
    public final JGOVariable<Number> insetBottom;
    public final JGOVariable<Number> insetLeft;
    public final JGOVariable<Number> insetRight;
    public final JGOVariable<Boolean> isIphoneX;
    public final JGOVariable<Boolean> isLandscape;
    public final JGOVariable<Boolean> isWideMode;

    /**
     * Booleans start false, left and top start as integer 0, the other sizes and insets as 0.0f,
     * and scalingFactor and fontScale as 1.0f, so an unconfigured viewport scales by one and
     * measures zero.
     */
    public ViewportVariables(JGOLogger logger, JGOVariableRepository repository) {
        this.softKeyboardVisible = repository.createInstanceVariable("softKeyboardVisible", JGOVariableValueType.BooleanValueType.INSTANCE, Boolean.FALSE);
        this.left = repository.createInstanceVariable("left", JGOVariableValueType.NumberValueType.INSTANCE, 0);
        this.top = repository.createInstanceVariable("top", JGOVariableValueType.NumberValueType.INSTANCE, 0);
        this.width = repository.createInstanceVariable("width", JGOVariableValueType.NumberValueType.INSTANCE, Float.valueOf(0.0f));
        this.height = repository.createInstanceVariable("height", JGOVariableValueType.NumberValueType.INSTANCE, Float.valueOf(0.0f));
        this.scalingFactor = repository.createInstanceVariable("scalingFactor", JGOVariableValueType.NumberValueType.INSTANCE, Float.valueOf(1.0f));
        this.fontScale = repository.createInstanceVariable("fontScale", JGOVariableValueType.NumberValueType.INSTANCE, Float.valueOf(1.0f));
        this.statusBarHeight = repository.createInstanceVariable("statusBarHeight", JGOVariableValueType.NumberValueType.INSTANCE, Float.valueOf(0.0f));
        this.insetTop = repository.createInstanceVariable("insetTop", JGOVariableValueType.NumberValueType.INSTANCE, Float.valueOf(0.0f));
        this.insetBottom = repository.createInstanceVariable("insetBottom", JGOVariableValueType.NumberValueType.INSTANCE, Float.valueOf(0.0f));
        this.insetLeft = repository.createInstanceVariable("insetLeft", JGOVariableValueType.NumberValueType.INSTANCE, Float.valueOf(0.0f));
        this.insetRight = repository.createInstanceVariable("insetRight", JGOVariableValueType.NumberValueType.INSTANCE, Float.valueOf(0.0f));
        this.isIphoneX = repository.createInstanceVariable("is_iphone_x", JGOVariableValueType.BooleanValueType.INSTANCE, Boolean.FALSE);
        this.isLandscape = repository.createInstanceVariable("isLandscape", JGOVariableValueType.BooleanValueType.INSTANCE, Boolean.FALSE);
        // isTablet is registered with the repository but not held on a field, so this class never
        // reads or writes it after creation.
        repository.createInstanceVariable("isTablet", JGOVariableValueType.BooleanValueType.INSTANCE, Boolean.FALSE);
        this.isWideMode = repository.createInstanceVariable("isWideMode", JGOVariableValueType.BooleanValueType.INSTANCE, Boolean.FALSE);
    }

    /**
     * Reads currentValue and accepts any truthy value, whereas the numeric getters below read
     * resolvedValue.
     */
    public final boolean isLandscape() {
        return ValueConverters.isTruthy(this.isLandscape.currentValue());
    }

    public final float getLeft(JGOExpressionContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The context argument is only null-checked; the value comes from the variable itself, and
        // a value that toFloatOrNull cannot convert yields 0.
        Float floatOrNull = ValueConverters.toFloatOrNull(this.left.resolvedValue());
        return floatOrNull == null ? 0.0f : floatOrNull.floatValue();
    }

    public final float getTop(JGOExpressionContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Float floatOrNull = ValueConverters.toFloatOrNull(this.top.resolvedValue());
        return floatOrNull == null ? 0.0f : floatOrNull.floatValue();
    }

    @Override
    public float resolveHeight(JGOExpressionContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Float floatOrNull = ValueConverters.toFloatOrNull(this.height.resolvedValue());
        return floatOrNull == null ? 0.0f : floatOrNull.floatValue();
    }

    @Override
    public float resolveWidth(JGOExpressionContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // setWideMode also uses this method for its 1024 threshold, so a width that cannot be
        // converted counts as 0 and never enables wide mode.
        Float floatOrNull = ValueConverters.toFloatOrNull(this.width.resolvedValue());
        return floatOrNull == null ? 0.0f : floatOrNull.floatValue();
    }

    public final void setWideMode(boolean landscape) {
        this.isLandscape.setValue(landscape, true);
        // isLandscape is written first, then the width is read with the empty context. With
        // landscape true and width 1280, wide mode becomes true; with width 800, or in portrait at
        // any width, it becomes false.
        this.isWideMode.setValue(landscape && resolveWidth(JGOExpressionContext.EMPTY) >= 1024.0f, true);
    }

    public static final class ViewportVariablesCompanion {
        public ViewportVariablesCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
