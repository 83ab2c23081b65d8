/*
 * Maps each setting constant to a fixed string that getKey returns, so other code can name a
 * setting by constant and still get the exact string it stands for. The string often differs from
 * the constant's identifier. For example, PLAYER_ID carries "name" and SERVER_PATRON_ID carries
 * "x-calreren-patron-id". Code that needs the string must therefore use getKey() and not name().
 * The enum holds no state beyond this lookup.
 */
package com.calreren.sdk.persistent;

public enum JGOSettingKey {
    // Session
    PLAYER_ID("name"),
    SESSION_KEY("session_key"),
    BIOMETRIC_STORED_DATA("biometric_stored_data"),
    BIOMETRIC_STORED_IV("biometric_stored_iv"),
    PUSH_TOKEN("push_token"),
    MAC_ADDRESS("mac_address"),
    WAS_CONNECTED("was_connected"),
    UUID("uuid"),

    // JP settings
    JP_SETTINGS_SERVER("jp_server"),
    JP_SETTINGS_SERVER_IP("jp_server_ip"),
    JP_SETTINGS_SITE("jp_site"),
    JP_SETTINGS_SECURE("jp_secure_connection"),
    JP_SETTINGS_DEBUG("jp_debug"),

    // Server Flags and Configs
    SERVER_IS_DEBUG_ENABLED("debug_enabled"),
    SERVER_IS_FORCE_UPGRADE_REQUIRED("force_upgrade_required"),
    SERVER_MINIMUM_VERSION("force_upgrade_minimum_version"),
    SERVER_PATRON_ID("x-calreren-patron-id"),
    SERVER_RESET_KEY("server_reset_key"),

    // Scene Stack
    SCENES_STACK("scene_stack"),
    WHEN_PAUSED("when_paused"),

    VERSION_INSTALLED("version_installed"),

    // Network Stuff
    NETWORK_REQUEST_ID("request_id"),
    CONTENT_PROPERTY("content_property"),

    // App Config
    APP_ID("appId"),
    OVERRIDE_APP_ID("overrideAppId"),
    START_TEMPLATE_ID("startTemplateId"),
    START_CONTENT_ID("startContentId"),
    HOME_TEMPLATE_ID("homeTemplateId"),
    HOME_CONTENT_ID("homeContentId"),
    RETURN_TIMEOUT_ID("returnTimeoutId"),
    RETURN_TIMEOUT_RESET_WEBVIEW_ID("returnTimeoutShouldResetWebview"),
    STATUS_BAR_THEME("statusBarTheme"),
    NAV_BAR_THEME("navigationBarTheme"),

    // Preview Data
    PREVIEWDATA_APIKEY("preview_apikey"),
    PREVIEWDATA_CONSOLEKEY("preview_consoleKey"),
    PREVIEWDATA_LAST_JSON("preview_lastjson"),

    // Location
    GPS_LATITUDE("gps_latitude"),
    GPS_LONGITUDE("gps_longtiude"),
    GPS_ALTITUDE("gps_altitude"),
    GPS_SPEED("gps_speed"),
    GPS_BEARING("gps_bearing"),
    GPS_ACCURACY("gps_accuracy"),
    GPS_TIMESTAMP("gps_timestamp"),
    GPS_PROVIDER("gps_provider"),

    LOCATION_STRING("location_string"),

    LOCATION_EXTRA("location_extra"),
    LOCATION_STATUS("location_services_status"),
    BLUETOOTH_STATUS("bluetooth_status"),

    // Push
    PUSH_NAVTO_SCENEID("push_sceneId"),
    PUSH_NAVTO_CONTENTID("push_contentId"),
    PUSH_NAVTO_SMSKEYWORD("push_smsKeyword"),

    // Misc
    GOOGLE_ANALYTICS_PROPERTYID("ga_propertyId"),
    LONGPOLL_THRESHOLD("longpoll_threshold"),
    LONGPOLL_DELAY("longpoll_delay"),

    // Permissions
    PROMPTED_LOCATION_PERMISSION("prompt_service_location"),
    PROMPTED_BLUETOOTH_PERMISSION("prompt_service_bluetooth"),
    PROMPTED_PUSH_PERMISSION("prompt_service_push"),
    PROMPTED_CAMERA_PERMISSION("prompt_service_camera"),
    PROMPTED_WRITE_CALENDAR_PERMISSION("prompt_service_write_calendar"),

    // Beacons
    BEACON_REGIONS("beacon_regions"),
    IN_BEACON_ID("in_beacon_id"),

    // Misc-Android
    ORIG_BRIGHTNESS("orig_brightness"),

    // WI
    WI_EMAIL("wi_email_username"),
    WI_LAST_NOTIFICATION("wi_last_notification"),
    RIVERS_HAS_SENT_FLOODLIGHT("rivers_has_sent_floodlights"),

    // Cryptography
    SALT("crypto_salt"),


    EXTRA_DATA("extra_data");

    /**
     * Set once per constant when the enum is initialised, and final, so the mapping cannot change
     * while the process runs.
     */
    private final String key;

    /**
     * Enum constructors run only for the constants declared above, so the set of keys is exactly
     * that list and none can be added at runtime.
     */
    JGOSettingKey(String key) {
        this.key = key;
    }

    /**
     * Returns the stored string unchanged. Use it instead of name() or toString(), which both give
     * the constant's identifier.
     */
    public final String getKey() {
        return key;
    }
}
