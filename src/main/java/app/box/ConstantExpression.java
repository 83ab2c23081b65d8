/*
 * Expression whose result is the value fixed at construction, which may be null, whatever context
 * it is given.
 */
package app.box;

import kotlin.jvm.internal.Intrinsics;

import com.calreren.sdk.parsers.JGOExpressionContext;

public final class ConstantExpression implements ExpressionValue {
    public final Object value;

    @Override
    public Object evaluate(JGOExpressionContext context) {
        // The context is unused but must still be non-null.
        Intrinsics.checkNotNullParameter(context, "context");
        return this.value;
    }

    public ConstantExpression(Object obj) {
        this.value = obj;
    }
}
