package expr.eval;

import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor;

/**
 * Each override returns visitChildren, which under ANTLR's default keeps the last child's result.
 * Subclasses override the rules that need their own value.
 */
public class BaseExprVisitor<T> extends AbstractParseTreeVisitor<T> implements ExprVisitor<T> {
    @Override
    public T visitRule12(ExprParser.Rule12Context ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitRule16(ExprParser.Rule16Context ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitRule19(ExprParser.Rule19Context ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitRule24(ExprParser.Rule24Context ctx) {
        return visitChildren(ctx);
    }
}
