/*
 * Stores unused-variable values per property in the "prop_unused_variables" database, prefixing
 * each key with the property code. The first time a key is qualified for a property, the values in
 * that property's older serialized file are moved in, and the unscoped "unused_variables" database
 * is copied in too. Both sources are then emptied. This migration runs under a lock and goes
 * through the normal put methods, which call qualifyKey again on the same thread.
 */
package app.alarm;

import kotlin.jvm.internal.Intrinsics;

import com.calreren.sdk.property.PropertyCode;
import app.util.Lock2;
import app.util.Scheduler;
import app.settings.KeyValueStore;
import app.settings.KeyValueStoreFactory;
import app.settings.PropertyScopedStore;

import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.network.models.JGOValueModel;
import com.calreren.sdk.persistent.JGOPersistentStore;
import com.calreren.sdk.persistent.JGOPersistentStoreKt;
import com.calreren.sdk.persistent.JGOValueModelDatabaseKt;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class UnusedVariablesStore extends PropertyScopedStore<JGOValueModel> {

    public final JGOPersistentStore fileStore;
    public final JGOLogger logger;
    /**
     * loadedProperties is a concurrent set because it is read without the lock, while
     * migratingProperties is a plain set touched only while holding the lock.
     */
    public final Set<PropertyCode> loadedProperties;
    public final Set<PropertyCode> migratingProperties;
    public final Lock2 lock;
    public final KeyValueStore<JGOValueModel> variableStore;

    public UnusedVariablesStore(KeyValueStoreFactory keyValueStorage, JGOPersistentStore fileStore, JGOLogger logger, Scheduler threads) {
        super(JGOValueModelDatabaseKt.getValueModelDatabase(keyValueStorage, "prop_unused_variables"));
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        Intrinsics.checkNotNullParameter(fileStore, "fileStore");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(threads, "threads");
        this.fileStore = fileStore;
        this.logger = logger;
        this.loadedProperties = ConcurrentHashMap.newKeySet();
        this.migratingProperties = new LinkedHashSet<>();
        this.lock = new ThreadingDispatchers.LockAdapter();
        this.variableStore = JGOValueModelDatabaseKt.getValueModelDatabase(keyValueStorage, "unused_variables");
    }

    @Override
    public void clear() {
        wrapped.clear();
        // remove acts by key only, so the serialized files of every property are deleted.
        fileStore.remove("unused_variables");
    }

    @Override
    public String qualifyKey(String qualifyKey, PropertyCode tenantCode) {
        Intrinsics.checkNotNullParameter(qualifyKey, "<this>");
        if (!loadedProperties.contains(tenantCode)) {
            lock.lock();
            try {
                // The property is marked migrating before migration starts, so the qualifyKey calls
                // of its own puts pass through, and loaded only after it completes, so other
                // threads wait on the lock until then. If migration throws, it is not retried for
                // this property.
                if (migratingProperties.add(tenantCode)) {
                    Map<String, Serializable> oldVariables = JGOPersistentStoreKt.tryToLoad(fileStore, tenantCode, "unused_variables", logger);
                    if (oldVariables != null) {
                        // Each Serializable value is wrapped in a JGOValueModel, and mapCapacity
                        // sizes the map for oldVariables.size() entries.
                        Map newDestination = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(oldVariables.size()));
                        for (Map.Entry<String, Serializable> entry : oldVariables.entrySet()) {
                            newDestination.put(entry.getKey(), new JGOValueModel(entry.getValue()));
                        }
                        putAll(tenantCode, newDestination);
                    }
                    fileStore.clear(tenantCode, "unused_variables");
                    // The unscoped database has no property in its keys, so its entries go to
                    // whichever property migrates first and are cleared afterwards; later
                    // properties find it empty.
                    for (String key : variableStore.getKeys()) {
                        JGOValueModel value = variableStore.getValue(key);
                        if (value != null) {
                            putValue(tenantCode, key, value);
                        }
                    }
                    variableStore.clear();
                    loadedProperties.add(tenantCode);
                }
            } finally {
                lock.unlock();
            }
        }
        // For code "p1" and key "volume", this returns "p1:volume"; the same key under another
        // property gives a separate entry.
        return tenantCode.code + ":" + qualifyKey;
    }
}
