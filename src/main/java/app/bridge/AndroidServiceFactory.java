/*
 * Builds the Android implementations of the app's services and hands them out through
 * ServiceFactory. The constructor creates one long-lived set of shared helpers, among them the
 * logger, file store, task runner, clock and an encrypted key-value store. It creates them in an
 * order where each helper exists before anything that receives it. The create methods then build a
 * new object on each call from those helpers plus the caller's arguments. The encrypted store
 * needs a passphrase that the constructor loads or generates first.
 */
package app.bridge;

import android.app.Application;

import com.calreren.sdk.android.JGOAndroidDisplay;
import com.calreren.sdk.android.JGOAndroidHotspotSuggester;
import com.calreren.sdk.android.JGOAndroidIntentLauncher;
import com.calreren.sdk.android.JGOAndroidInternalAppSettingsPrompt;
import com.calreren.sdk.android.JGOAndroidNetworkConnectivity;
import com.calreren.sdk.android.JGOAndroidScanners;
import com.calreren.sdk.android.JGOAndroidSocial;
import com.calreren.sdk.android.JGOAndroidVariableDatabase;
import com.calreren.sdk.android.ui.JGOAndroidAnimationExecutor;
import com.calreren.sdk.android.ui.JGOAndroidLayoutMeasurement;
import com.calreren.sdk.assets.JGOAndroidFontLoader;
import com.calreren.sdk.assets.JGOAndroidImageLoader;
import com.calreren.sdk.box.JGOVariableRepository;
import com.calreren.sdk.infra.JGOAndroidExtensions;
import com.calreren.sdk.infra.JGOAndroidPermissionPrompts;
import com.calreren.sdk.infra.JGOAndroidSoundPoolFactory;
import com.calreren.sdk.infra.JGOAndroidSystemSettings;
import com.calreren.sdk.infra.JGOAppSceneStack;
import com.calreren.sdk.infra.JGOKeyValueImageSizeDatabase;
import com.calreren.sdk.infra.JGOKeyValueSceneDatabase;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.location.fences.JGOAndroidDeviceGeofences;
import com.calreren.sdk.network.JGOAndroidEagerFileCache;
import com.calreren.sdk.network.JGOAndroidHttpClientProvider;
import com.calreren.sdk.network.JGOCoilImageBackend;
import com.calreren.sdk.network.JGOEagerFileCache;
import com.calreren.sdk.network.JGOHttp;
import com.calreren.sdk.network.JGOOkHttpEventSourceFactory;
import com.calreren.sdk.network.models.JGOValueModel;
import com.calreren.sdk.parsers.JGOJsonSerialization;
import com.calreren.sdk.persistent.JGOValueModelDatabaseKt;
import com.calreren.sdk.property.JGOPropertyManager;
import com.calreren.sdk.report.JGOAndroidReportRepository;
import com.calreren.sdk.report.JGOReports;
import com.calreren.sdk.ui.tasks.JGOExecutor;
import com.calreren.sdk.util.Observer;

import java.security.SecureRandom;

import app.alarm.DisabledLogger;
import app.alarm.FilePersistentStore;
import app.alarm.GeofenceBeaconStore;
import app.alarm.GlobalSettingsStore;
import app.alarm.MmkvKeyValueStorage;
import app.alarm.ThreadingDispatchers;
import app.alarm.UnusedVariablesStore;
import app.alarm.WallClock;
import app.assets.ImageLoader;
import app.assets.FontRepository;
import app.core.BoxAnimator;
import app.core.SizeCache;
import app.core.UrlBuilder;
import http.InterceptorProvider;
import app.device.IntentLauncher;
import app.device.Scanners;
import app.messaging.FirebaseMessagingEvents;
import app.imaging2.GlideImageBackend;
import app.imaging2.HttpClientProvider;
import app.imaging2.HttpRequestFactory;
import services.HotspotSuggester;
import app.location.DeviceGeofences;
import app.report.BooleanHolder;
import app.reporting.ReportRepository;
import app.settings.AppPreferences;
import app.settings.VariableStore;
import app.settings.ImageCache;
import app.settings.KeyValueStore;
import app.settings.PrefsProvider;
import app.settings.PropertyKeyStore;
import app.settings.PropertyStore;
import app.settings.SceneDao;
import app.settings.SessionState;
import app.settings.SharedPrefsSettingsProvider;
import nb.AuthTokenProvider;

public final class AndroidServiceFactory implements ServiceFactory {
    /**
     * This is created inline so it exists before the constructor hands it to the formatter. The
     * sound pool factory later receives this same instance.
     */
    public final WallClock sessionStore = new WallClock();
    public final PlatformFormatter configStore;
    public final JGOLogger logger;
    public final FirebaseMessagingEvents eventQueue;
    public final AndroidPlatformInfo platformInfo;
    public final FilePersistentStore keyValueStore;
    public final GeofenceBeaconStore databaseCache;
    public final JGOAndroidDisplay display;
    public final BooleanHolder renderPolicy;
    public final JGOAndroidLayoutMeasurement layoutMeasurement;
    public final JGOAndroidPermissionPrompts permissionPrompts;
    public final GlobalSettingsStore passphraseStore;
    public final GlideImageBackend imageCache;
    public final JGOCoilImageBackend imageBackend;
    public final JGOAndroidNetworkConnectivity networkConnectivity;
    public final ThreadingDispatchers taskRunner;
    public final MmkvKeyValueStorage encryptedStore;

    public final Application application;
    public final ActivityInteractor activityInteractor;
    public final InterceptorProvider callbacks;

    public AndroidServiceFactory(Application appContext, ActivityInteractor activityInteractor, InterceptorProvider callbacks, Observer<JGOLogger.ReportedError> errorObserver, Observer<JGOLogger.Breadcrumb> breadcrumbObserver, boolean bundledEngine) {
        this.application = appContext;
        this.activityInteractor = activityInteractor;
        this.callbacks = callbacks;

        DisabledLogger logSink = DisabledLogger.INSTANCE;

        this.configStore = new PlatformFormatter(appContext, this.sessionStore);
        // The logger is built before the file store, the beacon store and every create method that
        // takes it, because each receives it as an argument.
        this.logger = new JGOLogger(logSink, errorObserver, breadcrumbObserver, null);
        this.eventQueue = new FirebaseMessagingEvents();
        this.platformInfo = new AndroidPlatformInfo(appContext);
        this.keyValueStore = new FilePersistentStore(appContext, this.logger);
        // Depends on the file store built on the line above.
        this.databaseCache = new GeofenceBeaconStore(this.keyValueStore, this.logger);
        this.display = new JGOAndroidDisplay(appContext, activityInteractor);
        // The bundledEngine flag is wrapped once. The same holder goes to layout measurement here
        // and to the settings prompt later.
        this.renderPolicy = new BooleanHolder(bundledEngine);
        // Needs display to be built first. getViewport is called once here and its result is
        // passed along.
        this.layoutMeasurement = new JGOAndroidLayoutMeasurement(appContext, activityInteractor, this.display.getViewport(), this.renderPolicy);
        this.permissionPrompts = new JGOAndroidPermissionPrompts(appContext, activityInteractor);
        this.passphraseStore = new GlobalSettingsStore(appContext);
        this.imageCache = new GlideImageBackend(appContext);
        this.imageBackend = new JGOCoilImageBackend(appContext);
        this.networkConnectivity = new JGOAndroidNetworkConnectivity(appContext);
        this.taskRunner = new ThreadingDispatchers();

        // Load the passphrase of the encrypted store, generating and saving a random one on first use.
        String passphrase;
        GlobalSettingsStore store = this.passphraseStore;
        // The read, the generation and the write all happen under the store's monitor. So two
        // threads locking this same store cannot both find no passphrase and save different ones.
        synchronized (store) {
            passphrase = this.passphraseStore.prefs.getString("encryptionPassphrase", null);
            if (passphrase == null) {
                StringBuilder password = new StringBuilder();
                SecureRandom random = new SecureRandom();
                // i runs from 0 to 256 inclusive, so the passphrase has 257 characters. Each
                // character is drawn uniformly by SecureRandom from ALPHABET.
                for (int i = 0; i <= 256; ++i) {
                    password.append(GlobalSettingsStore.ALPHABET[random.nextInt(GlobalSettingsStore.ALPHABET.length)]);
                }
                passphrase = password.toString();
                // commit is called before the encrypted store is opened below. Later constructions
                // read this saved value instead of generating a new one.
                this.passphraseStore.prefs.edit().putString("encryptionPassphrase", passphrase).commit();
            }
        }

        // Opened only once the passphrase is known. The two variable stores and the globals, scene
        // and image-size databases all share this single instance.
        this.encryptedStore = new MmkvKeyValueStorage(appContext, passphrase);

        // Runs on every construction. deleteDatabase just returns false when the named database is
        // absent, so repeated calls throw nothing.
        appContext.deleteDatabase("calreren.db");
        appContext.deleteDatabase("secure-calreren.db");
    }

    public SceneStack createSceneStack(SessionState sessionState, AppCycleEvents appCycleEvents, JGOJsonSerialization json) {
        // Gets the factory's shared logger and task runner. The session state, cycle events and
        // JSON come from the caller.
        return new JGOAppSceneStack(sessionState, appCycleEvents, this.logger, this.taskRunner, json);
    }

    public AuthTokenProvider createAuthTokenProvider() {
        // An anonymous implementation that overrides nothing. Each call returns a new instance
        // whose behaviour is whatever AuthTokenProvider itself supplies.
        return new AuthTokenProvider() {};
    }

    public BoxAnimator createAnimationExecutor() {
        return new JGOAndroidAnimationExecutor(this.taskRunner);
    }

    public SettingsRepository createAppSettingsPrompt() {
        return (new JGOAndroidInternalAppSettingsPrompt(this.platformInfo, this.activityInteractor, this.logger, this.renderPolicy));
    }

    public PropertyStore createUnusedVariablesStore() {
        // Takes both the encrypted store and the plain file store, plus the shared logger and task
        // runner. createVariableDatabase wires its class with the same four.
        return (new UnusedVariablesStore(this.encryptedStore, this.keyValueStore, this.logger, this.taskRunner));
    }

    public VariableStore createVariableDatabase() {
        return (new JGOAndroidVariableDatabase(this.encryptedStore, this.keyValueStore, this.logger, this.taskRunner));
    }

    public KeyValueStore<JGOValueModel> createGlobalsDatabase() {
        // Keyed by the name "globals" inside the shared encrypted store.
        return (JGOValueModelDatabaseKt.getValueModelDatabase(this.encryptedStore, "globals"));
    }

    public SceneDao createSceneDatabase() {
        // Backed by the same encrypted store as the other databases, with no name argument.
        return (new JGOKeyValueSceneDatabase(this.encryptedStore));
    }

    public ImageCache createImageSizeDatabase() {
        return (new JGOKeyValueImageSizeDatabase(this.encryptedStore));
    }

    public HttpClientProvider createHttpClientProvider() {
        // The interceptor provider given to the constructor reaches HTTP clients only through this
        // method.
        return (new JGOAndroidHttpClientProvider(this.application, this.callbacks));
    }

    public HttpRequestFactory createEventSourceFactory() {
        return new JGOOkHttpEventSourceFactory(logger);
    }

    public JGOEagerFileCache createEagerFileCache(JGOHttp http, JGOExecutor coroutineScope) {
        return new JGOAndroidEagerFileCache(http, this.application, coroutineScope, this.logger);
    }

    public ImageLoader createImageLoader(SizeCache sizeCache, JGOExecutor coroutineScope) {
        // Receives both image backends built in the constructor. The size cache and coroutine
        // scope come from the caller.
        return new JGOAndroidImageLoader(sizeCache, coroutineScope, this.imageBackend, this.imageCache);
    }

    public HotspotSuggester createHotspotSuggester() {
        return new JGOAndroidHotspotSuggester(this.application, this.logger);
    }

    public DeviceGeofences createGeofences() {
        return new JGOAndroidDeviceGeofences(this.application);
    }

    public ShareService createSocial(JGOReports registrar, AppPreferences config, UrlBuilder urlBuilder, JGOHttp http) {
        // The caller supplies the reports, preferences, URL builder and HTTP client. The factory
        // adds its logger, Application and activity interactor.
        return new JGOAndroidSocial(this.logger, this.application, this.activityInteractor, registrar, config, urlBuilder, http);
    }

    public PrefsProvider createSettingsProvider() {
        return (new SharedPrefsSettingsProvider(this.application, this.logger));
    }

    public SystemSettings createSystemSettings(JGOVariableRepository variables, AppCycleEvents appEvents) {
        return new JGOAndroidSystemSettings(this.application, this.activityInteractor, variables, appEvents, this.logger);
    }

    public PlayerProvider createSoundPoolFactory() {
        // Shares sessionStore with the formatter built in the constructor.
        return new JGOAndroidSoundPoolFactory(this.sessionStore, this.logger);
    }

    public ConfigAccess getConfigAccess(JGOVariableRepository variables, PropertyKeyStore globalSettings) {
        // Ignores both arguments and returns the same formatter object on every call.
        return this.configStore;
    }

    public ActionResolver createExtensions(ExtensionContext2 context) {
        try {
            // Wraps the caller's context together with the activity interactor, Application and
            // event queue before building the extensions.
            return (new JGOAndroidExtensions(new ExtensionContext(context, this.activityInteractor, this.application, this.eventQueue)));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public IntentLauncher createIntentLauncher(JGOPropertyManager variables) {
        // The variables argument is not used. Only the interactor, Application and logger are
        // passed.
        return (new JGOAndroidIntentLauncher(this.activityInteractor, this.application, this.logger));
    }

    public ReportRepository createReportRepository(AppPreferences config, JGOReports registrar, JGOJsonSerialization json) {
        return new JGOAndroidReportRepository(this.application, config, registrar, json, this.logger);
    }

    public FontRepository createFontLoader(JGOExecutor coroutineScope) {
        return new JGOAndroidFontLoader(this.application, coroutineScope);
    }

    public Scanners createScanners() {
        // Uses the shared task runner built in the constructor.
        return new JGOAndroidScanners(this.activityInteractor, this.taskRunner);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable object is thrown as it
        // is.
        throw (T) thrown;
    }
}
