package actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import app.bridge.AndroidServiceFactory;
import app.layout.DialogRequest;
import app.layout.LoadingOverlayController;
import app.settings.SessionState;
import app.variables.VariableEntry;

import com.calreren.app.JGOApplication;
import com.calreren.app.MainActivity;
import com.calreren.sdk.JGOSDKEvent;
import com.calreren.sdk.actiondata.JGOCauseType;
import com.calreren.sdk.api.JGOAppCycleListener;
import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.box.JGOSceneTemplate;
import com.calreren.sdk.monitor.JGOVariableValueType;
import com.calreren.sdk.network.models.JGOActionModel;
import com.calreren.sdk.report.JGOReportEventType;
import com.calreren.sdk.report.JGOReports;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonObject;

import stubs.scene.SceneBackend;

/** The actions of the factory run with the running app's services. */
@RunWith(RobolectricTestRunner.class)
public class ActionJobsTest {
    private final List<JGOReports.ReportParams> reports = new ArrayList<>();
    private final List<Object> dialogs = new ArrayList<>();
    private static SceneBackend backend;
    private ActionContext context;
    private MainActivity activity;

    @BeforeClass
    public static void startBackend() throws Exception {
        stubs.keystore.AndroidKeyStoreStandIn.install();
        backend = SceneBackend.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void setUp() {
        context = TestScene.context();
        context.reports.events.subscribe(reports::add);
        context.dialogQueue.queue.subscribe(dialogs::add);
        // Intents go out through the main activity (created, not started: no scene loads).
        activity = Robolectric.buildActivity(MainActivity.class).get();
        JGOApplication app = (JGOApplication) RuntimeEnvironment.getApplication();
        ((AndroidServiceFactory) app.getJgoSDKDelegate().getAndroidComponent().serviceFactory)
                .activityInteractor.mainActivity = activity;
    }

    private Action create(Object... tokens) {
        return context.actionFactory.createAction(TestScene.box(), new JGOActionModel(Arrays.asList(tokens)),
                JGOCauseType.CT_BUTTON_PRESS);
    }

    private Intent launched() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private boolean reported(JGOReportEventType type) {
        return reports.stream().anyMatch(r -> r.event == type);
    }

    @Test
    public void emailOpensAComposerChooser() throws Exception {
        TestScene.run(create("email", " a@example.com ", "Hi", " "));
        Intent chooser = launched();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:a@example.com?subject=Hi", mail.getDataString());
        assertTrue(reported(JGOReportEventType.MAILTO));
    }

    @Test
    public void licencesGoThroughTheExtensionsToTheListScreen() throws Exception {
        TestScene.run(create("OSS_LICENSES"));
        assertEquals(OssLicensesMenuActivity.class.getName(), launched().getComponent().getClassName());
    }

    @Test
    public void smsWithABlankNumberIsLoggedAndNotLaunched() throws Exception {
        TestScene.run(create("sms", "  "));
        assertNull(launched());
        assertTrue(reported(JGOReportEventType.SMS));
    }

    @Test
    public void mapNeedsAQueryOrACoordinate() throws Exception {
        TestScene.run(create("map", " "));
        assertNull(launched());
        assertTrue(reported(JGOReportEventType.MAP));
        TestScene.run(create("map", "", "1.5", "2.5"));
        Intent intent = launched();
        assertEquals("geo", intent.getScheme());
        assertEquals("1.5,2.5", intent.getData().getAuthority());
    }

    @Test
    public void appSettingsOpenThisAppsDetails() throws Exception {
        TestScene.run(create("OPEN_SETTINGS"));
        Intent intent = launched();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals(activity.getPackageName(), intent.getData().getSchemeSpecificPart());
    }

    @Test
    public void inAppReviewStoresWhenItWasAsked() throws Exception {
        TestScene.run(create("REQUEST_APP_REVIEW"));
        assertNotNull(context.variables.getOrCreateVariable("app_review_requested",
                JGOVariableValueType.DateValueType.INSTANCE, null).getValue());
    }

    @Test
    public void messageIsADialogWithOkOrAToastWithADuration() throws Exception {
        TestScene.run(create("SHOW_MESSAGE", "Hello"));
        DialogRequest.MessageRequest dialog = (DialogRequest.MessageRequest) dialogs.get(0);
        assertEquals("Hello", dialog.msg);
        assertEquals("OK", dialog.btnText);
        TestScene.run(create("SHOW_MESSAGE", "Bye", "2.5"));
        assertTrue(dialogs.get(1) instanceof DialogRequest.ToastRequest);
    }

    @Test
    public void spinnerShowsTheLoaderWithItsLabel() throws Exception {
        TestScene.run(create("SHOW_SPINNER", "Wait"));
        assertEquals("Wait", ((LoadingOverlayController.LoaderFactory.Loader) context.loadingOverlay.overlay).message);
    }

    @Test
    public void closeTrayHidesTheTray() throws Exception {
        context.trayState.setTrayVisible(true);
        TestScene.run(create("CLOSE_TRAY"));
        assertFalse(context.trayState.getTrayVisible());
    }

    @Test
    public void pauseStopsTheSdkAndPostsTheEvent() throws Exception {
        List<JGOSDKEvent> events = new ArrayList<>();
        context.eventBus.events.subscribe(events::add);
        context.lifecycle.setRunning(true);
        TestScene.run(create("PAUSE_CALREREN"));
        assertFalse(context.lifecycle.isRunning());
        assertEquals("jgo_pause", events.get(0).getType());
    }

    @Test
    public void exitStopsTheSdkAndLeavesTheApp() throws Exception {
        context.lifecycle.setRunning(true);
        TestScene.run(create("EXIT"));
        assertFalse(context.lifecycle.isRunning());
        assertTrue(launched().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void crashThrowsAndTheNoOpDoesNothing() throws Exception {
        assertThrows(RuntimeException.class, () -> create("CRASH").execute(context, null));
        assertTrue(TestScene.run(create("COCOS2D")).isCompleted());
    }

    @Test
    public void changeTraySwapsTheTraysScene() throws Exception {
        context.trayState.setTrayVisible(true);
        TestScene.run(create("CHANGE_TRAY", "tray"));
        assertEquals("tray", context.reporter.listViewScene.getSceneId().id);
    }

    @Test
    public void navigateBackPopsTheSceneStack() throws Exception {
        ((SessionState) TestScene.app().displayPrefs).setLastUrl("home::::detail");
        TestScene.app().appCycleEvents.listeners.emit(JGOAppCycleListener::onAppStarted);
        TestScene.run(create("NAVIGATE_BACK"));
        assertEquals(1, context.sceneStack.getItems().size());
        assertEquals("home", context.sceneStack.getItems().get(0).getSceneId().id);
    }

    @Test
    public void refreshSceneInvalidatesItsCacheEntry() throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/data/scenes/scenes/tray.json")), "UTF-8");
        JGOSceneTemplate template = context.sceneTemplateCache.storeSceneTemplate(new JGOSceneId("tray"),
                (JsonObject) Json.Default.parseToJsonElement(json));
        TestScene.run(create("REFRESH_SCENE", "tray"));
        assertEquals(JGOSceneTemplate.Validity.INVALIDATED, context.sceneTemplateCache.getValidity(template));
    }

    private VariableEntry monitored(String name) {
        context.variableMonitor.registerVariable(context.variables.getOrCreateVariable(name,
                JGOVariableValueType.StringValueType.INSTANCE, null), null);
        VariableEntry entry = context.variableMonitor.findVariable(name);
        entry.state.setTimestamp(5L);
        return entry;
    }

    @Test
    public void refreshVariablesMakesTheNamedOnesStale() throws Exception {
        VariableEntry news = monitored("news"), other = monitored("other");
        context.sceneRoot.currentScene = TestScene.box().params.scene;
        TestScene.run(create("REFRESH_VARIABLE", "news"));
        assertEquals(0L, news.state.getTimestamp());
        assertEquals(5L, other.state.getTimestamp());
    }

    @Test
    public void markContentReadMakesThatContentsVariablesStale() throws Exception {
        VariableEntry item = monitored("item#c1"), other = monitored("item#c2");
        TestScene.run(create("MARK_CONTENT_READ", false, "c1"));
        assertEquals(0L, item.state.getTimestamp());
        assertEquals(5L, other.state.getTimestamp());
    }
}
