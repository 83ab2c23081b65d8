/*
 * Keeps an in-memory map of geofences keyed by fence id, merges each server fences response into
 * it and hands the nearest ones to the device's geofencing service. parseFences builds circle and
 * polygon fences, marks which ones are new or changed, raises fencesPendingRegistration and then
 * calls registerClosestGeofences. When the active property supports beacons, it also merges the
 * response's beacons into beaconRepository. registerClosestGeofences ranks fences by distance, or
 * takes every usable one when no location is known, and does the device work in a background job.
 * That job first waits for any device-wide removal that parseFences started. Losing "always"
 * location access or clearing app data empties the map, and fencesChanged is emitted whenever the
 * map or fence statuses change.
 */
package com.calreren.sdk.location.fences

import app.bridge.AppCycleAdapter
import app.bridge.AppCycleEvents
import app.bridge.PermissionChecker
import app.beacons.BeaconRepository
import com.calreren.sdk.box.JGOVariableRepository
import com.calreren.sdk.geometry.JGOCircle
import com.calreren.sdk.geometry.JGOPoint
import com.calreren.sdk.geometry.JGOPolygon
import com.calreren.sdk.infra.JGOAccessLevel.ALWAYS
import com.calreren.sdk.infra.JGOAppPermission.LOCATION
import com.calreren.sdk.infra.JGOAppPermissions
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.location.beacons.JGOBeacon
import com.calreren.sdk.location.fences.JGOFence.FENCE_STATUS_INSIDE
import com.calreren.sdk.location.fences.JGOFence.FENCE_STATUS_UNKNOWN
import com.calreren.sdk.location.fences.JGOFence.FENCE_TYPE_BEACON
import com.calreren.sdk.location.fences.JGOFence.FENCE_TYPE_CIRCLE
import com.calreren.sdk.location.fences.JGOFence.FENCE_TYPE_POLYGON
import com.calreren.sdk.network.JGOFencesTrigger
import com.calreren.sdk.network.JGONetworkHeaders
import com.calreren.sdk.network.models.JGOFencesModel
import com.calreren.sdk.property.JGOPropertyManager
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.report.JGOReports
import com.calreren.sdk.ui.tasks.JGOExecutor
import app.util.GeoDistance
import app.util.ObserverSet
import app.util.Scheduler
import app.util.observe
import app.util.observeValue
import app.location.DeviceGeofences
import kotlin.math.min
import kotlinx.coroutines.Job
import app.settings.GeoRegionStore
import app.settings.DisplayPrefs
import location.LocationFix

/**
 * Shared state lives in the fields below; the constructor only wires observers, so the map stays
 * empty until parseFences or setFences fills it.
 */
class JGOGeofences internal constructor(
    appCycleEvents: AppCycleEvents,
    private val fencesTrigger: JGOFencesTrigger,
    internal val propertyManager: JGOPropertyManager,
    private val beaconRepository: BeaconRepository,
    private val locationProvider: DisplayPrefs,
    internal val reports: JGOReports,
    private val logger: JGOLogger,
    networkHeaders: JGONetworkHeaders,
    internal val fenceDatabase: GeoRegionStore,
    private val deviceGeofences: DeviceGeofences,
    private val threads: Scheduler,
    @Suppress("UnusedPrivateMember")
    private val permissionPrompts: PermissionChecker,
    private val appPermissions: JGOAppPermissions,
    private val executor: JGOExecutor,
    private val variableRepository: JGOVariableRepository
) {
    /**
     * The fix used at the last registration; it is compared with the next fix to throttle
     * re-registration by time and distance.
     */
    private var lastRegisteredLocation: LocationFix? = null
    /**
     * Set by parseFences and cleared once registration proceeds, so freshly parsed fences bypass
     * the "nothing changed" and throttle checks.
     */
    private var fencesPendingRegistration = false
    /**
     * Holds the background job started when a response has no circles list; registration joins it
     * so that the device-wide removal finishes before new fences are added.
     */
    private var fencesRemoval: Job? = null
    val fencesChanged = ObserverSet<Unit>()
    /**
     * The map is replaced as a whole, never mutated in place, but fence objects inside it are
     * mutated (status, isValid, distance).
     */
    internal var fences = mapOf<String, JGOFence>()

    init {
        // The lambda reads the fence statuses when it is invoked, so the header lists the fences
        // the device is inside at that moment; for example, inside fences 3 and 7 give "3,7".
        networkHeaders.headerProviders += {
            mapOf("x-calreren-in-fences" to getInsideFenceIds().joinToString(","))
        }

        // Only LOCATION changes matter: "always" access triggers registration, and every other
        // access level is treated as location being disabled.
        appPermissions.permissionChanges.observe { (perm, access) ->
            if (perm == LOCATION) {
                if (access == ALWAYS) {
                    registerClosestGeofences()
                } else {
                    handleLocationDisabled()
                }
            }
        }

        appCycleEvents.observeValue(
            object : AppCycleAdapter() {
                // Clearing app data drops the fences from memory but does not touch device
                // registrations.
                override fun onClearAppData() {
                    removeDownloadedFences()
                }
            }
        )
    }

    fun getFence(fenceId: String?): JGOFence? {
        // Returns null for a null or empty id without looking in the map.
        val key = fenceId ?: return null
        return if (key.isEmpty()) null else fences[key]
    }

    /**
     * Every existing fence is first marked invalid and then revalidated if the response still
     * contains it unchanged; changed or new fences replace the entry and are flagged isUpdated.
     * Entries are keyed by fenceId.toString() for both circles and polygons.
     */
    @Suppress("ReturnCount", "NestedBlockDepth", "LongMethod", "ComplexMethod")
    fun parseFences(response: JGOFencesModel) {
        logger.debug(
            tag = LOG_TAG,
            message = {
                "parseFences(circles=${response.circles?.size}, " +
                    "polygons=${response.polygons?.size}, " +
                    "beacons=${response.beacons?.size})"
            }
        )

        // Start by invalidating everything we have
        fences.values.forEach { it.isValid = false }
        // Edits go to a copy, so readers of fences see the old map until the single assignment
        // below.
        val updatedFences = fences.toMutableMap()

        // When the response has no circles list at all, the elvis branch starts a background
        // removal of every device fence and stores its job in fencesRemoval.
        response.circles?.also { circles ->
            for (circleModel in circles) {
                // Circles without a center are skipped.
                val center = circleModel.center ?: continue

                val circle =
                    JGOCircle(
                        JGOPoint.Companion.fromLatLon(center.latitude, center.longitude),
                        circleModel.radius
                    )
                val newFence =
                    JGOCircleFence(circle).apply {
                        status = FENCE_STATUS_UNKNOWN
                        type = FENCE_TYPE_CIRCLE
                        fenceId = circleModel.fenceId
                        label = circleModel.label
                        trigger = circleModel.trigger
                        ttl = circleModel.ttl
                    }
                val existing = updatedFences[circleModel.fenceId.toString()]
                // A missing entry has a null type, which differs from FENCE_TYPE_CIRCLE, so new
                // ids take the replace branch; an entry with the same id but another type is also
                // overwritten.
                val noMatch = existing?.type != FENCE_TYPE_CIRCLE || newFence != existing
                if (noMatch) {
                    newFence.isUpdated = true
                    newFence.isValid = true
                    updatedFences[circleModel.fenceId.toString()] = newFence
                } else {
                    // The non-null assertion holds because a null existing always takes the branch
                    // above.
                    existing!!.isValid = true
                }
            }
        } ?: executor.launchInBackground {
            deviceGeofences.removeAllFences()
        }.also { fencesRemoval = it }

        response.polygons?.also { polygons ->
            for (polygonModel in polygons) {
                // A polygon with a null points list still becomes a fence, built from an empty
                // point list.
                val points = ArrayList<JGOPoint>()
                polygonModel.points?.also { modelPoints ->
                    for (modelPoint in modelPoints) {
                        points += JGOPoint.Companion.fromLatLon(modelPoint.latitude, modelPoint.longitude)
                    }
                }
                val polygon = JGOPolygon(points)
                val newFence =
                    JGOPolygonFence(polygon).apply {
                        status = FENCE_STATUS_UNKNOWN
                        type = FENCE_TYPE_POLYGON
                        fenceId = polygonModel.fenceId
                        label = polygonModel.label
                        trigger = polygonModel.trigger
                        ttl = polygonModel.ttl
                    }
                reports.logInfo(
                    JGOReportEventType.DEBUG_LOCATION_INFO,
                    "enclosing circle for ${newFence.label}: ${polygon.smallestEnclosingCircle}"
                )

                val existing = updatedFences[newFence.fenceId.toString()]
                // The cast runs only when the type check is false, i.e. the existing entry is a
                // polygon, because || short-circuits.
                val noExisting =
                    existing?.type != FENCE_TYPE_POLYGON || newFence != existing as JGOPolygonFence
                if (noExisting) {
                    newFence.isUpdated = true
                    newFence.isValid = true
                    updatedFences[newFence.fenceId.toString()] = newFence
                } else {
                    existing!!.isValid = true
                }
            }
        }

        // Only after both shape lists are merged does the map become visible and observers are
        // notified.
        fences = updatedFences
        // Forces the following registration to run even if the location has not changed since the
        // last one.
        fencesPendingRegistration = true
        fencesChanged.emit(Unit)

        reports.logInfo(
            JGOReportEventType.DEBUG_FENCE_INFO,
            "#fences: ${response.circles?.size ?: 0} circles / ${response.polygons?.size ?: 0} polys"
        )

        // Registration happens on every parse, before beacons are handled, and does nothing if
        // location access is not "always".
        registerClosestGeofences()

        // Beacons are merged into beaconRepository with the same invalidate-then-revalidate
        // scheme, but here entries that stay invalid are removed.
        if (propertyManager.activeProperty.supportBeacon) {
            response.beacons?.also { beacons ->
                beaconRepository.beacons.values.forEach { it.isValid = false }

                var hasChanged = false
                val changedBeacons = ArrayList<JGOFence>()
                // Each beacon model becomes a fresh JGOBeacon that is compared with the stored one
                // by equality.
                for (inBeaconModel in beacons) {
                    val newBeacon = JGOBeacon()
                    newBeacon.status = FENCE_STATUS_UNKNOWN
                    newBeacon.type = FENCE_TYPE_BEACON
                    newBeacon.fenceId = inBeaconModel.fenceId
                    newBeacon.label = inBeaconModel.label
                    newBeacon.trigger = inBeaconModel.trigger
                    newBeacon.ttl = inBeaconModel.ttl
                    newBeacon.major = inBeaconModel.major
                    newBeacon.minor = inBeaconModel.minor
                    newBeacon.uuid = inBeaconModel.uuid
                    inBeaconModel.position?.also {
                        newBeacon.position = JGOPoint.Companion.fromLatLon(it.latitude, it.longitude)
                    }

                    // A beacon with no identifier never matches a stored beacon and goes through
                    // the "new beacon" branch.
                    val beaconKey = newBeacon.jgoBeaconIdentifier
                    val existing: JGOBeacon? =
                        if (beaconKey == null) {
                            null
                        } else {
                            beaconRepository.beacons[beaconKey]
                        }

                    if (existing != null) {
                        if (newBeacon != existing) {
                            // The replaced old beacon, not the new one, goes into changedBeacons;
                            // beacons that were only added set hasChanged but are not listed.
                            changedBeacons += existing
                            newBeacon.isUpdated = true
                            newBeacon.isValid = true
                            beaconRepository.beacons[beaconKey] = newBeacon
                            hasChanged = true
                        } else {
                            existing.isValid = true
                        }
                    } else {
                        // A new beacon is stored without isUpdated, unlike a replaced one.
                        hasChanged = true
                        newBeacon.isValid = true
                        beaconRepository.beacons[beaconKey] = newBeacon
                    }
                }

                // Keys are collected first and removed afterwards so that the map is not changed
                // while it is being iterated.
                val keysToRemove = ArrayList<String?>()
                for ((key, value) in beaconRepository.beacons) {
                    if (!value.isValid) {
                        keysToRemove += key
                        changedBeacons += value
                        hasChanged = true
                    }
                }
                for (key in keysToRemove) {
                    beaconRepository.beacons.remove(key)
                }

                // changes fires whenever a beacon list arrives; observers fire only when a beacon
                // was added, replaced or removed.
                beaconRepository.changes.emit(Unit)
                // Example: if the list only revalidates existing beacons unchanged, changes fires
                // but observers do not.
                if (hasChanged) {
                    beaconRepository.observers.emit(BeaconRepository.BeaconsChanged(changedBeacons))
                }
            }
        }
    }

    // Register only the closest fences, up to the number the device allows.
    fun registerClosestGeofences() {
        // An empty map returns before anything else, so lastRegisteredLocation and the pending
        // flag are left as they were.
        if (fences.isEmpty()) {
            logger.debug(LOG_TAG, message = { "registerClosestGeofences(): No fences" })
            return
        }

        // Device geofences are registered only with "always" location access; otherwise it returns
        // without changing state.
        val currentAccessLevel = appPermissions.currentAccessLevel(LOCATION)
        if (currentAccessLevel != ALWAYS) {
            logger.debug(LOG_TAG, message = { "registerClosestGeofences(): Background location permission required" })
            return
        }

        val previouslyRegisteredLoc = lastRegisteredLocation
        // getThemeSettings on locationProvider supplies the current fix, or null when none is
        // known.
        val newLocation = locationProvider.getThemeSettings()

        // Unless parsed fences await registration, both null also returns here, so the
        // unknown-location branch below otherwise runs only after a fix was registered and the
        // provider now returns null.
        if (!fencesPendingRegistration && newLocation == previouslyRegisteredLoc) {
            // nothing has changed
            return
        }

        // Throttling applies only to repeated registrations with two known fixes: both the time
        // difference and the distance must reach 5. Example: a fix 12 miles away but only 3 time
        // units later returns early, and so does one 4 miles away an hour later.
        if (!fencesPendingRegistration && previouslyRegisteredLoc != null && newLocation != null) {
            val secondsElapsed = newLocation.time - previouslyRegisteredLoc.time
            val milesTraveled =
                GeoDistance.distanceMiles(previouslyRegisteredLoc.point(), newLocation.point())
            logger.debug(
                tag = LOG_TAG,
                message = {
                    "registerClosestGeofences(): " +
                        "It's been $secondsElapsed seconds and we traveled " +
                        "$milesTraveled miles since last register"
                }
            )
            // LATER is 5s a reasonable frequency?
            if (secondsElapsed < 5 /* 5s */) {
                logger.info(
                    LOG_TAG,
                    message = { "registerClosestGeofences(): Haven't waited long enough to re-register ($secondsElapsed seconds)" }
                )
                return
            }
            // LATER is 5 miles a reasonable threshold?
            if (milesTraveled < 5) {
                logger.info(
                    LOG_TAG,
                    message = { "registerClosestGeofences(): Haven't moved far enough to re-register ($milesTraveled miles)" }
                )
                return
            }
        }

        // With no location, the list is all circles followed by polygons that have an enclosing
        // circle, in map iteration order, with no distance ranking.
        val sortedFences: List<JGOFence> =
            if (newLocation == null) {
                // We don't know where we are, grab all circles and any polygons
                // that are eligible to be fenced
                val eligibleFences = ArrayList<JGOFence>()

                for (fence in fences.values) {
                    if (fence.type == FENCE_TYPE_CIRCLE) {
                        eligibleFences += fence
                    }
                }

                for (fence in fences.values) {
                    if (fence.type == FENCE_TYPE_POLYGON) {
                        val polygonFence = fence as JGOPolygonFence
                        if (polygonFence.polygon.smallestEnclosingCircle != null) {
                            eligibleFences += polygonFence
                        }
                    }
                }

                eligibleFences
            } else {
                // Polygons are measured against their smallest enclosing circle; fences whose
                // distance is NaN (polygons without that circle, other types) are left out of the
                // ranking and keep their previous distanceToCurrentLocation.
                val fenceToDistance = hashMapOf<JGOFence, Double>()
                val myLoc = newLocation.point()
                for (fence in fences.values) {
                    val distanceFromDevice =
                        when (fence.type) {
                            FENCE_TYPE_CIRCLE -> myLoc.distanceToCircle_meters((fence as JGOCircleFence).circle)

                            FENCE_TYPE_POLYGON -> {
                                val circle =
                                    (fence as JGOPolygonFence)
                                        .polygon
                                        .smallestEnclosingCircle
                                circle?.let { myLoc.distanceToCircle_meters(it) } ?: Double.NaN
                            }

                            else -> Double.NaN
                        }
                    if (!distanceFromDevice.isNaN()) {
                        fence.distanceToCurrentLocation = distanceFromDevice
                        fenceToDistance[fence] = distanceFromDevice
                    }
                }

                // Ascending distance puts the nearest fences first, so the head of the list is
                // what gets registered.
                fenceToDistance
                    .entries
                    .sortedBy { it.value }
                    .map { it.key }
            }

        // Example: with a fenceLimit of 20 and 25 ranked fences, indexes 0..19 are registered and
        // the remaining 5 are removed from the device; with 8 fences all 8 are registered and
        // nothing is removed.
        val closestFences =
            sortedFences.subList(
                0,
                min(deviceGeofences.fenceLimit, sortedFences.size)
            )
        val farthestFences =
            sortedFences.subList(closestFences.size, sortedFences.size)

        logger.debug(
            LOG_TAG,
            message = {
                "registerClosestGeofences(): found closest ${closestFences.size} " +
                    "of ${sortedFences.size} fences, location=$newLocation"
            }
        )

        // State is updated before the background job runs, so a failure in the job does not
        // restore the pending flag or the previous location.
        lastRegisteredLocation = newLocation
        fencesPendingRegistration = false

        reports.logInfo(
            JGOReportEventType.DEBUG_LOCATION_INFO,
            "closest fences: $closestFences"
        )

        // Both lists are subList views of a list built only in this call, so later map updates do
        // not affect this job.
        executor.launchInBackground {
            // A removal of all device fences started by parseFences ends before these are registered.
            fencesRemoval?.join()
            // This happens only when no fence could be ranked or the device limit is zero, and it
            // clears every device registration.
            if (closestFences.isEmpty()) {
                deviceGeofences.removeAllFences()
                return@launchInBackground
            }

            // A failure while removing the farthest fences is logged and registration of the
            // closest ones still goes ahead.
            if (farthestFences.isNotEmpty()) {
                try {
                    logger.error(
                        tag = LOG_TAG,
                        message = {
                            "registerClosestGeofences(): " +
                                "removing ${farthestFences.size} farthest fences"
                        }
                    )
                    deviceGeofences.removeFences(farthestFences)
                } catch (e: Throwable) {
                    logger.logThrowable(e)
                }
            }

            @Suppress("TooGenericExceptionCaught")
            try {
                logger.error(
                    tag = LOG_TAG,
                    message = {
                        "registerClosestGeofences(): " +
                            "registering ${closestFences.size} closest fences..."
                    }
                )
                // If the device reports that the limit is exceeded, everything is unregistered and
                // the same closest list is added once more; failures of that retry are only
                // logged.
                deviceGeofences.addFences(closestFences)
                logger.error(
                    tag = LOG_TAG,
                    message = {
                        "registerClosestGeofences(): " +
                            "${closestFences.size} fences added"
                    }
                )
            } catch (e: JGOGeofenceLimitExceededException) {
                logger.debug(
                    tag = LOG_TAG,
                    message = {
                        "registerClosestGeofences(): geofence limit exceeded, " +
                            "removing all and registering again"
                    }
                )
                try {
                    deviceGeofences.removeAllFences()
                    logger.info(
                        LOG_TAG,
                        message = {
                            "registerClosestGeofences(): All existing fences unregistered, " +
                                "registering ${closestFences.size} closest fences..."
                        }
                    )
                    deviceGeofences.addFences(closestFences)
                    logger.error(
                        tag = LOG_TAG,
                        message = {
                            "registerClosestGeofences(): " +
                                "${closestFences.size} fences registered"
                        }
                    )
                } catch (e: Throwable) {
                    logger.logThrowable(e)
                }
            } catch (e: JGOGeofencingDisabledException) {
                // Disabled geofencing is logged with the exception's message, with a fixed
                // fallback text, and nothing is retried.
                logger.error(
                    LOG_TAG,
                    message = { e.message ?: "Couldn't registered fences, geofencing disabled" }
                )
            } catch (e: Throwable) {
                logger.logThrowable(e)
            }
        }
    }

    @Suppress("LongMethod", "NestedBlockDepth", "LoopWithTooManyJumpStatements", "ComplexMethod")
    private fun handleLocationDisabled() {
        // The lock covers the state reset and the exit reports; removeDownloadedFences runs after
        // it is released.
        synchronized(this) {
            logger.warn(LOG_TAG, message = { "handleLocationDisabled()" })
            // Forget the last registered location so that the next registration is not throttled.
            lastRegisteredLocation = null

            // Device removal runs in the background, while the in-memory fences are updated
            // synchronously below.
            executor.launchInBackground { deviceGeofences.removeAllFences() }

            // One params map is shared by every exit reported in this pass.
            val fenceExitParams = hashMapOf(Pair("reason", "location_disabled"))
            for (fence in fences.values) {
                // Only fences the device is inside get an exit event; their status becomes unknown
                // so they are not reported again.
                if (fence.status != FENCE_STATUS_INSIDE) {
                    continue
                }

                fence.status = FENCE_STATUS_UNKNOWN

                val fenceId = fence.fenceId
                fencesTrigger.exitFence(
                    fence,
                    "fence_id=$fenceId ; event=fence_exit",
                    fenceExitParams
                )
            }

            // Observers are notified once here for the status changes, and again by
            // removeDownloadedFences when the map is emptied.
            fencesChanged.emit(Unit)
        }

        removeDownloadedFences()
    }

    /**
     * Feeds the fences header; fences whose status is not inside are filtered out.
     */
    fun getInsideFenceIds(): List<Int> =
        fences
            .values
            .filter { it.status == FENCE_STATUS_INSIDE }
            .map { it.fenceId }

    /**
     * Empties the in-memory map and notifies observers; device registrations and the stored fences
     * are left as they are.
     */
    fun removeDownloadedFences() {
        logger.debug(LOG_TAG, message = { "removeAllFences()" })
        setFences(hashMapOf())
        fencesChanged.emit(Unit)
    }

    /**
     * Stores the current map under the active property's code, including any fences still marked
     * invalid.
     */
    fun saveFences() {
        fenceDatabase.putFences(propertyManager.activePropertyCode, fences)
    }

    /**
     * An empty map only adds a report entry before being stored; no observers are notified here,
     * so callers emit fencesChanged themselves.
     */
    fun setFences(newFences: Map<String, JGOFence>) {
        if (newFences.isEmpty()) {
            reports.logInfo(
                JGOReportEventType.DEBUG_FENCE_INFO,
                "has NO fences"
            )
        }
        // toMap takes a copy, so later changes to the caller's map do not reach fences.
        fences = newFences.toMap()
    }

    companion object {
        private const val LOG_TAG: String = "JGOGeofences"
    }
}
