/*
 * Interface holding the active PropertyCode and a list of property key strings, both readable and
 * writable.
 */
package app.settings;

import java.util.List;

import com.calreren.sdk.property.PropertyCode;

public interface PropertyKeyStore
{
	PropertyCode getActivePropertyCode();
	List<String> getPropertyKeys();
	void setActivePropertyCode(final PropertyCode p0);
	void setPropertyKeys(final List<String> p0);
}
