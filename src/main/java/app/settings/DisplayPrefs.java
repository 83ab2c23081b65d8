/*
 * Interface for user-facing display and tracking preferences, mostly paired boolean, string and
 * float getters and setters, plus a LocationFix that is both returned as theme settings and passed
 * to matchesTheme.
 */
package app.settings;

import location.LocationFix;

public interface DisplayPrefs
{
	void setAnimationsEnabled(final boolean p0);
	boolean isAnimationsEnabled();
	void resetPreferences();
	String getLanguage();
	boolean isTrackingEnabled();
	void setLanguage(final String p0);
	boolean isDarkMode();
	void setDarkMode(final boolean p0);
	boolean isVibrationEnabled();
	void setVibrationEnabled(final boolean p0);
	void setTextScale(final float p0);
	String getEnvironment();
	boolean matchesTheme(final LocationFix p0);
	void setTrackingEnabled(final boolean p0);
	boolean isDebugMode();
	boolean isHighContrast();
	void setEnvironment(final String p0);
	void setHighContrast(final boolean p0);
	LocationFix getThemeSettings();
	float getTextScale();
}
