/*
 * Immutable value holding what is needed to show a tray: the root content box, the width, the
 * screen edge and a callback run when the tray layout is created. Equality compares all four
 * fields, and hashCode combines the same four fields with the usual multiply-by-31 scheme.
 */
package app.layout;

import kotlin.jvm.internal.Intrinsics;
import com.calreren.sdk.ui.JGOTray;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The state required to show a tray scene (template + content).
 */
public final class TraySceneViewModel {
    /**
     * The root content box.
     */
    public final BoxNode rootBox;

    /**
     * The tray width.
     */
    public final float width;

    /**
     * The screen edge for this tray.
     */
    public final JGOTray.Edge edge;

    /**
     * A function which will be called when the tray layout is created.
     */
    public final Function0<Unit> onLayoutCreated;

    public TraySceneViewModel(
            BoxNode rootBox,
            float width,
            JGOTray.Edge edge,
            Function0<Unit> onLayoutCreated) {
        // Only edge is null-checked here; rootBox and onLayoutCreated are stored as given.
        Intrinsics.checkNotNullParameter(edge, "edge");
        this.rootBox = rootBox;
        this.width = width;
        this.edge = edge;
        this.onLayoutCreated = onLayoutCreated;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TraySceneViewModel)) return false;
        TraySceneViewModel otherModel = (TraySceneViewModel)other;
        if (!Intrinsics.areEqual(rootBox, otherModel.rootBox))
            return false;
        // Float.compare, unlike ==, treats NaN widths as equal to each other and 0.0 as different
        // from -0.0.
        if (Float.compare(width, otherModel.width) != 0)
            return false;
        // The edge is compared by reference.
        if (edge != otherModel.edge)
            return false;
        // The callback is compared with its own equals, so two models with different callback
        // objects are equal only if that equals says so.
        if (!Intrinsics.areEqual(onLayoutCreated, otherModel.onLayoutCreated))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = rootBox.hashCode();
        // Boxing to Float uses the float's bit pattern, which agrees with the Float.compare check
        // in equals.
        result = result * 31 + ((Float) width).hashCode();
        result = result * 31 + edge.hashCode();
        result = result * 31 + onLayoutCreated.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "JGOTraySceneViewModel(rootBox=" + rootBox +
            ", width=" + width +
            ", edge=" + edge +
            ", onLayoutCreated=" + onLayoutCreated +
            ')';
    }
}
