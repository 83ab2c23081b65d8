/*
 * Parses expression text with an ANTLR lexer and parser whose error listeners are replaced by one
 * that throws on the first syntax error, so bad input ends in an exception rather than a partial
 * tree. It enters the top rule by hand, parses one singleExpression only if the first token can
 * start one, and then requires end of input.
 */
package telvivia.expression;

import kotlin.jvm.internal.Intrinsics;

import expr.eval.ExprParser;
import expr.eval.TelviViaLexer;

import org.antlr.v4.runtime.ANTLRInputStream;
import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;
import org.antlr.v4.runtime.atn.PredictionMode;
import org.antlr.v4.runtime.misc.ParseCancellationException;

/**
 * JSLite表达式编译器
 */
public final class TelviViaExpressionParser implements ExpressionParser {
    @Override
    public ParseTree2 parse(String expression) {
        Intrinsics.checkNotNullParameter(expression, "expression");

        ThrowingErrorListener errorListener = new ThrowingErrorListener();

        ANTLRInputStream types = new ANTLRInputStream(expression);

        TelviViaLexer lexer = new TelviViaLexer(types);
        lexer.removeErrorListeners();
        lexer.addErrorListener(errorListener);

        CommonTokenStream tokenStream = new CommonTokenStream(lexer);

        ExprParser telviViaParser = new ExprParser(tokenStream);
        // Any syntax error found in SLL prediction mode reaches the throwing listener and ends the
        // parse.
        telviViaParser.getInterpreter().setPredictionMode(PredictionMode.SLL);
        telviViaParser.removeErrorListeners();
        telviViaParser.addErrorListener(errorListener);

        ExprParser.ExprContext contextLocal = new ExprParser.ExprContext(telviViaParser.getContext(), telviViaParser.getState());

        telviViaParser.enterRule(contextLocal, 0, 0);

        try {
            telviViaParser.enterOuterAlt(contextLocal, 1);

            telviViaParser.setState(17);

            // 仅当下一个记号可作为表达式开头时才解析表达式
            int tokenType = telviViaParser.getInputStream().LA(1);
            // The first check keeps tokenType within 0..63 so the shift stays inside a long. EOF
            // is -1 and fails it, so empty input skips singleExpression and goes straight to the
            // end-of-input match.
            if ((tokenType & ~0x3f) == 0 && (1L << tokenType & 0x7f00001e08L) != 0L) {
                telviViaParser.setState(16);
                telviViaParser.singleExpression();
            }

            telviViaParser.setState(19);
            // Token type -1 is EOF, so any tokens left after the expression cause a mismatch.
            telviViaParser.match(-1);
        } catch (RecognitionException exc) {
            contextLocal.exception = exc;
            // reportError forwards to the throwing listener, so the error normally leaves this
            // method as a ParseCancellationException after the finally block runs exitRule.
            telviViaParser.getErrorHandler().reportError(telviViaParser, exc);
            telviViaParser.getErrorHandler().recover(telviViaParser, exc);
        } finally {
            telviViaParser.exitRule();
        }

        return new ParsedExpression(contextLocal, expression);
    }

    /**
     * [ThrowingErrorListener] 错误监听器，遇到语法错误时抛出异常
     */
    public static final class ThrowingErrorListener extends BaseErrorListener {
        @Override
        public void syntaxError(
                Recognizer<?, ?> recognizer,
                Object offendingSymbol,
                int line,
                int charPositionInLine,
                String msg,
                RecognitionException e
        ) {
            throw new ParseCancellationException(
                    ("line " + line) + ":" + charPositionInLine + " " + msg
            );
        }
    }
}
