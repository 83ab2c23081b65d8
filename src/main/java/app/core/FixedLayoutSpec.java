/*
 * Layout spec whose height is a constant and whose width comes from a viewport spec. For fixedSize
 * 120, resolveHeight returns 120 in any context, while resolveWidth returns whatever
 * rootLayoutSpec resolves.
 */
package app.core;

import com.calreren.sdk.parsers.JGOExpressionContext;
import kotlin.jvm.internal.Intrinsics;

public final class FixedLayoutSpec implements LayoutSpec {
    public final float fixedSize;
    public final ViewportVariables rootLayoutSpec;

    public FixedLayoutSpec(float fixedSize, ViewportVariables rootLayoutSpec) {
        Intrinsics.checkNotNullParameter(rootLayoutSpec, "rootLayoutSpec");
        this.fixedSize = fixedSize;
        this.rootLayoutSpec = rootLayoutSpec;
    }

    public float resolveHeight(JGOExpressionContext context) {
        // The context must be non-null even though the height ignores it.
        Intrinsics.checkNotNullParameter(context, "context");
        return this.fixedSize;
    }

    public float resolveWidth(JGOExpressionContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        float resolveWidth = this.rootLayoutSpec.resolveWidth(context);
        return resolveWidth;
    }
}
