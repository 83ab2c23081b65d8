package expr.eval;

import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * There is one visit method per context type, Rule01 through Rule28, and here the name number
 * matches the context number, unlike in ExprListener. T is the result type each visit returns.
 */
public interface ExprVisitor<T> extends ParseTreeVisitor<T> {
    T visitRule01(ExprParser.Rule01Context ctx);

    T visitRule02(ExprParser.Rule02Context ctx);

    T visitRule03(ExprParser.Rule03Context ctx);

    T visitRule04(ExprParser.Rule04Context ctx);

    T visitRule05(ExprParser.Rule05Context ctx);

    T visitRule06(ExprParser.Rule06Context ctx);

    T visitRule07(ExprParser.Rule07Context ctx);

    T visitRule08(ExprParser.Rule08Context ctx);

    T visitRule09(ExprParser.Rule09Context ctx);

    T visitRule10(ExprParser.Rule10Context ctx);

    T visitRule11(ExprParser.Rule11Context ctx);

    T visitRule12(ExprParser.Rule12Context ctx);

    T visitRule13(ExprParser.Rule13Context ctx);

    T visitRule14(ExprParser.Rule14Context ctx);

    T visitRule15(ExprParser.Rule15Context ctx);

    T visitRule16(ExprParser.Rule16Context ctx);

    T visitRule17(ExprParser.Rule17Context ctx);

    T visitRule18(ExprParser.Rule18Context ctx);

    T visitRule19(ExprParser.Rule19Context ctx);

    T visitRule20(ExprParser.Rule20Context ctx);

    T visitRule21(ExprParser.Rule21Context ctx);

    T visitRule22(ExprParser.Rule22Context ctx);

    T visitRule23(ExprParser.Rule23Context ctx);

    T visitRule24(ExprParser.Rule24Context ctx);

    T visitRule25(ExprParser.Rule25Context ctx);

    T visitRule26(ExprParser.Rule26Context ctx);

    T visitRule27(ExprParser.Rule27Context ctx);

    T visitRule28(ExprParser.Rule28Context ctx);
}
