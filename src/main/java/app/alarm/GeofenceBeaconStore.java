/*
 * Keeps geofences and beacons per property in a JGOPersistentStore under the fixed keys "fences"
 * and "beacons". Saving and loading go through the tryToSave and tryToLoad helpers, which receive
 * the shared logger.
 */
package app.alarm;

import kotlin.jvm.internal.Intrinsics;

import com.calreren.sdk.property.PropertyCode;
import app.settings.GeoRegionStore;

import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.location.beacons.JGOBeacon;
import com.calreren.sdk.location.fences.JGOFence;
import com.calreren.sdk.persistent.JGOPersistentStore;
import com.calreren.sdk.persistent.JGOPersistentStoreKt;

import java.util.HashMap;
import java.util.Map;

public final class GeofenceBeaconStore implements GeoRegionStore {
    public final JGOPersistentStore store;
    public final JGOLogger logger;

    public GeofenceBeaconStore(JGOPersistentStore store, JGOLogger logger) {
        this.store = store;
        this.logger = logger;
    }

    @Override
    public void putFences(PropertyCode propertyCode, Map<String, ? extends JGOFence> fences) {
        Intrinsics.checkNotNullParameter(propertyCode, "propertyCode");
        Intrinsics.checkNotNullParameter(fences, "fences");
        JGOPersistentStoreKt.tryToSave(store, propertyCode, "fences", fences, logger);
    }

    @Override
    public void putBeacons(PropertyCode propertyCode, HashMap<String, JGOBeacon> data) {
        Intrinsics.checkNotNullParameter(propertyCode, "propertyCode");
        Intrinsics.checkNotNullParameter(data, "data");
        JGOPersistentStoreKt.tryToSave(store, propertyCode, "beacons", data, logger);
    }

    @Override
    public Map<String, JGOFence> getFences(PropertyCode propertyCode) {
        Intrinsics.checkNotNullParameter(propertyCode, "propertyCode");
        return (Map<String, JGOFence>) (Map) JGOPersistentStoreKt.tryToLoad(store, propertyCode, "fences", logger);
    }

    @Override
    public HashMap<String, JGOBeacon> getBeacons(PropertyCode propertyCode) {
        Intrinsics.checkNotNullParameter(propertyCode, "propertyCode");
        // A null result passes this cast, but a loaded Map that isn't a HashMap fails with
        // ClassCastException.
        return (HashMap) JGOPersistentStoreKt.tryToLoad(store, propertyCode, "beacons", logger);
    }

    @Override
    public void clearGeoData() {
        // remove works by key alone, so this drops fences and beacons for every property, not only
        // one. With FilePersistentStore, that deletes each <code>-fences.ser and
        // <code>-beacons.ser file.
        store.remove("fences");
        store.remove("beacons");
    }
}
