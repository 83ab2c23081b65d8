/*
 * Visitor base whose overrides for arguments, argument lists, member names and literal values only
 * visit those nodes' children; every other visit method comes from ExprBaseVisitor.
 */
package expr.eval;

public class BaseExprVisitor<T> extends ExprBaseVisitor<T> implements ExprVisitor<T> {
    @Override
    public T visitArguments(ExprParser.ArgumentsContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitArgumentList(ExprParser.ArgumentListContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitMemberName(ExprParser.MemberNameContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitLiteralValue(ExprParser.LiteralValueContext ctx) {
        return visitChildren(ctx);
    }
}
