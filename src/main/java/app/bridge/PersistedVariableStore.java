/*
 * Persists variable specs, values and two timestamps per property, and reassembles them into
 * JGOPersistedVariable objects. The constructor opens four key-value stores named variables,
 * variable_value, variable_last_updated and variable_last_requested. Each is wrapped in
 * PropertyScopedStore, so entries are kept per property code and keyed by variable name. Each
 * setter writes one store, and getVariables walks the spec store's keys and joins the other three
 * onto each spec. Every method first passes its property to checkProperty, which subclasses may
 * override since it is not final.
 */
package app.bridge;

import app.core.VariableKey;
import com.calreren.sdk.property.PropertyCode;
import app.settings.KeyValueStoreFactory;
import app.settings.PropertyStore;
import app.settings.VariableStore;
import app.settings.PropertyScopedStore;
import kotlin.collections.MapsKt;
import com.calreren.sdk.network.models.JGOValueModel;
import com.calreren.sdk.persistent.JGOPersistedVariable;
import com.calreren.sdk.persistent.JGOPersistedVariableSpec;
import com.calreren.sdk.persistent.JGOValueModelDatabaseKt;
import com.calreren.sdk.persistent.SerializableDatabaseEncoder;
import com.calreren.sdk.persistent.SerializableDatabaseDecoder;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import kotlin.Pair;

import kotlin.jvm.functions.Function2;
import kotlinx.serialization.KSerializer;

public abstract class PersistedVariableStore
        implements VariableStore {
    public final PropertyStore<JGOPersistedVariableSpec> specs;
    public final PropertyStore<JGOValueModel> values;
    public final PropertyStore<Long> lastUpdated;
    public final PropertyStore<Long> lastRequested;

    public PersistedVariableStore(KeyValueStoreFactory storeFactory) {
        // One serializer supplies both the encoder and the decoder, so specs are read back in the
        // same format they were written in.
        KSerializer<JGOPersistedVariableSpec> specSerializer = JGOPersistedVariableSpec.Companion.serializer();
        Intrinsics.checkNotNullParameter(specSerializer, "serializer");
        this.specs = new PropertyScopedStore<>(storeFactory.createStore("variables", (Function2) new SerializableDatabaseEncoder(
                (KSerializer) specSerializer), (Function2) new SerializableDatabaseDecoder((KSerializer) specSerializer)));
        this.values = new PropertyScopedStore<>(
                JGOValueModelDatabaseKt.getValueModelDatabase(storeFactory, "variable_value"));
        this.lastUpdated = new PropertyScopedStore<>(
                JGOValueModelDatabaseKt.getLongDatabase(storeFactory, "variable_last_updated"));
        this.lastRequested = new PropertyScopedStore<>(
                JGOValueModelDatabaseKt.getLongDatabase(storeFactory, "variable_last_requested"));
    }

    /**
     * Overwrites any earlier value for the same property and variable name; the spec and
     * timestamps are untouched.
     */
    @Override
    public void setValue(PropertyCode property, VariableKey key, JGOValueModel value) {
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        checkProperty(property);
        values.putValue(property, key.name, value);
    }

    @Override
    public Map<VariableKey, JGOPersistedVariable> getVariables(PropertyCode propertyCode) {
        Intrinsics.checkNotNullParameter(propertyCode, "propertyCode");
        checkProperty(propertyCode);
        // Keys come from the spec store alone, so a value or timestamp written without a spec
        // never appears in the result, and a key whose spec reads back null is skipped.
        Iterable<String> keys = specs.getKeys(propertyCode);
        Collection<Pair<VariableKey, JGOPersistedVariable>> pairs = new ArrayList<>();
        for (String key : keys) {
            Pair<VariableKey, JGOPersistedVariable> pair;
            JGOPersistedVariableSpec spec = specs.getValue(propertyCode, key);
            if (spec != null) {
                VariableKey variableKey = new VariableKey(key);
                JGOValueModel value = values.getValue(propertyCode, key);

                // A missing value becomes a JGOValueModel wrapping null, so the variable is still
                // returned.
                if (value == null) {
                    value = new JGOValueModel(null);
                }

                // Missing timestamps default to 0. Example: a spec, no value, lastUpdated 500 and
                // no lastRequested give value(null), requestTime 0 and updateTime 500.
                Long timestamp = lastUpdated.getValue(propertyCode, key);
                long updateTime = timestamp != null ? timestamp.longValue() : 0L;
                Long requested = lastRequested.getValue(propertyCode, key);
                long requestTime = requested != null ? requested.longValue() : 0L;


                // The request time comes before the update time in this constructor call.
                JGOPersistedVariable persist = new JGOPersistedVariable(spec, value, requestTime, updateTime);

                pair = new Pair<>(variableKey, persist);
            } else pair = null;

            if (pair != null) {
                pairs.add(pair);
            }
        }
        // MapsKt.toMap keeps the last pair for a repeated key; an empty key set gives an empty
        // map.
        return MapsKt.toMap(pairs);
    }

    /**
     * Unlike the other setters, only value is null-checked here; property and key go straight to
     * checkProperty and key.name.
     */
    @Override
    public void setSpec(PropertyCode property, VariableKey key, JGOPersistedVariableSpec value) {
        Intrinsics.checkNotNullParameter(value, "value");
        checkProperty(property);
        specs.putValue(property, key.name, value);
    }

    @Override
    public void setLastUpdated(PropertyCode property, VariableKey key, long updateTime) {
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(key, "key");
        checkProperty(property);
        lastUpdated.putValue(property, key.name, updateTime);
    }

    @Override
    public void setLastRequested(PropertyCode property, VariableKey key, long requestTime) {
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(key, "key");
        checkProperty(property);
        lastRequested.putValue(property, key.name, requestTime);
    }

    /**
     * Every read and write in this class calls this first with the property it is about to touch.
     */
    public void checkProperty(PropertyCode property) {
        throw null;
    }
}
