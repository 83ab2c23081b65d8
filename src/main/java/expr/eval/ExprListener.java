/*
 * Declares the callbacks a parse-tree walker invokes while traversing an expression parse tree.
 * For each ExprParser context type there is an enter callback, run when a node of that type is
 * reached and before its children are walked, and an exit callback, run after all its children.
 * The callbacks receive the context node and return nothing, so any result must be kept in the
 * implementing object's own state.
 */
package expr.eval;

import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * There are 56 callbacks: an enter and an exit for each of the 28 context types of ExprParser.
 */
public interface ExprListener extends ParseTreeListener {
    /**
     * Each enter and exit pair is declared apart here, and the interface gives no default bodies,
     * so an implementation must supply both halves. It must also supply the inherited
     * ParseTreeListener methods for terminals, error nodes and every rule.
     */
    void enterNot(ExprParser.NotContext ctx);

    void enterParenthesized(ExprParser.ParenthesizedContext ctx);

    void enterBitNot(ExprParser.BitNotContext ctx);

    void enterLogicalOr(ExprParser.LogicalOrContext ctx);

    void enterNumber(ExprParser.NumberContext ctx);

    void enterBitAndOperand(ExprParser.BitAndOperandContext ctx);

    void enterEquality(ExprParser.EqualityContext ctx);

    void enterMemberIndex(ExprParser.MemberIndexContext ctx);

    void enterLogicalAnd(ExprParser.LogicalAndContext ctx);

    void enterAdditive(ExprParser.AdditiveContext ctx);

    void enterNegate(ExprParser.NegateContext ctx);

    void enterTernary(ExprParser.TernaryContext ctx);

    /**
     * Work that depends on a node's child results belongs in the exit callback, because enter runs
     * before any child has been visited.
     */
    void enterLiteral(ExprParser.LiteralContext ctx);

    void exitLiteral(ExprParser.LiteralContext ctx);

    void exitLogicalAnd(ExprParser.LogicalAndContext ctx);

    void enterCall(ExprParser.CallContext ctx);

    void exitNot(ExprParser.NotContext ctx);

    void enterIdentifier(ExprParser.IdentifierContext ctx);

    void enterExpr(ExprParser.ExprContext ctx);

    void exitBitNot(ExprParser.BitNotContext ctx);

    void exitLogicalOr(ExprParser.LogicalOrContext ctx);

    void enterMultiplicative(ExprParser.MultiplicativeContext ctx);

    void enterMemberAccess(ExprParser.MemberAccessContext ctx);

    void enterRelational(ExprParser.RelationalContext ctx);

    void exitMemberAccess(ExprParser.MemberAccessContext ctx);

    void exitAdditive(ExprParser.AdditiveContext ctx);

    void enterLiteralValue(ExprParser.LiteralValueContext ctx);

    void enterGroup(ExprParser.GroupContext ctx);

    void exitIdentifier(ExprParser.IdentifierContext ctx);

    void exitLiteralValue(ExprParser.LiteralValueContext ctx);

    void enterBitAnd(ExprParser.BitAndContext ctx);

    void enterBitShift(ExprParser.BitShiftContext ctx);

    void enterBitXor(ExprParser.BitXorContext ctx);

    void enterArrayLiteral(ExprParser.ArrayLiteralContext ctx);

    void exitCall(ExprParser.CallContext ctx);

    void exitNumber(ExprParser.NumberContext ctx);

    void enterArguments(ExprParser.ArgumentsContext ctx);

    void exitMultiplicative(ExprParser.MultiplicativeContext ctx);

    void exitParenthesized(ExprParser.ParenthesizedContext ctx);

    void exitArguments(ExprParser.ArgumentsContext ctx);

    void exitBitXor(ExprParser.BitXorContext ctx);

    void enterMemberName(ExprParser.MemberNameContext ctx);

    void exitBitAndOperand(ExprParser.BitAndOperandContext ctx);

    void exitExpr(ExprParser.ExprContext ctx);

    void exitMemberName(ExprParser.MemberNameContext ctx);

    void enterArgumentList(ExprParser.ArgumentListContext ctx);

    void exitMemberIndex(ExprParser.MemberIndexContext ctx);

    void exitArrayLiteral(ExprParser.ArrayLiteralContext ctx);

    void exitBitAnd(ExprParser.BitAndContext ctx);

    void exitArgumentList(ExprParser.ArgumentListContext ctx);

    void exitTernary(ExprParser.TernaryContext ctx);

    void exitRelational(ExprParser.RelationalContext ctx);

    void exitEquality(ExprParser.EqualityContext ctx);

    void exitBitShift(ExprParser.BitShiftContext ctx);

    void exitGroup(ExprParser.GroupContext ctx);

    /**
     * The exit callback for a node receives the same context object its enter callback received,
     * so per-node state can be keyed on ctx between the two calls.
     */
    void exitNegate(ExprParser.NegateContext ctx);
}
