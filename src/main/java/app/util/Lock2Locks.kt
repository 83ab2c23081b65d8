@file:JvmName("Lock2Locks")
package app.util

/** Runs [action] holding the lock, and releases it however the action ends. */
inline fun <T> Lock2.withLock(action: () -> T): T {
    lock()
    try {
        return action()
    } finally {
        unlock()
    }
}
