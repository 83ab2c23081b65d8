package actions;

import app.bridge.ActionQueue;
import app.bridge.DeepLinkHandler;
import app.bridge.LocaleManager;
import app.bridge.PlatformFormatter;
import app.bridge.SceneNavigator;
import app.bridge.SceneStack;
import app.bridge.SdkEventBus;
import app.bridge.SessionBus;
import app.bridge.ShareService;
import app.bridge.TimeSource;
import app.layout.DialogQueue;
import app.scene.SceneRenderer;
import app.layout.LoadingOverlayController;
import app.layout.MediaQueue;
import app.settings.AppPreferences;
import app.settings.SceneTemplateCache;
import app.util.JGOTypeConverter;
import com.calreren.sdk.JGOIntents;
import com.calreren.sdk.box.JGOFormSubmitter;
import com.calreren.sdk.box.JGOVariableRepository;
import com.calreren.sdk.infra.JGOAndroidSystemSettings;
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
import com.calreren.sdk.ui.tasks.JGORootSceneRenderer;
import com.calreren.sdk.ui.tasks.JGOTrayRenderer;
import kotlinx.coroutines.CoroutineScope;

/**
 * The services an {@link Action} runs with. The app's wiring builds one and hands it to the
 * action queue, which passes it to every action it executes. Each field is set once.
 * Some services are read under two names by the actions; both names hold the same object.
 * The app's wiring builds it last, from the services it has made, and completes the action
 * queue's context with it (AppComponent names it SceneController).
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
    public final SceneNavigator navigator;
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
    public final JGORootSceneRenderer rootRenderer;
    public final JGOIncludedSceneRenderer includedSceneRenderer;
    /** Renders the root scene that navigation asks for (AppComponent's scenePresenter). */
    public final SceneRenderer renderer;
    public final JGOAppPermissions permissions;
    public final JGOAndroidSystemSettings systemSettings;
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
    public final PlatformFormatter config;
    public final TimeSource clock;
    public final TimeSource reviewSettings;
    public final AppPreferences sceneLoader;
    public final JGOLifecycle appLifecycle;
    public final JGOLifecycle lifecycle;
    public final CoroutineScope scope;

    public ActionContext(
            JGOLogger logger,
            JGOReports reports,
            JGOIntents intents,
            DialogQueue dialogQueue,
            LoadingOverlayController loadingOverlay,
            MediaQueue mediaQueue,
            SdkEventBus eventBus,
            SceneNavigator navigator,
            SceneStack sceneStack,
            JGOVariableRepository variables,
            JGOVariableMonitor variableMonitor,
            SceneTemplateCache sceneTemplateCache,
            JGOTypeConverter typeConverter,
            LocaleManager localeManager,
            JGOTray trayState,
            JGOTrayRenderer trayRenderer,
            JGORootSceneRenderer rootRenderer,
            JGOIncludedSceneRenderer includedSceneRenderer,
            JGOAppPermissions permissions,
            JGOAndroidSystemSettings systemSettings,
            JGOEagerFileCache fileCache,
            JGOPropertyManager properties,
            JGOSceneDownloader sceneDownloader,
            JGONetworkQueue networkQueue,
            JGOFormSubmitter formSubmitter,
            SessionBus sessionBus,
            ShareService shareService,
            DeepLinkHandler deepLinkHandler,
            JGOJsonSerialization json,
            ActionFactory actionFactory,
            ActionQueue actionQueue,
            PlatformFormatter config,
            TimeSource clock,
            AppPreferences sceneLoader,
            JGOLifecycle appLifecycle,
            CoroutineScope scope,
            SceneRenderer renderer) {
        this.logger = logger;
        this.reports = reports;
        this.reporter = reports;
        this.intents = intents;
        this.dialogQueue = dialogQueue;
        this.dialogs = dialogQueue;
        this.loadingOverlay = loadingOverlay;
        this.mediaQueue = mediaQueue;
        this.eventBus = eventBus;
        this.navigator = navigator;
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
        this.scope = scope;
        this.renderer = renderer;
    }
}
