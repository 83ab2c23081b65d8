/*
 * Switches the app's root scene to the template cached for a scene key. renderRootScene looks the
 * template up for the active property, builds and preloads a scene, and installs it with a view
 * model carrying bar themes and a layout callback. It then resets expiration tracking, reports the
 * scene and marks its content read. After that it either lets pending navigation take over or
 * starts background image downloading and prefetching. It returns false only when no template is
 * found, and true after any completed switch.
 */
package app.scene

import android.view.WindowManager
import com.calreren.sdk.box.JGOScene
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.box.params.JGOTransition
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.JGOSceneRoot
import com.calreren.sdk.infra.JGOSceneStackItem
import com.calreren.sdk.monitor.JGOSceneExpirationMonitor
import com.calreren.sdk.monitor.JGOVariableMonitor
import com.calreren.sdk.network.JGOBackgroundImageDownloader
import com.calreren.sdk.network.JGOScenePrefetchQueue
import com.calreren.sdk.property.JGOPropertyManager
import com.calreren.sdk.report.JGOReports
import com.calreren.sdk.ui.JGOTray
import com.calreren.sdk.ui.SystemBarTheme
import com.calreren.sdk.ui.tasks.JGOExecutor
import com.calreren.sdk.assets.JGOAssetPreloader as AssetPreloader
import app.bridge.AudioVolume
import app.bridge.DeepLinkHandler
import app.bridge.SceneStack
import app.core.AppContext
import app.core.ViewportVariables
import app.layout.LoadingOverlayController
import app.layout.RootSceneViewModel
import app.settings.AppPreferences
import app.settings.DisplayPrefs
import app.settings.SceneTemplateCache
import app.settings.SessionState
import app.box.SceneData
import app.box.SceneKey

internal class SceneRenderer(
    val logger: JGOLogger,
    val appConfig: AppContext,
    val executor: JGOExecutor,
    val sceneStack: SceneStack,
    val sceneExpirationMonitor: JGOSceneExpirationMonitor,
    val variableMonitor: JGOVariableMonitor,
    val reports: JGOReports,
    val assetPreloader: AssetPreloader,
    val loadingIndicator: LoadingOverlayController,
    val tray: JGOTray,
    val sceneRoot: JGOSceneRoot,
    val templateCache: SceneTemplateCache,
    val imageDownloader: JGOBackgroundImageDownloader,
    val navigationState: DeepLinkHandler,
    val platformBridge: SessionState,
    val sceneDelegate: AppPreferences,
    val sceneFactory: DisplayPrefs,
    val propertyManager: JGOPropertyManager,
    val display: AudioVolume,
    val prefetchQueue: JGOScenePrefetchQueue,
    val sceneAssets: ViewportVariables,
) {

    @Suppress("LongMethod", "ComplexMethod")
    suspend fun renderRootScene(
        sceneKey: SceneKey,
        transition: JGOTransition?,
    ): Boolean {
        // attempt to load the scene
        var template = sceneKey.sceneId?.let { sceneId ->
            templateCache.getSceneTemplate(sceneId, templateCache.propertyManager.getActivePropertyCode()).also { value ->
                if (value == null) {
                    // forget the missing template for the active property
                    val lock = templateCache.lock
                    // The lock covers both the in-memory map and the stored queries, and the
                    // finally block releases it even if a removal throws.
                    lock.lock()
                    try {
                        val activePropertyCode = templateCache.propertyManager.getActivePropertyCode()
                        templateCache.templatesByProperty[activePropertyCode]?.remove(sceneId)
                        templateCache.sceneQueries.deleteScene(activePropertyCode, sceneId)
                    } finally {
                        lock.unlock()
                    }
                    // Hides the loader before the elvis below makes the function return false.
                    loadingIndicator.clearLoader()
                }
            }
        } ?: return false

        // Computed before changeRootScene, since afterwards currentScene is the new scene. It is
        // also true when there is no current scene.
        val isTransitioning = sceneRoot.currentScene?.templateId != sceneKey.sceneId
        // The loader shows when lastRendered is 0 or at least 1000. For example, 500 skips it,
        // while 0 and 1200 show it.
        if (template.lastRendered == 0L || template.lastRendered >= 1000L) {
            loadingIndicator.showLoader()
        }
        appConfig.clock.now()

        // try to preload the scene before continuing
        val savedState = (sceneKey as? JGOSceneStackItem)?.savedInstanceState ?: mapOf()
        // Saved state comes only from stack items. Any other key builds the scene with an empty
        // map.
        val scene = JGOScene(template, template.id, sceneKey.contentId, appConfig, sceneAssets, savedState)
        assetPreloader.preloadAllFonts(scene); assetPreloader.preloadAllImages(scene)

        // Loader and overlay are cleared once preloading has returned, and audio is suspended
        // before the switch.
        loadingIndicator.clearLoader()
        loadingIndicator.clearOverlay()
        scene.suspendAudio()

        // Hands window brightness back to the user's system preference.
        executor.launchInForeground {
            display.brightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        }

        // Do the actual switch
        val appState = RootSceneViewModel(
            scene.templateId,
            scene.contentId,
            scene.box.asCustomNode(),
            transition,
            template.model.orientation,
            scene.template?.model?.statusBarTheme
                ?: platformBridge.getStatusBarTheme()
                ?: propertyManager.activeProperty.getStatusBarTheme() ?: SystemBarTheme.LIGHT,
            scene.template?.model?.navigationBarTheme
                ?: platformBridge.getNavigationBarTheme()
                ?: propertyManager.activeProperty.getNavigationBarTheme() ?: SystemBarTheme.LIGHT,
            {
                // Layout is deferred until the view model calls this lambda.
                scene.box.layout()
            }
        )
        // The view model's bar themes fall back from the template model to the session, then to
        // the active property, then to LIGHT.
        sceneRoot.changeRootScene(scene, appState)

        // configure state moving forward
        if (isTransitioning) {
            // Tracked scenes are dropped only when the template changed. Re-rendering the same
            // template keeps them.
            sceneExpirationMonitor.clearTrackedScenes()
        }
        sceneExpirationMonitor.restartExpirationMonitor()
        val sceneData = SceneData(
            scene.templateId,
            scene.contentId,
            transition
        )
        reports.setCurrentScene(sceneData)
        variableMonitor.setContentRead(scene.contentId, true)

        // finish
        if (!navigationState.handleDeepLinkScene() && !navigationState.routeToScene()) {
            // Reached only when neither handler took over. routeToScene is not called if
            // handleDeepLinkScene already returned true.
            if (navigationState.params.isNotEmpty()) {
                // drop pending navigation data that targets another scene
                val linkSceneId = JGOSceneId.parseOrNull(navigationState.params["sceneId"])
                // The current scene here is the one just installed, so params aimed at it are
                // kept.
                val currentSceneId = navigationState.sceneRoot.currentScene?.templateId
                if (currentSceneId != linkSceneId) {
                    navigationState.params.clear()
                }
            }
            // clear the content state if this is the starting scene
            if (scene.templateId == platformBridge.getStartScene() &&
                scene.contentId == platformBridge.getCurrentContent()
            ) {
                platformBridge.setContentState(null, null, null)
            }
            // Started only on this branch, so not when a deep link or route was handled.
            executor.launchInBackground { imageDownloader.start() }
            prefetchQueue.addSceneDependencies(scene)
        }
        return true
    }

    companion object
}
