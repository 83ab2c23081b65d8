/*
 * Fetches app settings as a suspend call from the previous settings, a client id and property
 * codes, resuming with the new settings.
 */
package app.bridge;

import com.calreren.sdk.property.PropertyCode;
import com.calreren.sdk.infra.JGOInternalAppSettings;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface SettingsRepository {
    Object fetchSettings(JGOInternalAppSettings.Settings previous,
                         String clientId,
                         List<PropertyCode> propertyCodes,
                         Continuation<? super JGOInternalAppSettings.Settings> cont);
}
