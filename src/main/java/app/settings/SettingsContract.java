package app.settings;

import com.calreren.sdk.box.JGOContentId;
import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.property.PropertyCode;
import com.calreren.sdk.ui.SystemBarTheme;

import location.LocationFix;

/**
 * Every setting of the active property that SettingsStore keeps: app preferences, session state
 * and display preferences, plus the server, permission-prompt, push, location and start/home
 * scene settings. The one SettingsStore is handed around under each of these views.
 */
public interface SettingsContract extends AppPreferences, SessionState, DisplayPrefs {
    void markPaused();
    void resetWhenPaused();
    long getWhenPaused();
    void clearSessionState();
    void setScenesStack(String s);
    String getScenesStack();
    JGOSceneId getStartTemplateId();
    void setStartTemplateId(JGOSceneId templateId);
    boolean isStartChanged(JGOSceneId startTemplateId, JGOContentId startContentId);
    JGOSceneId getHomeTemplateId();
    boolean isHomeChanged(JGOSceneId homeTemplateId, JGOContentId homeContentId);
    JGOContentId getHomeContentId();
    JGOContentId getStartContentId();
    void setHomeTemplateId(JGOSceneId homeTemplateId);
    void setHomeContentId(JGOContentId homeContentId);
    void setStartContentId(JGOContentId startContentId);
    void setAppId(String appId);
    Integer getOverrideAppId();
    void setOverrideAppId(Integer overrideAppId);
    void setContentProperty(String contentProperty);
    String getContentProperty();
    void setSessionKey(String sessionKey);
    String getSessionKey();
    String getUnsupportedSetting();
    void clearPlayerId(String playerId);
    String getPlayerId();
    void setNavBarTheme(SystemBarTheme navBarTheme);
    SystemBarTheme getNavBarTheme();
    void setServerPatronId(String serverPatronId);
    void setPushToken(String pushToken);
    void setUuid(String uuid);
    String getUuid();
    String getPreviewDataApiKey();
    String getPatronId();
    void setServerResetKey(String serverResetKey);
    String getServerResetKey();
    String getPushToken();
    void setServerMinimumVersion(String minimumVersion);
    String getServerMinimumVersion();
    void setServerForceUpgradeRequired(boolean forceUpgradeRequired);
    void setServerIsDebugEnabled(boolean isDebugEnabled);
    boolean isDebugEnabled();
    void resetServerState();
    int getReturnTimeoutId();
    void setReturnTimeoutId(int timeoutId);
    boolean isReturnTimeoutResetWebview();
    void setReturnTimeoutResetWebview(boolean resetWebviewOnTimeout);
    void savePushNavTo(JGOSceneId sceneId, JGOContentId contentId, String smsKeyword);
    JGOSceneId getPushNavToSceneId();
    JGOContentId getPushNavToContentId();
    String getPushNavToSmsKeyword();
    long nextNetworkRequestId();
    boolean isLocationStatus();
    void setLocationStatus(boolean locationStatus);
    boolean isBluetoothStatus();
    boolean isPromptedCameraPermission();
    void setPromptedCameraPermission(boolean flag);
    boolean isPromptedPushPermissionFlag();
    void setPromptedPushPermission(boolean flag);
    boolean isPromptedLocationPermission();
    void setPromptedLocationPermission(boolean flag);
    boolean isPromptedBluetoothPermission();
    void setPromptedBluetoothPermission(boolean value);
    String getBeaconRegions();
    int getInBeaconId();
    float getOrigBrightness();
    void setOrigBrightness(float value);
    void setJpSettingsServer(String value);
    void setJpSettingsSecure(boolean value);
    void setJpSettingsDebug(boolean flag);
    String getJpSettingsServer();
    boolean isJpSettingsSecure();
    void setExtraData(String s);
    String getExtraData();
    LocationFix getLocation();
    boolean updateLocation(LocationFix fix);
    void clearLocation();
    void setActiveProperty(PropertyCode p);
    PropertyCode getActiveProperty();
    void saveAll();
}
