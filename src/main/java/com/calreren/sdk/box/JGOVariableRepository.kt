/*
 * Keeps two maps of variables keyed by VariableKey, both guarded by one lock taken from the
 * scheduler's state. Persistent variables use a context that holds the persisted variable store
 * and are written to that store when created. Instance variables use a context that passes null
 * for the store. Both contexts route each set through onVariableSet, which emits only ENV-sourced
 * variables to variableChanges. Lookups check instance variables first, and string and raw value
 * reads fall back to the separate property store for the active property code when no variable is
 * found.
 */
package com.calreren.sdk.box

import app.bridge.TimeSource
import app.core.VariableKey
import app.settings.PropertyStore
import app.bridge.PersistedVariableStore as VariableDatabase
import com.calreren.sdk.monitor.putVariable
import app.util.JGOTypeConverter
import app.util.ObserverSet
import app.util.Scheduler
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.monitor.JGOVariable
import com.calreren.sdk.monitor.JGOVariableScope
import com.calreren.sdk.monitor.JGOVariableSource
import com.calreren.sdk.monitor.JGOVariableValueType
import com.calreren.sdk.network.models.JGOValueModel
import com.calreren.sdk.persistent.JGOPersistedVariable
import com.calreren.sdk.persistent.JGOPersistedVariableSpec
import com.calreren.sdk.property.JGOPropertyManager

/**
 * A set of variables
 */
class JGOVariableRepository(
    val variableDatabase: VariableDatabase,
    private val unusedVariableDatabase: PropertyStore<JGOValueModel>,
    val timeSource: TimeSource,
    private val valueConverter: JGOTypeConverter,
    val logger: JGOLogger,
    threads: Scheduler,
    val propertyManager: JGOPropertyManager,
) {
    private val variableContext: JGOVariable.Context =
        JGOVariable.Context(
            timeSource,
            valueConverter,
            variableDatabase,
            ::onVariableSet,
        )

    /**
     * Same as variableContext except that null takes the place of the variable database.
     */
    private val instanceVariableContext: JGOVariable.Context =
        JGOVariable.Context(
            timeSource,
            valueConverter,
            null,
            ::onVariableSet,
        )

    /**
     * Insertion-ordered, so removeBoxObservers visits variables in creation order; a later
     * variable with the same key takes over the earlier one's slot.
     */
    var variables: MutableMap<VariableKey, JGOVariable<*>> = LinkedHashMap()
    private var instanceVariables: MutableMap<VariableKey, JGOVariable<*>> = LinkedHashMap()

    private val lock = threads.state
    internal val variableChanges = ObserverSet<JGOVariable<*>>()

    /* What the loader of persisted variables and the log-out action read under these names. */
    val variablesLock get() = lock
    val valueContext: TimeSource get() = timeSource
    val valueParser: JGOTypeConverter get() = valueConverter
    val changeListener: JGOVariable.Context get() = variableContext

    private fun onVariableSet(variable: JGOVariable<*>) {
        if (variable.source == JGOVariableSource.ENV) variableChanges.emit(variable)
    }

    /**
     * Persists with no scope and a zero duration; the default still passes the empty-string check
     * in createPersistentVariable, so an empty string falls back to the type's own default.
     */
    fun <T> createEnvVariable(name: String, valueType: JGOVariableValueType<T>, defaultValue: T): JGOVariable<T> =
        createPersistentVariable(
            name = name,
            source = JGOVariableSource.ENV,
            type = valueType,
            key = VariableKey.fromName(name),
            scope = null,
            persistDuration = 0,
            defaultValue = defaultValue,
        )

    fun <T> createInstanceVariable(
        name: String,
        type: JGOVariableValueType<T>,
        initialValue: T,
    ): JGOVariable<T> {
        // Unlike persistent variables, the initial value is used as given without type conversion,
        // and nothing is written to the database.
        val variable = JGOVariable(
            name,
            JGOVariableSource.ENV,
            type,
            VariableKey.fromName(name),
            null,
            0L,
            initialValue,
            context = instanceVariableContext,
            propertyCode = propertyManager.getActivePropertyCode(),
        )

        lock.lock()
        try {
            // A duplicate key throws IllegalStateException before the map changes, and the finally
            // block still releases the lock.
            check(!instanceVariables.containsKey(variable.key)) {
                "Duplicate instance variable: $name"
            }
            instanceVariables[variable.key] = variable
        } finally {
            lock.unlock()
        }

        return variable
    }

    fun <T> createPersistentVariable(
        name: String,
        source: JGOVariableSource,
        type: JGOVariableValueType<T>,
        key: VariableKey,
        scope: JGOVariableScope?,
        persistDuration: Int,
        defaultValue: Any?,
    ): JGOVariable<T> {
        // Empty strings count as no default value
        val value = if (defaultValue != null && (defaultValue !is String || defaultValue.isNotEmpty())) {
            // For example, null or "" falls to type.defaultValue(timeSource), while "5" is
            // converted by the value type.
            type.convert(defaultValue, timeSource, valueConverter)
        } else {
            type.defaultValue(timeSource)
        }

        // Read once, so the in-memory variable and its persisted row carry the same property code.
        val sequence = propertyManager.getActivePropertyCode()
        // persistDuration is taken in seconds and stored in milliseconds, so 30 becomes 30000.
        val variable = JGOVariable(
            name,
            source,
            type,
            key,
            scope,
            persistDuration * 1000L,
            value,
            context = variableContext,
            propertyCode = sequence,
        )

        lock.lock()
        try {
            // The new variable always wins; an old one with the same key is dropped from the map,
            // and only a warning records it.
            val old = variables.put(variable.key, variable)
            if (old != null) {
                logger.warn("JGOVariableRepository") {
                    "Variable instance replaced: ${variable.key}"
                }
            }
        } finally {
            lock.unlock()
        }

        // Written after the lock is released, with the initial and current values and both
        // timestamps, so any earlier row for this key and property code is rewritten on every
        // create.
        variableDatabase.putVariable(
            sequence,
            key,
            JGOPersistedVariable(
                JGOPersistedVariableSpec(
                    variable.name,
                    variable.source,
                    variable.valueType.typeName,
                    variable.scope,
                    variable.persistDuration,
                    JGOValueModel(variable.initialValue()),
                ),
                JGOValueModel(variable.currentValue()),
                variable.createdAt,
                variable.updatedAt,
            )
        )

        return variable
    }

    /** An environment variable [name] of [valueType] (the same as createEnvVariable). */
    fun <T> createVariable(name: String, valueType: JGOVariableValueType<T>, defaultValue: T): JGOVariable<T> =
        createEnvVariable(name, valueType, defaultValue)

    /** The same as createPersistentVariable, with the arguments in its order. */
    fun <T> createVariable(
        name: String,
        source: JGOVariableSource,
        type: JGOVariableValueType<T>,
        key: VariableKey,
        scope: JGOVariableScope?,
        persistDuration: Int,
        defaultValue: Any?,
    ): JGOVariable<T> = createPersistentVariable(name, source, type, key, scope, persistDuration, defaultValue)

    fun findVariable(key: VariableKey): JGOVariable<*>? = findVariableByKey(key)

    /** Stops every variable from handing values to [box]. */
    fun removeBoxObservers(box: JGOBox) {
        lock.lock()
        // The + operator copies both collections into a new list while the lock is held, so each
        // variable's removeBoxObservers runs without the lock.
        val all = try {
            variables.values + instanceVariables.values
        } finally {
            lock.unlock()
        }
        all.forEach { it.removeBoxObservers(box) }
    }

    /**
     * Builds the key with fromName, whereas getValue uses VariableKey.parse on the same kind of
     * string.
     */
    fun findVariable(varName: String): JGOVariable<*>? = if (varName.isBlank()) null else findVariableByKey(
        key = VariableKey.fromName(varName)
    )

    fun getStringValue(name: String): String? {
        val value = findVariable(name)?.resolvedValue()
        // A missing variable, a null value or a value that converts to "" all fall through to the
        // property store's value for the same name.
        return valueConverter.toStringOrNull(value)?.takeIf { it.isNotEmpty() } ?: run {
            val model = getUnusedValueModel(name)
            valueConverter.toStringOrNull(model?.value)
        }
    }

    /**
     * Returns an existing variable of any type, ignoring valueType and defaultValue.
     */
    fun <T> getOrCreateVariable(
        varName: String,
        valueType: JGOVariableValueType<T>,
        defaultValue: T
    ): JGOVariable<*> =
        findVariableByKey(VariableKey.fromName(varName)) ?: createEnvVariable(
            varName,
            valueType,
            defaultValue
        )

    /**
     * Reads currentValue, not resolvedValue as getStringValue does, and uses the property store
     * only when no variable has the key.
     */
    fun getValue(varName: String): Any? = when {
        varName.isBlank() -> null
        else -> findVariableByKey(VariableKey.parse(varName)).let { variable ->
            if (variable == null) getUnusedValueModel(varName)?.value else variable.currentValue()
        }
    }

    private fun getUnusedValueModel(name: String?): JGOValueModel? = when {
        // Only null or empty names skip the store, so a blank name such as " " is still looked up.
        name.isNullOrEmpty() -> null
        else -> unusedVariableDatabase.getValue(
            propertyManager.getActivePropertyCode(),
            name
        )
    }

    fun getVariable(key: VariableKey): JGOVariable<*>? = findVariableByKey(key)

    // Instance variables take precedence over persistent ones
    fun findVariableByKey(key: VariableKey): JGOVariable<*>? {
        // Under the lock, an instance variable hides a persistent one with the same key.
        lock.lock()
        try {
            return instanceVariables[key] ?: variables[key]
        } finally {
            lock.unlock()
        }
    }
    companion object
}
