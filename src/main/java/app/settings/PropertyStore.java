/*
 * Interface for values keyed by a PropertyCode plus a string key, so the same key can hold a
 * different value per property; PropertyScopedStore implements it.
 */
package app.settings;

import java.util.List;
import java.util.Map;

import com.calreren.sdk.property.PropertyCode;

public interface PropertyStore<ValueT>
{
	ValueT getValue(final PropertyCode p0, final String p1);
	void putValue(final PropertyCode p0, final String p1, final ValueT p2);
	List<String> getKeys(final PropertyCode p0);
	void clear();
	void putAll(final PropertyCode p0, final Map<String, ? extends ValueT> p1);
	void remove(final PropertyCode p0, final String p1);
}
