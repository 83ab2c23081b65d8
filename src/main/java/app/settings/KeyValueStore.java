/*
 * Abstract string-keyed store of one value type with single and bulk writes, key listing, removal
 * and clearing; PropertyScopedStore layers property namespaces over it.
 */
package app.settings;

import java.util.List;
import java.util.Map;

public abstract class KeyValueStore<ValueT>
{
	public abstract void clear();
	public abstract ValueT getValue(final String p0);
	public abstract void putValue(final String p0, final ValueT p1);
	public abstract void putAll(final Map<String, ? extends ValueT> p0);
	public abstract List<String> getKeys();
	public abstract void remove(final String p0);
}
