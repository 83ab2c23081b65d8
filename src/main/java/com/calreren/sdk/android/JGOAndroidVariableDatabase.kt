package com.calreren.sdk.android

import app.alarm.ThreadingDispatchers
import app.bridge.PersistedVariableStore
import app.core.VariableKey
import app.settings.KeyValueStoreFactory
import app.util.Lock2
import app.util.Scheduler
import java.util.concurrent.ConcurrentHashMap

import com.calreren.sdk.box.JGOVariable
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.persistent.JGOPersistentStore
import com.calreren.sdk.persistent.tryToLoad

import com.calreren.sdk.property.PropertyCode

import com.calreren.sdk.monitor.putVariable

class JGOAndroidVariableDatabase(
    keyValueStorage: KeyValueStoreFactory,
    private val fileStore: JGOPersistentStore,
    private val logger: JGOLogger,
    threads: Scheduler
) : PersistedVariableStore(keyValueStorage) {

    private val migratedOwners = mutableSetOf<PropertyCode>()
    private val doneOwners = ConcurrentHashMap.newKeySet<PropertyCode>()
    private val migrationLock: Lock2 = ThreadingDispatchers.LockAdapter()

    /**
     * Empties every in-memory cache and deletes the legacy variables file.
     */
    override fun clear() {
        specs.clear()
        values.clear()
        lastUpdated.clear()
        lastRequested.clear()
        fileStore.remove("variables")
    }

    override fun checkProperty(owner: PropertyCode) {
        // The unlocked check skips locking once an owner is done; other threads wait on the lock
        // until it is. add() under the lock lets only one thread migrate each owner.
        if (!doneOwners.contains(owner)) {
            migrationLock.lock()
            try {
                // The owner is marked before loading, so the stores below (which check it again on
                // this thread) and a failed migration do not migrate again in this process.
                if (migratedOwners.add(owner)) try {
                    logger.debug(
                        tag = TAG,
                        message = { "Migrating variables from file storage to key/value store" })
                    (fileStore.tryToLoad(owner, "variables", logger) as? Map<String, JGOVariable>)?.forEach {
                        putVariable(owner, VariableKey(it.key), it.value.toPersistedVariable())
                    }
                    // Removing the file keeps later starts from migrating the same variables
                    // again.
                    fileStore.clear(owner, "variables")
                } finally {
                    doneOwners.add(owner)
                }
            } finally {
                migrationLock.unlock()
            }
        }
    }

    companion object {
        private const val TAG = "JGOAndroidVariableDatabase"
    }
}
