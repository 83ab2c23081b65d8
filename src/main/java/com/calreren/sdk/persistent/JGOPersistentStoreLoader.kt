/*
 * Restores geofences, beacons and variables for the active property when the loader is built, and
 * keeps fences and beacons persisted afterwards. Construction first registers change observers
 * that write fences and beacons back whenever they change, then calls restoreState. Fences are
 * restored before variables. saveState writes fences and beacons on demand. Variables are only
 * read from storage here and never written.
 */
package com.calreren.sdk.persistent

import app.beacons.BeaconRepository as BeaconStore
import com.calreren.sdk.box.JGOVariableRepository
import com.calreren.sdk.location.fences.JGOGeofences
import com.calreren.sdk.network.models.JGOValueModel
import com.calreren.sdk.report.JGOReportEventType
import app.settings.GeoRegionStore
import app.settings.PropertyStore
import app.settings.VariableStore
import app.util.observe
import com.calreren.sdk.monitor.JGOVariable

internal class JGOPersistentStoreLoader(
    private val variableRepository: JGOVariableRepository,
    private val geofences: JGOGeofences,
    private val beaconStore: BeaconStore,
    val variableDatabase: VariableStore,
    val unusedVariableDatabase: PropertyStore<JGOValueModel>,
    val fenceDatabase: GeoRegionStore,
) {
    /**
     * The observers are registered before restoreState runs, so they are already active when the
     * restored fences and beacons are assigned.
     */
    init {
        geofences.fencesChanged.observe { geofences.saveFences() }

        beaconStore.beaconsChanged.observe {
            beaconStore.store.putBeacons(
                beaconStore.propertyManager.activePropertyCode,
                beaconStore.beacons
            )
        }
        restoreState()
    }

    internal fun restoreState() {
        // restore fences before variables
        val fences = geofences.fenceDatabase.getFences(geofences.propertyManager.activePropertyCode)
        geofences.reports.logInfo(JGOReportEventType.DEBUG_FENCE_INFO, "#saved_fences= ${fences?.size ?: 0}")
        // A missing saved set is passed as an empty map instead of null.
        geofences.setFences(fences ?: hashMapOf())

        // Beacons are replaced only when stored ones exist; otherwise the current list stays as it
        // is.
        beaconStore.store.getBeacons(beaconStore.propertyManager.activePropertyCode)?.let {
            beaconStore.beacons = it
        }

        // restore variables
        val activePropertyCode = variableRepository.propertyManager.activePropertyCode
        // Each persisted entry is rebuilt into a JGOVariable under its map key. The default and
        // last values are converted from raw form by the spec's type, using the repository's value
        // context and parser, and the variable is tagged with the active property code.
        val loadedVariables = variableRepository.variableDatabase.getVariables(activePropertyCode)
            .mapValues { (key, persisted) ->
                val type = persisted.spec.type.type
                JGOVariable(
                    persisted.spec.name,
                    persisted.spec.source,
                    type,
                    key,
                    persisted.spec.scope,
                    persisted.spec.ttl,
                    type.convert(persisted.spec.defaultValue.value, variableRepository.valueContext, variableRepository.valueParser),
                    type.convert(persisted.lastValue.value, variableRepository.valueContext, variableRepository.valueParser),
                    persisted.lastRequestedTime,
                    persisted.lastUpdatedTime,
                    variableRepository.changeListener,
                    activePropertyCode,
                )
            }
        // The lock is not taken when nothing was loaded.
        if (loadedVariables.isNotEmpty()) {
            // Insertion happens under the repository's variables lock, which is released in
            // finally so that a throwing put or log call cannot leave it held.
            val lock = variableRepository.variablesLock
            lock.lock()
            try {
                // log every loaded variable that replaces one already present
                for ((key, variable) in loadedVariables) {
                    // put returns the previous value, so a non-null result means the key already
                    // existed; the loaded variable replaces it either way.
                    if (variableRepository.variables.put(key, variable) != null) {
                        variableRepository.logger.info("JGOVariableRepository") { "Replaced existing variable: $variable" }
                    }
                }
            } finally {
                lock.unlock()
            }
        }
    }

    /**
     * Writes fences and beacons for the current active property; variables are not saved here.
     */
    fun saveState() {
        geofences.saveFences()
        beaconStore.store.putBeacons(
            beaconStore.propertyManager.activePropertyCode,
            beaconStore.beacons
        )
    }
}
