package actions;

import app.bridge.ActionQueue;
import app.bridge.DeepLinkHandler;
import app.bridge.LocaleManager;
import app.bridge.ConfigAccess;
import app.bridge.PlatformInfo;
import app.bridge.SystemSettings;
import app.core.RepeatTimer;
import app.settings.DisplayPrefs;
import app.bridge.SceneStack;
import app.bridge.SdkEventBus;
import app.bridge.SessionBus;
import app.bridge.ShareService;
import app.bridge.TimeSource;
import app.layout.DialogQueue;
import app.layout.LoadingOverlayController;
import app.layout.MediaQueue;
import app.settings.AppPreferences;
import app.settings.SceneTemplateCache;
import app.util.JGOTypeConverter;
import com.calreren.sdk.JGOIntents;
import com.calreren.sdk.box.JGOFormSubmitter;
import com.calreren.sdk.box.JGOVariableRepository;
import com.calreren.sdk.infra.JGOAppPermissions;
import com.calreren.sdk.infra.JGOLifecycle;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.monitor.JGOVariableMonitor;
import com.calreren.sdk.network.JGOEagerFileCache;
import com.calreren.sdk.network.JGONetworkQueue;
import com.calreren.sdk.network.JGOSceneDownloader;
import com.calreren.sdk.parsers.JGOJsonSerialization;
import com.calreren.sdk.property.JGOPropertyManager;
import com.calreren.sdk.report.JGOReports;
import com.calreren.sdk.ui.JGOTray;
import com.calreren.sdk.ui.tasks.JGOIncludedSceneRenderer;
import com.calreren.sdk.infra.JGOSceneRoot;
import com.calreren.sdk.monitor.JGOSceneExpirationMonitor;
import com.calreren.sdk.ui.tasks.JGOExecutor;
import com.calreren.sdk.ui.tasks.JGOTrayRenderer;
import app.scene.SceneRenderer;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The services an {@link Action} runs with. The app's wiring builds one and hands it to the
 * action queue, which passes it to every action it executes. Each field is set once.
 * Some services are read under two names by the actions; both names hold the same object.
 * The app's wiring builds it last, from the services it has made, and completes the action
 * queue's context with it (AppComponent names it SceneController); the constructor takes them in
 * the order AppComponent passes them.
 */
public final class ActionContext {
    public final JGOLogger logger;
    public final JGOReports reports;
    public final JGOReports reporter;
    public final JGOIntents intents;
    public final DialogQueue dialogQueue;
    public final DialogQueue dialogs;
    public final LoadingOverlayController loadingOverlay;
    public final MediaQueue mediaQueue;
    public final SdkEventBus eventBus;
    public final SceneStack sceneStack;
    public final JGOVariableRepository variables;
    public final JGOVariableRepository variableRepository;
    public final JGOVariableMonitor variableMonitor;
    public final SceneTemplateCache sceneTemplateCache;
    public final SceneTemplateCache templateCache;
    public final JGOTypeConverter typeConverter;
    public final LocaleManager localeManager;
    public final JGOTray trayState;
    public final JGOTrayRenderer trayRenderer;
    public final JGOTrayRenderer trayRouter;
    public final SceneRenderer rootRenderer;
    public final JGOIncludedSceneRenderer includedSceneRenderer;
    public final JGOAppPermissions permissions;
    public final SystemSettings systemSettings;
    public final JGOEagerFileCache fileCache;
    public final JGOPropertyManager properties;
    public final JGOSceneDownloader sceneDownloader;
    public final JGONetworkQueue networkQueue;
    public final JGOFormSubmitter formSubmitter;
    public final SessionBus sessionBus;
    public final ShareService shareService;
    public final DeepLinkHandler deepLinkHandler;
    public final JGOJsonSerialization json;
    public final ActionFactory actionFactory;
    public final ActionFactory actionParser;
    public final ActionQueue actionQueue;
    public final ConfigAccess config;
    public final TimeSource clock;
    public final TimeSource reviewSettings;
    public final AppPreferences sceneLoader;
    public final JGOLifecycle appLifecycle;
    public final JGOLifecycle lifecycle;
    public final CoroutineScope scope;
    public final PlatformInfo platform;
    public final TimeSource sessionStore;
    public final RepeatTimer repeatTimer;
    public final DisplayPrefs displayPrefs;
    public final JGOSceneRoot sceneRoot;
    public final JGOSceneExpirationMonitor expirationMonitor;
    public final JGOExecutor executor;

    public ActionContext(
            PlatformInfo environment,
            PlatformInfo platformInfo,
            Object display,
            JGOLogger logger,
            TimeSource sessionStore,
            ConfigAccess config,
            LocaleManager localeManager,
            JGOPropertyManager properties,
            SessionBus sessionBus,
            ActionQueue actionQueue,
            RepeatTimer repeatTimer,
            JGOVariableRepository variables,
            SdkEventBus eventBus,
            SceneStack sceneStack,
            LoadingOverlayController loadingOverlay,
            DialogQueue dialogQueue,
            MediaQueue mediaQueue,
            AppPreferences sceneLoader,
            DisplayPrefs displayPrefs,
            JGOReports reports,
            ShareService shareService,
            JGOEagerFileCache fileCache,
            JGOVariableMonitor variableMonitor,
            JGONetworkQueue networkQueue,
            JGOSceneDownloader sceneDownloader,
            JGOTray trayState,
            JGOSceneRoot sceneRoot,
            DeepLinkHandler deepLinkHandler,
            JGOAppPermissions permissions,
            Object permissionPrompter,
            SystemSettings systemSettings,
            SceneTemplateCache sceneTemplateCache,
            JGOSceneExpirationMonitor expirationMonitor,
            Object authTokenProvider,
            ActionFactory actionFactory,
            JGOExecutor executor,
            JGOTrayRenderer trayRenderer,
            JGOIncludedSceneRenderer includedSceneRenderer,
            SceneRenderer rootRenderer,
            JGOLifecycle appLifecycle,
            JGOJsonSerialization json,
            JGOIntents intents,
            JGOFormSubmitter formSubmitter,
            TimeSource clock,
            JGOTypeConverter typeConverter) {
        this.platform = environment;
        this.sessionStore = sessionStore;
        this.repeatTimer = repeatTimer;
        this.displayPrefs = displayPrefs;
        this.sceneRoot = sceneRoot;
        this.expirationMonitor = expirationMonitor;
        this.executor = executor;
        this.logger = logger;
        this.reports = reports;
        this.reporter = reports;
        this.intents = intents;
        this.dialogQueue = dialogQueue;
        this.dialogs = dialogQueue;
        this.loadingOverlay = loadingOverlay;
        this.mediaQueue = mediaQueue;
        this.eventBus = eventBus;
        this.sceneStack = sceneStack;
        this.variables = variables;
        this.variableRepository = variables;
        this.variableMonitor = variableMonitor;
        this.sceneTemplateCache = sceneTemplateCache;
        this.templateCache = sceneTemplateCache;
        this.typeConverter = typeConverter;
        this.localeManager = localeManager;
        this.trayState = trayState;
        this.trayRenderer = trayRenderer;
        this.trayRouter = trayRenderer;
        this.rootRenderer = rootRenderer;
        this.includedSceneRenderer = includedSceneRenderer;
        this.permissions = permissions;
        this.systemSettings = systemSettings;
        this.fileCache = fileCache;
        this.properties = properties;
        this.sceneDownloader = sceneDownloader;
        this.networkQueue = networkQueue;
        this.formSubmitter = formSubmitter;
        this.sessionBus = sessionBus;
        this.shareService = shareService;
        this.deepLinkHandler = deepLinkHandler;
        this.json = json;
        this.actionFactory = actionFactory;
        this.actionParser = actionFactory;
        this.actionQueue = actionQueue;
        this.config = config;
        this.clock = clock;
        // The review request stores the time it was asked at, read from the same clock.
        this.reviewSettings = clock;
        this.sceneLoader = sceneLoader;
        this.appLifecycle = appLifecycle;
        this.lifecycle = appLifecycle;
        // Actions that show UI (pickers) run their work on the foreground dispatcher.
        this.scope = CoroutineScopeKt.CoroutineScope(executor.foregroundDispatcher());
    }
}
