package com.calreren.sdk.infra

import app.bridge.AppCycleAdapter
import app.bridge.AppCycleEvents
import app.layout.RootSceneViewModel
import app.layout.SplashState
import app.layout.SystemBarsState
import app.util.observeValue
import com.calreren.sdk.box.JGOScene
import config.AppConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The root scene on screen. Until the first scene is shown the screen is the splash, coloured by
 * the app's property; each new root scene replaces (and destroys) the one before. Clearing the
 * app's data goes back to the splash.
 */
class JGOSceneRoot(appCycleEvents: AppCycleEvents, app: AppConfig, private val logger: JGOLogger) {
    private val splash: SplashState = SplashState(
        app.property.statusBarTheme,
        app.property.navigationBarTheme,
        app.property.splashLoaderBar,
        app.property.splashLoaderBackground
    )
    private val state = MutableStateFlow<SystemBarsState>(splash)

    /** What the screen shows: the splash, then the state of each root scene. */
    val splashState: StateFlow<SystemBarsState> = state

    @Volatile
    @JvmField
    var currentScene: JGOScene? = null

    init {
        appCycleEvents.observeValue(object : AppCycleAdapter() {
            override fun onClearAppData() {
                replace(null)
                state.value = splash
            }
        })
    }

    /** Shows [scene] as the root scene, drawn as [rootState]; the previous root scene is destroyed. */
    fun changeRootScene(scene: JGOScene, rootState: RootSceneViewModel) {
        replace(scene)
        state.value = rootState
    }

    private fun replace(scene: JGOScene?) {
        val previous = synchronized(this) { currentScene.also { currentScene = scene } }
        if (previous != null && previous !== scene) {
            logger.debug("JGOSceneRoot") { "Replacing root scene $previous with $scene" }
            previous.destroy()
        }
    }
}
