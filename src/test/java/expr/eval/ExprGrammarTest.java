package expr.eval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;
import org.antlr.v4.runtime.misc.ParseCancellationException;
import org.antlr.v4.runtime.tree.ParseTree;
import org.junit.Test;

public class ExprGrammarTest {
    private static final BaseErrorListener THROWING = new BaseErrorListener() {
        @Override
        public void syntaxError(Recognizer<?, ?> r, Object o, int line, int pos, String msg, RecognitionException e) {
            throw new ParseCancellationException(msg);
        }
    };

    private static ExprParser.SingleExpressionContext parse(String text) {
        TelviViaLexer lexer = new TelviViaLexer(CharStreams.fromString(text));
        lexer.removeErrorListeners();
        lexer.addErrorListener(THROWING);
        ExprParser parser = new ExprParser(new CommonTokenStream(lexer));
        parser.removeErrorListeners();
        parser.addErrorListener(THROWING);
        return parser.expr().singleExpression();
    }

    @Test
    public void arithmeticFollowsPrecedence() {
        ExprParser.SingleExpressionContext e = parse("1 + 2 * 3 - -x");
        assertTrue(e instanceof ExprParser.AdditiveContext);
        ParseTree left = e.getChild(0);
        assertTrue(left instanceof ExprParser.AdditiveContext);
        assertTrue(left.getChild(2) instanceof ExprParser.MultiplicativeContext);
        assertTrue(e.getChild(2) instanceof ExprParser.NegateContext);
    }

    @Test
    public void comparisonsLogicAndTernary() {
        ExprParser.SingleExpressionContext e = parse("a.b >= 2 && c !== 'x' || !d ? 1 : 0");
        assertTrue(e instanceof ExprParser.TernaryContext);
        ExprParser.SingleExpressionContext cond = ((ExprParser.TernaryContext) e).singleExpression(0);
        assertTrue(cond instanceof ExprParser.LogicalOrContext);
        ParseTree and = cond.getChild(0);
        assertTrue(and instanceof ExprParser.LogicalAndContext);
        assertTrue(and.getChild(0) instanceof ExprParser.RelationalContext);
        assertEquals("!==", and.getChild(2).getChild(1).getText());
    }

    @Test
    public void pathsIndexesCallsAndLiterals() {
        ExprParser.SingleExpressionContext e = parse("formatDate(scene.vars[\"d\"], 'yyyy', 0x1F, 017, 1.5e3, null, true)");
        assertTrue(e instanceof ExprParser.CallContext);
        ExprParser.CallContext call = (ExprParser.CallContext) e;
        assertTrue(call.singleExpression() instanceof ExprParser.IdentifierContext);
        ExprParser.ArgumentListContext args = call.arguments().argumentList();
        assertEquals(7, args.singleExpression().size());
        ExprParser.SingleExpressionContext first = args.singleExpression(0);
        assertTrue(first instanceof ExprParser.MemberIndexContext);
        assertTrue(((ExprParser.MemberIndexContext) first).singleExpression() instanceof ExprParser.MemberAccessContext);
        ExprParser.LiteralContext hex = (ExprParser.LiteralContext) args.singleExpression(2);
        assertEquals(ExprParser.HexIntegerLiteral, hex.literalValue().number().getStart().getType());
        ExprParser.LiteralContext octal = (ExprParser.LiteralContext) args.singleExpression(3);
        assertEquals(ExprParser.OctalIntegerLiteral, octal.literalValue().number().getStart().getType());
    }

    @Test(expected = ParseCancellationException.class)
    public void leftoverTokensAreAnError() {
        parse("1 + 2 )");
    }
}
