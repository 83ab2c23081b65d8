/*
 * Builds the app's whole object graph in one constructor. It reads platform services from the
 * Android service factory and creates a single settings object that is used under several
 * interface types. Storage, variables, networking, location, reporting, scene loading and
 * rendering are then built on top of each other in dependency order. Parts kept in public final
 * fields are reused by later constructors and by holders of this component, while locals such as
 * the network queue, template cache and dialog queue are shared only among the objects built here.
 * The last step builds the action context and completes the action queue's channel with it.
 */
package app.bridge;

import expr.eval.ValueOps;
import com.calreren.sdk.android.JGOAndroidDisplay;
import app.beacons.BeaconRepository;
import com.calreren.sdk.JGOIntents;
import com.calreren.sdk.box.JGOAnimator;
import com.calreren.sdk.box.JGOAudio;
import com.calreren.sdk.box.JGOFormSubmitter;
import com.calreren.sdk.box.JGOVariableRepository;
import com.calreren.sdk.infra.JGOAppPermissions;
import com.calreren.sdk.infra.JGOInternalAppSettings;
import com.calreren.sdk.infra.JGOLifecycle;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.infra.JGOSceneRoot;
import com.calreren.sdk.location.JGOLocationHandler;
import com.calreren.sdk.location.fences.JGOGeofences;
import com.calreren.sdk.monitor.JGOSceneExpirationMonitor;
import com.calreren.sdk.monitor.JGOVariableMonitor;
import com.calreren.sdk.network.JGOBackgroundImageDownloader;
import com.calreren.sdk.network.JGOEagerFileCache;
import com.calreren.sdk.network.JGOEventSourceMonitor;
import com.calreren.sdk.network.JGOFencesDownloader;
import com.calreren.sdk.network.JGOFencesTrigger;
import com.calreren.sdk.network.JGOHotspotSuggestionListener;
import com.calreren.sdk.network.JGOHttp;
import com.calreren.sdk.network.JGONetworkHeaders;
import com.calreren.sdk.network.JGONetworkQueue;
import com.calreren.sdk.network.JGOSceneDownloader;
import com.calreren.sdk.network.JGOScenePrefetchQueue;
import com.calreren.sdk.network.JGOStartupLauncher;
import com.calreren.sdk.network.models.JGOValueModel;
import com.calreren.sdk.parsers.JGOJsFunctions;
import com.calreren.sdk.parsers.JGOJsonSerialization;
import com.calreren.sdk.parsers.JGOTreeObjectLookup;
import com.calreren.sdk.persistent.JGOPersistentStoreLoader;
import com.calreren.sdk.property.JGOProperty;
import com.calreren.sdk.property.JGOPropertyManager;
import com.calreren.sdk.report.JGOReportUploader;
import com.calreren.sdk.report.JGOReports;
import com.calreren.sdk.ui.JGOAppViewModel;
import com.calreren.sdk.ui.JGOTray;
import com.calreren.sdk.ui.tasks.JGOExecutor;
import com.calreren.sdk.ui.tasks.JGOIncludedSceneRenderer;
import com.calreren.sdk.ui.tasks.JGOTrayRenderer;
import services.HotspotSuggester;
import app.imaging2.HttpClientProvider;
import app.imaging2.NetworkInfoProvider;
import app.imaging2.SceneDependencyResolver;
import telvivia.expression.TelviViaEvaluator;
import telvivia.expression.TelviViaExpressionParser;
import app.settings.GeoRegionStore;
import app.settings.AppPreferences;
import app.settings.DisplayPrefs;
import app.settings.ImageCache;
import app.settings.PropertyKeyStore;
import app.settings.PropertyStore;
import app.settings.SceneDao;
import app.settings.SceneTemplateCache;
import app.settings.SessionState;
import app.settings.SettingsContract;
import app.settings.SettingsStore;
import app.settings.VariableStore;
import config.AppConfig;
import app.reporting.ReportRepository;
import app.layout.DialogQueue;
import app.layout.LoadingOverlayController;
import app.layout.MediaQueue;
import nb.AuthTokenProvider;
import actions.ActionFactory;
import actions.ActionContext;
import app.util.JGOTypeConverter;
import app.util.ObserversKt;
import app.util.Scheduler;
import app.alarm.WallClock;
import app.report.LayoutMeasurement;
import com.calreren.sdk.assets.JGOAssetPreloader;
import app.assets.ImageLoader;
import app.core.GlobalVariables;
import app.core.SdkServices;
import app.core.RepeatTimer;
import app.scene.SceneRenderer;
import app.core.UrlBuilder;
import app.core.AppContext;
import app.core.SizeCache;
import app.core.ViewportVariables;

/**
 * Each public field is assigned once in the constructor, and several fields hold the same instance
 * under different types.
 */
public final class AppComponent {
    public final AppConfig app;
    public final JGOProperty property;
    public final JGOLogger logger;
    /**
     * A TimeSource taken from the factory's sessionStore; it is a different object from
     * timeSource, which is a new WallClock.
     */
    public final TimeSource sessionStore;
    public final PlatformInfo environment;
    public final Scheduler scheduler;
    public final PropertyKeyStore propertyKeyStore;
    public final JGOPropertyManager propertyManager;
    public final JGOExecutor executor;
    /**
     * Same object as environment, since both are assigned from androidFactory.platformInfo.
     */
    public final PlatformInfo platformInfo;
    public final AppStateHolder appState;
    public final JGOJsonSerialization jsonSerialization;
    public final TimeSource timeSource;
    public final AppCycleEvents appCycleEvents;
    public final NetworkInfoProvider networkInfo;
    /**
     * settings, preferences, sessionState and displayPrefs all refer to the one SettingsStore
     * built in the constructor.
     */
    public final SettingsContract settings;
    public final AppPreferences preferences;
    public final SessionState sessionState;
    public final DisplayPrefs displayPrefs;
    public final SceneDao sceneDao;
    public final ImageCache imageCache;
    public final SceneStack sceneStack;
    public final GeoRegionStore appConfig;
    public final VariableStore userStore;
    public final JGOTypeConverter typeConverter;
    public final SizeCache sizeCache;
    public final PropertyStore<JGOValueModel> valueStore;
    public final JGOVariableRepository variableRepository;
    public final ConfigAccess configAccess;
    public final LocaleManager localeManager;
    public final JGOReports reports;
    public final JGOAndroidDisplay display;
    public final SdkEventBus sdkEventBus;
    public final PermissionChecker permissionPrompter;
    public final SystemSettings permissionState;
    public final JGOAppPermissions appPermissions;
    public final HttpClientProvider httpClientProvider;
    public final ShareService mediaDownloader;
    public final JGOEagerFileCache eagerFileCache;
    /**
     * Shared by most scene and navigation parts; its channel receives the action context at the
     * end of construction.
     */
    public final ActionQueue actionQueue;
    public final SessionBus variableSync;
    public final ActionResolver actionExecutor;
    public final ImageLoader imageLoader;
    public final LayoutMeasurement layoutMeasurement;
    public final JGOGeofences geofences;
    public final JGOLocationHandler locationHandler;
    public final JGOPersistentStoreLoader persistentStoreLoader;
    public final JGOAudio audio;
    public final ReportRepository reportRepository;
    public final JGOReportUploader reportUploader;
    public final SceneExpirationBus sceneExpirationBus;
    public final JGOLifecycle lifecycle;
    public final AuthTokenProvider authTokenProvider;
    public final JGOAppViewModel appViewModel;

    /**
     * Each constructor call below receives only objects built above it, so a statement cannot be
     * moved above any of its arguments.
     */
    public AppComponent(ServiceFactory factory, AppConfig app) {
        this.app = app;
        this.property = app.property;

        // Any other ServiceFactory makes this cast throw ClassCastException, and every platform
        // service below is read through this cast reference.
        AndroidServiceFactory androidFactory = (AndroidServiceFactory) factory;
        this.logger = androidFactory.logger;
        this.sessionStore = androidFactory.sessionStore;
        // Used only by the type converter built further down.
        Constants2 converterOptions = new Constants2();
        this.environment = androidFactory.platformInfo;
        this.scheduler = androidFactory.taskRunner;
        this.propertyKeyStore = androidFactory.passphraseStore;
        this.propertyManager = new JGOPropertyManager(this.propertyKeyStore, app);

        // Global variables run on the shared scheduler over the factory's globals database; the
        // observe call below feeds each change of valuesState to a hotspot-suggestion listener
        // wrapping the factory's suggester.
        GlobalVariables globalVariables = new GlobalVariables(this.scheduler, androidFactory.createGlobalsDatabase());
        HotspotSuggester hotspotHandler = androidFactory.createHotspotSuggester();
        ObserversKt.observe(globalVariables.valuesState, new JGOHotspotSuggestionListener(hotspotHandler, this.logger));

        // One executor, built on the scheduler and logger, is handed to many of the SDK parts
        // below.
        this.executor = new JGOExecutor(this.scheduler, this.logger);
        LoadingOverlayController loadingOverlay = new LoadingOverlayController(this.scheduler);
        DialogQueue dialogQueue = new DialogQueue();
        this.platformInfo = androidFactory.platformInfo;
        this.appState = new AppStateHolder();
        this.jsonSerialization = new JGOJsonSerialization(this.logger);
        // A new WallClock, separate from the factory's sessionStore TimeSource; it reaches only
        // the action context at the end.
        this.timeSource = new WallClock();
        MediaQueue mediaQueue = new MediaQueue();
        this.appCycleEvents = new AppCycleEvents();
        this.networkInfo = androidFactory.networkConnectivity;

        // One settings object serves every settings view below.
        this.settings = new SettingsStore(this.sessionStore, this.propertyManager, androidFactory.createSettingsProvider(),
                new app.util.Base64Codec(), app.enableLogging);
        // These casts, and the later casts of displayPrefs to AppPreferences, SessionState and
        // SettingsContract, need SettingsStore to implement each of those interfaces; otherwise
        // construction stops with ClassCastException.
        this.preferences = this.settings;
        this.sessionState = (SessionState) this.preferences;
        this.displayPrefs = (DisplayPrefs) this.sessionState;

        // Built from preferences; this same instance is passed on as screenMetrics to the size
        // cache, downloaders, network queue, headers' consumers and renderers.
        UrlBuilder screenMetrics = new UrlBuilder((AppPreferences) this.displayPrefs);
        this.sceneDao = androidFactory.createSceneDatabase();
        this.imageCache = androidFactory.createImageSizeDatabase();
        this.sceneStack = androidFactory.createSceneStack((SessionState) this.displayPrefs, this.appCycleEvents,
                this.jsonSerialization);
        SceneTemplateCache sceneTemplateCache = new SceneTemplateCache(this.logger, this.sceneDao, this.sessionStore,
                this.jsonSerialization, this.scheduler, this.propertyManager);
        // Geo-region store from the factory's database cache, shared by the beacon repository,
        // geofences and persistent store loader.
        this.appConfig = androidFactory.databaseCache;
        this.userStore = androidFactory.createVariableDatabase();
        this.typeConverter = new JGOTypeConverter(this.jsonSerialization, this.sessionStore, converterOptions, this.logger);
        this.sizeCache = new SizeCache(screenMetrics, this.imageCache, this.scheduler);
        RepeatTimer repeatTimer = new RepeatTimer(this.scheduler);
        JGOFormSubmitter submitter = new JGOFormSubmitter(this.logger);
        DeviceIdentity deviceIdentity = new DeviceIdentity(this.environment, this.displayPrefs);
        this.valueStore = androidFactory.createUnusedVariablesStore();
        // userStore must be a PersistedVariableStore for this cast. The repository combines it
        // with the value store and becomes the variable source read by config access, locale,
        // permissions, monitors and renderers.
        this.variableRepository = new JGOVariableRepository((PersistedVariableStore) this.userStore, this.valueStore, this.sessionStore,
                this.typeConverter, this.logger, this.scheduler, this.propertyManager);
        // Config access and the locale manager both take the repository, so they must follow it;
        // value operations and the JS function set below depend on them in turn.
        this.configAccess = androidFactory.getConfigAccess(this.variableRepository, this.propertyKeyStore);
        this.localeManager = new LocaleManager(this.variableRepository, this.configAccess, this.propertyKeyStore);
        // Reports receives the settings object twice, once as AppPreferences and once as
        // SessionState.
        this.reports = new JGOReports(this.logger, this.sessionStore, (AppPreferences) this.displayPrefs,
                (SessionState) this.displayPrefs, this.sceneStack, this.jsonSerialization, this.scheduler);
        JGOIntents intents = new JGOIntents(androidFactory.createIntentLauncher(this.propertyManager), this.logger,
                this.reports, dialogQueue, this.executor);

        // One scene root is shared by tree lookup, the request context, deep links, the startup
        // launcher, the expiration monitor and bus, the scene presenter, the lifecycle, the view
        // model and the action context.
        JGOSceneRoot sceneRoot = new JGOSceneRoot(this.appCycleEvents, app, this.logger);
        ViewportVariables viewportVariables = new ViewportVariables(this.logger, this.variableRepository);
        ValueOps valueOps = new ValueOps(this.configAccess, this.typeConverter, this.localeManager);
        // Tree lookup draws on the variable repository, viewport variables, device identity,
        // globals and scene root, and it feeds both the JS functions and the expression evaluator.
        JGOTreeObjectLookup treeObjectLookup = new JGOTreeObjectLookup(this.variableRepository, viewportVariables,
                deviceIdentity, globalVariables, sceneRoot);
        JGOJsFunctions jsFunctions = new JGOJsFunctions(treeObjectLookup, this.variableRepository, this.environment,
                this.jsonSerialization, valueOps, this.configAccess, this.typeConverter, this.sessionStore,
                this.localeManager);
        this.display = androidFactory.display;
        JsDataBuilder jsDataBuilder = new JsDataBuilder(this.propertyManager, deviceIdentity, this.displayPrefs,
                (AppPreferences) this.displayPrefs);
        JGOTray tray = new JGOTray(this.reports, this.appCycleEvents, this.logger);
        // The event bus keeps the JS data builder, which is also given to the scene-rendering
        // context.
        this.sdkEventBus = new SdkEventBus(this.logger, jsDataBuilder);
        TelviViaEvaluator telviViaEvaluator = new TelviViaEvaluator(new TelviViaExpressionParser(), this.logger, valueOps,
                treeObjectLookup, jsFunctions, this.typeConverter);
        // Held as locationCache; this BeaconRepository is shared by geofences, the persistent
        // store loader, the report uploader and the extension context.
        BeaconRepository locationCache = new BeaconRepository(this.appConfig, this.logger, this.propertyManager);
        this.permissionPrompter = androidFactory.permissionPrompts;
        this.permissionState = androidFactory.createSystemSettings(this.variableRepository, this.appCycleEvents);
        this.appPermissions = new JGOAppPermissions(this.logger, this.variableRepository, this.displayPrefs,
                this.permissionPrompter, this.permissionState);
        JGOAnimator animator = new JGOAnimator(androidFactory.createAnimationExecutor());
        this.httpClientProvider = androidFactory.createHttpClientProvider();
        // A single HTTP wrapper is shared by the media downloader, eager file cache, network queue
        // and extension context.
        JGOHttp http = new JGOHttp(this.logger, this.httpClientProvider, androidFactory.createEventSourceFactory());
        this.mediaDownloader = androidFactory.createSocial(this.reports, (AppPreferences) this.displayPrefs,
                screenMetrics, http);
        this.eagerFileCache = androidFactory.createEagerFileCache(http, this.executor);
        // The queue is created before the context it will receive; that context is supplied
        // through the queue's channel at the very end of the constructor.
        this.actionQueue = new ActionQueue(this.appCycleEvents, this.appState, this.executor, this.logger,
                this.scheduler);
        SdkServices linkRouter = new SdkServices(this.logger, (SettingsContract) this.displayPrefs, this.reports,
                this.appState, this.executor, dialogQueue, this.actionQueue);
        // This is app.imaging2.AppContext, not the imported app.core.AppContext that is used for
        // scene rendering further down.
        app.imaging2.AppContext requestContext = new app.imaging2.AppContext(this.actionQueue, sceneRoot,
                (AppPreferences) this.displayPrefs, this.displayPrefs, this.appPermissions);
        // Headers draw on settings, identity, config, locale, connectivity, permissions and the
        // request context. The same headers object goes to the network queue, the extensions and
        // geofences.
        JGONetworkHeaders headers = new JGONetworkHeaders(this.appState, (AppPreferences) this.displayPrefs,
                this.displayPrefs, this.propertyManager, deviceIdentity, this.configAccess, this.localeManager,
                this.networkInfo, this.environment, requestContext, this.sessionStore, this.appPermissions);
        // The network queue is the shared request path. The variable monitor, scene downloader,
        // fence trigger and downloader, startup launcher, report uploader, event-source monitor,
        // rendering context, internal settings and action context all receive it.
        JGONetworkQueue networkQueue = new JGONetworkQueue(app, this.logger, http, this.appCycleEvents,
                (AppPreferences) this.displayPrefs, (SessionState) this.displayPrefs, dialogQueue, this.reports,
                screenMetrics, this.jsonSerialization, this.environment, requestContext, headers);
        JGOVariableMonitor variableMonitor = new JGOVariableMonitor(this.variableRepository, networkQueue,
                this.logger, this.executor, this.sessionStore);
        // SessionBus, kept as variableSync, joins preferences, the variable monitor and the
        // repository; it reaches the extensions, the fence downloader and the action context.
        this.variableSync = new SessionBus((AppPreferences) this.displayPrefs, variableMonitor,
                this.variableRepository);
        // The extension context bundles 23 shared parts, and the factory turns it into the
        // ActionResolver that the ActionFactory wraps below.
        this.actionExecutor = androidFactory.createExtensions(new ExtensionContext2(this.logger,
                this.appCycleEvents, this.variableRepository, this.permissionPrompter, this.appPermissions,
                this.permissionState, this.appState, networkQueue, headers, http, this.variableSync,
                this.displayPrefs, this.reports, this.propertyManager, this.executor, variableMonitor,
                this.jsonSerialization, locationCache, globalVariables, this.typeConverter, this.configAccess,
                this.localeManager, this.sessionStore));
        this.imageLoader = androidFactory.createImageLoader(this.sizeCache, this.executor);
        // Combines the template cache, variables, expression evaluator and URL builder. It is
        // shared by the background image downloader, scene downloader and prefetch queue.
        SceneDependencyResolver dependencyResolver = new SceneDependencyResolver(sceneTemplateCache,
                this.variableRepository, telviViaEvaluator, screenMetrics, this.typeConverter);
        JGOBackgroundImageDownloader backgroundDownloader = new JGOBackgroundImageDownloader(this.logger,
                this.appCycleEvents, this.imageLoader, this.sizeCache, screenMetrics, dependencyResolver,
                this.scheduler, this.executor);
        // Built on the network queue, template cache, dependency resolver, loading overlay and
        // dialog queue. It is reused by the prefetch queue, startup launcher, expiration monitor,
        // tray renderer, internal settings and action context.
        JGOSceneDownloader sceneDownloader = new JGOSceneDownloader(this.appCycleEvents, this.logger, networkQueue,
                loadingOverlay, dialogQueue, sceneTemplateCache, dependencyResolver, this.executor, this.environment);
        this.layoutMeasurement = androidFactory.layoutMeasurement;
        // One fence trigger is shared by geofences and the location handler.
        JGOFencesTrigger fencesTrigger = new JGOFencesTrigger(this.logger, this.reports, networkQueue, this.executor);
        this.geofences = new JGOGeofences(this.appCycleEvents, fencesTrigger, this.propertyManager, locationCache,
                this.displayPrefs, this.reports, this.logger, headers, this.appConfig,
                androidFactory.createGeofences(), this.scheduler, this.permissionPrompter,
                this.appPermissions, this.executor, this.variableRepository);
        this.locationHandler = new JGOLocationHandler(this.logger, (SettingsContract) this.displayPrefs,
                this.geofences, this.reports, this.variableRepository, this.sessionStore, fencesTrigger);
        // DeepLinkHandler, held as slotNavigator, gets its own Base64Codec instance, separate from
        // the one given to the settings store.
        DeepLinkHandler slotNavigator = new DeepLinkHandler(this.logger, this.actionQueue,
                (SessionState) this.displayPrefs, app, this.propertyManager, sceneRoot, this.variableRepository,
                this.jsonSerialization, new app.util.Base64Codec(), this.appState);
        BackgroundResume backNavigation = new BackgroundResume((SessionState) this.displayPrefs, this.sceneStack,
                this.actionQueue, this.sessionStore);
        JGOFencesDownloader fencesDownloader = new JGOFencesDownloader(networkQueue, this.geofences, this.reports,
                this.networkInfo, this.logger, this.appCycleEvents, this.variableSync, this.executor);
        JGOScenePrefetchQueue prefetchQueue = new JGOScenePrefetchQueue(this.logger, this.appCycleEvents,
                sceneTemplateCache, sceneDownloader, backgroundDownloader, dependencyResolver, this.executor,
                this.scheduler);
        // Receives the settings object three times, twice as SessionState and once as
        // AppPreferences, along with the deep-link handler, back-navigation handler, prefetch
        // queue and scene downloader.
        JGOStartupLauncher startupLauncher = new JGOStartupLauncher(this.logger, this.reports, this.appCycleEvents,
                sceneTemplateCache, this.executor, this.actionQueue, loadingOverlay, dialogQueue,
                (SessionState) this.displayPrefs, networkQueue, (SessionState) this.displayPrefs,
                (AppPreferences) this.displayPrefs, variableMonitor, this.sceneStack, this.eagerFileCache,
                this.variableRepository, globalVariables, this.networkInfo, this.localeManager, slotNavigator,
                backNavigation, sceneRoot, prefetchQueue, sceneDownloader);
        JGOAssetPreloader assetPreloader = new JGOAssetPreloader(this.imageLoader, this.executor, this.logger,
                androidFactory.createFontLoader(this.executor));
        this.persistentStoreLoader = new JGOPersistentStoreLoader(this.variableRepository, this.geofences,
                locationCache, this.userStore, this.valueStore, this.appConfig);
        this.audio = new JGOAudio(this.appCycleEvents, this.variableRepository);
        JGOSceneExpirationMonitor expirationMonitor = new JGOSceneExpirationMonitor(this.logger, this.appCycleEvents,
                this.appState, sceneRoot, this.actionQueue, tray, sceneTemplateCache, sceneDownloader, this.executor,
                this.scheduler);
        SceneNavigator sceneNavigator = new SceneNavigator(this.logger, this.appState, this.sceneStack,
                this.actionQueue, sceneRoot);
        this.reportRepository = androidFactory.createReportRepository((AppPreferences) this.displayPrefs,
                this.reports, this.jsonSerialization);
        this.reportUploader = new JGOReportUploader(this.logger, this.environment, this.reports, networkQueue,
                this.appCycleEvents, this.propertyManager, this.reportRepository, this.appState,
                (AppPreferences) this.displayPrefs, (SessionState) this.displayPrefs, this.displayPrefs,
                this.sessionStore, deviceIdentity, this.geofences, locationCache, this.jsonSerialization,
                this.executor, this.configAccess, this.scheduler);
        // Wraps the extension resolver; the same dispatcher goes to the rendering context and to
        // the action context.
        ActionFactory actionDispatcher = new ActionFactory(this.actionExecutor);
        JGOEventSourceMonitor eventSourceMonitor = new JGOEventSourceMonitor(this.executor, networkQueue, this.logger,
                this.jsonSerialization, variableMonitor, this.appCycleEvents, this.scheduler, screenMetrics);
        this.sceneExpirationBus = new SceneExpirationBus(this.logger, this.appState, sceneRoot);
        // This local is an app.core.AppContext, whatever its name suggests. It gathers the
        // rendering dependencies and is passed to the scene presenter and the tray renderer.
        AppContext sceneRenderer = new AppContext(app, this.logger, this.appCycleEvents, this.sessionStore,
                networkQueue, this.reports, this.displayPrefs, sceneTemplateCache, this.variableRepository,
                this.sizeCache, repeatTimer, this.appState, actionDispatcher, this.actionQueue, this.display,
                dialogQueue, this.propertyManager, this.sceneStack, variableMonitor, this.audio,
                this.layoutMeasurement, this.eagerFileCache, loadingOverlay, jsDataBuilder, backNavigation,
                screenMetrics, this.sceneExpirationBus, sceneNavigator, telviViaEvaluator, animator,
                this.jsonSerialization, this.typeConverter, this.configAccess, this.scheduler, this.executor,
                androidFactory.createSoundPoolFactory(), viewportVariables, this.appPermissions, globalVariables,
                slotNavigator, eventSourceMonitor);
        // Fully qualified but the same class as the import; it takes the rendering context above
        // plus the expiration monitor, asset preloader and prefetch queue.
        app.scene.SceneRenderer scenePresenter = new app.scene.SceneRenderer(this.logger, sceneRenderer, this.executor, this.sceneStack,
                expirationMonitor, variableMonitor, this.reports, assetPreloader, loadingOverlay, tray, sceneRoot,
                sceneTemplateCache, backgroundDownloader, slotNavigator, (SessionState) this.displayPrefs,
                (AppPreferences) this.displayPrefs, this.displayPrefs, this.propertyManager, this.display,
                prefetchQueue, viewportVariables);
        JGOTrayRenderer trayRenderer = new JGOTrayRenderer(this.logger, sceneRenderer, sceneTemplateCache,
                this.executor, this.reports, tray, sceneDownloader, viewportVariables);
        JGOIncludedSceneRenderer includedSceneRenderer = new JGOIncludedSceneRenderer(this.logger, sceneTemplateCache,
                this.executor, this.reports, backgroundDownloader, expirationMonitor, prefetchQueue);
        // Ties together the report uploader, startup launcher, fence downloader and the factory's
        // activity interactor. The internal settings, view model and action context come after it
        // because they take it as an argument.
        this.lifecycle = new JGOLifecycle(this.appCycleEvents, this.reports,
                this.reportUploader, this.logger, this.propertyManager, startupLauncher, this.appState,
                loadingOverlay, sceneRoot, sceneTemplateCache, fencesDownloader, androidFactory.activityInteractor);
        // The new instance is not stored, so its constructor is the only place where it can attach
        // itself to the objects it receives.
        new JGOInternalAppSettings(networkQueue, this.reports, (SettingsContract) this.displayPrefs,
                this.propertyManager, this.persistentStoreLoader, variableMonitor, fencesDownloader, sceneDownloader,
                this.lifecycle, expirationMonitor, startupLauncher, this.imageLoader, this.sceneExpirationBus,
                androidFactory.createAppSettingsPrompt(), this.executor, this.environment, deviceIdentity);
        this.authTokenProvider = androidFactory.createAuthTokenProvider();
        this.appViewModel = new JGOAppViewModel(this.logger, this.lifecycle, viewportVariables, sceneRoot, tray,
                dialogQueue, mediaQueue, loadingOverlay, sceneNavigator, this.scheduler, linkRouter,
                this.locationHandler, this.appPermissions, this.sceneExpirationBus, slotNavigator);
        // Built last because it takes almost every part created above, including the tray,
        // included-scene and scene renderers and the lifecycle. The queue's channel is completed
        // with it only after this, so the queue gets its context once the whole graph exists.
        ActionContext sceneController = new ActionContext(this.environment, this.platformInfo, this.display,
                this.logger, this.sessionStore, this.configAccess, this.localeManager, this.propertyManager,
                this.variableSync, this.actionQueue, repeatTimer, this.variableRepository, this.sdkEventBus,
                this.sceneStack, loadingOverlay, dialogQueue, mediaQueue, (AppPreferences) this.displayPrefs,
                this.displayPrefs, this.reports, this.mediaDownloader, this.eagerFileCache, variableMonitor,
                networkQueue, sceneDownloader, tray, sceneRoot, slotNavigator, this.appPermissions,
                this.permissionPrompter, this.permissionState, sceneTemplateCache, expirationMonitor,
                this.authTokenProvider, actionDispatcher, this.executor, trayRenderer, includedSceneRenderer,
                scenePresenter, this.lifecycle, this.jsonSerialization, intents, submitter, this.timeSource,
                this.typeConverter);
        // Hands the finished controller to the action queue.
        this.actionQueue.getChannel().complete(sceneController);
    }
}
