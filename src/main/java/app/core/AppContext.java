/*
 * Bundles the application-wide services and stores into one holder. Boxes reach it through their
 * parameters' getContext(), as AnnulusBox does for animator and ShakeBox does for actionTriggers.
 * The constructor only copies its arguments into final fields, so every dependency must exist
 * before the context is built, and each field keeps the same object for the context's lifetime.
 */
package app.core;

import app.bridge.AppCycleEvents;
import app.bridge.AppStateHolder;
import app.bridge.ActionQueue;
import app.bridge.AudioVolume;
import app.bridge.BackgroundResume;
import app.bridge.ConfigAccess;
import app.bridge.DeepLinkHandler;
import app.bridge.JsDataBuilder;
import app.bridge.PlayerProvider;
import app.bridge.SceneExpirationBus;
import app.bridge.SceneNavigator;
import app.bridge.SceneStack;
import app.bridge.TimeSource;
import app.layout.DialogQueue;
import app.layout.LoadingOverlayController;
import app.report.LayoutMeasurement;
import app.settings.DisplayPrefs;
import app.settings.SceneTemplateCache;
import config.AppConfig;
import app.util.JGOTypeConverter;
import app.util.Scheduler;
import actions.ActionFactory;
import com.calreren.sdk.box.JGOAnimator;
import com.calreren.sdk.box.JGOAudio;
import com.calreren.sdk.box.JGOVariableRepository;
import com.calreren.sdk.infra.JGOAppPermissions;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.monitor.JGOVariableMonitor;
import com.calreren.sdk.network.JGOEagerFileCache;
import com.calreren.sdk.network.JGOEventSourceMonitor;
import com.calreren.sdk.network.JGONetworkQueue;
import com.calreren.sdk.parsers.JGOJsonSerialization;
import com.calreren.sdk.property.JGOPropertyManager;
import com.calreren.sdk.report.JGOReports;
import com.calreren.sdk.ui.tasks.JGOExecutor;
import telvivia.expression.TelviViaEvaluator;

public final class AppContext {
    /**
     * Holds the AppConfig passed as the first constructor argument.
     */
    public final AppConfig storage;
    public final JGOLogger logger;
    /**
     * sceneManager holds an AppCycleEvents instance and clock holds the TimeSource.
     */
    public final AppCycleEvents sceneManager;
    public final TimeSource clock;
    public final JGOReports reports;

    /**
     * Field names do not follow their types. inputHandler holds the DisplayPrefs, gestureHandler
     * the SceneTemplateCache, displayState the SizeCache, lifecycle the RepeatTimer, navigator
     * the AppStateHolder, animations the ActionQueue, display the AudioVolume and viewFactory the
     * DialogQueue. Look fields up by type, not by name.
     */
    public final DisplayPrefs inputHandler;
    public final SceneTemplateCache gestureHandler;
    /**
     * The variable repository is kept apart from the named global values, which live in globals.
     */
    public final JGOVariableRepository variables;
    public final SizeCache displayState;
    public final RepeatTimer lifecycle;
    public final AppStateHolder navigator;
    /**
     * The ActionFactory that ShakeBox calls once, at construction time, to build its shake action.
     */
    public final ActionFactory actionTriggers;
    public final ActionQueue animations;
    public final AudioVolume display;
    public final DialogQueue viewFactory;
    public final SceneStack sceneStack;
    public final JGOVariableMonitor variableMonitor;
    public final JGOAudio audio;

    /**
     * This group is named the same way. renderer holds the LoadingOverlayController, touchHandler
     * the JsDataBuilder, focusManager the BackgroundResume, networkSettings the UrlBuilder,
     * imageLoader the TelviViaEvaluator, dispatchers the JGOTypeConverter, localization the
     * ConfigAccess, threads the Scheduler, soundPool the PlayerProvider and pointerState the
     * DeepLinkHandler.
     */
    public final LayoutMeasurement layoutMeasurement;
    public final JGOEagerFileCache fileCache;
    public final LoadingOverlayController renderer;
    public final JsDataBuilder touchHandler;
    public final BackgroundResume focusManager;
    public final UrlBuilder networkSettings;
    public final TelviViaEvaluator imageLoader;
    /**
     * Receives start angle and arc changes from AnnulusBox.applyAttributeValue in place of those
     * attributes being set directly.
     */
    public final JGOAnimator animator;
    public final JGOJsonSerialization serialization;
    public final JGOTypeConverter dispatchers;
    public final ConfigAccess localization;
    /**
     * Holds the Scheduler. GlobalVariables takes its lock from a Scheduler's getState(), and which
     * instance it gets is decided by whoever constructs it.
     */
    public final Scheduler threads;
    public final JGOExecutor executor;
    public final PlayerProvider soundPool;
    public final JGOAppPermissions permissions;
    /**
     * The GlobalVariables instance, which records which box attributes read a global and
     * re-applies them when the values are replaced.
     */
    public final GlobalVariables globals;
    public final DeepLinkHandler pointerState;
    public final JGOEventSourceMonitor eventSourceMonitor;

    /**
     * Takes 41 dependencies in a fixed positional order, and callers must follow that order.
     * Parameter and field names often differ: timeSource fills clock, and locationStore, a
     * RepeatTimer, fills lifecycle.
     */
    public AppContext(
            AppConfig storage,
            JGOLogger logger,
            AppCycleEvents sceneManager,
            TimeSource timeSource,
            JGONetworkQueue networkQueue,
            JGOReports reports,
            DisplayPrefs displayPrefs,
            SceneTemplateCache sceneTemplateCache,
            JGOVariableRepository variableRepository,
            SizeCache sizeCache,
            RepeatTimer locationStore,
            AppStateHolder appStateHolder,
            ActionFactory actionFactory,
            ActionQueue actionQueue,
            AudioVolume audioVolume,
            DialogQueue dialogQueue,
            JGOPropertyManager propertyManager,
            SceneStack sceneStack,
            JGOVariableMonitor variableMonitor,
            JGOAudio audio,
            LayoutMeasurement layoutMeasurement,
            JGOEagerFileCache eagerFileCache,
            LoadingOverlayController loadingOverlayController,
            JsDataBuilder jsDataBuilder,
            BackgroundResume backgroundResume,
            UrlBuilder urlBuilder,
            SceneExpirationBus sceneExpirationBus,
            SceneNavigator sceneNavigator,
            TelviViaEvaluator telviViaEvaluator,
            JGOAnimator animator,
            JGOJsonSerialization serialization,
            JGOTypeConverter typeConverter,
            ConfigAccess configAccess,
            Scheduler scheduler,
            JGOExecutor executor,
            PlayerProvider playerProvider,
            ViewportVariables subscription,
            JGOAppPermissions permissions,
            GlobalVariables globalVariables,
            DeepLinkHandler deepLinkHandler,
            JGOEventSourceMonitor eventSourceMonitor
    ) {
        // Each assignment goes by type into the field described in the notes above. When a
        // dependency is added, its parameter, its field and this assignment must be added
        // together.
        this.storage = storage;
        this.logger = logger;
        this.sceneManager = sceneManager;
        this.clock = timeSource;
        this.reports = reports;
        this.inputHandler = displayPrefs;
        this.gestureHandler = sceneTemplateCache;
        this.variables = variableRepository;
        this.displayState = sizeCache;
        this.lifecycle = locationStore;
        this.navigator = appStateHolder;
        this.actionTriggers = actionFactory;
        this.animations = actionQueue;
        this.display = audioVolume;
        this.viewFactory = dialogQueue;
        this.sceneStack = sceneStack;
        this.variableMonitor = variableMonitor;
        this.audio = audio;
        this.layoutMeasurement = layoutMeasurement;
        this.fileCache = eagerFileCache;
        this.renderer = loadingOverlayController;
        this.touchHandler = jsDataBuilder;
        this.focusManager = backgroundResume;
        this.networkSettings = urlBuilder;
        this.imageLoader = telviViaEvaluator;
        this.animator = animator;
        this.serialization = serialization;
        this.dispatchers = typeConverter;
        this.localization = configAccess;
        this.threads = scheduler;
        this.executor = executor;
        this.soundPool = playerProvider;
        this.permissions = permissions;
        this.globals = globalVariables;
        this.pointerState = deepLinkHandler;
        this.eventSourceMonitor = eventSourceMonitor;
    }
}
