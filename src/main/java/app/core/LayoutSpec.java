/*
 * Resolves a width and a height as floats within an expression context.
 */
package app.core;

import com.calreren.sdk.parsers.JGOExpressionContext;

public interface LayoutSpec {
    float resolveWidth(JGOExpressionContext context);

    float resolveHeight(JGOExpressionContext context);
}
