package app.imaging2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import actions.Action;
import actions.ActionContext;
import app.actiondata.ActionDataKt;
import app.bridge.AppComponent;
import app.bridge.SdkDelegate;
import app.settings.SettingsStore;
import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.parsers.JGOJsonSerialization;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlinx.serialization.json.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.keystore.AndroidKeyStoreStandIn;

/** App-launch and force-upgrade actions run on the started app's queue over cached scenes. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActionsTest {
    @BeforeClass
    public static void keyStore() {
        AndroidKeyStoreStandIn.install();
    }

    private static void runAll(AppComponent c, Action... actions) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        for (Action action : actions) c.actionQueue.enqueueActionItem(action);
        c.actionQueue.enqueueActionItem((ctx, cont) -> {
            done.countDown();
            return Unit.INSTANCE;
        });
        assertTrue(done.await(20, TimeUnit.SECONDS));
    }

    private static List<String> stack(AppComponent c) {
        List<String> ids = new ArrayList<>();
        c.sceneStack.getItems().forEach(item -> ids.add(item.getSceneId().id));
        return ids;
    }

    @Test
    public void launchStacksItsScenesAndForceUpgradeReplacesThemClearingItsFlag() throws Exception {
        AppComponent c = SdkDelegate.Companion.getComponent();
        ActionContext ctx = c.actionQueue.getChannel().getCompleted();
        for (String id : new String[] {"detail", "message"}) {
            String json = new String(Files.readAllBytes(Paths.get("stubs/data/scenes/scenes/" + id + ".json")), StandardCharsets.UTF_8);
            ctx.templateCache.storeSceneTemplate(new JGOSceneId(id),
                    (JsonObject) JGOJsonSerialization.Companion.getJSON_FORMAT().parseToJsonElement(json));
        }

        runAll(c, new AppLaunchAction(List.of(ActionDataKt.createSceneKey(new JGOSceneId("detail"), null, null),
                ActionDataKt.createSceneKey(new JGOSceneId("message"), null, null))));
        assertEquals(List.of("detail", "message"), stack(c));
        assertEquals("message", ctx.rootRenderer.getSceneRoot().currentScene.templateId.id);

        AppContext upgrade = new AppContext(c.actionQueue, ctx.rootRenderer.getSceneRoot(), c.preferences, c.displayPrefs, c.appPermissions);
        c.preferences.setNotificationsEnabled(true);
        runAll(c, new ForceUpgradeAction(upgrade, ActionDataKt.createSceneKey(new JGOSceneId("detail"), null, null)));
        assertEquals(List.of("detail"), stack(c));
        assertEquals("detail", ctx.rootRenderer.getSceneRoot().currentScene.templateId.id);
        assertFalse(((SettingsStore) c.settings).serverForceUpgradeRequired);
    }
}
