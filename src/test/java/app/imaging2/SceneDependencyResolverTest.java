package app.imaging2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import actions.ActionContext;
import app.bridge.AppComponent;
import app.bridge.SdkDelegate;
import app.core.AppContext;
import app.settings.SceneTemplateCache;
import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.box.JGOSceneTemplate;
import com.calreren.sdk.parsers.JGOJsonSerialization;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.keystore.AndroidKeyStoreStandIn;

/** The scan the prefetch queue runs, on the started app's template cache and the backend's scene files. */
@RunWith(RobolectricTestRunner.class)
public class SceneDependencyResolverTest {
    @BeforeClass
    public static void keyStore() {
        AndroidKeyStoreStandIn.install();
    }

    private static JGOSceneId id(String id) {
        return new JGOSceneId(id);
    }

    private static JGOSceneTemplate store(SceneTemplateCache cache, String id) throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/data/scenes/scenes/" + id + ".json")), StandardCharsets.UTF_8);
        return cache.storeSceneTemplate(id(id),
                (JsonObject) JGOJsonSerialization.Companion.getJSON_FORMAT().parseToJsonElement(json));
    }

    @Test
    public void pressTargetsArePreloadedAndIncludesFollowedUntilOneIsNotCached() throws Exception {
        AppComponent c = SdkDelegate.Companion.getComponent();
        ActionContext ctx = c.actionQueue.getChannel().getCompleted();
        AppContext scenes = ctx.rootRenderer.getAppConfig();
        SceneTemplateCache cache = ctx.templateCache;
        cache.clearCache();
        SceneDependencyResolver resolver = new SceneDependencyResolver(cache, c.variableRepository,
                scenes.imageLoader, scenes.networkSettings, c.typeConverter);

        kotlin.Pair<ArrayList<JGOSceneId>, ArrayList<JGOSceneId>> home = resolver.getDependencies(store(cache, "home"));
        assertEquals(List.of(), home.getFirst());
        assertEquals(List.of(id("tray"), id("detail")), home.getSecond());

        JGOSceneTemplate detail = store(cache, "detail");
        assertEquals(List.of(id("message")), resolver.getDependencies(detail).getFirst());
        assertFalse(resolver.resolveAllDependencies(detail, new ArrayList<>()));
        store(cache, "message");
        ArrayList<JGOSceneId> all = new ArrayList<>();
        assertTrue(resolver.resolveAllDependencies(detail, all));
        assertEquals(List.of(id("detail"), id("message")), all);
    }
}
