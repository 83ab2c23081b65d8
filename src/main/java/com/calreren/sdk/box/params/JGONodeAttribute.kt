/*
 * Holds one attribute of a node: either a constant value or a value computed by an AttributeValue
 * evaluator, cached in storedValue together with an evaluated flag. Reads go through resolveValue,
 * which recomputes through evaluateInContext only when the GetValueType requires it.
 * evaluateInContext pushes the (box, key) pair onto the context stack to detect recursion. When
 * evaluate runs inside another attribute's evaluation, it registers that attribute as an observer
 * on the node. Writes go through the companion's assign, which parses the raw value, compares it
 * deeply with the cached one, then stores it and notifies the node.
 */
package com.calreren.sdk.box.params

import app.box.AttributeValue
import app.box.ExpressionValue
import com.calreren.sdk.monitor.JGOVariable as NamedNode
import app.util.DeepEquality.deepEquals
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGONode
import com.calreren.sdk.parsers.JGOExpressionContext

class JGONodeAttribute<ValueT>(
    val node: JGONode,
    val key: JGONodeAttributeKey,
    val valueType: JGONodeAttributeValueType<ValueT>,
    private val evaluator: AttributeValue<ValueT>?,
    value: ValueT,
) : ExpressionValue {
    /**
     * The cache starts as the constructor value and is replaced by evaluation or by assign.
     */
    private var storedValue: ValueT = value

    /**
     * Once this is true, EVAL_IF_NEEDED returns storedValue without running the evaluator again.
     */
    var evaluated = false
        private set

    override fun evaluate(context: JGOExpressionContext): ValueT {

        val result = resolveValue(GetValueType.EVAL_IF_NEEDED, context)

        // A non-empty stack means another attribute is being evaluated, so its box and key (the
        // top of the stack) are recorded as depending on this key. NONE keys are never observed.
        if (context.stack.isNotEmpty() && key != JGONodeAttributeKey.NONE) {
            node.observe(
                key,
                context.topBox,
                context.topAttributeKey
            )
        }

        return result
    }

    fun evaluateInContext(context: JGOExpressionContext): ValueT {
        val node = node
        // Only a box with an evaluator computes a value; every other case returns the cached
        // value.
        if (evaluator != null && node is JGOBox) {
            val item = node to key
            // For example, if evaluating A.width reaches A.width again, the pair (A, width) is
            // already on the stack. The code then logs a warning instead of recursing.
            val nextContext = if (item in context.stack) {
                node.params.context.logger.warn("JGONodeAttribute") {
                    "Recursion evaluating $this: $context"
                }
                null
            } else JGOExpressionContext(context.stack + item)

            // A recursive evaluation falls back to the type's default value
            nextContext ?: return valueType.getDefault()
            // The evaluator's raw result is parsed by the value type, with the node's theme as the
            // type converter.
            return valueType.parseWithDefault(
                raw = evaluator.resolve(node, this, nextContext),
                typeConverter = node.getTheme(),
                nestedContext = nextContext
            )
        }
        return this.storedValue
    }

    /**
     * The getter calls resolveValue directly rather than evaluate, so reading value never
     * registers an observer.
     */
    var value: ValueT
        get() = resolveValue(GetValueType.EVAL_IF_NEEDED, JGOExpressionContext.EMPTY)
        set(value) = set(value)

    /**
     * CACHED_VALUE on an attribute that was never evaluated returns the constructor value.
     */
    fun resolveValue(type: GetValueType, context: JGOExpressionContext): ValueT {
        val shouldEvaluate = when (type) {
            GetValueType.CACHED_VALUE -> false
            GetValueType.EVAL_IF_NEEDED -> !evaluated
            GetValueType.EVAL -> true
        }
        if (shouldEvaluate) {
            storedValue = evaluateInContext(context)
            evaluated = true
        }
        return storedValue
    }

    fun isConstant() = evaluator == null

    /** What computes the value (null for a constant). */
    val attribute: AttributeValue<ValueT>?
        get() = evaluator

    /** The same as attribute. */
    val valueProvider: AttributeValue<ValueT>?
        get() = evaluator

    /** The value (the same as reading value). */
    fun value(): ValueT = value

    fun notifyNode(recursive: Boolean) {
        // Destroyed nodes receive no change notifications.
        if (node.destroyed) return
        node.onAttributeChanged(this@JGONodeAttribute, recursive)
    }

    fun set(value: ValueT) {
        Companion.assign(this, value)
    }

    /** Assigns [rawValue] to this attribute (see the companion's assign); [fromView] marks a value the view reported. */
    fun assign(rawValue: Any?, recursive: Boolean = true, fromView: Boolean = false): Boolean =
        Companion.assign(this, rawValue, recursive, fromView)

    fun setRaw(rawValue: Any?) {
        var rawValueToEvaluate = rawValue
        // Null on a constant leaves the value as it is and only notifies the node,
        // non-recursively.
        if (isConstant() && rawValueToEvaluate == null) {
            notifyNode(recursive = false)
            return
        }

        // Null on a box re-runs its evaluator in an empty context. The result is then parsed again
        // and assigned.
        if (node.getNodeType() == JGONode.NodeType.BOX && rawValueToEvaluate == null) {
            rawValueToEvaluate = evaluateInContext(JGOExpressionContext.EMPTY)
        }
        set(
            valueType.parse(
                rawValueToEvaluate,
                node.getTheme(),
                JGOExpressionContext.EMPTY
            ) as ValueT
        )
    }

    override fun toString(): String {
        val keyStr = key.jsonName
        return if (node is JGOBox) {
            "${node.name}.$keyStr"
        } else if (node is NamedNode<*>) {
            "${node.name}.$keyStr"
        } else {
            // Nodes that are neither a JGOBox nor a NamedNode cannot be named, so toString throws
            // for them.
            throw IllegalArgumentException()
        }
    }

    enum class GetValueType {
        EVAL, // always re-evaluate
        CACHED_VALUE, // return the cached value, never evaluate
        EVAL_IF_NEEDED, // use the cached value if possible, evaluate if needed
    }

    companion object {
        /**
         * The return value signifies whether the attribute was successfully assigned a new value (true) or was
         * already equivalent to the provided rawValue (false)
         */
        @JvmStatic
        @JvmOverloads
        fun <T> assign(
            attribute: JGONodeAttribute<T>,
            rawValue: Any?,
            recursive: Boolean = true,
            fromChildren: Boolean = false,
        ): Boolean {
            // The comparison uses the cached value without evaluating first, so for an attribute
            // that was never evaluated it compares against the constructor value.
            val oldValue = attribute.storedValue
            val newValue = attribute.valueType.parse(
                rawValue,
                attribute.node.getTheme(),
                JGOExpressionContext.EMPTY
            ) as T
            return if (deepEquals(oldValue, newValue)) {
                false
            } else {
                attribute.storedValue = newValue
                // Marking the attribute evaluated keeps later EVAL_IF_NEEDED reads from
                // overwriting the assigned value with the evaluator's result; an EVAL read still
                // overwrites it.
                attribute.evaluated = true
                // With recursive false, the value is stored but the node is not told. The instance
                // assign passes fromView here as fromChildren.
                if (recursive && !attribute.node.destroyed) {
                    attribute.node.onAttributeChanged(attribute, fromChildren)
                }
                true
            }
        }
    }
}
