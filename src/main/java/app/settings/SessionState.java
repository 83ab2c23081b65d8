/*
 * Interface for per-session state: user, device and app identifiers, tokens, the current, previous
 * and start scenes and content, per-scene content flags, system bar themes, badge and retry
 * counters, and calls to reset or clear it.
 */
package app.settings;

import com.calreren.sdk.box.JGOContentId;
import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.ui.SystemBarTheme;

public interface SessionState
{
	void resetState();
	boolean isFirstLaunch();
	SystemBarTheme getStatusBarTheme();
	void setKeepScreenOn(final boolean p0);
	void setLastUrl(final String p0);
	void setSessionToken(final String p0);
	void setCurrentScene(final JGOSceneId p0);
	void setStatusBarTheme(final SystemBarTheme p0);
	String getLastUrl();
	long getSessionStartTime();
	JGOSceneId getCurrentScene();
	/**
	 * Content state here is addressed by the pair of scene id and content id, not by content id
	 * alone.
	 */
	boolean isContentRead(final JGOSceneId p0, final JGOContentId p1);
	SystemBarTheme getNavigationBarTheme();
	String getAppId();
	void setAppId(final String p0);
	void clearSession();
	void markPaused();
	boolean isContentLocked(final JGOSceneId p0, final JGOContentId p1);
	/**
	 * Sets a string state for one content item within one scene, using the same scene and content
	 * pair as the read and lock checks.
	 */
	void setContentState(final JGOSceneId p0, final JGOContentId p1, final String p2);
	void clearScene(final JGOSceneId p0);
	int getRetryCount();
	String getUserId();
	JGOSceneId getPreviousScene();
	Integer getBadgeCount();
	void setRetryCount(final int p0);
	JGOContentId getCurrentContent();
	void setUserId(final String p0);
	int getScrollPosition();
	void setCurrentContent(final JGOContentId p0);
	String getDeviceToken();
	JGOContentId getPreviousContent();
	void setNavigationBarTheme(final SystemBarTheme p0);
	void markContentSeen(final JGOContentId p0);
	JGOContentId getLastContent();
	void setBadgeCount(final Integer p0);
	JGOSceneId getStartScene();
	String getDeviceId();

}
