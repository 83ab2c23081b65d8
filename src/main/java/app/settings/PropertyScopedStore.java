/*
 * Splits one shared KeyValueStore into per-property namespaces by prefixing every key with the
 * property code and a colon. Reads, writes, removals and bulk puts qualify their keys before
 * delegating, and getKeys reverses this by filtering on the prefix and stripping it. clear is not
 * scoped: it empties the wrapped store for every property at once.
 */
package app.settings;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;


import kotlin.collections.CollectionsKt;

import com.calreren.sdk.property.PropertyCode;

import kotlin.collections.MapsKt;

public class PropertyScopedStore<ValueT> implements PropertyStore<ValueT>
{
    /**
     * Backing store that holds the qualified keys of all properties together.
     */
    public final KeyValueStore<ValueT> wrapped;

    public PropertyScopedStore(final KeyValueStore<ValueT> wrapped) {
        Intrinsics.checkNotNullParameter(wrapped, "wrapped");
        this.wrapped = wrapped;
    }
    
    @Override
	public ValueT getValue(final PropertyCode propertyCode, final String key) {
        Intrinsics.checkNotNullParameter(propertyCode, "propertyCode");
        Intrinsics.checkNotNullParameter(key, "key");
        return this.wrapped.getValue(this.qualifyKey(key, propertyCode));
    }
    
    @Override
	public void putValue(final PropertyCode propertyCode, final String key, final ValueT value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        this.wrapped.putValue(this.qualifyKey(key, propertyCode), value);
    }
    
    @Override
    public List<String> getKeys(final PropertyCode propertyCode) {
        // Qualifying an empty key yields just the prefix, e.g. "A1:" for code A1.
        final String prefix = this.qualifyKey("", propertyCode);
        final Iterable<String> keys = this.wrapped.getKeys();
        final ArrayList<String> list = new ArrayList<>();
        for (final String next : keys) {
            // Case-sensitive match (ignoreCase is false); with prefix "A1:", keys "A1:x", "B2:y"
            // and "A1:z" keep "A1:x" and "A1:z", which the next loop turns into "x" and "z".
            if (kotlin.text.StringsKt.startsWith(next, prefix, false)) {
                list.add(next);
            }
        }
        final ArrayList<String> list2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (final String key : list) {
            list2.add(kotlin.text.StringsKt.removePrefix(key, prefix));
        }
        return list2;
    }
    
    @Override
	public void clear() {
        this.wrapped.clear();
    }
    
    @Override
	public void putAll(final PropertyCode propertyCode, final Map<String, ? extends ValueT> map) {
        Intrinsics.checkNotNullParameter(propertyCode, "propertyCode");
        Intrinsics.checkNotNullParameter(map, "entries");
        final KeyValueStore<ValueT> wrapped = this.wrapped;
        // Every qualified entry is built first, in the caller's iteration order, so the wrapped
        // store receives one bulk putAll instead of one write per entry.
        final Map<String, ValueT> qualified = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (final Map.Entry<String, ? extends ValueT> entry : map.entrySet()) {
            qualified.put(this.qualifyKey(entry.getKey(), propertyCode), entry.getValue());
        }
        wrapped.putAll(qualified);
    }
    
    @Override
	public void remove(final PropertyCode propertyCode, final String key) {
        Intrinsics.checkNotNullParameter(propertyCode, "propertyCode");
        Intrinsics.checkNotNullParameter(key, "key");
        this.wrapped.remove(this.qualifyKey(key, propertyCode));
    }
    
    // Prefixes the key with the property code, as "code:key"
    public String qualifyKey(final String s, final PropertyCode propertyCode) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        final StringBuilder sb = new StringBuilder();
        sb.append(propertyCode.value);
        sb.append(':');
        sb.append(s);
        return sb.toString();
    }
}
