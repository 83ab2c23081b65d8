package app.settings;

import app.core.VariableKey;
import com.calreren.sdk.network.models.JGOValueModel;
import com.calreren.sdk.persistent.JGOPersistedVariable;
import com.calreren.sdk.persistent.JGOPersistedVariableSpec;
import com.calreren.sdk.property.PropertyCode;

import java.util.Map;

/**
 * Persisted variables per property: each variable's spec, value and the times it was last
 * updated and last requested.
 */
public interface VariableStore {
    void setValue(PropertyCode property, VariableKey key, JGOValueModel value);

    Map<VariableKey, JGOPersistedVariable> getVariables(PropertyCode propertyCode);

    void setSpec(PropertyCode property, VariableKey key, JGOPersistedVariableSpec value);

    void setLastUpdated(PropertyCode property, VariableKey key, long updateTime);

    void setLastRequested(PropertyCode property, VariableKey key, long requestTime);

    /** Removes every persisted variable of every property. */
    void clear();
}
