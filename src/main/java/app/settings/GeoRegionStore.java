/*
 * Keeps geofences and beacons by string id, separately for each PropertyCode, with one call to
 * clear all of it.
 */
package app.settings;

import com.calreren.sdk.location.beacons.JGOBeacon;
import com.calreren.sdk.location.fences.JGOFence;

import java.util.HashMap;
import java.util.Map;

import com.calreren.sdk.property.PropertyCode;

public interface GeoRegionStore
{
	/**
	 * Accepts a map of any JGOFence subtype, while getFences returns a plain JGOFence map.
	 */
	void putFences(final PropertyCode p0, final Map<String, ? extends JGOFence> p1);
	void putBeacons(final PropertyCode p0, final HashMap<String, JGOBeacon> p1);
	Map<String, JGOFence> getFences(final PropertyCode p0);
	HashMap<String, JGOBeacon> getBeacons(final PropertyCode p0);
	void clearGeoData();
}
