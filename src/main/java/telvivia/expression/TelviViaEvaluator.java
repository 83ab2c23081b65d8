/*
 * Turns expression text into bound expressions and evaluates them. parse cleans the text and asks
 * the injected parser for a tree, and returns null instead of throwing for null, blank or
 * unparsable input. Evaluation builds a visitor delegate from the evaluator's logger, lookup,
 * value provider and functions, runs the tree, and converts the raw result to the expected
 * attribute type with the type converter. Errors raised during evaluation go to the delegate and
 * leave a null raw value.
 */
package telvivia.expression;

import kotlin.jvm.internal.Intrinsics;

import com.calreren.sdk.box.params.JGONodeAttributeValueType;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.telvivia.JGOTelviViaVisitorDelegate;
import com.calreren.sdk.parsers.JGOExpressionContext;
import com.calreren.sdk.parsers.JGOJsFunctions;
import com.calreren.sdk.parsers.JGOTreeObjectLookup;

import expr.eval.ValueOps;

import kotlin.text.StringsKt;

import app.util.JGOTypeConverter;

/**
 * JSLite表达式解释器
 */
public final class TelviViaEvaluator {
    public final ExpressionParser parser;
    public final JGOLogger logger;
    public final ValueOps valueProvider;
    public final JGOTreeObjectLookup objectLookup;
    public final JGOJsFunctions functions;
    public final JGOTypeConverter typeConverter;

    public TelviViaEvaluator(
            ExpressionParser parser,
            JGOLogger logger,
            ValueOps valueProvider,
            JGOTreeObjectLookup objectLookup,
            JGOJsFunctions functions,
            JGOTypeConverter typeConverter
    ) {
        // Only the parser is checked for null here; the other dependencies are read later, during
        // parsing or evaluation.
        Intrinsics.checkNotNullParameter(parser, "parser");

        this.parser = parser;
        this.logger = logger;
        this.valueProvider = valueProvider;
        this.objectLookup = objectLookup;
        this.functions = functions;
        this.typeConverter = typeConverter;
    }

    public BoundExpression parse(String str) {
        if (str == null) return null;

        // 去掉开头的 ^
        if (StringsKt.startsWith(str, "^", false)) {
            str = str.substring(1);
            Intrinsics.checkNotNullExpressionValue(str, "(this as java.lang.String).substring(startIndex)");
        }
        // Removes leading and trailing whitespace from a character sequence.
        String trimmed = StringsKt.trim((CharSequence) str).toString();

        // 为空的语句不需要转化
        if (StringsKt.isBlank(trimmed)) return null;

        BoundExpression boundExpression;

        try {
            // 构建解释_语句树
            ExpressionParser.ParseTree2 jslitepr = parser.parse(trimmed);
            // 构建已编译的表达式
            boundExpression = new BoundExpression(jslitepr);
        } catch (Throwable exc) {
            // 记录解析错误
            logger.reportContent(new RuntimeException("Couldn't parse {{ " + trimmed + " }}: " + exc.getMessage(), exc));
            return null;
        }

        return boundExpression;
    }

    /**
     * [BoundExpression] 已编译的表达式
     */
    public final class BoundExpression {
        public final ExpressionParser.ParseTree2 parseTree;

        public BoundExpression(ExpressionParser.ParseTree2 parseTree) {
            Intrinsics.checkNotNullParameter(parseTree, "parseTree");

            this.parseTree = parseTree;
        }

        public static Object evaluate(
                BoundExpression expression,
                JGOExpressionContext context,
                JGONodeAttributeValueType expectedValueType,
                boolean logGrammarErrors,
                int mask
        ) {
            Object any;

            // mask 第 3 位置位时 logGrammarErrors 取默认值 true
            if ((mask & 4) != 0) {
                logGrammarErrors = true;
            }

            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(expectedValueType, "expectedValueType");

            //构建表达式解释代理
            TelviViaEvaluator evaluator = expression.evaluator();
            JGOTelviViaVisitorDelegate delegate = new JGOTelviViaVisitorDelegate(context, logGrammarErrors, evaluator.logger, evaluator.objectLookup, evaluator.valueProvider, evaluator.functions);

            try {
                // 解释
                any = expression.parseTree.evaluate(delegate);
            } catch (JGOTreeObjectLookup.JGOLookupError exc) {
                delegate.fail(exc.getMessage());
                any = null;
            } catch (RuntimeException exc) {
                // 处理异常
                delegate.handleError(exc);
                any = null;
            }

            // A null raw value also goes through parseWithDefault, so the expected type decides
            // what a failed evaluation finally yields.
            return expectedValueType.parseWithDefault(any, expression.evaluator().typeConverter, context);
        }

        /**
         * Evaluates with grammar errors logged, the default.
         */
        public Object evaluate(JGOExpressionContext context, JGONodeAttributeValueType expectedValueType) {
            return evaluate(this, context, expectedValueType, false, 4);
        }

        /**
         * Gives the static evaluate access to the enclosing evaluator's dependencies.
         */
        private TelviViaEvaluator evaluator() {
            return TelviViaEvaluator.this;
        }
    }
}
