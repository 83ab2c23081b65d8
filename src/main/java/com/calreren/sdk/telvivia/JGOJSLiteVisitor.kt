/*
 * Evaluates a parsed expression tree of a small JavaScript-like language and returns plain Kotlin
 * values: Long, Int, Double, Float, String, Boolean, List, null, or lookup and function objects.
 * Each visit method evaluates its operand subtrees through the overridden visit, which unwraps
 * JGOVariable results after refreshing them against the delegate's expression context. The
 * delegate holds the shared state and services: the expression context with its top box and
 * attribute key, the tree-object lookup for identifiers and members, the operator helpers for
 * coercion and comparison, function evaluation, and error reporting through handleError and fail.
 * Bitwise operators throw UnsupportedOperationException. Arithmetic, comparison and call errors
 * mostly go to the delegate and yield null or NaN instead of propagating.
 */
package com.calreren.sdk.telvivia

import expr.eval.BaseExprVisitor
import expr.eval.ExprParser.ArgumentListContext
import expr.eval.ExprParser.ArgumentsContext
import expr.eval.ExprParser.ArrayLiteralContext
import expr.eval.ExprParser.AdditiveContext
import expr.eval.ExprParser.BitAndContext
import expr.eval.ExprParser.BitAndOperandContext
import expr.eval.ExprParser.BitNotContext
import expr.eval.ExprParser.BitShiftContext
import expr.eval.ExprParser.BitXorContext
import expr.eval.ExprParser.CallContext
import expr.eval.ExprParser.EqualityContext
import expr.eval.ExprParser.GroupContext
import expr.eval.ExprParser.IdentifierContext
import expr.eval.ExprParser.LiteralContext
import expr.eval.ExprParser.LogicalAndContext
import expr.eval.ExprParser.LogicalOrContext
import expr.eval.ExprParser.MemberAccessContext
import expr.eval.ExprParser.MemberIndexContext
import expr.eval.ExprParser.MemberNameContext
import expr.eval.ExprParser.MultiplicativeContext
import expr.eval.ExprParser.NegateContext
import expr.eval.ExprParser.NotContext
import expr.eval.ExprParser.NumberContext
import expr.eval.ExprParser.ParenthesizedContext
import expr.eval.ExprParser
import expr.eval.ExprParser.ExprContext
import expr.eval.ExprParser.RelationalContext
import expr.eval.ExprParser.SingleExpressionContext
import expr.eval.ExprParser.TernaryContext

import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.monitor.JGOVariableValueType
import com.calreren.sdk.parsers.JGOJsFunction
import com.calreren.sdk.parsers.JGOTreeObjectLookup

import com.calreren.sdk.monitor.JGOVariable

import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong

import org.antlr.v4.runtime.tree.ParseTree

import conversions.isTruthy
import conversions.toIntOrNull

/**
 * Stateless apart from the delegate, so every read of expressionContext sees whatever box and
 * attribute key the delegate holds at that moment.
 */
@Suppress("NestedBlockDepth")
class JGOJSLiteVisitor(val delegate: JGOTelviViaVisitorDelegate) : BaseExprVisitor<Any?>() {

    /**
     * Bitwise AND is rejected outright, and the exception propagates out of the whole evaluation.
     */
    override fun visitBitAnd(ctx: BitAndContext): Any? {
        throw UnsupportedOperationException("visitBitAndExpression")
    }

    /**
     * Handles obj[index]. The bracket is parsed as an array literal, so it yields a list that must
     * hold exactly one element. Maps are indexed by that element as a key and lists by its Int
     * value, and a JGOVariable stored there is unwrapped with value(). A null object or a null
     * literal list throws NullPointerException through the !! operator.
     */
    override fun visitMemberIndex(ctx: MemberIndexContext): Any? {
        val expr = ctx.getRuleContext(SingleExpressionContext::class.java, 0)
        val lhs = visit(expr)!!
        val paramsCtx = ctx.getRuleContext(ArrayLiteralContext::class.java, 0)
        val props = visit(paramsCtx)!!
        return when {
            props !is ArrayList<*> -> {
                throw UnsupportedOperationException(
                    "visitMemberIndexExpression unexpected prop class: ${props::class}"
                )
            }
            props.size != 1 -> {
                throw UnsupportedOperationException(
                    "visitMemberIndexExpression unexpected params length != 1: ${props.size}"
                )
            }
            lhs is Map<*, *> -> {
                val result = lhs[props[0]]
                if (result is JGOVariable<*>) result.value() else result
            }
            lhs is List<*> -> {
                // An element that toIntOrNull cannot convert stops evaluation with an exception,
                // and an index outside the list throws IndexOutOfBoundsException from the List
                // get.
                val index = props[0].toIntOrNull()
                    ?: throw UnsupportedOperationException(
                        "visitMemberIndexExpression expected an integer index, but got ${props[0]}"
                    )
                val result = lhs[index]
                if (result is JGOVariable<*>) result.value() else result
            }
            else -> {
                // Any other object is resolved like member access, using the element's string form
                // as the name. Unlike visitMemberAccess, a JGOLookupError raised here is not
                // caught.
                delegate.treeObjectLookup.resolveToken(
                    lhs,
                    props[0].toString(),
                    delegate.expressionContext
                )
            }
        }
    }

    override fun visitBitAndOperand(ctx: BitAndOperandContext?): Any? {
        throw UnsupportedOperationException("visitBitAndExpression")
    }

    /**
     * Picks the arithmetic type by checking the operands in order. A Double or String on either
     * side selects double math, then a Float selects float math, and anything else goes through
     * Long. For example, 2 * 1.5 takes the Double branch and gives 3.0, while 7 % 2 with two Longs
     * gives 1L. The operator is the text of the middle child.
     */
    override fun visitMultiplicative(ctx: MultiplicativeContext): Any? {
        val lhs = ctx.getRuleContext(SingleExpressionContext::class.java, 0)
        val rhs = ctx.getRuleContext(SingleExpressionContext::class.java, 1)
        val operandA = visit(lhs)
        val operandB = visit(rhs)
        val op = ctx.getChild(1).text
        return when {
            operandA is Double ||
                operandB is Double ||
                operandA is String ||
                operandB is String -> {
                val a = delegate.jsOperators.toDouble(operandA)
                val b = delegate.jsOperators.toDouble(operandB)
                when (op) {
                    "%" -> a % b
                    "*" -> a * b
                    "/" -> a / b
                    else -> {
                        // In the Double and Float branches an unknown operator throws, while the
                        // Long branch reports it to handleError and returns null.
                        throw UnsupportedOperationException("Unknown multiplicative op: '$op'")
                    }
                }
            }
            operandA is Float || operandB is Float -> {
                val a = delegate.jsOperators.toFloat(operandA)
                val b = delegate.jsOperators.toFloat(operandB)
                when (op) {
                    "%" -> a % b
                    "*" -> a * b
                    "/" -> a / b
                    else -> {
                        throw UnsupportedOperationException("Unknown multiplicative op: '$op'")
                    }
                }
            }
            else -> {
                // Returning here exits the whole method, so an operand that toLong cannot convert
                // makes the result Double.NaN.
                val a = delegate.jsOperators.toLong(operandA) ?: return Double.NaN
                val b = delegate.jsOperators.toLong(operandB) ?: return Double.NaN
                // A modulo by zero gives NaN instead of ArithmeticException. Division always
                // converts to Double, so 7 / 2 gives 3.5, not 3. Long multiplication wraps
                // silently on overflow.
                when (op) {
                    "%" -> if (b == 0L) Double.NaN else a % b
                    "*" -> a * b
                    "/" -> a.toDouble() / b
                    else -> {
                        delegate.handleError(
                            UnsupportedOperationException("Unknown multiplicative op: '$op'")
                        )
                        null
                    }
                }
            }
        }
    }

    override fun visitBitNot(ctx: BitNotContext?): Any? {
        throw UnsupportedOperationException("visitBitNotExpression")
    }

    override fun visitBitShift(ctx: BitShiftContext?): Any? {
        throw UnsupportedOperationException("visitBitShiftExpression")
    }

    override fun visitBitXor(ctx: BitXorContext?): Any? {
        throw UnsupportedOperationException("visitBitXOrExpression")
    }

    /**
     * The callee expression is evaluated first, then each argument from left to right. The
     * callee's runtime type selects one of three paths: a Math function, a named JGOJsFunction, or
     * a failure.
     */
    override fun visitCall(ctx: CallContext): Any? {

        // Check how the function is referenced
        val lhs = ctx.getRuleContext(SingleExpressionContext::class.java, 0)
        val lhsParams = visit(lhs)

        // Gather the parameters (if any)
        val rhs = ctx.getRuleContext(ArgumentsContext::class.java, 0)
        // The argument list context is null for an empty call such as f(), which is why the
        // null-safe chain falls back to an empty list.
        val rhsParamsCtx = rhs.getRuleContext(ArgumentListContext::class.java, 0)
        val rhsParamsList = rhsParamsCtx?.getRuleContexts(SingleExpressionContext::class.java)
        val rhsParams = rhsParamsList?.let { params ->
            params.map {
                visit(it)
            }
        } ?: emptyList()
        // A JsMathFunction arises from Math.name: visitIdentifier returns a NamedLookup for Math
        // whose lambda builds the function from the member name.
        return if (lhsParams is JGOTreeObjectLookup.JsMathFunction) {
            when (lhsParams.functionName) {
                "max" -> {
                    // With no arguments the result is negative infinity, and min's result is
                    // positive infinity.
                    if (rhsParams.isEmpty()) {
                        Double.NEGATIVE_INFINITY
                    } else if (rhsParams.any { it is Double || it is Float }) {
                        var result = delegate.jsOperators.toDouble(rhsParams[0])
                        for (i in 1 until rhsParams.size) {
                            val other = delegate.jsOperators.toDouble(rhsParams[i])
                            result = max(result, other)
                        }
                        result
                    } else {
                        // An argument that toLong cannot convert counts as Int.MIN_VALUE, so
                        // max(5, x) gives 5L when x does not convert. The result is a Long.
                        var result = delegate.jsOperators.toLong(rhsParams[0]) ?: Int.MIN_VALUE.toLong()
                        for (i in 1 until rhsParams.size) {
                            val other = delegate.jsOperators.toLong(rhsParams[i]) ?: Int.MIN_VALUE.toLong()
                            if (result < other) {
                                result = other
                            }
                        }
                        result
                    }
                }
                "min" -> {
                    if (rhsParams.isEmpty()) {
                        Double.POSITIVE_INFINITY
                    } else if (rhsParams.any { it is Double || it is Float }) {
                        var result = delegate.jsOperators.toDouble(rhsParams[0])
                        for (i in 1 until rhsParams.size) {
                            val other = delegate.jsOperators.toDouble(rhsParams[i])
                            result = min(result, other)
                        }
                        result
                    } else {
                        // The mirror image of max: an unconvertible argument counts as
                        // Int.MAX_VALUE, so it loses every comparison unless every argument fails
                        // to convert.
                        var result = delegate.jsOperators.toLong(rhsParams[0]) ?: Int.MAX_VALUE.toLong()
                        for (i in 1 until rhsParams.size) {
                            val other = delegate.jsOperators.toLong(rhsParams[i]) ?: Int.MAX_VALUE.toLong()
                            if (result > other) {
                                result = other
                            }
                        }
                        result
                    }
                }
                "ceil" -> {
                    // An empty argument list or a NaN argument returns Double.NaN from visitCall
                    // directly.
                    if (rhsParams.isEmpty()) return Double.NaN
                    val result = delegate.jsOperators.toDouble(rhsParams[0])
                    if (result.isNaN()) return Double.NaN
                    // The result is converted to Int, which saturates at the Int range, so
                    // ceil(2.1) gives 3 as an Int and floor gives an Int in the same way.
                    ceil(result).toInt()
                }
                "floor" -> {
                    if (rhsParams.isEmpty()) return Double.NaN
                    val result = delegate.jsOperators.toDouble(rhsParams[0])
                    if (result.isNaN()) return Double.NaN
                    floor(result).toInt()
                }
                "round" -> {
                    if (rhsParams.isEmpty()) return Double.NaN
                    val result = delegate.jsOperators.toDouble(rhsParams[0])
                    if (result.isNaN()) return Double.NaN
                    // roundToLong rounds ties toward positive infinity, so round(2.5) gives 3L and
                    // round(-2.5) gives -2L. Unlike ceil and floor, the result is a Long.
                    return result.roundToLong()
                }
                else -> {
                    // Reached for any Math member other than the five handled names.
                    delegate.fail("Unknown function: $lhsParams")
                    null
                }
            }
        } else if (lhsParams is JGOJsFunction) {
            // The arguments are passed as an array. An IllegalArgumentException is reported
            // through fail with the function name prefixed by ^. Any other exception is wrapped in
            // a RuntimeException carrying the name and passed to handleError. Both cases yield
            // null.
            try {
                delegate.jsFunctions.evaluateFunction(
                    lhsParams,
                    delegate.expressionContext,
                    rhsParams.toTypedArray()
                )
            } catch (e: IllegalArgumentException) {
                delegate.fail("^${lhsParams.name}: ${e.message}")
                null
            } catch (e: Exception) {
                delegate.handleError(RuntimeException(lhsParams.name, e))
                null
            }
        } else {
            // Also reached when the callee evaluated to null, for example an identifier that
            // resolved to nothing.
            delegate.fail("Unknown function: $lhsParams")
            null
        }
    }

    /**
     * Decimal text becomes a Long when it parses as one and a Double otherwise. For example, "42"
     * gives 42L, "1.5" gives 1.5, and digits too large for a Long also fall back to Double. Hex
     * drops its two-character prefix and parses base 16, so "0xff" gives 255L. Octal parses the
     * whole text base 8, so "017" gives 15L.
     */
    override fun visitNumber(ctx: NumberContext): Any? {
        var token = ctx.getToken(ExprParser.DecimalLiteral, 0) // decimal literal
        if (token != null) {
            val text = token.text
            // Fall back to a double when the text is not an integer
            return try {
                text.toLong()
            } catch (e: NumberFormatException) {
                text.toDouble()
            }
        }

        token = ctx.getToken(ExprParser.HexIntegerLiteral, 0) // hex literal
        if (token != null) {
            return token.text.substring(2).toLong(16)
        }

        token = ctx.getToken(ExprParser.OctalIntegerLiteral, 0) // octal literal
        if (token != null) {
            return token.text.toLong(8)
        }

        // Reached only when none of the three numeric token types is present.
        return null
    }

    /**
     * Pass-through, but because it uses the overridden visit, a variable inside parentheses is
     * unwrapped.
     */
    override fun visitParenthesized(ctx: ParenthesizedContext): Any? {
        val expr = ctx.getRuleContext(SingleExpressionContext::class.java, 0)
        return visit(expr)
    }

    /**
     * The result is always a Boolean, never one of the operands. Because the right side is
     * evaluated regardless, its errors surface even when the left side is truthy.
     */
    override fun visitLogicalOr(ctx: LogicalOrContext): Any? {
        val lhs = ctx.getRuleContext(SingleExpressionContext::class.java, 0)
        val rhs = ctx.getRuleContext(SingleExpressionContext::class.java, 1)
        // Both operands are always evaluated
        val operandA = visit(lhs)
        val operandB = visit(rhs)
        return delegate.jsOperators.isTruthy(operandA) || delegate.jsOperators.isTruthy(operandB)
    }

    /**
     * Every child evaluation that goes through this override has JGOVariable results replaced by
     * their resolved value. Calling super.visit skips this, which visitMemberAccess relies on.
     */
    override fun visit(tree: ParseTree): Any? {
        return when (val value = super.visit(tree)) {
            is JGOVariable<*> -> {
                val ctx = delegate.expressionContext
                // The default and last values are refreshed from the current top box and attribute
                // key before resolve() is called.
                value.refresh(
                    key = JGONodeAttributeKey.VARIABLE_DEFAULTVALUE,
                    box = ctx.topBox,
                    attributeKey = ctx.topAttributeKey
                )
                value.refresh(
                    key = JGONodeAttributeKey.VARIABLE_LASTVALUE,
                    box = ctx.topBox,
                    attributeKey = ctx.topAttributeKey
                )
                var result = value.resolve()
                // Coerces by declared type. Boolean variables go through isTruthy, a null Number
                // becomes Int 0, and a null String becomes the empty string. Date and Object
                // values pass through unchanged, null included.
                when (value.valueType) {
                    is JGOVariableValueType.BooleanValueType -> {
                        result = result.isTruthy()
                    }
                    is JGOVariableValueType.DateValueType -> Unit
                    is JGOVariableValueType.NumberValueType -> {
                        if (result == null) {
                            result = 0
                        }
                    }
                    is JGOVariableValueType.ObjectValueType -> Unit
                    is JGOVariableValueType.StringValueType -> {
                        if (result == null) {
                            result = ""
                        }
                    }
                }
                result
            }
            else -> value
        }
    }

    /**
     * Handles obj.name. The member name comes from the Identifier token, and a JGOLookupError from
     * the lookup is reported through fail and yields null. For example, in Math.max the object is
     * the NamedLookup from visitIdentifier and the name is "max".
     */
    override fun visitMemberAccess(ctx: MemberAccessContext): Any? {
        // The object is taken as visited, without resolving variables
        val lhs = super.visit(ctx.getRuleContext(SingleExpressionContext::class.java, 0))
        val nameCtx = ctx.getRuleContext(MemberNameContext::class.java, 0)
        val name = nameCtx.getToken(ExprParser.Identifier, 0).toString() // identifier
        return try {
            delegate.treeObjectLookup.resolveToken(
                lhs,
                name,
                delegate.expressionContext
            )
        } catch (e: JGOTreeObjectLookup.JGOLookupError) {
            delegate.fail(e.message)
            null
        }
    }

    /**
     * The result is always a Boolean, and the right side is evaluated even when the left side is
     * falsy.
     */
    override fun visitLogicalAnd(ctx: LogicalAndContext): Any? {
        val lhs = ctx.getRuleContext(SingleExpressionContext::class.java, 0)
        val rhs = ctx.getRuleContext(SingleExpressionContext::class.java, 1)
        // Both operands are always evaluated
        val operandA = visit(lhs)
        val operandB = visit(rhs)
        return delegate.jsOperators.isTruthy(operandA) && delegate.jsOperators.isTruthy(operandB)
    }

    /**
     * The comparison logic lives in evalRelational. Only its IllegalArgumentException is caught:
     * it is reported and turned into null.
     */
    override fun visitRelational(ctx: RelationalContext): Any? {
        val lhs = ctx.getRuleContext(SingleExpressionContext::class.java, 0)
        val rhs = ctx.getRuleContext(SingleExpressionContext::class.java, 1)
        val operandA = visit(lhs)
        val operandB = visit(rhs)
        val op = ctx.getChild(1).text
        return try {
            delegate.jsOperators.evalRelational(operandA, operandB, op)
        } catch (e: IllegalArgumentException) {
            delegate.handleError(e)
            null
        }
    }

    /**
     * Numbers keep their type when negated, and a Boolean becomes an Int, so -true gives -1 and
     * -false gives 0. A String or null is reported and yields NaN, so negating "3" does not give
     * -3.
     */
    override fun visitNegate(ctx: NegateContext): Any? {
        val expr = ctx.getRuleContext(SingleExpressionContext::class.java, 0)
        return when (val value = visit(expr)) {
            is Int -> -value
            is Long -> -value
            is Float -> -value
            is Double -> -value
            is Boolean -> -(if (value) 1 else 0)
            else -> {
                delegate.handleError(IllegalArgumentException("Cannot negate value: $value"))
                Double.NaN
            }
        }
    }

    /**
     * Unlike the logical operators, only the chosen branch is evaluated.
     */
    override fun visitTernary(ctx: TernaryContext): Any? {
        return if (delegate.jsOperators.isTruthy(visit(ctx.singleExpression(0)))) {
            visit(ctx.singleExpression(1))
        } else {
            visit(ctx.singleExpression(2))
        }
    }

    /**
     * Number literals are handed to visitNumber. String literals are decoded in place, booleans
     * map from their text, and null literals give null.
     */
    override fun visitLiteral(ctx: LiteralContext): Any? {
        val literal = ctx.literalValue()
        val number = literal.getRuleContext(NumberContext::class.java, 0)
        if (number != null) {
            return visit(number)
        } else {
            var token = literal.getToken(ExprParser.StringLiteral, 0) // string literal
            if (token != null) {
                val rawText = token.text
                // Drops the first and last characters, the quotes, so the token is expected to
                // hold at least two characters.
                val text = rawText.substring(1, rawText.length - 1)
                val result = StringBuilder()
                var escape = false
                for (c in text) {
                    if (escape) {
                        escape = false
                        result.append(
                            when (c) {
                                't' -> '\t'
                                'b' -> '\b'
                                'n' -> '\n'
                                'r' -> '\r'
                                else -> c
                            }
                        )
                    } else {
                        if (c == '\\') {
                            escape = true
                        } else {
                            result.append(c)
                        }
                    }
                }
                return result.toString()
            }

            token = literal.getToken(ExprParser.BooleanLiteral, 0) // boolean literal
            if (token != null) {
                return when (token.text) {
                    "true" -> true
                    "false" -> false
                    else -> null
                }
            }

            token = literal.getToken(ExprParser.NullLiteral, 0) // null literal
            if (token != null) {
                return null
            }
        }
        return null
    }

    /**
     * Identifiers resolve in a fixed order. Math comes first, then a named JGOJsFunction, then a
     * property of the top box. A function name therefore shadows a box property with the same
     * name, and the result is null when there is no top box.
     */
    override fun visitIdentifier(ctx: IdentifierContext): Any? {
        val token = ctx.getToken(ExprParser.Identifier, 0) // identifier
        val rawText = token.toString()
        val treeObjectLookup = delegate.treeObjectLookup
        val expressionContext = delegate.expressionContext
        return when {
            rawText == "Math" -> JGOTreeObjectLookup.NamedLookup("Math") { name ->
                JGOTreeObjectLookup.JsMathFunction(name)
            }
            else -> {
                val function = JGOJsFunction.fromName(rawText)
                function ?: expressionContext.topBox?.let {
                    treeObjectLookup.resolveBoxProperty(it, rawText, expressionContext)
                }
            }
        }
    }

    /**
     * A plus sign with a String on either side concatenates both operands via toStr. Otherwise the
     * numeric type is chosen in the order Double, Float, Long. For example, 1 + 2.5 gives 3.5 and
     * 1 + 2 gives 3L. A minus sign never concatenates, so a String operand reaches the Long
     * branch, where failed conversion yields NaN.
     */
    override fun visitAdditive(ctx: AdditiveContext): Any? {
        val lhs = ctx.getRuleContext(SingleExpressionContext::class.java, 0)
        val rhs = ctx.getRuleContext(SingleExpressionContext::class.java, 1)
        val operandA = visit(lhs)
        val operandB = visit(rhs)
        val op = ctx.getChild(1).text
        return if (op == "+" && (operandA is String || operandB is String)) {
            delegate.jsOperators.toStr(operandA, false) + delegate.jsOperators.toStr(operandB, false)
        } else if (operandA is Double || operandB is Double) {
            val a = delegate.jsOperators.toDouble(operandA)
            val b = delegate.jsOperators.toDouble(operandB)
            when (op) {
                "+" -> a + b
                "-" -> a - b
                else -> {
                    // Every branch here reports an unknown operator to handleError and returns
                    // null, unlike visitMultiplicative, which throws in its floating branches.
                    delegate.handleError(
                        UnsupportedOperationException("Unknown additive op: '$op'")
                    )
                    null
                }
            }
        } else if (operandA is Float || operandB is Float) {
            val a = delegate.jsOperators.toFloat(operandA)
            val b = delegate.jsOperators.toFloat(operandB)
            when (op) {
                "+" -> a + b
                "-" -> a - b
                else -> {
                    delegate.handleError(
                        UnsupportedOperationException("Unknown additive op: '$op'")
                    )
                    null
                }
            }
        } else {
            // An unconvertible operand returns NaN from the whole method, and Long addition or
            // subtraction wraps silently on overflow.
            val a = delegate.jsOperators.toLong(operandA) ?: return Double.NaN
            val b = delegate.jsOperators.toLong(operandB) ?: return Double.NaN
            when (op) {
                "+" -> a + b
                "-" -> a - b
                else -> {
                    delegate.handleError(
                        UnsupportedOperationException("Unknown additive op: '$op'")
                    )
                    null
                }
            }
        }
    }

    /**
     * Pass-through that still unwraps variables via the overridden visit.
     */
    override fun visitGroup(ctx: GroupContext): Any? {
        return visit(ctx.getRuleContext(SingleExpressionContext::class.java, 0))
    }

    /**
     * Always a Boolean, the inverse of the operand's truthiness.
     */
    override fun visitNot(ctx: NotContext): Any? {
        val expr = ctx.getRuleContext(SingleExpressionContext::class.java, 0)
        return !delegate.jsOperators.isTruthy(visit(expr))
    }

    /**
     * Entry point for a whole parsed expression, evaluating its single top-level expression.
     */
    override fun visitExpr(ctx: ExprContext): Any? {
        return visit(ctx.getRuleContext(SingleExpressionContext::class.java, 0))
    }

    /**
     * Elements are evaluated from left to right, with variables unwrapped. visitMemberIndex also
     * uses this to evaluate its bracketed index.
     */
    override fun visitArrayLiteral(ctx: ArrayLiteralContext): List<Any?> {
        val exprContexts = ctx.getRuleContexts(SingleExpressionContext::class.java)
        return exprContexts.map {
            visit(it)
        }
    }

    /**
     * Equality semantics for each operator text are delegated to evalEquality. An
     * IllegalArgumentException from it is reported and yields null rather than a Boolean.
     */
    override fun visitEquality(ctx: EqualityContext): Any? {
        val lhs = ctx.getRuleContext(SingleExpressionContext::class.java, 0)
        val rhs = ctx.getRuleContext(SingleExpressionContext::class.java, 1)
        val operandA = visit(lhs)
        val operandB = visit(rhs)
        val op = ctx.getChild(1).text
        return try {
            delegate.jsOperators.evalEquality(operandA, operandB, op)
        } catch (e: IllegalArgumentException) {
            delegate.handleError(e)
            null
        }
    }
}
