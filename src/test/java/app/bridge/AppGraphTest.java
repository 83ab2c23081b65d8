package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.box.SceneKey;
import app.core.GlobalVariables;
import app.settings.SettingsStore;
import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.Event;
import com.bugsnag.android.Severity;
import com.calreren.sdk.infra.JGOLogger;
import app.util.Base64Codec;
import com.calreren.sdk.box.JGOContentId;
import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.box.JGOVariableRepository;
import com.calreren.sdk.box.params.JGOOrientationType;
import com.calreren.sdk.infra.JGOSceneRoot;
import com.calreren.sdk.parsers.JGOExpressionContext;
import com.calreren.sdk.monitor.JGOVariableValueType;
import com.calreren.sdk.report.JGOReportEventType;
import com.calreren.sdk.report.JGOReports;
import com.calreren.sdk.ui.SystemBarTheme;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.keystore.AndroidKeyStoreStandIn;

/** The real application starts; these jobs run on the service graph it builds. */
@RunWith(RobolectricTestRunner.class)
public class AppGraphTest {
    @BeforeClass
    public static void keyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Test
    public void crashIsReportedThenHandedToThePreviousHandler() {
        SdkDelegate delegate = SdkDelegate.instance;
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReporter);
        List<JGOReportEventType> events = new ArrayList<>();
        delegate.component.reports.events.subscribe(p -> events.add(p.event));
        List<Throwable> handedOn = new ArrayList<>();
        RuntimeException crash = new RuntimeException("boom");

        new CrashReporter(delegate, (t, e) -> handedOn.add(e)).uncaughtException(Thread.currentThread(), crash);

        assertTrue(events.toString(), events.contains(JGOReportEventType.APP_STOP));
        assertTrue(events.toString(), events.contains(JGOReportEventType.APP_CRASH));
        assertEquals(delegate.debugMode ? List.of() : List.of(crash), handedOn);
    }

    @Test
    public void deepLinkPayloadFillsItsVariablesAndItsSceneIsNavigatedToOnce() {
        AppComponent c = SdkDelegate.Companion.getComponent();
        ActionQueue idleQueue = new ActionQueue(c.appCycleEvents, c.appState, c.executor, c.logger, c.scheduler);
        DeepLinkHandler links = new DeepLinkHandler(c.logger, idleQueue, c.sessionState, c.app, c.propertyManager,
                new JGOSceneRoot(c.appCycleEvents, c.app, c.logger), new JGOVariableRepository((PersistedVariableStore)
                c.userStore, c.valueStore, c.sessionStore, c.typeConverter, c.logger, c.scheduler, c.propertyManager), c.jsonSerialization,
                new Base64Codec(), c.appState);
        Map<String, String> params = new HashMap<>();
        params.put("sceneId", "details");

        links.storeDeepLink(new Base64Codec().encode2("{\"offer\":\"A1\"}"), params);
        assertEquals("A1", ((Map<?, ?>) links.deepLinkVariable.getValue()).get("offer"));
        assertSame(params, links.deepLinkParamsVariable.getValue());

        links.params = params;
        SceneKey target = links.resolveSceneTarget();
        assertEquals("details", target.getSceneId().id);
        assertFalse(links.handleDeepLinkScene());
    }

    @Test
    public void startupChangeChecksCompareTheServerScenesWithTheStoredHomeAndStart() {
        app.settings.SessionState s = SdkDelegate.Companion.getComponent().sessionState;
        s.clearScene(new JGOSceneId("home"));
        s.setCurrentContent(null);
        s.setCurrentScene(new JGOSceneId("start"));
        s.markContentSeen(null);
        assertFalse(s.isContentRead(new JGOSceneId("home"), null));
        assertTrue(s.isContentRead(new JGOSceneId("start"), null));
        assertFalse(s.isContentLocked(new JGOSceneId("start"), null));
        assertTrue(s.isContentLocked(new JGOSceneId("start"), new JGOContentId("c1")));
    }

    @Test
    public void queuedActionsRunOneAtATimeInOrderOnTheAppContext() throws Exception {
        AppComponent c = SdkDelegate.Companion.getComponent();
        List<String> runs = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(2);
        c.actionQueue.enqueueActionItem((ctx, cont) -> {
            runs.add("a:" + (ctx != null));
            SystemClock.sleep(100);
            runs.add("a-end");
            done.countDown();
            return Unit.INSTANCE;
        });
        c.actionQueue.enqueueActionItem((ctx, cont) -> {
            runs.add("b");
            done.countDown();
            return Unit.INSTANCE;
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(List.of("a:true", "a-end", "b"), runs);
    }

    @Test
    public void webPageIsHandedTheStoredSessionKey() {
        AppComponent c = SdkDelegate.Companion.getComponent();
        c.settings.setSessionKey("s3ss10n");
        String script = c.sdkEventBus.jsDataBuilder.buildScript("session_key");
        assertTrue(script, script.endsWith("{\"requested_data_type\":\"session_key\", \"session_key\":\"s3ss10n\"}')"));
    }

    @Test
    public void webPageAskingForAnUnknownTypeGetsAnEmptyValue() {
        AppComponent c = SdkDelegate.Companion.getComponent();
        String script = c.sdkEventBus.jsDataBuilder.buildScript("shoe_size");
        assertTrue(script, script.endsWith("{\"requested_data_type\":\"shoe_size\", \"shoe_size\":\"\"}')"));
    }

    @Test
    public void navigationBarThemeIsReadBackAfterARestart() {
        AppComponent c = SdkDelegate.Companion.getComponent();
        c.sessionState.setNavigationBarTheme(SystemBarTheme.DARK);
        SettingsStore s = (SettingsStore) c.settings;
        SettingsStore restarted = new SettingsStore(s.timeSource, s.propertyManager, s.prefsProvider, s.codec, s.debugMode);
        assertEquals(SystemBarTheme.DARK, restarted.getNavigationBarTheme());
    }

    @Test
    public void reportedErrorsGoToTheCrashServiceOneLevelLowerWithTheProperty() {
        AppComponent c = SdkDelegate.Companion.getComponent();
        List<Event> sent = Bugsnag.getClient().getEvents();
        int before = sent.size();
        c.logger.report(new IllegalStateException("content"), JGOLogger.ReportedError.Severity.CONTENT);
        c.logger.reportFatal(new IllegalStateException("fatal"));

        assertEquals(before + 1, sent.size());
        Event event = sent.get(before);
        assertEquals(Severity.ERROR, event.getSeverity());
        assertEquals(c.property.getPropertyCode().code, event.getMetadata("app", "propCode"));
    }

    @Test
    public void supportedLocalesPickTheDeviceMatchAndFormatWithIt() {
        AppComponent c = SdkDelegate.Companion.getComponent();
        c.variableRepository.createInstanceVariable("locale", JGOVariableValueType.StringValueType.INSTANCE, null);
        c.localeManager.setSupportedLocales(Arrays.asList("de-DE", "en-US"));
        assertEquals("en-US", c.localeManager.getLocale().toTag());
        assertEquals("$1,234.50", c.configAccess.formatValue(1234.5, "", c.localeManager.getLocale()));

        c.localeManager.setSupportedLocales(Arrays.asList("de-DE"));
        assertEquals("de-DE", c.localeManager.getLocale().toTag());
    }

    @Test
    public void globalsAreKeptInTheStoreAndReplacedAsAWhole() {
        AppComponent c = SdkDelegate.Companion.getComponent();
        AndroidServiceFactory f = SdkDelegate.instance.serviceFactory;
        new GlobalVariables(c.scheduler, f.createGlobalsDatabase()).setValues(Map.of("team", "blue", "seat", 12));
        GlobalVariables reopened = new GlobalVariables(c.scheduler, f.createGlobalsDatabase());
        assertEquals("blue", reopened.getValue("team", JGOExpressionContext.EMPTY));

        reopened.setValues(Map.of("seat", 14));
        GlobalVariables again = new GlobalVariables(c.scheduler, f.createGlobalsDatabase());
        assertEquals(null, again.getValue("team", JGOExpressionContext.EMPTY));
        assertEquals(14, ((Number) again.getValue("seat", JGOExpressionContext.EMPTY)).intValue());
    }

    @Test
    public void viewportIsWideOnlyInLandscapeFrom1024() {
        AppComponent c = SdkDelegate.Companion.getComponent();
        c.appViewModel.onSizeChanged(1280f, 800f);
        assertEquals(Boolean.FALSE, c.appViewModel.getViewportVariables().isWideMode.getValue());
        c.appViewModel.onOrientationRequested(JGOOrientationType.OT_LANDSCAPE);
        assertEquals(Boolean.TRUE, c.appViewModel.getViewportVariables().isWideMode.getValue());
        c.appViewModel.onSizeChanged(800f, 1280f);
        assertEquals(Boolean.FALSE, c.appViewModel.getViewportVariables().isWideMode.getValue());
        assertEquals(800f, c.appViewModel.getViewportVariables().resolveWidth(JGOExpressionContext.EMPTY), 0f);
    }
}
