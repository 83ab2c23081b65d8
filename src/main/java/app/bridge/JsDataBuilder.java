/*
 * Turns a requested data type name into a one-line JavaScript call whose single-quoted argument is
 * a JSON object. That object holds the request name and the matching value: the active property's
 * API key, the device id, a latitude/longitude pair, a player id or a session key read from
 * preferences. Unknown names get an empty string, and a missing location, player id or session key
 * gives an empty value plus an error field. Text from preferences and the location extra is
 * escaped twice so that it survives both JSON and the single-quoted script literal.
 */
package app.bridge;

import location.LocationFix;
import com.calreren.sdk.JGOSDKDataType;
import com.calreren.sdk.property.JGOPropertyManager;
import app.settings.AppPreferences;
import app.settings.DisplayPrefs;
import kotlin.text.StringsKt;

/**
 * Builds a setCalrerenData(...) script string that carries one requested SDK value as JSON inside a
 * single-quoted argument.
 */
public final class JsDataBuilder {
    public final JGOPropertyManager propertyManager;
    public final DeviceIdentity deviceIdentity;
    public final DisplayPrefs displayPrefs;
    public final AppPreferences preferences;

    public JsDataBuilder(JGOPropertyManager propertyManager, DeviceIdentity deviceIdentity, DisplayPrefs displayPrefs, AppPreferences appPreferences) {
        this.propertyManager = propertyManager;
        this.deviceIdentity = deviceIdentity;
        this.displayPrefs = displayPrefs;
        this.preferences = appPreferences;
    }

    /**
     * Example for the API key type with key k: setCalrerenData('{"requested_data_type":"<str>",
     * "<str>":"k"}'). str is echoed exactly as passed, and each match is made with the ignore-case
     * flag set.
     */
    public final String buildScript(String str) {
        // Holds the JSON text that follows the key, including any extra fields such as
        // location-extra or error.
        String str2;
        StringBuilder strbuf = new StringBuilder();
        strbuf.append("setJoingoData('{\"requested_data_type\":\"");
        strbuf.append(str);
        strbuf.append("\", \"");
        String jsonName = JGOSDKDataType.API_KEY.getJsonName();
        if (StringsKt.equals(str, jsonName, true)) {
            StringBuilder strbuf2 = new StringBuilder();
            strbuf2.append('\"');
            strbuf2.append(propertyManager.getActiveProperty().getApiKey());
            strbuf2.append('\"');
            str2 = strbuf2.toString();
        } else if (StringsKt.equals(str, JGOSDKDataType.DEVICE_TOKEN.getJsonName(), true)) {
            StringBuilder strbuf3 = new StringBuilder();
            strbuf3.append('\"');
            strbuf3.append(deviceIdentity.getDeviceId());
            strbuf3.append('\"');
            str2 = strbuf3.toString();
        } else if (StringsKt.equals(str, JGOSDKDataType.LOCATION.getJsonName(), true)) {
            // getThemeSettings supplies the location fix here; a null fix takes the error branch
            // instead of giving coordinates.
            LocationFix locationFix = displayPrefs.getThemeSettings();
            if (locationFix != null) {
                StringBuilder strbuf4 = new StringBuilder();
                strbuf4.append('\"');
                // Example: latitude 1.5 and longitude -2.0 give "1.5,-2.0" as one quoted string,
                // not as two numbers.
                strbuf4.append(locationFix.latitude);
                strbuf4.append(',');
                strbuf4.append(locationFix.longitude);
                strbuf4.append('\"');
                String location = strbuf4.toString();
                String locationExtraInfo = locationFix.extraInfo();
                if (locationExtraInfo != null) {
                    str2 = location + ", \"location-extra\": \"" + escapeValue(locationExtraInfo) + "\"";
                } else {
                    str2 = location;
                }
            } else {
                // Still writes an empty string for the key so the JSON stays well formed, then
                // adds an error field.
                str2 = "\"\", \"error\":\"no location data available\"";
            }
        } else if (StringsKt.equals(str, JGOSDKDataType.PLAYER_INFO.getJsonName(), true)) {
            CharSequence playerId = preferences.getSplashUrl();
            // Null and empty both count as missing.
            if (playerId != null && playerId.length() != 0) {
                StringBuilder strbuf7 = new StringBuilder();
                strbuf7.append('\"');
                strbuf7.append(escapeValue(playerId.toString()));
                strbuf7.append('\"');
                str2 = strbuf7.toString();
            } else {
                str2 = "\"\", \"error\":\"no playerid available\"";
            }
            // Only the JSON key changes to playerid; requested_data_type was already appended with
            // the caller's original text.
            str = "playerid";
        } else if (StringsKt.equals(str, JGOSDKDataType.SESSION_KEY.getJsonName(), true)) {
            CharSequence sessionKey = preferences.getAppName();
            if (sessionKey != null && sessionKey.length() != 0) {
                StringBuilder strbuf8 = new StringBuilder();
                strbuf8.append('\"');
                strbuf8.append(escapeValue(sessionKey.toString()));
                strbuf8.append('\"');
                str2 = strbuf8.toString();
            } else {
                str2 = "\"\", \"error\":\"no session key available\"";
            }
        } else {
            // For an unknown name foo the result is ('{"requested_data_type":"foo", "foo":""}')
            // after the function name.
            str2 = "\"\"";
        }
        strbuf.append(str);
        strbuf.append("\":");
        strbuf.append(str2);
        strbuf.append("}')");
        return strbuf.toString();
    }

    /**
     * First escapes for JSON, then escapes backslashes again and single quotes for the script
     * literal. Example: a"b becomes a\"b, then a\\"b, which the literal reads back as a\"b and
     * JSON decodes to a"b; it's becomes it\'s.
     */
    private static String escapeValue(String value) {
        String json = value.replace("\\", "\\\\").replace("\"", "\\\"");
        return json.replace("\\", "\\\\").replace("'", "\\'");
    }
}
