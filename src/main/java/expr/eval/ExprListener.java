package expr.eval;

import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * There are 56 callbacks covering the 28 context types twice each. The number in a method name
 * does not match its context number: listenRule01 takes Rule09Context, and listenRule17 takes the
 * same type. Match handlers by parameter type, not by name.
 */
public interface ExprListener extends ParseTreeListener {
    void listenRule01(ExprParser.Rule09Context ctx);

    void listenRule02(ExprParser.Rule17Context ctx);

    void listenRule03(ExprParser.Rule25Context ctx);

    void listenRule04(ExprParser.Rule08Context ctx);

    void listenRule05(ExprParser.Rule28Context ctx);

    void listenRule06(ExprParser.Rule06Context ctx);

    void listenRule07(ExprParser.Rule26Context ctx);

    void listenRule08(ExprParser.Rule22Context ctx);

    void listenRule09(ExprParser.Rule21Context ctx);

    void listenRule10(ExprParser.Rule11Context ctx);

    void listenRule11(ExprParser.Rule23Context ctx);

    void listenRule12(ExprParser.Rule05Context ctx);

    void listenRule13(ExprParser.Rule18Context ctx);

    /**
     * This takes the same Rule18Context as listenRule13 above, so an implementation must keep the
     * two apart by method, not by argument type.
     */
    void listenRule14(ExprParser.Rule18Context ctx);

    void listenRule15(ExprParser.Rule21Context ctx);

    void listenRule16(ExprParser.Rule03Context ctx);

    void listenRule17(ExprParser.Rule09Context ctx);

    void listenRule18(ExprParser.Rule13Context ctx);

    void listenRule19(ExprParser.Rule01Context ctx);

    void listenRule20(ExprParser.Rule25Context ctx);

    void listenRule21(ExprParser.Rule08Context ctx);

    void listenRule22(ExprParser.Rule10Context ctx);

    void listenRule23(ExprParser.Rule15Context ctx);

    void listenRule24(ExprParser.Rule07Context ctx);

    void listenRule25(ExprParser.Rule15Context ctx);

    void listenRule26(ExprParser.Rule11Context ctx);

    void listenRule27(ExprParser.Rule24Context ctx);

    void listenRule28(ExprParser.Rule02Context ctx);

    void listenRule29(ExprParser.Rule13Context ctx);

    void listenRule30(ExprParser.Rule24Context ctx);

    void listenRule31(ExprParser.Rule20Context ctx);

    void listenRule32(ExprParser.Rule04Context ctx);

    void listenRule33(ExprParser.Rule14Context ctx);

    void listenRule34(ExprParser.Rule27Context ctx);

    void listenRule35(ExprParser.Rule03Context ctx);

    void listenRule36(ExprParser.Rule28Context ctx);

    void listenRule37(ExprParser.Rule12Context ctx);

    void listenRule38(ExprParser.Rule10Context ctx);

    void listenRule39(ExprParser.Rule17Context ctx);

    void listenRule40(ExprParser.Rule12Context ctx);

    void listenRule41(ExprParser.Rule14Context ctx);

    void listenRule42(ExprParser.Rule19Context ctx);

    void listenRule43(ExprParser.Rule06Context ctx);

    void listenRule44(ExprParser.Rule01Context ctx);

    void listenRule45(ExprParser.Rule19Context ctx);

    void listenRule46(ExprParser.Rule16Context ctx);

    void listenRule47(ExprParser.Rule22Context ctx);

    void listenRule48(ExprParser.Rule27Context ctx);

    void listenRule49(ExprParser.Rule20Context ctx);

    void listenRule50(ExprParser.Rule16Context ctx);

    void listenRule51(ExprParser.Rule05Context ctx);

    void listenRule52(ExprParser.Rule07Context ctx);

    void listenRule53(ExprParser.Rule26Context ctx);

    void listenRule54(ExprParser.Rule04Context ctx);

    void listenRule55(ExprParser.Rule02Context ctx);

    void listenRule56(ExprParser.Rule23Context ctx);
}
