/*
 * Holds named global values in memory, backed by a KeyValueStore, and tracks which box attributes
 * have read them. getValue records the reading box and attribute from the expression context.
 * setValues replaces every value, rewrites the store and notifies observers, then re-applies each
 * recorded attribute so it picks up the new values. Both methods share one lock taken from the
 * scheduler's state.
 */
package app.core;

import app.settings.KeyValueStore;
import app.util.ObserverSet;
import app.util.Scheduler;
import app.util.Subscribable;
import app.util.Lock2;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.network.models.JGOValueModel;
import com.calreren.sdk.parsers.JGOExpressionContext;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class GlobalVariables {
    /**
     * setValues replaces this map as a whole rather than editing it in place. A stored key whose
     * model is missing maps to null.
     */
    public Map<String, ? extends Object> values;
    // Box attributes that read a global, re-applied when the globals change.
    public Map<JGOBox, Set<JGONodeAttributeKey>> pendingAttributes;

    public final ObserverSet<Map<String, Object>> valuesFlow;
    /**
     * The same ObserverSet as valuesFlow, exposed under a second type.
     */
    public final Subscribable<Map<String, Object>> valuesState;

    public final KeyValueStore<JGOValueModel> database;
    public final Lock2 lock;

    public GlobalVariables(Scheduler scheduler, KeyValueStore<JGOValueModel> keyValueStore) {
        this.database = keyValueStore;
        Iterable keys = keyValueStore.getKeys();
        // Presizes the map from the number of stored keys, assuming 10 when the count is unknown,
        // and never below 16.
        int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(keys, 10));
        Map linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object next : keys) {
            Object value = null;
            JGOValueModel model = this.database.getValue((String) next);
            if (model != null) {
                value = model.value;
            }
            linkedHashMap.put(next, value);
        }
        this.values = linkedHashMap;
        this.pendingAttributes = new LinkedHashMap<>();
        ObserverSet valueObserverSet = new ObserverSet();
        this.valuesFlow = valueObserverSet;
        this.lock = scheduler.getState();
        this.valuesState = valueObserverSet;
    }

    public final Object getValue(String name, JGOExpressionContext context) {
        this.lock.lock();
        try {
            // A dependency is recorded only when the context names an attribute and has a top box;
            // plain lookups just read the value. Repeated reads from the same attribute add
            // nothing, because the set ignores duplicates.
            if (context.getTopAttributeKey() != JGONodeAttributeKey.NONE) {
                JGOBox topBox = context.getTopBox();
                if (topBox != null) {
                    Set<JGONodeAttributeKey> attributes = this.pendingAttributes.get(topBox);
                    if (attributes == null) {
                        attributes = new LinkedHashSet<>();
                        this.pendingAttributes.put(topBox, attributes);
                    }
                    attributes.add(context.getTopAttributeKey());
                }
            }
            return this.values.get(name);
        } finally {
            this.lock.unlock();
        }
    }

    public final void setValues(Map<String, ? extends Object> newValues) {
        this.lock.lock();
        Map map2;
        try {
            Map copy = kotlin.collections.MapsKt.toMap(newValues);
            this.values = copy;
            // The store is cleared first, so keys absent from newValues are removed rather than
            // left behind.
            this.database.clear();
            KeyValueStore keyValueStore = this.database;
            Map linkedHashMap = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(copy.size()));
            Iterator it = copy.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry next = (Map.Entry) it.next();
                Object key = next.getKey();
                Object value = next.getValue();
                linkedHashMap.put(key, new JGOValueModel(value));
            }
            keyValueStore.putAll(linkedHashMap);
            // Observers are notified while the lock is still held.
            this.valuesFlow.emit(copy);
            Map<JGOBox, Set<JGONodeAttributeKey>> pending = this.pendingAttributes;
            // The recorded dependencies are copied and then cleared under the lock, so reads made
            // during re-application register again for the next change.
            Map linkedHashMap2 = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(pending.size()));
            Iterator<Map.Entry<JGOBox, Set<JGONodeAttributeKey>>> it2 = pending.entrySet().iterator();
            while (it2.hasNext()) {
                Map.Entry<JGOBox, Set<JGONodeAttributeKey>> next = it2.next();
                linkedHashMap2.put(next.getKey(), kotlin.collections.CollectionsKt.toSet((Set) next.getValue()));
            }
            this.pendingAttributes.clear();
            map2 = linkedHashMap2;
        } finally {
            this.lock.unlock();
        }

        // Re-application runs after unlocking and passes null as the value for every recorded
        // attribute of every box.
        for (Map.Entry entry : (Set<Map.Entry>) map2.entrySet()) {
            JGOBox box = (JGOBox) entry.getKey();
            for (JGONodeAttributeKey attrKey : (Set<JGONodeAttributeKey>) entry.getValue()) {
                box.applyAttributeValue(attrKey, null);
            }
        }
    }
}
