package app.variables

import com.calreren.sdk.monitor.JGOVariable

/**
 * A server variable the variable monitor keeps fresh: the variable itself and when its value was
 * last fetched.
 */
class VariableEntry(@JvmField val variable: JGOVariable<*>, @JvmField val state: State) {
    /** When the value was last fetched (ms); 0 makes it look as old as possible. */
    class State(@Volatile var timestamp: Long)

    override fun toString(): String = "VariableEntry(${variable.name}, fetched at ${state.timestamp})"
}
