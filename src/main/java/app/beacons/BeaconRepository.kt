package app.beacons

import app.settings.GeoRegionStore
import app.util.ObserverSet
import app.util.Subscribable
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.location.beacons.JGOBeacon
import com.calreren.sdk.location.fences.JGOFence
import com.calreren.sdk.property.JGOPropertyManager

/**
 * The beacons of the active property, by beacon identifier, with the store they are saved to.
 * [changes] fires whenever a beacon list arrives; [observers] only when beacons were added,
 * replaced or removed.
 */
class BeaconRepository(
    @JvmField val store: GeoRegionStore,
    @JvmField val logger: JGOLogger,
    @JvmField val propertyManager: JGOPropertyManager,
) {
    /** The beacons that have changed in one update. */
    data class BeaconsChanged(@JvmField val beacons: List<JGOFence>)

    @JvmField
    var beacons: HashMap<String?, JGOBeacon> = hashMapOf()

    val beaconsById: Map<String?, JGOBeacon>
        get() = beacons

    @JvmField
    val changes = ObserverSet<Unit>()

    @JvmField
    val observers = ObserverSet<BeaconsChanged>()

    val beaconsChanged: Subscribable<Unit>
        get() = changes
}
