/*
 * Turns the tokens of an action model into typed argument values for the box the action runs on.
 * Callers select an argument by index, subscript or enum ordinal. create reads the token one slot
 * past that index and returns a resolver that either evaluates it as an expression against the box
 * or parses it as a literal of the requested type.
 */
package actions

import com.calreren.sdk.actiondata.JGOActionType
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.box.params.JGONodeAttributeValueType
import com.calreren.sdk.network.models.JGOActionModel
import com.calreren.sdk.parsers.JGOExpressionContext
import app.box.PositionSize
import app.util.JGOTypeConverter
import telvivia.expression.TelviViaEvaluator

class ActionBinding(
    @JvmField val box: JGOBox,
    @JvmField val model: JGOActionModel,
    @JvmField val causeType: JGOCauseType,
    @JvmField val actionType: JGOActionType,
) {
    fun resolveArgument(index: Int): ValueResolver {
        // AppContext holds the evaluator as imageLoader and the converter as dispatchers.
        val app = box.params.context
        return create(model, index, app.imageLoader, app.dispatchers, box)
    }

    operator fun get(index: Int): ValueResolver = resolveArgument(index)

    /**
     * Reordering the enum's constants changes which token each constant reads.
     */
    fun resolveEnumArgument(value: Enum<*>): ValueResolver {
        return resolveArgument(value.ordinal)
    }

    /**
     * Only model counts, so bindings of one model on different boxes are equal and share a hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionBinding) return false

        if (model != other.model) return false

        return true
    }

    override fun hashCode(): Int {
        return model.hashCode()
    }

    interface ValueResolver {
        fun <ValueT> resolve(valueType: JGONodeAttributeValueType<ValueT>): ValueT
    }

    companion object {
        fun create(
            model: JGOActionModel,
            index: Int,
            expressionParser: TelviViaEvaluator,
            typeConverter: JGOTypeConverter,
            box: JGOBox?,
        ): ValueResolver {
            // Argument 0 reads tokens[1]. An index past the end gives a null token, which takes
            // the literal branch.
            val token = model.tokens.getOrNull(index + 1)
            return if (token is String && PositionSize.Companion.isValid(token, JGONodeAttributeKey.NONE)) {
                return object : ValueResolver {
                    /**
                     * Parsed on the first resolve, then reused by later calls on this resolver.
                     */
                    private var parsed: TelviViaEvaluator.BoundExpression? = null
                    override fun <ValueT> resolve(valueType: JGONodeAttributeValueType<ValueT>): ValueT {
                        if (parsed == null) {
                            parsed = expressionParser.parse(token)
                        }
                        // The stack is the empty context's stack plus the box paired with NONE, or
                        // just the empty stack when box is null.
                        return parsed?.evaluate(
                            JGOExpressionContext(
                                stack = JGOExpressionContext.EMPTY.stack + listOfNotNull(box?.let { it to JGONodeAttributeKey.NONE }),
                            ),
                            valueType,
                        ) as ValueT
                    }
                }
            } else {
                object : ValueResolver {
                    override fun <ValueT> resolve(valueType: JGONodeAttributeValueType<ValueT>): ValueT {
                        // The token, even when null, is parsed by the value type itself with the
                        // converter and the empty context.
                        return valueType.parseWithDefault(token, typeConverter, JGOExpressionContext.EMPTY)
                    }
                }
            }
        }
    }
}
