/*
 * Tracks geofence transitions and the last known location, turning platform fence callbacks into
 * enter and exit events and environment variables. onFenceTransition first restamps a stale fix,
 * stores it through saveCurrentLocationIfNewer, then walks each reported fence id. For each id,
 * the circle or polygon handler updates the fence's status and fires the trigger only when that
 * status changes. Changed statuses are persisted once after the loop, and the in_fences variable
 * is refreshed. Both public methods lock the handler's monitor, which guards lastLocation; the
 * nested call from onFenceTransition reenters that same monitor.
 */
package com.calreren.sdk.location

import com.calreren.sdk.box.JGOVariableRepository
import com.calreren.sdk.geometry.JGOPoint
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.location.fences.JGOCircleFence
import com.calreren.sdk.location.fences.JGOFence
import com.calreren.sdk.location.fences.JGOGeofences
import com.calreren.sdk.location.fences.JGOPolygonFence
import com.calreren.sdk.monitor.JGOVariableValueType
import com.calreren.sdk.network.JGOFencesTrigger
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.report.JGOReports
import location.LocationFix
import app.settings.SettingsContract
import app.bridge.TimeSource
import java.util.HashMap

class JGOLocationHandler internal constructor(
    private val logger: JGOLogger,
    private val locationStore: SettingsContract,
    private val geofences: JGOGeofences,
    private val reports: JGOReports,
    private val variableRepository: JGOVariableRepository,
    private val timeSource: TimeSource,
    private val fencesTrigger: JGOFencesTrigger
) {

    @Synchronized
    fun onFenceTransition(
        fenceIds: Set<String>,
        reportedLocation: LocationFix,
        insideFence: Boolean
    ) {
        // The time source value is divided by 1000 so it matches the seconds unit of the fix's
        // timeSeconds in the age check below.
        val now = timeSource.now() / 1000
        var location = reportedLocation
        val locationDelta = now - location.timeSeconds
        // A fix more than 60 seconds old is rebuilt with now as its time and every other passed
        // field kept. For example, a fix stamped now - 90 gives a delta of 90 and is restamped,
        // while one at exactly now - 60 is kept as reported.
        if (locationDelta > 60) {
            val msg = "reported time is $locationDelta seconds ago, using now()"
            reports.logError(JGOReportEventType.ERROR, "$msg\n")
            location = LocationFix(
                location.latitude,
                location.longitude,
                location.altitude,
                location.accuracy,
                location.bearing,
                location.speed,
                now,
                location.provider
            )
        }
        // Called with logEvent false; a fix that is not newer is not stored, but fence handling
        // still goes on with it.
        saveCurrentLocationIfNewer(location, false)

        val latitude = location.latitude
        val longitude = location.longitude
        val locationExtra = location.locationExtra()

        // Shared prefix of every event string the handlers build; each key ends with " ; " so
        // fence_id and event can be appended directly.
        val summaryStr = buildString {
            append("latitude=")
            append(latitude)
            append(" ; ")
            append("longitude=")
            append(longitude)
            append(" ; ")
            append("location-extra=")
            append(locationExtra)
            append(" ; ")
        }

        // debug
        reports.logInfo(
            JGOReportEventType.DEBUG_FENCE_INFO,
            buildString {
                // Produces a line like enter(lat,lon,extra):id1,id2, with a trailing comma after
                // the last id.
                if (insideFence) {
                    append("enter(")
                } else {
                    append("exit(")
                }
                append(latitude)
                append(',')
                append(longitude)
                append(',')
                append(locationExtra)
                append("):")
                fenceIds.forEach { id ->
                    append(id)
                    append(',')
                }
            }
        )

        // The same props map goes to every handler and trigger call in this transition.
        val props = hashMapOf<String, String>(
            "location" to "$latitude,$longitude",
            "location-extra" to locationExtra
        )
        // Set when any circle or polygon fence status changes, so saveFences is called.
        var changed = false
        // Ids unknown to geofences are skipped, and fence types other than circle and polygon fall
        // through the when with no effect.
        for (id in fenceIds) {
            val fence = geofences.getFence(id)
            if (fence == null) {
                continue
            }

            when (fence.type) {
                JGOFence.FENCE_TYPE_CIRCLE -> {
                    val circleFence = fence as JGOCircleFence
                    // The handler call comes before || so it runs for every fence even once
                    // changed is true; reversed, short-circuiting would skip the remaining fences.
                    changed = handleCircleFence(
                        circleFence,
                        props,
                        summaryStr,
                        insideFence
                    ) || changed
                }
                JGOFence.FENCE_TYPE_POLYGON -> {
                    val polyFence = fence as JGOPolygonFence
                    changed = handlePolygonFence(
                        polyFence,
                        props,
                        summaryStr,
                        location,
                        insideFence
                    ) || changed
                }
            }
        }
        // Statuses are saved once per callback, and only when at least one fence changed.
        if (changed) {
            geofences.saveFences()
        }
        // reuse the existing variable only if it has the expected type
        val insideFencesVar = variableRepository.findVariable("in_fences")
            ?.takeIf { it.valueType == JGOVariableValueType.ObjectValueType.INSTANCE }
            ?: variableRepository.createEnvVariable(
                "in_fences",
                JGOVariableValueType.ObjectValueType.INSTANCE,
                emptyList<Any>()
            )
        // Set on every call, whether or not a status changed, from the geofences' current inside
        // ids.
        insideFencesVar.setValue(geofences.getInsideFenceIds(), true)
    }

    /**
     * Checks for entrance and exit of a polygon fence.
     *
     * When entering and the location lies outside the polygon itself, the fence
     * is only marked as inside its enclosing circle.
     *
     * - [in] polygonFence last computed entry / exit value of a fence
     * - [in] props info about newly entered location to be dispatched to a fence event
     * - [in] summaryStr  text about newly entered location to be output to the debug info
     * - [in] location newly entered location
     * - return true if the fence status changed
     */
    private fun handlePolygonFence(
        polygonFence: JGOPolygonFence,
        props: HashMap<String, String>,
        summaryStr: String,
        location: LocationFix,
        insideFence: Boolean
    ): Boolean {
        return if (insideFence) {
            // An enter is ignored while the fence is inside or only inside its enclosing circle,
            // so a repeated enter callback never raises the enclosing-circle state to full inside.
            if (polygonFence.status == JGOFence.FENCE_STATUS_INSIDE ||
                polygonFence.status == JGOFence.FENCE_STATUS_INSIDE_ENCLOSING_CIRCLE) {
                false
            } else {
                // isFarAway is true exactly when the polygon contains the fix's point; only then
                // is the fence marked inside and an enter event fired.
                val isFarAway = polygonFence.polygon.contains(location.point())
                if (isFarAway) {
                    polygonFence.status = JGOFence.FENCE_STATUS_INSIDE
                    val eventProps = buildString {
                        append(summaryStr)
                        append("fence_id=").append(polygonFence.fenceId).append(" ; ").append("event=fence_enter")
                    }
                    fencesTrigger.enterFence(polygonFence, eventProps, props)
                } else {
                    // Here only the state and a debug line are recorded; no enter event reaches
                    // the trigger, yet true is still returned so the status gets saved.
                    polygonFence.status= JGOFence.FENCE_STATUS_INSIDE_ENCLOSING_CIRCLE
                    this.reports.logInfo(JGOReportEventType.DEBUG_FENCE_INFO, "enter enclosed circle of Poly= ${polygonFence.fenceId},${polygonFence.label},${summaryStr}")
                }
                true
            }
        } else {
            // Any status other than outside, including the enclosing-circle state, produces an
            // exit event.
            if (polygonFence.status == JGOFence.FENCE_STATUS_OUTSIDE) {
                false
            } else {
                polygonFence.status = JGOFence.FENCE_STATUS_OUTSIDE
                val eventProps = buildString {
                    append(summaryStr)
                    append("fence_id=").append(polygonFence.fenceId).append(" ; ").append("event=fence_exit")
                }
                fencesTrigger.exitFence(polygonFence, eventProps, props)
                true
            }
        }
    }

    /**
     * Same enter/exit state machine as the polygon case but with no containment test: it fires the
     * trigger and returns true only when the status flips, so duplicate callbacks are ignored.
     */
    private fun handleCircleFence(
        circleFence: JGOCircleFence,
        props: HashMap<String, String>,
        summaryStr: String,
        insideFence: Boolean
    ): Boolean {
        return if (insideFence) {
            if (circleFence.status == JGOFence.FENCE_STATUS_INSIDE) {
                false
            } else {
                circleFence.status = JGOFence.FENCE_STATUS_INSIDE
                val eventProps = buildString {
                    append(summaryStr)
                    append("fence_id=").append(circleFence.fenceId).append(" ; ").append("event=fence_enter")
                }
                fencesTrigger.enterFence(circleFence, eventProps, props)
                true
            }
        } else {
            if (circleFence.status == JGOFence.FENCE_STATUS_OUTSIDE) {
                false
            } else {
                circleFence.status = JGOFence.FENCE_STATUS_OUTSIDE
                val eventProps = buildString {
                    append(summaryStr)
                    append("fence_id=").append(circleFence.fenceId).append(" ; ").append("event=fence_exit")
                }
                fencesTrigger.exitFence(circleFence, eventProps, props)
                true
            }
        }
    }

    /**
     * Save the last-known-location if [fix] is indeed newer.
     *
     * - [in] fix new location to be saved
     * - [in] logEvent passed on to the report of this location update
     * - return if location is indeed saved (is newer)
     */
    @Synchronized
    fun saveCurrentLocationIfNewer(fix: LocationFix, logEvent: Boolean): Boolean {
        val currentLocation = this.lastLocation
        // Only a strictly greater timeSeconds counts as newer, so an equal time is rejected; the
        // first fix is accepted while lastLocation is null.
        val needSave =
            currentLocation == null || currentLocation.timeSeconds < fix.timeSeconds

        return if (needSave) {
            logger.debug("JGOLocationHandler") { "saveCurrentLocation($fix)" }
            // The in-memory location moves forward before the store is asked, so it changes even
            // when updateLocation returns false.
            lastLocation = fix
            val saved = locationStore.updateLocation(fix)
            if(!saved){
                this.reports.logInfo(JGOReportEventType.DEBUG_LOCATION_INFO, "new location is OLDER than the saved location, so we didn't persist it")
            }
            reports.logLocation(fix, logEvent)

            // The timestamp is stored in milliseconds, e.g. a timeSeconds of 1700 becomes 1700000.
            variableRepository.createEnvVariable(
                "last_location_fix",
                JGOVariableValueType.ObjectValueType.INSTANCE,
                null
            ).also { variable ->
                variable.setValue(
                    mapOf(
                        "latitude" to fix.latitude,
                        "longitude" to fix.longitude,
                        "accuracy" to fix.accuracy,
                        "timestamp" to fix.timeSeconds * 1000
                    ),
                    true
                )
            }
            true
        } else {
            logger.debug("JGOLocationHandler") {
                "ignoring location update at ${fix.timeSeconds}" +
                        " because it isn't newer than current ${currentLocation?.timeSeconds}"
            }
            false
        }
    }

    /**
     * Read and written only inside the synchronized saveCurrentLocationIfNewer.
     */
    private var lastLocation: LocationFix? = null

    companion object
}
