/*
 * Keeps the camera, notification, location and bluetooth access levels as persisted instance
 * variables in the variable repository, and reports changes to subscribers. awaitPermissionRequest
 * gets a level from the permission checker and passes it to onPermissionChanged.
 * onPermissionChanged drops a level equal to the stored one, emits the pair, then writes the
 * matching variables and display preferences. currentAccessLevel reads those same variables back,
 * so it is the baseline for that comparison. promptForServices walks service keys in list order,
 * setting preferences and "prompted" flags before driving the requests.
 */
package com.calreren.sdk.infra

import app.bridge.PermissionChecker
import app.bridge.SystemSettings
import app.settings.DisplayPrefs
import app.util.ObserverSet
import app.util.Subscribable
import conversions.isTruthy
import com.calreren.sdk.box.JGOVariableRepository
import com.calreren.sdk.monitor.JGOVariableValueType

internal class JGOAppPermissions(
    private val logger: JGOLogger,
    private val variableRepository: JGOVariableRepository,
    private val servicePrefs: DisplayPrefs,
    private val permissionPrompts: PermissionChecker,
    private val systemSettings: SystemSettings
) {
    /**
     * Emissions go only through this private set; outside code sees it read-only as
     * permissionChanges.
     */
    private val mutablePermissionChanges = ObserverSet<Pair<JGOAppPermission, JGOAccessLevel>>()
    val permissionChanges: Subscribable<Pair<JGOAppPermission, JGOAccessLevel>> = mutablePermissionChanges

    val locationStatus = variableRepository.createInstanceVariable(
        name = "location_status",
        type = JGOVariableValueType.BooleanValueType.INSTANCE,
        initialValue = false
    )

    /**
     * Starts true, so NOTIFICATIONS reads as ALWAYS at first, and a first report of ALWAYS is
     * dropped as unchanged without emitting.
     */
    val pushServiceAccepted = variableRepository.createInstanceVariable(
        name = "push_service_accepted",
        type = JGOVariableValueType.BooleanValueType.INSTANCE,
        initialValue = true
    )

    val locationServiceAccepted = variableRepository.createInstanceVariable(
        name = "location_service_accepted",
        type = JGOVariableValueType.BooleanValueType.INSTANCE,
        initialValue = false
    )

    val cameraServiceAccepted = variableRepository.createInstanceVariable(
        name = "camera_service_accepted",
        type = JGOVariableValueType.BooleanValueType.INSTANCE,
        initialValue = false
    )

    val bluetoothServiceAccepted = variableRepository.createInstanceVariable(
        name = "bluetooth_service_accepted",
        type = JGOVariableValueType.BooleanValueType.INSTANCE,
        initialValue = false
    )

    /**
     * Holds the level's jsonValue string rather than a boolean, so LOCATION can record levels
     * other than ALWAYS and NONE.
     */
    val locationAuthorization = variableRepository.createInstanceVariable(
        name = "location_authorization",
        type = JGOVariableValueType.StringValueType.INSTANCE,
        initialValue = JGOAccessLevel.NONE.jsonValue
    )

    /**
     * Returns true only for ALWAYS; any other level gives false. The level is still recorded
     * through onPermissionChanged either way.
     */
    suspend fun awaitPermissionRequest(permission: JGOAppPermission): Boolean {
        val newAccessLevel = permissionPrompts.checkAccessLevel(permission)
        onPermissionChanged(permission, newAccessLevel)
        return newAccessLevel == JGOAccessLevel.ALWAYS
    }

    /**
     * Bluetooth, camera and notifications collapse to ALWAYS or NONE, since they are stored as
     * booleans.
     */
    fun currentAccessLevel(perm: JGOAppPermission) = when (perm) {
        JGOAppPermission.BLUETOOTH -> if (bluetoothServiceAccepted.value.isTruthy()) {
            JGOAccessLevel.ALWAYS
        } else {
            JGOAccessLevel.NONE
        }
        JGOAppPermission.CAMERA -> if (cameraServiceAccepted.value.isTruthy()) {
            JGOAccessLevel.ALWAYS
        } else {
            JGOAccessLevel.NONE
        }
        JGOAppPermission.LOCATION -> {
            // A null value or a string matching no jsonValue falls back to NONE.
            val auth = locationAuthorization.value?.toString()
            JGOAccessLevel.values().firstOrNull { it.jsonValue == auth} ?: JGOAccessLevel.NONE
        }
        JGOAppPermission.NOTIFICATIONS -> if (pushServiceAccepted.value.isTruthy()) {
            JGOAccessLevel.ALWAYS
        } else {
            JGOAccessLevel.NONE
        }
    }

    /**
     * Updates state variables / settings depending on the permission values.
     */
    fun onPermissionChanged(
        perm: JGOAppPermission,
        accessLevel: JGOAccessLevel
    ) {
        // Comparing against stored state means repeated reports of the same level neither log nor
        // emit.
        if (accessLevel == currentAccessLevel(perm)) {
            return
        }
        logger.debug("JGOAppPermissions") {
            val name = perm.name
            val accessLevelName = accessLevel.jsonValue
            "$name access level is now $accessLevelName"
        }
        // The emit happens before the variables below are written.
        mutablePermissionChanges.emit(Pair(perm, accessLevel))

        when (perm) {
            JGOAppPermission.CAMERA -> {
                cameraServiceAccepted.setValue(accessLevel == JGOAccessLevel.ALWAYS, true)
            }
            JGOAppPermission.LOCATION -> {
                // Only ALWAYS counts as enabled. For example, a level other than ALWAYS or NONE
                // sets the three booleans and isDarkMode to false but still stores its own
                // jsonValue in locationAuthorization.
                val isEnabled = accessLevel == JGOAccessLevel.ALWAYS
                locationServiceAccepted.setValue(isEnabled, true)
                servicePrefs.isDarkMode = isEnabled
                locationStatus.setValue(isEnabled, true)
                locationAuthorization.setValue(accessLevel.jsonValue, true)
                // When location is not enabled, preferences are reset after isDarkMode has already
                // been written.
                if (isEnabled.not()) {
                    servicePrefs.resetPreferences()
                }
            }
            JGOAppPermission.NOTIFICATIONS -> {
                pushServiceAccepted.setValue(accessLevel == JGOAccessLevel.ALWAYS, true)
            }
            JGOAppPermission.BLUETOOTH -> {
                bluetoothServiceAccepted.setValue(accessLevel == JGOAccessLevel.ALWAYS, true)
            }
        }
    }

    suspend fun promptForServices(services: Collection<String>) {
        // Location and bluetooth share a single prompt: only the first of them in the list is
        // requested, and if it is granted the matching system settings check follows.
        var settingsHandled = false
        // Keys match case-insensitively and unknown keys are skipped. A repeated "camera" or
        // "push" key prompts again, while repeated location or bluetooth keys do not.
        for (key in services) {
            when (key.lowercase()) {
                "camera" -> {
                    servicePrefs.isAnimationsEnabled = true
                    // If the repository has no such variable, the prompted flag is skipped and the
                    // request still runs.
                    variableRepository.findVariable("camera_service_prompted")
                        ?.setValue(true, persist = true)
                    awaitPermissionRequest(JGOAppPermission.CAMERA)
                }
                "push" -> {
                    servicePrefs.isHighContrast = true
                    variableRepository.findVariable("push_service_prompted")
                        ?.setValue(true, persist = true)
                    awaitPermissionRequest(JGOAppPermission.NOTIFICATIONS)
                }
                "location" -> {
                    servicePrefs.isVibrationEnabled = true
                    variableRepository.findVariable("location_service_prompted")
                        ?.setValue(true, persist = true)
                    if (settingsHandled.not()) {
                        settingsHandled = true
                        val accepted = awaitPermissionRequest(JGOAppPermission.LOCATION)
                        if (accepted) {
                            // The system settings check runs only when the request returned
                            // ALWAYS.
                            systemSettings.checkAccess()
                        }
                    }
                }
                "bluetooth" -> {
                    servicePrefs.isTrackingEnabled = true
                    variableRepository.findVariable("bluetooth_service_prompted")
                        ?.setValue(true, persist = true)
                    // For ["bluetooth", "location"], only bluetooth is requested; location just
                    // sets its preference and prompted flag.
                    if (settingsHandled.not()) {
                        settingsHandled = true
                        val accepted = awaitPermissionRequest(JGOAppPermission.BLUETOOTH)
                        if (accepted) {
                            // Bluetooth uses requestAccess, while location uses checkAccess.
                            systemSettings.requestAccess()
                        }
                    }
                }
            }
        }
    }

    companion object
}
