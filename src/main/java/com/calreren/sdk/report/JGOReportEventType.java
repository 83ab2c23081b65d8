package com.calreren.sdk.report;

/** Represents all possible Event Types that can be reported. */
public enum JGOReportEventType {
    /**
     * Labels are not unique. SMS and SHARE_SMS both use "sms", and ERROR and DEBUG_GENERIC_ERROR
     * both use "error". Tell events apart by constant, not by label.
     */
    APP_START("start"),
    APP_STOP("stop"),
    APP_CRASH("crash"),

    // Scene Events
    SCENE_CHANGE("scene_change"),
    SCENE_VIEW_TIME("scene_view"),
    SCENE_LOAD_TIME("scene_load"),
    LIST_VIEW_TIME("list_view"),

    // User Events
    LOGIN("login"),
    LOGOUT("logout"),

    // Push Events
    PUSH("push"),

    // Location Events
    LOCATION("location"),

    // Beacon Events
    BEACON_ENTER("beacon_enter"),
    BEACON_EXIT("beacon_exit"),
    BEACON_TRIGGER("beacon_trigger"),

    // Geofence Events
    FENCE_ENTER("fence_enter"),
    FENCE_EXIT("fence_exit"),
    FENCE_TRIGGER("fence_trigger"),

    // General Content Events
    WEBVIEW("webview"),
    SCAN("scan"),
    MENU("menu"),
    MARK_CONTENT_READ("mark_content_read"),

    // Open external applications
    URL_SCHEME("url_scheme"),
    MAILTO("mailto"),
    TEL("tel"),
    SMS("sms"),
    HTTP("http"),
    MAP("map"),
    FACEBOOK_CONNECT("facebook_connect"),

    // Tracked Sharing Events
    SHARE("share"),
    SHARE_FACEBOOK("facebook"),
    SHARE_TWITTER("twitter"),
    SHARE_EMAIL("email"),
    SHARE_SMS("sms"),

    // Special types
    UNITY("unity"),
    TAPCENTIVE("tapcentive"),
    USB("usb"),

    // Gt Device Events
    GT_BT_CON("gt_bt_connect"),
    GT_BT_DIS("gt_bt_disconnect"),
    GT_USB_CON("gt_usb_connect"),
    GT_USB_DIS("gt_usb_disconnect"),
    GT_WATCH_CON("gt_watch_connect"),
    GT_WATCH_DIS("gt_watch_disconnect"),

    // iGT Device Events
    IGT_BT_CON("igt_bt_connect"),
    IGT_BT_DIS("igt_bt_disconnect"),

    // SG Device Events
    SG_BT_CON("sg_bt_connect"),
    SG_BT_DIS("sg_bt_disconnect"),

    // General Events
    ERROR("error"),
    INFO("info"),

    // Debug Events (Only Sent when in Debug-Mode)
    DEBUG_GENERIC_INFO("other", true),
    DEBUG_GENERIC_ERROR("error", true), // NOTE: Same label as the normal "error" event, but debug-only
    DEBUG_START_SCENE("start_scene", true),
    DEBUG_FORM("form", true),
    DEBUG_STARTUP("startup", true),
    DEBUG_UUID("uuid", true),
    DEBUG_LOCAL_SCENE_CHANGE("local_scene_change", true),
    DEBUG_LOCAL_SCENE_LOAD("local_scene_load", true),
    DEBUG_BEACON_INFO("beacon_info", true), // NOTE: Dropped by JGOReports even in debug mode
    DEBUG_LOCATION_INFO("location_info", true),
    DEBUG_FENCE_INFO("fence_info", true),
    DEBUG_UNITY_INFO("unity_info", true),
    DEBUG_MEMORY_ERROR("memory_error", true);

    private final String label;
    private final boolean isDebugEvent;

    JGOReportEventType(String label, boolean isDebugEvent) {
        this.label = label;
        this.isDebugEvent = isDebugEvent;
    }

    /**
     * The one-argument form always creates a non-debug event.
     */
    JGOReportEventType(String label) {
        this(label, false);
    }

    public final boolean isDebugEvent() {
        return isDebugEvent;
    }

    public final String getLabel() {
        return label;
    }

    /**
     * Returns the label, not the constant name. This means valueOf(toString()) fails for most
     * constants; for example, APP_START prints "start".
     */
    @Override
    public String toString() {
        return this.label;
    }

}
