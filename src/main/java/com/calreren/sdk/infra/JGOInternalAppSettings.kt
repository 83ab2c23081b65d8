/*
 * Reacts to scene-expiration events on an emulator by asking the settings prompt for new property,
 * server, app id, security and debug values, then applying them. The mutex lets only one prompt
 * run at a time. Later events are dropped while it is held, and it is released once the prompt
 * returns or throws. Reports stay disabled while the result is compared with the stored settings,
 * and that comparison can wipe local data, reset server state and restart the app.
 */
package com.calreren.sdk.infra

import com.calreren.sdk.monitor.JGOSceneExpirationMonitor
import com.calreren.sdk.monitor.JGOVariableMonitor
import com.calreren.sdk.network.JGOFencesDownloader
import com.calreren.sdk.network.JGONetworkQueue
import com.calreren.sdk.network.JGOSceneDownloader
import com.calreren.sdk.network.JGOStartupLauncher
import com.calreren.sdk.persistent.JGOPersistentStoreLoader
import com.calreren.sdk.property.JGOPropertyManager
import com.calreren.sdk.report.JGOReports
import com.calreren.sdk.ui.tasks.JGOExecutor
import app.bridge.DeviceIdentity
import app.bridge.SettingsRepository as InternalAppSettingsPrompt
import app.bridge.PlatformInfo
import app.bridge.SceneExpirationBus
import app.util.observe
import app.assets.ImageLoader
import kotlinx.coroutines.sync.Mutex
import com.calreren.sdk.property.PropertyCode
import app.settings.SettingsContract

class JGOInternalAppSettings internal constructor(
    internal val networkQueue: JGONetworkQueue,
    val reports: JGOReports,
    val appSettings: SettingsContract,
    val propertyManager: JGOPropertyManager,
    internal val persistentStoreLoader: JGOPersistentStoreLoader,
    val variableMonitor: JGOVariableMonitor,
    internal val fencesDownloader: JGOFencesDownloader,
    internal val sceneDownloader: JGOSceneDownloader,
    val lifecycle: JGOLifecycle,
    val sceneExpirationMonitor: JGOSceneExpirationMonitor,
    internal val startupLauncher: JGOStartupLauncher,
    val imageLoader: ImageLoader,
    sceneExpirationBus: SceneExpirationBus,
    val internalAppSettingsPrompt: InternalAppSettingsPrompt,
    val executor: JGOExecutor,
    val platform: PlatformInfo,
    val authTokenProvider: DeviceIdentity,
) {
    /**
     * Used both for the current values sent to the prompt and for the values it returns; clearData
     * is always sent as false, so only the returned value can ask for a wipe.
     */
    data class Settings(
        val property: PropertyCode,
        val server: String?,
        val appId: Int?,
        val isSecure: Boolean,
        val clearData: Boolean,
        val isDebugEnabled: Boolean
    )

    private val mutex = Mutex()

    init {
        sceneExpirationBus.expirationEvents.observe {
            // On a device that is not an emulator, the event is ignored.
            if (!platform.isEmulator()) return@observe

            executor.launchInForeground {
                // tryLock does not wait: if a prompt is already open, this event is dropped rather
                // than queued.
                if (!mutex.tryLock()) return@launchInForeground

                val authToken: String
                val result: Settings
                try {
                    val id = authTokenProvider.getDeviceId()
                    // Only the last six characters of the device id are shown after three dots; an
                    // id ending in "a1b2c3d4" gives "...b2c3d4", and an id of six or fewer
                    // characters gives just "...".
                    authToken = "..." + (if (id.length > 6) id.substring(id.length - 6) else "")

                    // The property list is passed only when there are two or more, as a copy
                    // sorted by code; with zero or one, null is passed.
                    result = internalAppSettingsPrompt.fetchSettings(
                        Settings(
                            property = propertyManager.activePropertyCode,
                            server = appSettings.jpSettingsServer,
                            appId = appSettings.overrideAppId,
                            isSecure = appSettings.isJpSettingsSecure,
                            clearData = false,
                            isDebugEnabled = appSettings.isDebugEnabled
                        ),
                        authToken,
                        propertyManager.properties.takeIf { it.size > 1 }
                            ?.let { ArrayList(it).apply { sortBy { p -> p.code } } },
                    )
                } finally {
                    // If fetchSettings throws, the lock is still released and none of the steps
                    // below run.
                    mutex.unlock()
                }

                // Reports are turned back on in the finally block even if a step throws.
                reports.isDisabled = true
                try {
                    // An unknown returned code gives null, which leaves the active property as it
                    // is and does not count as a property change.
                    val property = propertyManager.getProperty(result.property)

                    val propertyChanged = property != null &&
                        appSettings.activeProperty != property.propertyCode
                    // Servers are compared case-insensitively, so "Host" equals "host"; a null
                    // stored server against a non-null result counts as changed.
                    val serverChanged =
                        !appSettings.jpSettingsServer.equals(result.server, ignoreCase = true)
                    val appIdChanged = appSettings.overrideAppId != result.appId
                    val isSecureChanged = appSettings.isJpSettingsSecure != result.isSecure

                    // Expiration monitoring is stopped before anything else changes when the app
                    // id differs.
                    if (appIdChanged) {
                        sceneExpirationMonitor.stopMonitoring()
                    }

                    // The debug flag is applied without a restart.
                    appSettings.setJpSettingsDebug(result.isDebugEnabled)

                    if (property != null) {
                        propertyManager.activeProperty = property
                        appSettings.activeProperty = property.propertyCode
                    }

                    // A wipe runs on request or on a property switch: it saves the new server
                    // values, clears app data and the geo and variable databases, cancels pending
                    // downloads and work, and empties the HTTP and image caches.
                    if (result.clearData || propertyChanged) {
                        // Wipes the local databases when clearing data.
                        appSettings.clearSessionState()

                        appSettings.jpSettingsServer = result.server
                        appSettings.overrideAppId = result.appId
                        appSettings.isJpSettingsSecure = result.isSecure
                        appSettings.saveAll()

                        lifecycle.clearAppData(true)

                        persistentStoreLoader.fenceDatabase.clearGeoData()
                        persistentStoreLoader.variableDatabase.clear()
                        persistentStoreLoader.unusedVariableDatabase.clear()

                        variableMonitor.cancelRequests()
                        startupLauncher.cancelPendingWork()
                        fencesDownloader.cancelRequests()
                        sceneDownloader.cancelRequests()
                        networkQueue.http.clientProvider.cache.clear()

                        imageLoader.clearCache()
                    }

                    // Any connection change resets server state and saves the new values; the app
                    // id is written only when it changed.
                    if (propertyChanged || serverChanged || isSecureChanged || appIdChanged) {
                        appSettings.resetServerState()
                        appSettings.jpSettingsServer = result.server
                        if (appIdChanged) appSettings.overrideAppId = result.appId
                        appSettings.isJpSettingsSecure = result.isSecure
                        appSettings.saveAll()
                    }

                    // A debug-flag-only change does not trigger a restart.
                    if (result.clearData ||
                        propertyChanged ||
                        serverChanged ||
                        isSecureChanged ||
                        appIdChanged
                    ) {
                        // Any change other than the debug flag ends in clearing app data and
                        // restarting the app.
                        lifecycle.clearAppData(true)
                        lifecycle.restartApp()
                    }
                } finally {
                    reports.isDisabled = false
                }
            }
        }
    }
}
