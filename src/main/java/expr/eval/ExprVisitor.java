/*
 * Lets an implementation compute a value of type T from an expression parse tree. Each method
 * receives one node and itself decides whether and in what order to visit that node's children,
 * and how to combine their results. BaseExprVisitor takes these methods from ExprBaseVisitor and
 * overrides four of them.
 */
package expr.eval;

import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * There is one visit method per context type of ExprParser. T is the result type each visit returns.
 */
public interface ExprVisitor<T> extends ParseTreeVisitor<T> {
    /**
     * Nothing here forces child traversal: a method that never visits a child leaves that subtree
     * unevaluated, and the inherited visitChildren visits all children in order.
     */
    T visitExpr(ExprParser.ExprContext ctx);

    T visitGroup(ExprParser.GroupContext ctx);

    T visitCall(ExprParser.CallContext ctx);

    T visitBitShift(ExprParser.BitShiftContext ctx);

    T visitTernary(ExprParser.TernaryContext ctx);

    T visitBitAndOperand(ExprParser.BitAndOperandContext ctx);

    T visitRelational(ExprParser.RelationalContext ctx);

    T visitLogicalOr(ExprParser.LogicalOrContext ctx);

    T visitNot(ExprParser.NotContext ctx);

    T visitMultiplicative(ExprParser.MultiplicativeContext ctx);

    T visitAdditive(ExprParser.AdditiveContext ctx);

    T visitArguments(ExprParser.ArgumentsContext ctx);

    T visitIdentifier(ExprParser.IdentifierContext ctx);

    T visitBitXor(ExprParser.BitXorContext ctx);

    T visitMemberAccess(ExprParser.MemberAccessContext ctx);

    T visitArgumentList(ExprParser.ArgumentListContext ctx);

    T visitParenthesized(ExprParser.ParenthesizedContext ctx);

    T visitLiteral(ExprParser.LiteralContext ctx);

    T visitMemberName(ExprParser.MemberNameContext ctx);

    T visitBitAnd(ExprParser.BitAndContext ctx);

    T visitLogicalAnd(ExprParser.LogicalAndContext ctx);

    T visitMemberIndex(ExprParser.MemberIndexContext ctx);

    T visitNegate(ExprParser.NegateContext ctx);

    T visitLiteralValue(ExprParser.LiteralValueContext ctx);

    T visitBitNot(ExprParser.BitNotContext ctx);

    T visitEquality(ExprParser.EqualityContext ctx);

    T visitArrayLiteral(ExprParser.ArrayLiteralContext ctx);

    T visitNumber(ExprParser.NumberContext ctx);
}
