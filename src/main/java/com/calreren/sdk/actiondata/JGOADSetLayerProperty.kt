/*
 * Sets one attribute of a target box to a value when the action runs. Both constructors only store
 * a provider that builds Params from the target box, an attribute key and a value. Each read of
 * params calls that provider again, so the binding-based constructor resolves its arguments anew
 * every time. execute and toString each read params once into a local, so all three fields come
 * from one resolution.
 */
package com.calreren.sdk.actiondata

import actions.Action
import actions.ActionBinding
import actions.ActionContext
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGONode
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.box.params.JGONodeAttributeValueType
import app.actiondata.asBox
import app.actiondata.asString

class JGOADSetLayerProperty private constructor(
    private val triggerBox: JGOBox,
    private val paramsProvider: () -> Params,
) : Action {
    companion object

    // Parameters are resolved again on every access
    private val params get() = paramsProvider()

    /**
     * Argument 0 is the target box, argument 1 an attribute name mapped to a key, and argument 2 a
     * value resolved as any type.
     */
    constructor(params: ActionBinding) : this(
        triggerBox = params.box,
        paramsProvider = {
            Params(
                targetBox = params.resolveArgument(0).asBox(),
                property = JGONodeAttributeKey.Companion(null).fromAttrName(params.resolveArgument(1).asString()),
                value = params.resolveArgument(2).resolve(JGONodeAttributeValueType.AnyType),
            )
        },
    )

    /**
     * The box and value are fixed here; only the property name is still mapped to a key on each
     * read.
     */
    constructor(
        box: JGOBox,
        targetBox: JGOBox,
        targetBoxProperty: String?,
        value: Any?,
    ) : this(
        triggerBox = box,
        paramsProvider = {
            Params(
                targetBox = targetBox,
                property = JGONodeAttributeKey.Companion(null).fromAttrName(targetBoxProperty),
                value = value,
            )
        },
    )

    override suspend fun execute(context: ActionContext) {
        val params = params
        val targetBox = params.targetBox
        if (targetBox == null) {
            context.logger.debug("JGOADSetLayerProperty", null) { "Target box is null" }
            return
        }

        val property = params.property
        val value = params.value
        // The value is applied only when the box is not disposed, the name mapped to a key other
        // than NONE, and the value is non-null; otherwise the action does nothing and logs
        // nothing.
        if (!targetBox.disposed && property != JGONodeAttributeKey.NONE && value != null) {
            targetBox.applyAttributeValue(property, value)
        }
    }

    override fun toString(): String {
        val params = params
        return "SET_LAYER_PROPERTY>" +
                "triggerBox=$triggerBox," +
                "targetBox=${params.targetBox}," +
                "property=${params.property}," +
                "value=${params.value}"
    }

    data class Params(
        val targetBox: JGOBox?,
        val property: JGONodeAttributeKey,
        val value: Any?,
    )
}
