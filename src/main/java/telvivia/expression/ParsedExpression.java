/*
 * Keeps a parsed tree together with its source text so it can be evaluated repeatedly without
 * reparsing; toString gives back the original expression text.
 */
package telvivia.expression;

import com.calreren.sdk.telvivia.JGOJSLiteVisitor;
import com.calreren.sdk.telvivia.JGOTelviViaVisitorDelegate;

import expr.eval.ExprParser;

/**
 * JSLite已编译的表达式
 */
public final class ParsedExpression implements ExpressionParser.ParseTree2 {
    private final ExprParser.ExprContext context;
    private final String expression;

    public ParsedExpression(ExprParser.ExprContext context, String expression) {
        this.context = context;
        this.expression = expression;
    }

    @Override
    public Object evaluate(JGOTelviViaVisitorDelegate delegate) {
        // Each call builds a fresh visitor from the given delegate, so separate evaluations never
        // share a visitor.
        return new JGOJSLiteVisitor(delegate).visit(context);
    }

    @Override
    public String toString() {
        return this.expression;
    }
}
