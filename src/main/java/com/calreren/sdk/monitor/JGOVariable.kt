package com.calreren.sdk.monitor

import app.bridge.PersistedVariableStore
import app.bridge.TimeSource
import app.core.VariableKey
import app.util.JGOTypeConverter
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGONode
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.network.models.JGOValueModel
import com.calreren.sdk.parsers.JGOExpressionContext
import com.calreren.sdk.persistent.JGOPersistedVariable
import com.calreren.sdk.persistent.JGOPersistedVariableSpec
import com.calreren.sdk.property.PropertyCode

/**
 * A live variable of the scene engine: it holds a value of its type, converts what it is given,
 * keeps it in the variable database when its context has one, and tells the box attributes that
 * read it (and the context's listener) when the value changes.
 */
class JGOVariable<T> @JvmOverloads constructor(
    @JvmField val name: String,
    @JvmField val source: JGOVariableSource,
    @JvmField val valueType: JGOVariableValueType<T>,
    @JvmField val key: VariableKey,
    @JvmField val scope: JGOVariableScope?,
    /** How long a fetched value stays fresh, in ms; 0 keeps it for ever. */
    @JvmField val persistDuration: Long,
    private val defaultValue: Any?,
    private var lastValue: Any? = defaultValue,
    createdAt: Long = -1L,
    updatedAt: Long = -1L,
    @JvmField val context: Context,
    @JvmField val propertyCode: PropertyCode,
) : JGONode(), IJGOVariable {
    /** What the variables of one repository share: the clock, the converter, the database and the listener. */
    class Context(
        @JvmField val timeSource: TimeSource,
        @JvmField val typeConverter: JGOTypeConverter,
        @JvmField val variableDatabase: PersistedVariableStore?,
        @JvmField val onSet: (JGOVariable<*>) -> Unit,
    )

    /** When the value was last fetched (ms). */
    var createdAt: Long = if (createdAt < 0) context.timeSource.now() else createdAt
    /** When the value last changed (ms). */
    var updatedAt: Long = if (updatedAt < 0) context.timeSource.now() else updatedAt

    override fun getNodeType(): NodeType = NodeType.VAR

    override fun getRenderState(): JGOTypeConverter = context.typeConverter

    fun initialValue(): Any? = defaultValue

    fun currentValue(): Any? = lastValue

    /** The current value, or the default one while it has none. */
    fun resolvedValue(): Any? = lastValue ?: defaultValue

    fun resolve(): Any? = resolvedValue()

    fun value(): Any? = resolvedValue()

    val value: Any?
        get() = resolvedValue()

    /** Whether a fetched value is older than [persistDuration] (never, without one). */
    fun isExpired(): Boolean =
        persistDuration > 0 && context.timeSource.now() - createdAt > persistDuration

    /**
     * The attribute [attributeKey] of [box] reads this variable's [key] (last or default value):
     * it is given the new value whenever that changes.
     */
    fun refresh(key: JGONodeAttributeKey, box: JGOBox?, attributeKey: JGONodeAttributeKey) {
        observe(key, box, attributeKey)
    }

    /**
     * Gives the variable [value], converted to its type. When it changed, the attributes that read
     * it and the context's listener are told; a permanent value is also stored in the database
     * (a temporary one, such as a scene variable reset to its initial value, is not).
     */
    @JvmOverloads
    fun setValue(value: Any?, persist: Boolean = true) {
        val converted = if (value == null) null else valueType.convert(value, context.timeSource, context.typeConverter)
        if (converted == lastValue) return
        lastValue = converted
        updatedAt = context.timeSource.now()
        if (persist) {
            context.variableDatabase?.let { database ->
                database.setValue(propertyCode, key, JGOValueModel(converted))
                database.setLastUpdated(propertyCode, key, updatedAt)
            }
        }
        notifyObservers(JGONodeAttributeKey.VARIABLE_LASTVALUE)
        context.onSet(this)
    }

    /** Hands every box attribute that observes this variable's [attribute] the new value of its own expression. */
    private fun notifyObservers(attribute: JGONodeAttributeKey) {
        val registry = synchronized(observersByAttribute) { observersByAttribute[attribute] } ?: return
        val targets = synchronized(registry) { registry.boxAttributes.map { it.key to it.value.toList() } }
        for ((box, keys) in targets) {
            keys.forEach { if (!box.disposed && it != JGONodeAttributeKey.NONE) box.applyAttributeValue(it, box.findAttribute(it)?.evaluateInContext(JGOExpressionContext.EMPTY)) }
        }
    }

    /** Variables fetched from the server are cleared when the user logs out. */
    override fun onSessionLogout(loggedIn: Boolean) {
        if (!loggedIn && source == JGOVariableSource.SERVER) setValue(null, true)
    }

    /** The stored form of this variable. */
    fun toPersisted(): JGOPersistedVariable = JGOPersistedVariable(
        JGOPersistedVariableSpec(name, source, valueType.typeName, scope, persistDuration, JGOValueModel(defaultValue)),
        JGOValueModel(lastValue),
        createdAt,
        updatedAt,
    )

    override fun toString(): String = "JGOVariable($key=$lastValue)"
}

/** What is told of the user's session ending or starting. */
interface IJGOVariable {
    fun onSessionLogout(loggedIn: Boolean)
}

/** Stores every part of [variable] under [key] for [property]. */
fun PersistedVariableStore.putVariable(property: PropertyCode, key: VariableKey, variable: JGOPersistedVariable) {
    setSpec(property, key, variable.spec)
    setValue(property, key, variable.lastValue)
    setLastUpdated(property, key, variable.lastUpdatedTime)
    setLastRequested(property, key, variable.lastRequestedTime)
}
