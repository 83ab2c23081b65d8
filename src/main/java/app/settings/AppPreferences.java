/*
 * Interface for reading and writing app-wide settings, mostly as getter and setter pairs for
 * strings and flags, plus the active PropertyCode, a read-only last sync time and app name, and a
 * call to reset everything.
 */
package app.settings;

import com.calreren.sdk.property.PropertyCode;

public interface AppPreferences
{
	long getLastSyncTime();
	String getStartupUrl();
	String getFirebaseToken();
	void setFirebaseToken(final String p0);
	String getLocale();
	String getTimezone();
	String getRegion();
	void setRegion(final String p0);
	void setLocale(final String p0);
	void setNotificationsEnabled(final boolean p0);
	void setStartupUrl(final String p0);
	void resetSettings();
	void setActivePropertyCode(final PropertyCode p0);
	PropertyCode getActivePropertyCode();
	String getAppVersion();
	String getSplashUrl();
	void setAppVersion(final String p0);
	void setSplashUrl(final String p0);
	String getAppName();
	void setDebugMode(final boolean p0);
	boolean isDebugMode();
	void setOnboardingDone(final boolean p0);
	boolean isOnboardingDone();
}
