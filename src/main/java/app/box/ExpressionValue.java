/*
 * Something that computes a value, possibly null, from an expression context.
 */
package app.box;

import com.calreren.sdk.parsers.JGOExpressionContext;

public interface ExpressionValue {
    Object evaluate(JGOExpressionContext context);
}
