package app.beacons

import app.settings.GeoRegionStore
import app.util.ObserverSet
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.location.beacons.JGOBeacon
import com.calreren.sdk.location.fences.JGOFence
import com.calreren.sdk.property.JGOPropertyManager

/**
 * The beacons of the active property, keyed by their identifier, and saved in [store] under the
 * property code.
 */
class BeaconRepository(
    val store: GeoRegionStore,
    val logger: JGOLogger,
    val propertyManager: JGOPropertyManager,
) {
    var beacons: HashMap<String?, JGOBeacon> = HashMap()

    val beaconsById: Map<String?, JGOBeacon> get() = beacons

    /** Told whenever a beacon list has been applied. */
    val changes = ObserverSet<Unit>()
    val beaconsChanged: ObserverSet<Unit> get() = changes

    /** Told with the beacons replaced or removed when a list added or replaced one. */
    val observers = ObserverSet<BeaconsChanged>()

    class BeaconsChanged(val beacons: List<JGOFence>)
}
