/*
 * Holds the state of a tray that shows a root scene along one screen edge at a given size, and
 * exposes its visibility and view model as state flows. setRootScene stores the scene and
 * publishes a TraySceneViewModel built from the scene's custom node and the current traySize and
 * edge, so edge and traySize must be set before the scene for them to apply. Clearing app data
 * resets the scene, visibility, edge and size to their defaults.
 */
package com.calreren.sdk.ui

import app.bridge.AppCycleAdapter as JGOAppCycleAdapter
import app.bridge.AppCycleEvents as JGOAppCycleEvents
import com.calreren.sdk.box.JGOScene
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.report.JGOReports
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.layout.TraySceneViewModel
import app.util.observeValue

public class JGOTray(
    public val reports: JGOReports,
    appCycleEvents: JGOAppCycleEvents,
    internal val logger: JGOLogger,
) {
    public enum class Edge {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM;

        public companion object
    }

    internal var scene: JGOScene? = null

    init {
        appCycleEvents.observeValue(
            object : JGOAppCycleAdapter() {
                override fun onClearAppData() {
                    setRootScene(null)
                    trayVisible.value = false
                    edge = Edge.LEFT
                    traySize = 200.0f
                }
            }
        )
    }

    public fun destroyRootScene() {
        logger.debug(tag = TAG, message = { "destroyRootScene()" })
        // The scene is destroyed while still referenced, then cleared; if none is held, only the
        // null state is published.
        scene?.destroy()
        setRootScene(null)
    }

    internal val trayVisible = MutableStateFlow<Boolean>(false)

    public fun getTrayVisible(): Boolean = trayVisible.value

    public fun setTrayVisible(newValue: Boolean) {
        trayVisible.value = newValue
    }

    public var edge: Edge = Edge.LEFT
    public var traySize: Float = 200.0f

    private val _trayState = MutableStateFlow<TraySceneViewModel?>(null)
    internal val trayState: StateFlow<TraySceneViewModel?> = _trayState

    internal fun setRootScene(newScene: JGOScene?) {
        scene = newScene
        // A null scene publishes null, and the `!!` throws when the box has no custom node.
        _trayState.value =
            newScene?.let { nonNullScene ->
                TraySceneViewModel(
                    nonNullScene.box.asCustomNode()!!,
                    traySize,
                    edge,
                    { nonNullScene.logLoadTime(true) },
                )
            }
    }

    public companion object {
        private const val TAG = "JGOTray"
    }
}
