/*
 * Keeps app and session settings as plain fields and mirrors them into a per-property key/value
 * store. The store comes from PrefsProvider, and each entry is a SettingValue under a
 * JGOSettingKey. Getters go through loadSettings. It fills the fields from the store of whichever
 * property the JGOPropertyManager reports as active, then caches that store in cachedState until
 * the active code changes. Most setters write one key through saveSetting and then assign their
 * field. Several setters only touch memory, and saveAll writes a large batch of fields in one go.
 * The interface methods lower down are thin delegates onto these same fields and setters.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;
import app.bridge.TimeSource;
import app.util.Codec;
import com.calreren.sdk.box.JGOContentId;
import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.persistent.JGOSettingKey;
import com.calreren.sdk.property.JGOProperty;
import com.calreren.sdk.property.JGOPropertyManager;
import com.calreren.sdk.ui.SystemBarTheme;
import kotlin.text.StringsKt;
import location.LocationFix;
import kotlin.collections.MapsKt;
import com.calreren.sdk.property.PropertyCode;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class SettingsStore implements SettingsContract {

    public SystemBarTheme statusBarTheme;
    public SystemBarTheme navBarTheme;
    public String contentProperty;
    public String appId;
    /**
     * Null means no override. loadSettings maps both a missing key and a stored 0 to null, so an
     * override of 0 never survives a reload.
     */
    public Integer overrideAppId;
    public JGOSceneId startTemplateId;
    public JGOContentId startContentId;
    public JGOSceneId homeTemplateId;
    public JGOContentId homeContentId;
    public String previewDataApiKey;
    public String previewDataLastJson;
    public String previewDataConsoleKey;
    public JGOSceneId pushNavToSceneId;
    public JGOContentId pushNavToContentId;
    public String pushNavToSmsKeyword;
    public String googleAnalyticsPropertyId;
    /**
     * The four prompted* flags are returned by getters that do not call loadSettings. They read
     * false until a load or their setter has run.
     */
    public boolean promptedLocationPermission;
    public boolean promptedPushPermission;
    public boolean promptedCameraPermission;
    public boolean promptedBluetoothPermission;
    public String beaconRegions;
    public float origBrightness;
    public String wiEmail;
    public int wiLastNotification;
    public boolean riversHasSentFloodlight;
    public String extraData;
    public String playerId;
    public String sessionKey;
    public String pushToken;
    public String uuid;
    /**
     * Pairs the property code of the last load with its store. It is null until the first
     * loadSettings and is replaced whenever the manager's active code stops matching it.
     */
    public CachedState cachedState;
    /**
     * loadSettings fills this from JP_SETTINGS_SITE, falling back to the manager's active code
     * when that key is missing or blank. setActiveProperty changes it only in memory, and saveAll
     * persists it under JP_SETTINGS_SITE.
     */
    public PropertyCode activeProperty;
    public String jpSettingsServer;
    public boolean jpSettingsDebug;
    public boolean serverIsDebugEnabled;
    public boolean serverForceUpgradeRequired;
    public String serverMinimumVersion;
    public String serverPatronId;
    public String serverResetKey;
    public String versionInstalled;
    public String scenesStack;
    /**
     * Holds the elapsedRealtime reading from markPaused, or 0 after a reset. It lives in memory
     * and only saveAll writes it to WHEN_PAUSED.
     */
    public long whenPaused;
    /**
     * The id that nextNetworkRequestId will hand out next. It is loaded from NETWORK_REQUEST_ID,
     * or 0 when that key is missing.
     */
    public long networkRequestId;
    public int returnTimeoutId;
    public boolean returnTimeoutResetWebview;
    public final TimeSource timeSource;
    public final JGOPropertyManager propertyManager;
    public final PrefsProvider prefsProvider;
    public final Codec codec;
    /**
     * Also supplies the default for jpSettingsDebug when JP_SETTINGS_DEBUG is missing. When true,
     * it lets loadSettings push the stored site back into the property manager.
     */
    public final boolean debugMode;
    public boolean wasConnected;
    public boolean jpSettingsSecure;
    /**
     * Starts as LocationFix.EMPTY. A timestamp of 0 reads as no location in getLocation, and any
     * positive timestamp beats it in updateLocation.
     */
    public LocationFix location;
    public boolean locationStatus;
    public boolean bluetoothStatus;
    /**
     * Uses -1 both here and as the load default when IN_BEACON_ID is missing.
     */
    public int inBeaconId;
    /**
     * startupUrl, locale, onboardingDone, keepScreenOn and textScale live only in memory. Neither
     * loadSettings nor saveAll touches them, so they reset with each new instance.
     */
    public String startupUrl;
    public String locale;
    public boolean onboardingDone;
    public boolean keepScreenOn;
    public float textScale;

    public SettingsStore(
            TimeSource timeSource,
            JGOPropertyManager propertyManager,
            PrefsProvider prefsProvider,
            Codec codec,
            boolean debugMode
    ) {
        // These Kotlin parameter checks throw at construction on a null timeSource, prefsProvider
        // or codec. propertyManager is stored without a check, yet loadSettings calls it on every
        // read.
        Intrinsics.checkNotNullParameter(timeSource, "timeSource");
        Intrinsics.checkNotNullParameter(prefsProvider, "prefsProvider");
        Intrinsics.checkNotNullParameter(codec, "base64");
        this.timeSource = timeSource;
        this.propertyManager = propertyManager;
        this.prefsProvider = prefsProvider;
        this.codec = codec;
        this.debugMode = debugMode;

        // These defaults match the ones loadSettings uses for missing keys. Flags read before the
        // first load therefore agree with those read from a fresh store.
        this.wasConnected = true;
        this.jpSettingsSecure = true;
        this.location = LocationFix.EMPTY;
        this.locationStatus = true;
        this.bluetoothStatus = true;
        this.inBeaconId = -1;
    }

    @Override
    public void markPaused() {
        // The value is kept in memory only. If loadSettings later reloads after a property switch,
        // the stored WHEN_PAUSED value replaces it, and saveAll is what persists it.
        this.whenPaused = this.timeSource.elapsedRealtime();
    }

    @Override
    public void resetWhenPaused() {
        this.whenPaused = 0L;
    }

    @Override
    public long getWhenPaused() {
        // Loads first so the value belongs to the active property. A result of 0 means no pause
        // has been recorded since the last reset or load.
        this.loadSettings();
        return this.whenPaused;
    }

    @Override
    public void clearSessionState() {
        // Clears these fields in memory without writing the store. While the cache still matches
        // the active property, loadSettings does not reload them, so getters return null until
        // saveAll writes the nulls or a property switch brings the stored values back.
        this.sessionKey = null;
        this.scenesStack = null;
        this.whenPaused = 0L;
        this.contentProperty = null;

        this.homeTemplateId = null;
        this.homeContentId = null;
        this.startContentId = null;
        this.startTemplateId = null;

        this.pushNavToSceneId = null;
        this.pushNavToContentId = null;
        this.pushNavToSmsKeyword = null;
    }

    @Override
    public void setScenesStack(String s) {
        this.scenesStack = s;
    }

    @Override
    public String getScenesStack() {
        this.loadSettings();
        return this.scenesStack;
    }

    @Override
    public JGOSceneId getStartTemplateId() {
        this.loadSettings();
        return this.startTemplateId;
    }

    @Override
    public synchronized void setStartTemplateId(JGOSceneId templateId) {
        // saveSetting runs before the assignment because it calls loadSettings, which after a
        // property switch reloads every field. Assigning first would let that reload overwrite the
        // new value. A null id persists as a StringValue holding null.
        this.saveSetting(JGOSettingKey.START_TEMPLATE_ID, (new SettingValue.StringValue(templateId == null ? null : templateId.getValue())));
        this.startTemplateId = templateId;
    }

    @Override
    public boolean isStartChanged(JGOSceneId startTemplateId, JGOContentId startContentId) {
        // Returns true when either id differs from the field. For example, stored (A, X) against
        // (A, Y) gives true, and null against null counts as equal. There is no loadSettings call,
        // so the comparison uses whatever is in memory.
        return !(Intrinsics.areEqual(this.startTemplateId, startTemplateId) && Intrinsics.areEqual(this.startContentId, startContentId));
    }

    @Override
    public JGOSceneId getHomeTemplateId() {
        this.loadSettings();
        return this.homeTemplateId;
    }

    @Override
    public boolean isHomeChanged(JGOSceneId homeTemplateId, JGOContentId homeContentId) {
        // Applies the same rule as isStartChanged to the home ids: true unless both the template
        // and content ids equal the fields.
        return !(Intrinsics.areEqual(this.homeTemplateId, homeTemplateId) && Intrinsics.areEqual(this.homeContentId, homeContentId));
    }

    @Override
    public JGOContentId getHomeContentId() {
        this.loadSettings();
        return this.homeContentId;
    }

    @Override
    public JGOContentId getStartContentId() {
        this.loadSettings();
        return this.startContentId;
    }

    @Override
    public synchronized void setHomeTemplateId(JGOSceneId homeTemplateId) {
        // Follows the same order as the start setters: persist through saveSetting first, then
        // assign, so a reload inside saveSetting cannot undo the assignment.
        this.saveSetting(JGOSettingKey.HOME_TEMPLATE_ID, (new SettingValue.StringValue(homeTemplateId == null ? null : homeTemplateId.getValue())));
        this.homeTemplateId = homeTemplateId;
    }

    @Override
    public synchronized void setHomeContentId(JGOContentId homeContentId) {
        this.saveSetting(JGOSettingKey.HOME_CONTENT_ID, (new SettingValue.StringValue(homeContentId == null ? null : homeContentId.value)));
        this.homeContentId = homeContentId;
    }

    @Override
    public synchronized void setStartContentId(JGOContentId startContentId) {
        this.saveSetting(JGOSettingKey.START_CONTENT_ID, (new SettingValue.StringValue(startContentId == null ? null : startContentId.value)));
        this.startContentId = startContentId;
    }

    @Override
    public String getAppId() {
        this.loadSettings();
        return this.appId;
    }

    @Override
    public synchronized void setAppId(String appId) {
        this.saveSetting(JGOSettingKey.APP_ID, (new SettingValue.StringValue(appId)));
        this.appId = appId;
    }

    @Override
    public Integer getOverrideAppId() {
        this.loadSettings();
        return this.overrideAppId;
    }

    @Override
    public synchronized void setOverrideAppId(Integer overrideAppId) {
        // Persisting 0 here makes the next load report null, because loadSettings turns a stored 0
        // into no override.
        this.saveSetting(JGOSettingKey.OVERRIDE_APP_ID, (new SettingValue.IntValue(overrideAppId)));
        this.overrideAppId = overrideAppId;
    }

    @Override
    public synchronized void setContentProperty(String contentProperty) {
        this.saveSetting(JGOSettingKey.CONTENT_PROPERTY, (new SettingValue.StringValue(contentProperty)));
        this.contentProperty = contentProperty;
    }

    @Override
    public String getContentProperty() {
        this.loadSettings();
        return this.contentProperty;
    }

    @Override
    public synchronized void setSessionKey(String sessionKey) {
        this.saveSetting(JGOSettingKey.SESSION_KEY, (new SettingValue.StringValue(sessionKey)));
        this.sessionKey = sessionKey;
    }

    @Override
    public String getSessionKey() {
        this.loadSettings();
        return this.sessionKey;
    }

    @Override
    public String getUnsupportedSetting() {
        // Triggers a load for the active property and then always returns null.
        this.loadSettings();
        return null;
    }

    @Override
    public synchronized void clearPlayerId(String playerId) {
        // The argument is ignored. Both the stored PLAYER_ID and the field become null.
        this.saveSetting(JGOSettingKey.PLAYER_ID, (new SettingValue.StringValue(null)));
        this.playerId = null;
    }

    @Override
    public String getPlayerId() {
        this.loadSettings();
        return this.playerId;
    }

    @Override
    public void setStatusBarTheme(SystemBarTheme statusBarTheme) {
        JGOSettingKey key = JGOSettingKey.STATUS_BAR_THEME;
        // Themes are stored by enum name, and loadSettings turns the name back into a value with
        // SystemBarTheme.Companion.fromName.
        String name = statusBarTheme == null ? null : statusBarTheme.name();
        this.saveSetting(key, new SettingValue.StringValue(name));
        this.statusBarTheme = statusBarTheme;
    }

    @Override
    public SystemBarTheme getStatusBarTheme() {
        this.loadSettings();
        return this.statusBarTheme;
    }

    @Override
    public void setNavBarTheme(SystemBarTheme navBarTheme) {
        JGOSettingKey key = JGOSettingKey.NAV_BAR_THEME;
        String name = navBarTheme == null ? null : navBarTheme.name();
        this.saveSetting(key, new SettingValue.StringValue(name));
        this.navBarTheme = navBarTheme;
    }

    @Override
    public SystemBarTheme getNavBarTheme() {
        this.loadSettings();
        return this.navBarTheme;
    }

    @Override
    public synchronized void setServerPatronId(String serverPatronId) {
        // The Kotlin null check throws before anything is written, so a null patron id never
        // reaches the store or the field.
        Intrinsics.checkNotNullParameter(serverPatronId, "value");
        this.saveSetting(JGOSettingKey.SERVER_PATRON_ID, (new SettingValue.StringValue(serverPatronId)));
        this.serverPatronId = serverPatronId;
    }

    @Override
    public synchronized void setPushToken(String pushToken) {
        this.saveSetting(JGOSettingKey.PUSH_TOKEN, (new SettingValue.StringValue(pushToken)));
        this.pushToken = pushToken;
    }

    @Override
    public synchronized void setUuid(String uuid) {
        this.saveSetting(JGOSettingKey.UUID, (new SettingValue.StringValue(uuid)));
        this.uuid = uuid;
    }

    @Override
    public String getUuid() {
        this.loadSettings();
        return this.uuid;
    }

    // PREVIEW DATA
    @Override
    public String getPreviewDataApiKey() {
        this.loadSettings();
        return this.previewDataApiKey;
    }

    @Override
    public String getPatronId() {
        this.loadSettings();
        String it = this.serverPatronId;
        // Returns an empty string instead of null when no patron id is stored.
        return it != null ? it : "";
    }

    @Override
    public void setServerResetKey(String serverResetKey) {
        // Held in memory only. saveAll persists it, and a reload after a property switch replaces
        // it with the stored value.
        this.serverResetKey = serverResetKey;
    }

    @Override
    public String getServerResetKey() {
        this.loadSettings();
        return this.serverResetKey;
    }

    @Override
    public String getPushToken() {
        this.loadSettings();
        return this.pushToken;
    }

    @Override
    public void setServerMinimumVersion(String minimumVersion) {
        // Like the reset key, the minimum version and the two server flags below are set in memory
        // only and reach the store through saveAll.
        this.serverMinimumVersion = minimumVersion;
    }

    @Override
    public String getServerMinimumVersion() {
        this.loadSettings();
        return this.serverMinimumVersion;
    }

    @Override
    public void setServerForceUpgradeRequired(boolean forceUpgradeRequired) {
        this.serverForceUpgradeRequired = forceUpgradeRequired;
    }

    @Override
    public void setServerIsDebugEnabled(boolean isDebugEnabled) {
        this.serverIsDebugEnabled = isDebugEnabled;
    }

    @Override
    public boolean isDebugEnabled() {
        this.loadSettings();
        boolean fromServer = this.serverIsDebugEnabled;
        boolean fromJp = this.jpSettingsDebug;
        // Combines the two flags with OR, so either the server flag or the jp flag turns debug on.
        // For example, server false with jp true yields true.
        return fromServer | fromJp;
    }

    @Override
    public void resetServerState() {
        // Clears the three server-supplied values in memory without writing the store.
        this.serverMinimumVersion = null;
        this.serverForceUpgradeRequired = false;
        this.serverIsDebugEnabled = false;
    }

    @Override
    public int getReturnTimeoutId() {
        this.loadSettings();
        return this.returnTimeoutId;
    }

    @Override
    public synchronized void setReturnTimeoutId(int timeoutId) {
        // saveAll does not include RETURN_TIMEOUT_ID or RETURN_TIMEOUT_RESET_WEBVIEW_ID, so these
        // setters are the only writers of those keys in this class.
        this.saveSetting(JGOSettingKey.RETURN_TIMEOUT_ID, (new SettingValue.IntValue(timeoutId)));
        this.returnTimeoutId = timeoutId;
    }

    @Override
    public boolean isReturnTimeoutResetWebview() {
        this.loadSettings();
        return this.returnTimeoutResetWebview;
    }

    @Override
    public synchronized void setReturnTimeoutResetWebview(boolean resetWebviewOnTimeout) {
        this.saveSetting(JGOSettingKey.RETURN_TIMEOUT_RESET_WEBVIEW_ID, (new SettingValue.BoolValue(resetWebviewOnTimeout)));
        this.returnTimeoutResetWebview = resetWebviewOnTimeout;
    }

    public final void saveSetting(JGOSettingKey key, SettingValue value) {
        // Wraps the single entry in a one-item map for putItems.
        Map<JGOSettingKey, SettingValue> arg = MapsKt.mapOf(new Pair<>(key, value));

        // Going through loadSettings makes every write land in the active property's store. It may
        // also reload all fields first, which is why callers assign their field after this
        // returns.
        this.loadSettings().settings.putItems(arg);
    }

    @Override
    public synchronized void savePushNavTo(JGOSceneId sceneId, JGOContentId contentId, String smsKeyword) {
        // Loads once up front so the three keys below go to the active store in a single putItems
        // call.
        CachedState state = this.loadSettings();

        Pair[] arr = {
                (Pair)(new Pair(JGOSettingKey.PUSH_NAVTO_SCENEID, new SettingValue.StringValue( (sceneId==null) ? (String)null : sceneId.getValue())) ),
                (Pair)(new Pair(JGOSettingKey.PUSH_NAVTO_CONTENTID, new SettingValue.StringValue( (contentId==null) ? (String)null : contentId.value)) ),
                (Pair)(new Pair(JGOSettingKey.PUSH_NAVTO_SMSKEYWORD, new SettingValue.StringValue(smsKeyword)) )
        };
        Map<JGOSettingKey, SettingValue> items = MapsKt.mapOf(arr);
        state.settings.putItems(items);

        // loadSettings never reads the push-nav keys back. These three fields therefore change
        // only here and in clearSessionState, and their getters return them without loading.
        this.pushNavToSceneId = sceneId;
        this.pushNavToContentId = contentId;
        this.pushNavToSmsKeyword = smsKeyword;
    }

    @Override
    public JGOSceneId getPushNavToSceneId() { return this.pushNavToSceneId; }

    @Override
    public JGOContentId getPushNavToContentId() {
        return this.pushNavToContentId;
    }

    @Override
    public String getPushNavToSmsKeyword() {
        return this.pushNavToSmsKeyword;
    }

    @Override
    public synchronized long nextNetworkRequestId() {
        // Loads first so the counter comes from the active property's store.
        this.loadSettings();

        // Hands out the current id and persists the next one. With 5 stored, the call returns 5
        // and stores 6. A missing key starts at 0, so the first id is 0. While the active property
        // stays the same, the synchronized lock keeps two callers from getting the same id.
        long current = this.networkRequestId;
        long next = current + 1L;
        this.saveSetting(JGOSettingKey.NETWORK_REQUEST_ID, (new SettingValue.LongValue(next)));

        this.networkRequestId = next;
        return current;
    }

    @Override
    public boolean isLocationStatus() {
        this.loadSettings();
        return this.locationStatus;
    }

    @Override
    public void setLocationStatus(boolean locationStatus) {
        this.loadSettings();
        // Skips the write when the value is unchanged, so repeated calls with the same flag touch
        // the store only through the load.
        if (this.locationStatus == locationStatus) return;

        JGOSettingKey key = JGOSettingKey.LOCATION_STATUS;
        Boolean b = locationStatus;
        this.saveSetting(key, (new SettingValue.BoolValue(b)));
        this.locationStatus = locationStatus;
    }

    @Override
    public boolean isBluetoothStatus() {
        this.loadSettings();
        return this.bluetoothStatus;
    }

    @Override
    public boolean isPromptedCameraPermission() {
        // Returns the field without loading. It reads false before anything has loaded or set it.
        return this.promptedCameraPermission;
    }

    @Override
    public synchronized void setPromptedCameraPermission(boolean flag) {
        this.saveSetting(JGOSettingKey.PROMPTED_CAMERA_PERMISSION, (new SettingValue.BoolValue(flag)));
        this.promptedCameraPermission = flag;
    }

    @Override
    public boolean isPromptedPushPermissionFlag() { return this.promptedPushPermission; }

    @Override
    public synchronized void setPromptedPushPermission(boolean flag) {
        this.saveSetting(JGOSettingKey.PROMPTED_PUSH_PERMISSION, (new SettingValue.BoolValue(flag)));
        this.promptedPushPermission = flag;
    }

    @Override
    public boolean isPromptedLocationPermission() { return this.promptedLocationPermission; }

    @Override
    public synchronized void setPromptedLocationPermission(boolean flag) {
        this.saveSetting(JGOSettingKey.PROMPTED_LOCATION_PERMISSION, (new SettingValue.BoolValue(flag)));
        this.promptedLocationPermission = flag;
    }

    @Override
    public boolean isPromptedBluetoothPermission() { return this.promptedBluetoothPermission; }

    @Override
    public void setPromptedBluetoothPermission(boolean value) {
        // Persists PROMPTED_BLUETOOTH_PERMISSION. saveAll does not include this key, so the value
        // written here is the only one kept.
        this.saveSetting(JGOSettingKey.PROMPTED_BLUETOOTH_PERMISSION, (new SettingValue.BoolValue(value)));
        this.promptedBluetoothPermission = value;
    }

    @Override
    public String getBeaconRegions() { return this.beaconRegions; }

    @Override
    public int getInBeaconId() { return this.inBeaconId; }

    @Override
    public float getOrigBrightness() {
        return this.origBrightness;
    }

    @Override
    public void setOrigBrightness(float value) {

        // Memory only. loadSettings reads ORIG_BRIGHTNESS with a default of 0, and saveAll writes
        // it back.
        this.origBrightness = value;
    }

    @Override
    public void setJpSettingsServer(String value) {

        // The jp server, secure and debug values are set in memory only and reach the store
        // through saveAll.
        this.jpSettingsServer = value;
    }

    @Override
    public void setJpSettingsSecure(boolean value) {

        this.jpSettingsSecure = value;
    }

    @Override
    public void setJpSettingsDebug(boolean flag) {

        this.jpSettingsDebug = flag;
    }

    @Override
    public String getJpSettingsServer()  {
        this.loadSettings();
        return this.jpSettingsServer;
    }

    @Override
    public boolean isJpSettingsSecure() {
        this.loadSettings();
        return this.jpSettingsSecure;
    }

    @Override
    public synchronized void setExtraData(String s) {
        // Persists EXTRA_DATA right away. saveAll writes the same key again from the field, so
        // both paths agree after this assignment.
        this.saveSetting(JGOSettingKey.EXTRA_DATA, (new SettingValue.StringValue(s)));
        this.extraData = s;
    }

    @Override
    public String getExtraData() {
        this.loadSettings();
        return this.extraData;
    }

    @Override
    public LocationFix getLocation() {
        // When GPS_TIMESTAMP is missing, loadSettings builds the location with timestamp 0, so a
        // store without that key yields null here.
        this.loadSettings();
        LocationFix it = this.location;
        // a zero timestamp means no fix has been stored yet
        return it.timestamp>0L ? it : null;
    }

    @Override
    public boolean updateLocation(LocationFix fix) {
        this.loadSettings();
        // The status becomes true in memory even when the reading is rejected below. It reaches
        // the store only on the accepted path, inside saveLocation.
        this.locationStatus = true;

        // only a newer fix replaces the stored one
        LocationFix prevLocation = this.location;
        // Compares against the location loaded for the active property.
        if (fix.timestamp <= prevLocation.timestamp)
            return false;

        // For example, with 1000 stored, an incoming timestamp of 1000 returns false and changes
        // nothing. An incoming 1500 replaces the location and persists every location key.
        this.location = fix;
        this.saveLocation();
        return true;
    }

    public final synchronized void saveLocation() {
        // Writes the coordinates, timestamp, provider, the two derived string forms and
        // LOCATION_STATUS in one batch, so the stored values change together.
        Pair[] pArr = {
                (Pair)(new Pair(JGOSettingKey.GPS_LATITUDE, new SettingValue.FloatValue(this.location.latitude)) ),
                (Pair)(new Pair(JGOSettingKey.GPS_LONGITUDE, new SettingValue.FloatValue(this.location.longitude)) ),
                (Pair)(new Pair(JGOSettingKey.GPS_ALTITUDE, new SettingValue.FloatValue(this.location.altitude)) ),
                (Pair)(new Pair(JGOSettingKey.GPS_SPEED, new SettingValue.FloatValue(this.location.speed)) ),
                (Pair)(new Pair(JGOSettingKey.GPS_BEARING, new SettingValue.FloatValue(this.location.bearing)) ),
                (Pair)(new Pair(JGOSettingKey.GPS_ACCURACY, new SettingValue.FloatValue(this.location.accuracy)) ),
                (Pair)(new Pair(JGOSettingKey.GPS_TIMESTAMP, new SettingValue.LongValue(this.location.timestamp)) ),
                (Pair)(new Pair(JGOSettingKey.GPS_PROVIDER, new SettingValue.StringValue(this.location.provider)) ),
                (Pair)(new Pair(JGOSettingKey.LOCATION_STRING, new SettingValue.StringValue(this.location.toLocationString())) ),
                (Pair)(new Pair(JGOSettingKey.LOCATION_EXTRA, new SettingValue.StringValue(this.location.toExtraString())) ),
                (Pair)(new Pair(JGOSettingKey.LOCATION_STATUS, new SettingValue.BoolValue(this.locationStatus)) )
        };
        Map<JGOSettingKey, SettingValue> pairs = MapsKt.mapOf(pArr);
        Settings2 settings = this.loadSettings().settings;
        settings.putItems(pairs);
    }

    @Override
    public synchronized void clearLocation() {
        // The status is set before saveLocation because saveLocation writes this field. The stored
        // LOCATION_STATUS therefore becomes false along with the empty location.
        this.location = LocationFix.EMPTY;
        this.locationStatus = false;
        this.saveLocation();
    }

    @Override
    public void setActiveProperty(PropertyCode p) {

        // Memory only. saveAll writes it as JP_SETTINGS_SITE, and a reload after a property switch
        // replaces it.
        this.activeProperty = p;
    }

    @Override
    public PropertyCode getActiveProperty() {
        this.loadSettings();
        return this.activeProperty;
    }

    @Override
    public synchronized void saveAll() {
        // The LinkedHashMap keeps array order. A key listed twice, such as WI_EMAIL, keeps its
        // later entry.
        Map<JGOSettingKey, SettingValue> items = new LinkedHashMap<>();
        // Keys not listed here, for example NAV_BAR_THEME, RETURN_TIMEOUT_ID and
        // PROMPTED_BLUETOOTH_PERMISSION, keep whatever their own setters last wrote.
        Pair[] arr = {
            (Pair)(new Pair(JGOSettingKey.SERVER_RESET_KEY, new SettingValue.StringValue(this.serverResetKey)) ),
            (Pair)(new Pair(JGOSettingKey.SERVER_MINIMUM_VERSION, new SettingValue.StringValue(this.serverMinimumVersion)) ),
            (Pair)(new Pair(JGOSettingKey.SERVER_PATRON_ID, new SettingValue.StringValue(this.serverPatronId)) ),
            (Pair)(new Pair(JGOSettingKey.SERVER_IS_DEBUG_ENABLED, new SettingValue.BoolValue(this.serverIsDebugEnabled)) ),
            (Pair)(new Pair(JGOSettingKey.SERVER_IS_FORCE_UPGRADE_REQUIRED, new SettingValue.BoolValue(this.serverForceUpgradeRequired)) ),
            (Pair)(new Pair(JGOSettingKey.VERSION_INSTALLED, new SettingValue.StringValue(this.versionInstalled)) ),
            (Pair)(new Pair(JGOSettingKey.WHEN_PAUSED, new SettingValue.LongValue(this.whenPaused)) ),
            (Pair)(new Pair(JGOSettingKey.NETWORK_REQUEST_ID, new SettingValue.LongValue(this.networkRequestId)) ),
            (Pair)(new Pair(JGOSettingKey.CONTENT_PROPERTY, new SettingValue.StringValue(this.contentProperty)) ),
            (Pair)(new Pair(JGOSettingKey.APP_ID, new SettingValue.StringValue(this.appId)) ),
            (Pair)(new Pair(JGOSettingKey.OVERRIDE_APP_ID, new SettingValue.IntValue(this.overrideAppId)) ),
            (Pair)(new Pair(JGOSettingKey.HOME_TEMPLATE_ID, new SettingValue.StringValue( (this.homeTemplateId==null) ? (String)null : this.homeTemplateId.getValue() )) ),
            (Pair)(new Pair(JGOSettingKey.HOME_CONTENT_ID, new SettingValue.StringValue( (this.homeContentId==null) ? (String)null : this.homeContentId.value )) ),
            (Pair)(new Pair(JGOSettingKey.STATUS_BAR_THEME, new SettingValue.StringValue( (this.statusBarTheme==null) ? (String)null : this.statusBarTheme.name())) ),
            (Pair)(new Pair(JGOSettingKey.START_TEMPLATE_ID, new SettingValue.StringValue( (this.startTemplateId==null) ? (String)null : this.startTemplateId.getValue() )) ),
            (Pair)(new Pair(JGOSettingKey.START_CONTENT_ID, new SettingValue.StringValue( (this.startContentId==null) ? (String)null : this.startContentId.value )) ),
            (Pair)(new Pair(JGOSettingKey.PREVIEWDATA_APIKEY, new SettingValue.StringValue(this.previewDataApiKey)) ),
            (Pair)(new Pair(JGOSettingKey.PREVIEWDATA_CONSOLEKEY, new SettingValue.StringValue(this.previewDataConsoleKey)) ),
            (Pair)(new Pair(JGOSettingKey.PREVIEWDATA_LAST_JSON, new SettingValue.StringValue(this.previewDataLastJson)) ),
            (Pair)(new Pair(JGOSettingKey.PLAYER_ID, new SettingValue.StringValue(this.playerId)) ),
            (Pair)(new Pair(JGOSettingKey.SESSION_KEY, new SettingValue.StringValue(this.sessionKey)) ),
            (Pair)(new Pair(JGOSettingKey.PUSH_TOKEN, new SettingValue.StringValue(this.pushToken)) ),
            (Pair)(new Pair(JGOSettingKey.UUID, new SettingValue.StringValue(this.uuid)) ),
            (Pair)(new Pair(JGOSettingKey.WAS_CONNECTED, new SettingValue.BoolValue(this.wasConnected)) ),
            (Pair)(new Pair(JGOSettingKey.JP_SETTINGS_SITE, new SettingValue.StringValue( (this.activeProperty==null) ? (String)null : this.activeProperty.code )) ),
            (Pair)(new Pair(JGOSettingKey.JP_SETTINGS_SERVER, new SettingValue.StringValue(this.jpSettingsServer)) ),
            (Pair)(new Pair(JGOSettingKey.JP_SETTINGS_SECURE, new SettingValue.BoolValue(this.jpSettingsSecure)) ),
            (Pair)(new Pair(JGOSettingKey.JP_SETTINGS_DEBUG, new SettingValue.BoolValue(this.jpSettingsDebug)) ),
            (Pair)(new Pair(JGOSettingKey.GOOGLE_ANALYTICS_PROPERTYID, new SettingValue.StringValue(this.googleAnalyticsPropertyId)) ),
            (Pair)(new Pair(JGOSettingKey.WI_EMAIL, new SettingValue.StringValue(this.wiEmail)) ),
            (Pair)(new Pair(JGOSettingKey.PROMPTED_CAMERA_PERMISSION, new SettingValue.BoolValue(this.promptedCameraPermission)) ),
            (Pair)(new Pair(JGOSettingKey.PROMPTED_PUSH_PERMISSION, new SettingValue.BoolValue(this.promptedPushPermission)) ),
            (Pair)(new Pair(JGOSettingKey.PROMPTED_LOCATION_PERMISSION, new SettingValue.BoolValue(this.promptedLocationPermission)) ),
            (Pair)(new Pair(JGOSettingKey.BEACON_REGIONS, new SettingValue.StringValue(this.beaconRegions)) ),
            (Pair)(new Pair(JGOSettingKey.IN_BEACON_ID, new SettingValue.IntValue(this.inBeaconId)) ),
            (Pair)(new Pair(JGOSettingKey.GPS_LATITUDE, new SettingValue.FloatValue(this.location.latitude)) ),
            (Pair)(new Pair(JGOSettingKey.GPS_LONGITUDE, new SettingValue.FloatValue(this.location.longitude)) ),
            (Pair)(new Pair(JGOSettingKey.GPS_ALTITUDE, new SettingValue.FloatValue(this.location.altitude)) ),
            (Pair)(new Pair(JGOSettingKey.GPS_ACCURACY, new SettingValue.FloatValue(this.location.accuracy)) ),
            (Pair)(new Pair(JGOSettingKey.GPS_SPEED, new SettingValue.FloatValue(this.location.speed)) ),
            (Pair)(new Pair(JGOSettingKey.GPS_BEARING, new SettingValue.FloatValue(this.location.bearing)) ),
            (Pair)(new Pair(JGOSettingKey.GPS_TIMESTAMP, new SettingValue.LongValue(this.location.timestamp)) ),
            (Pair)(new Pair(JGOSettingKey.GPS_PROVIDER, new SettingValue.StringValue(this.location.provider)) ),
            (Pair)(new Pair(JGOSettingKey.LOCATION_STRING, new SettingValue.StringValue(this.location.toLocationString())) ),
            (Pair)(new Pair(JGOSettingKey.LOCATION_EXTRA, new SettingValue.StringValue(this.location.toExtraString())) ),
            (Pair)(new Pair(JGOSettingKey.LOCATION_STATUS, new SettingValue.BoolValue(this.locationStatus)) ),
            (Pair)(new Pair(JGOSettingKey.BLUETOOTH_STATUS, new SettingValue.BoolValue(this.bluetoothStatus)) ),
            (Pair)(new Pair(JGOSettingKey.ORIG_BRIGHTNESS, new SettingValue.FloatValue(this.origBrightness)) ),
            (Pair)(new Pair(JGOSettingKey.WI_EMAIL, new SettingValue.StringValue(this.wiEmail)) ),
            (Pair)(new Pair(JGOSettingKey.WI_LAST_NOTIFICATION, new SettingValue.IntValue(this.wiLastNotification)) ),
            (Pair)(new Pair(JGOSettingKey.RIVERS_HAS_SENT_FLOODLIGHT, new SettingValue.BoolValue(this.riversHasSentFloodlight)) ),
            (Pair)(new Pair(JGOSettingKey.EXTRA_DATA, new SettingValue.StringValue(this.extraData)) ),
            (Pair)(new Pair(JGOSettingKey.SCENES_STACK, new SettingValue.StringValue(this.scenesStack)) )
        };
        for (Pair pair : arr) {
            items.put((JGOSettingKey) pair.getFirst(), (SettingValue) pair.getSecond());
        }
        // Asks prefsProvider for the manager's current code directly rather than going through
        // loadSettings. If the active property changed since the last load, the fields loaded for
        // the earlier property are written into the current one.
        Settings2 settings = this.prefsProvider.getSettings(this.propertyManager.getActivePropertyCode());
        settings.putItems(items);
    }

    public final synchronized CachedState loadSettings() {
        // The cache is keyed on the code the manager reports now. The first call after a switch
        // rereads the store and overwrites the fields below, including values that were set only
        // in memory.
        PropertyCode property = this.propertyManager.getActivePropertyCode();
        CachedState state = this.cachedState;
        if (state != null) {
            // Compares codes with areEqual, so a new but equal PropertyCode still reuses the
            // cached store.
            if (Intrinsics.areEqual(state.property, property))
                return state;
        }

        Settings2 settings = this.prefsProvider.getSettings(property);
        this.serverResetKey = settings.getString(JGOSettingKey.SERVER_RESET_KEY);
        this.serverPatronId = settings.getString(JGOSettingKey.SERVER_PATRON_ID);
        this.serverMinimumVersion = settings.getString(JGOSettingKey.SERVER_MINIMUM_VERSION);
        Boolean b_isDebugEnabled = settings.getBoolean(JGOSettingKey.SERVER_IS_DEBUG_ENABLED);
        // Missing booleans fall back to false here, while wasConnected, jpSettingsSecure,
        // locationStatus and bluetoothStatus fall back to true further down.
        this.serverIsDebugEnabled = (b_isDebugEnabled != null) ? b_isDebugEnabled : false;
        Boolean b_isForceUpgrade = settings.getBoolean(JGOSettingKey.SERVER_IS_FORCE_UPGRADE_REQUIRED);
        this.serverForceUpgradeRequired = (b_isForceUpgrade != null) ? b_isForceUpgrade : false;
        this.versionInstalled = settings.getString(JGOSettingKey.VERSION_INSTALLED);
        this.scenesStack = settings.getString(JGOSettingKey.SCENES_STACK);
        Integer i_returnTimeoutId = settings.getInt(JGOSettingKey.RETURN_TIMEOUT_ID);
        this.returnTimeoutId = (i_returnTimeoutId != null) ? i_returnTimeoutId : 0;
        Boolean b_returnTimeoutResetWebview = settings.getBoolean(JGOSettingKey.RETURN_TIMEOUT_RESET_WEBVIEW_ID);
        this.returnTimeoutResetWebview = (b_returnTimeoutResetWebview != null) ? b_returnTimeoutResetWebview : false;
        Long l_whenPaused = settings.getLong(JGOSettingKey.WHEN_PAUSED);
        this.whenPaused = (l_whenPaused != null) ? l_whenPaused : 0L;
        this.contentProperty = settings.getString(JGOSettingKey.CONTENT_PROPERTY);
        this.appId = settings.getString(JGOSettingKey.APP_ID);
        Integer i_overrideAppId = settings.getInt(JGOSettingKey.OVERRIDE_APP_ID);
        // zero means no override
        this.overrideAppId = (i_overrideAppId == null || i_overrideAppId.intValue() == 0) ? (Integer)null : i_overrideAppId;

        this.startTemplateId = JGOSceneId.Companion.parseOrNull(settings.getString(JGOSettingKey.START_TEMPLATE_ID));
        this.startContentId = JGOContentId.Companion.parseOrNull(settings.getString(JGOSettingKey.START_CONTENT_ID));
        this.homeTemplateId = JGOSceneId.Companion.parseOrNull(settings.getString(JGOSettingKey.HOME_TEMPLATE_ID));
        this.homeContentId = JGOContentId.Companion.parseOrNull(settings.getString(JGOSettingKey.HOME_CONTENT_ID));
        Long l_networkRequestId = settings.getLong(JGOSettingKey.NETWORK_REQUEST_ID);
        this.networkRequestId = (l_networkRequestId != null) ? l_networkRequestId : 0L;
        String s_theme = settings.getString(JGOSettingKey.STATUS_BAR_THEME);
        this.statusBarTheme = SystemBarTheme.Companion.fromName(s_theme);
        String s_navTheme = settings.getString(JGOSettingKey.NAV_BAR_THEME);
        this.navBarTheme = SystemBarTheme.Companion.fromName(s_navTheme);
        this.previewDataApiKey = settings.getString(JGOSettingKey.PREVIEWDATA_APIKEY);
        this.previewDataConsoleKey = settings.getString(JGOSettingKey.PREVIEWDATA_CONSOLEKEY);
        this.previewDataLastJson = settings.getString(JGOSettingKey.PREVIEWDATA_LAST_JSON);
        this.playerId = settings.getString(JGOSettingKey.PLAYER_ID);
        this.sessionKey = settings.getString(JGOSettingKey.SESSION_KEY);
        String s_bioData = settings.getString(JGOSettingKey.BIOMETRIC_STORED_DATA);
        if (s_bioData != null) {
            this.codec.decodeToBytes(s_bioData);
        }
        String s_bioIV = settings.getString(JGOSettingKey.BIOMETRIC_STORED_IV);
        if (s_bioIV != null) {
            this.codec.decodeToBytes(s_bioIV);
        }

        String s_wiEmail = settings.getString(JGOSettingKey.WI_EMAIL);
        // wiEmail, pushToken, uuid and jpSettingsServer load as an empty string when missing,
        // while most other strings stay null.
        this.wiEmail = (s_wiEmail != null) ? s_wiEmail : "";
        String s_pushToken = settings.getString(JGOSettingKey.PUSH_TOKEN);
        this.pushToken = (s_pushToken != null) ? s_pushToken : "";
        String s_uuid = settings.getString(JGOSettingKey.UUID);
        this.uuid = (s_uuid!=null ? s_uuid : "");

        Boolean b_wasConnected = settings.getBoolean(JGOSettingKey.WAS_CONNECTED);
        this.wasConnected = (b_wasConnected != null) ? b_wasConnected : true;
        String s_jpServer = settings.getString(JGOSettingKey.JP_SETTINGS_SERVER);
        this.jpSettingsServer = (s_jpServer != null) ? s_jpServer : "";

        PropertyCode it;
        String s_jpSite = settings.getString(JGOSettingKey.JP_SETTINGS_SITE);
        // A blank site string is treated like a missing one. For example, "  " falls through to
        // the manager's active code.
        if (s_jpSite != null) {
            if (StringsKt.isBlank(s_jpSite)) s_jpSite = null;
            if (s_jpSite != null) it = new PropertyCode(s_jpSite);
            else it = null;
        } else {
            it = null;
        }
        if (it == null) {
            it = this.propertyManager.getActivePropertyCode();
        }
        this.activeProperty = it;

        // In debug mode the stored site is pushed into the manager when it names a known property.
        // If the manager then reports a different active code, the cache built below is keyed by
        // the earlier code, so the next loadSettings reloads for the new one.
        if (this.debugMode && it!=null) {
            JGOProperty jgoProperty = this.propertyManager.getProperty(it);
            if (jgoProperty!=null) this.propertyManager.setActiveProperty(jgoProperty);
        }

        Boolean b_jpSecure = settings.getBoolean(JGOSettingKey.JP_SETTINGS_SECURE);
        this.jpSettingsSecure = (b_jpSecure!=null ? b_jpSecure : true);
        Boolean b_jpDebug = settings.getBoolean(JGOSettingKey.JP_SETTINGS_DEBUG);
        // With no stored value, the debug flag follows the debugMode passed to the constructor.
        this.jpSettingsDebug = (b_jpDebug!=null ? b_jpDebug : this.debugMode);
        this.googleAnalyticsPropertyId = settings.getString(JGOSettingKey.GOOGLE_ANALYTICS_PROPERTYID);

        Boolean b_cameraPerm = settings.getBoolean(JGOSettingKey.PROMPTED_CAMERA_PERMISSION);
        this.promptedCameraPermission = (b_cameraPerm!=null ? b_cameraPerm : false);
        Boolean b_pushPerm = settings.getBoolean(JGOSettingKey.PROMPTED_PUSH_PERMISSION);
        this.promptedPushPermission = (b_pushPerm!=null ? b_pushPerm : false);
        Boolean b_locationPerm = settings.getBoolean(JGOSettingKey.PROMPTED_LOCATION_PERMISSION);
        this.promptedLocationPermission = (b_locationPerm==null ? false : b_locationPerm);
        this.beaconRegions = settings.getString(JGOSettingKey.BEACON_REGIONS);
        Integer i_beaconId = settings.getInt(JGOSettingKey.IN_BEACON_ID);
        this.inBeaconId = (i_beaconId!=null ? i_beaconId : -1);
        Float bright = settings.getFloat(JGOSettingKey.ORIG_BRIGHTNESS);
        this.origBrightness = (bright!=null ? bright : 0.0f);

        // Load Location values
        Float latitude = settings.getFloat(JGOSettingKey.GPS_LATITUDE);
        // Missing coordinates become -1000 and a missing timestamp becomes 0. getLocation then
        // reports no location because of the zero timestamp.
        float fLatitude = (latitude!=null ? latitude : -1000.0f);
        Float longitude = settings.getFloat(JGOSettingKey.GPS_LONGITUDE);
        float fLongitude = (longitude!=null ? longitude : -1000.0f);
        Float altitude = settings.getFloat(JGOSettingKey.GPS_ALTITUDE);
        float fAltitude = (altitude!=null ? altitude : -1000.0f);
        Float bearing = settings.getFloat(JGOSettingKey.GPS_BEARING);
        float fBearing = (bearing!=null ? bearing : -1000.0f);
        Float speed = settings.getFloat(JGOSettingKey.GPS_SPEED);
        float fSpeed = (speed!=null ? speed : -1000.0f);
        Float accuracy = settings.getFloat(JGOSettingKey.GPS_ACCURACY);
        float fAccuracy = (accuracy!=null ? accuracy : -1000.0f);
        Long time = settings.getLong(JGOSettingKey.GPS_TIMESTAMP);
        this.location = new LocationFix(
                fLatitude,
                fLongitude,
                fAltitude,
                fAccuracy,
                fBearing,
                fSpeed,
                (time!=null ? time : 0L),
                settings.getString(JGOSettingKey.GPS_PROVIDER)
        );
        Boolean b_locationStatus = settings.getBoolean(JGOSettingKey.LOCATION_STATUS);
        // Location and bluetooth status default to true when their keys are absent.
        this.locationStatus = (b_locationStatus!=null ? b_locationStatus : true);

        Boolean b_bluetoothStatus = settings.getBoolean(JGOSettingKey.BLUETOOTH_STATUS);
        this.bluetoothStatus = (b_bluetoothStatus!=null ? b_bluetoothStatus : true);

        String s_wiEmailAddress = settings.getString(JGOSettingKey.WI_EMAIL);
        this.wiEmail = (s_wiEmailAddress!=null ? s_wiEmailAddress : "");

        Integer i_wiLastNotification = settings.getInt(JGOSettingKey.WI_LAST_NOTIFICATION);
        this.wiLastNotification = (i_wiLastNotification != null ? i_wiLastNotification : 0);
        Boolean b_hasSentFloodlight = settings.getBoolean(JGOSettingKey.RIVERS_HAS_SENT_FLOODLIGHT);
        this.riversHasSentFloodlight = (b_hasSentFloodlight!=null ? b_hasSentFloodlight : false);

        this.extraData = settings.getString(JGOSettingKey.EXTRA_DATA);
        // CachedState rejects a null code, so a null active code throws here after the fields have
        // already been filled.
        CachedState newState = new CachedState(property, settings);
        this.cachedState = newState;
        return newState;
    }

    // AppPreferences

    @Override
    public long getLastSyncTime() {
        // Each call consumes a request id. Two calls in a row return n and then n + 1, and both
        // advance the stored counter.
        return this.nextNetworkRequestId();
    }

    @Override
    public String getStartupUrl() {
        return this.startupUrl;
    }

    @Override
    public void setStartupUrl(String startupUrl) {
        this.startupUrl = startupUrl;
    }

    @Override
    public String getFirebaseToken() {
        // Reads PUSH_TOKEN through getPushToken, so it loads first and returns an empty string
        // when the token is missing.
        return this.getPushToken();
    }

    @Override
    public void setFirebaseToken(String firebaseToken) {
        // Persists PUSH_TOKEN right away through setPushToken.
        this.setPushToken(firebaseToken);
    }

    @Override
    public String getLocale() {
        // Returns the loaded server reset key. The locale field written by setLocale is not read
        // here.
        return this.getServerResetKey();
    }

    @Override
    public void setLocale(String locale) {
        this.locale = locale;
    }

    @Override
    public String getTimezone() {
        // Returns the loaded PREVIEWDATA_APIKEY value.
        return this.getPreviewDataApiKey();
    }

    /**
     * Returns an empty string rather than null when nothing is stored.
     */
    @Override
    public String getRegion() {
        // The session's patron id (x-calreren-patron-id) under its caller's name.
        return this.getPatronId();
    }

    @Override
    public void setRegion(String region) {
        // Goes through setServerPatronId, so a null region throws before any write.
        this.setServerPatronId(region);
    }

    @Override
    public void setNotificationsEnabled(boolean enabled) {
        // Sets only the in-memory force-upgrade flag. It reaches the store when saveAll runs.
        this.setServerForceUpgradeRequired(enabled);
    }

    @Override
    public void resetSettings() {
        // Clears the minimum version and the two server flags in memory only.
        this.resetServerState();
    }

    @Override
    public void setActivePropertyCode(PropertyCode p) {
        this.setActiveProperty(p);
    }

    @Override
    public PropertyCode getActivePropertyCode() {
        return this.getActiveProperty();
    }

    @Override
    public String getAppVersion() {
        this.loadSettings();
        // Returns null when VERSION_INSTALLED was never stored for the active property and no
        // setter has filled it.
        return this.versionInstalled;
    }

    @Override
    public synchronized void setAppVersion(String appVersion) {
        // Persists right away. isFirstLaunch turns false once a non-null version is set here.
        this.saveSetting(JGOSettingKey.VERSION_INSTALLED, (new SettingValue.StringValue(appVersion)));
        this.versionInstalled = appVersion;
    }

    @Override
    public String getSplashUrl() {
        // Returns the loaded PLAYER_ID value.
        return this.getPlayerId();
    }

    @Override
    public void setSplashUrl(String splashUrl) {
        // Sets the server reset key in memory only, which getLocale also returns.
        this.setServerResetKey(splashUrl);
    }

    @Override
    public String getAppName() {
        // Returns the loaded SESSION_KEY value.
        return this.getSessionKey();
    }

    @Override
    public void setDebugMode(boolean flag) {
        // Sets the jp debug flag in memory. isDebugMode reports it through the OR in
        // isDebugEnabled.
        this.setJpSettingsDebug(flag);
    }

    @Override
    public boolean isDebugMode() {
        return this.isDebugEnabled();
    }

    @Override
    public void setOnboardingDone(boolean done) {
        this.onboardingDone = done;
    }

    @Override
    public boolean isOnboardingDone() {
        return this.onboardingDone;
    }

    // SessionState

    @Override
    public void resetState() {
        // Clears the session fields in memory only; see clearSessionState.
        this.clearSessionState();
    }

    @Override
    public void clearSession() {
        // Sets the pause time to 0 in memory without writing the store.
        this.resetWhenPaused();
    }

    @Override
    public boolean isFirstLaunch() {
        // Is true whenever getAppVersion returns null for the active property, which includes
        // after a switch to a property with no stored version.
        return this.getAppVersion() == null;
    }

    @Override
    public void setKeepScreenOn(boolean keepScreenOn) {
        this.keepScreenOn = keepScreenOn;
    }

    @Override
    public void setLastUrl(String lastUrl) {
        // Memory only, because setScenesStack does not write SCENES_STACK; saveAll does.
        this.setScenesStack(lastUrl);
    }

    @Override
    public String getLastUrl() {
        return this.getScenesStack();
    }

    @Override
    public void setSessionToken(String sessionToken) {
        // Persists SESSION_KEY right away through setSessionKey.
        this.setSessionKey(sessionToken);
    }

    @Override
    public long getSessionStartTime() {
        // Returns the pause reading from markPaused, or 0.
        return this.getWhenPaused();
    }

    @Override
    public void setCurrentScene(JGOSceneId sceneId) {
        // Persists START_TEMPLATE_ID.
        this.setStartTemplateId(sceneId);
    }

    @Override
    public JGOSceneId getCurrentScene() {
        return this.getStartTemplateId();
    }

    @Override
    public JGOSceneId getPreviousScene() {
        // Returns the home template id.
        return this.getHomeTemplateId();
    }

    @Override
    public void setCurrentContent(JGOContentId contentId) {
        // Persists HOME_CONTENT_ID.
        this.setHomeContentId(contentId);
    }

    @Override
    public JGOContentId getCurrentContent() {
        // Returns the push-nav content id, which lives only in memory.
        return this.getPushNavToContentId();
    }

    @Override
    public JGOContentId getPreviousContent() {
        // Returns the loaded start content id.
        return this.getStartContentId();
    }

    @Override
    public JGOContentId getLastContent() {
        // Returns the loaded home content id.
        return this.getHomeContentId();
    }

    @Override
    public void markContentSeen(JGOContentId contentId) {
        // Persists START_CONTENT_ID.
        this.setStartContentId(contentId);
    }

    @Override
    public synchronized void setContentState(JGOSceneId sceneId, JGOContentId contentId, String state) {
        // Writes all three push-nav keys. The state string goes to PUSH_NAVTO_SMSKEYWORD.
        this.savePushNavTo(sceneId, contentId, state);
    }

    @Override
    public synchronized boolean isContentRead(JGOSceneId sceneId, JGOContentId contentId) {
        // Is true when the pair differs from the stored home ids, using the isHomeChanged rule.
        return this.isHomeChanged(sceneId, contentId);
    }

    @Override
    public synchronized boolean isContentLocked(JGOSceneId sceneId, JGOContentId contentId) {
        // Is true when the pair differs from the start ids in memory.
        return this.isStartChanged(sceneId, contentId);
    }

    @Override
    public synchronized void clearScene(JGOSceneId sceneId) {
        // Persists HOME_TEMPLATE_ID with the given id, or null.
        this.setHomeTemplateId(sceneId);
    }

    @Override
    public SystemBarTheme getNavigationBarTheme() {
        return this.getNavBarTheme();
    }

    @Override
    public void setNavigationBarTheme(SystemBarTheme theme) {
        // Persists NAV_BAR_THEME by enum name.
        this.setNavBarTheme(theme);
    }

    @Override
    public int getRetryCount() {
        // getRetryCount and getScrollPosition both read RETURN_TIMEOUT_ID, so they always return
        // the same number.
        return this.getReturnTimeoutId();
    }

    @Override
    public void setRetryCount(int retryCount) {
        this.setReturnTimeoutId(retryCount);
    }

    @Override
    public String getUserId() {
        // Returns CONTENT_PROPERTY, while setUserId writes SERVER_PATRON_ID.
        return this.getContentProperty();
    }

    @Override
    public void setUserId(String userId) {
        // A null user id throws in setServerPatronId.
        this.setServerPatronId(userId);
    }

    @Override
    public Integer getBadgeCount() {
        // After a reload, a stored badge count of 0 reads back as null because of the
        // override-app-id rule. Before a reload, the in-memory 0 is returned.
        return this.getOverrideAppId();
    }

    @Override
    public void setBadgeCount(Integer badgeCount) {
        // Persists OVERRIDE_APP_ID. A value of 0 reads back as null once loadSettings reloads.
        this.setOverrideAppId(badgeCount);
    }

    @Override
    public int getScrollPosition() {
        return this.getReturnTimeoutId();
    }

    @Override
    public String getDeviceToken() {
        // Returns PUSH_TOKEN, or an empty string when it is missing.
        return this.getPushToken();
    }

    @Override
    public JGOSceneId getStartScene() {
        // Returns the push-nav scene id without loading.
        return this.getPushNavToSceneId();
    }

    @Override
    public String getDeviceId() {
        // Returns UUID, or an empty string when it is missing.
        return this.getUuid();
    }

    // DisplayPrefs

    @Override
    public void setAnimationsEnabled(boolean enabled) {
        // Persists PROMPTED_CAMERA_PERMISSION.
        this.setPromptedCameraPermission(enabled);
    }

    @Override
    public boolean isAnimationsEnabled() {
        return this.isPromptedCameraPermission();
    }

    @Override
    public void resetPreferences() {
        // Empties the stored location and sets LOCATION_STATUS to false.
        this.clearLocation();
    }

    @Override
    public String getLanguage() {
        // Returns UUID, the same value as getDeviceId.
        return this.getUuid();
    }

    @Override
    public void setLanguage(String language) {
        // Sets the in-memory locale field only.
        this.setLocale(language);
    }

    @Override
    public boolean isTrackingEnabled() {
        // Reads the bluetooth prompt flag without loading.
        return this.isPromptedBluetoothPermission();
    }

    @Override
    public void setTrackingEnabled(boolean enabled) {
        // Persists PROMPTED_BLUETOOTH_PERMISSION.
        this.setPromptedBluetoothPermission(enabled);
    }

    @Override
    public boolean isDarkMode() {
        // Loads first and returns the location status, which defaults to true.
        return this.isLocationStatus();
    }

    @Override
    public void setDarkMode(boolean darkMode) {
        // Writes LOCATION_STATUS only when the value changes.
        this.setLocationStatus(darkMode);
    }

    @Override
    public boolean isVibrationEnabled() {
        // Reads the location prompt flag without loading.
        return this.isPromptedLocationPermission();
    }

    @Override
    public void setVibrationEnabled(boolean enabled) {
        // Persists PROMPTED_LOCATION_PERMISSION.
        this.setPromptedLocationPermission(enabled);
    }

    @Override
    public void setTextScale(float textScale) {
        // Memory only; no load or save touches textScale.
        this.textScale = textScale;
    }

    @Override
    public float getTextScale() {
        return this.textScale;
    }

    @Override
    public String getEnvironment() {
        // Returns PUSH_TOKEN, the same value as getDeviceToken.
        return this.getPushToken();
    }

    @Override
    public void setEnvironment(String environment) {
        // Persists UUID through setUuid.
        this.setUuid(environment);
    }

    @Override
    public boolean matchesTheme(LocationFix theme) {
        // getLocation returns null when no timestamp is stored, so a null argument matches in that
        // case. Otherwise LocationFix equality decides.
        return Intrinsics.areEqual(this.getLocation(), theme);
    }

    @Override
    public boolean isHighContrast() {
        // Reads the push prompt flag without loading.
        return this.isPromptedPushPermissionFlag();
    }

    @Override
    public void setHighContrast(boolean highContrast) {
        // Persists PROMPTED_PUSH_PERMISSION.
        this.setPromptedPushPermission(highContrast);
    }

    @Override
    public LocationFix getThemeSettings() {
        // Returns null when the stored timestamp is 0.
        return this.getLocation();
    }

    /**
     * Holds the code used by loadSettings to decide whether to reuse the cached store. Both fields
     * are final, so a property switch builds a new instance rather than changing this one.
     */
    public static final class CachedState {
        public final PropertyCode property;
        public final Settings2 settings;

        public CachedState(PropertyCode property, Settings2 settings) {
            Intrinsics.checkNotNullParameter(property, "property");

            this.property = property;
            this.settings = settings;
        }
    }
}
