package app.settings;

import com.calreren.sdk.property.PropertyCode;

/**
 * Opens the stored settings of one property.
 */
public interface PrefsProvider {
    Settings2 getSettings(PropertyCode propertyCode);
}
