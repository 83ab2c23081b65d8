/*
 * Contract for turning expression text into a tree that can then be evaluated, possibly many
 * times, against a visitor delegate.
 */
package telvivia.expression;

import com.calreren.sdk.telvivia.JGOTelviViaVisitorDelegate;

/**
 * JSLite表达式编译器接口
 */
public interface ExpressionParser {
    ParseTree2 parse(String expression);

    /**
     * [ParseTree2] 解释_语句树
     */
    public interface ParseTree2 {
        Object evaluate(JGOTelviViaVisitorDelegate delegate);
    }
}
