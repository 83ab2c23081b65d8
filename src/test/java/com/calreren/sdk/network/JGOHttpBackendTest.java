package com.calreren.sdk.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.bridge.LogSink;
import app.imaging2.HttpClientProvider;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.network.models.JGOSceneResponseModel;
import com.calreren.sdk.network.models.JGOStartupModel;
import com.calreren.sdk.network.models.JGOSubmitModel;
import com.calreren.sdk.network.models.JGOVariablesModel;
import com.calreren.sdk.parsers.JGOJsonSerialization;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientKt;
import io.ktor.client.engine.okhttp.OkHttp;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.json.Json;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.scene.SceneBackend;

/** The engine's calls (startup, scene, submit, variables) through JGOHttp against the scene backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JGOHttpBackendTest {
    private SceneBackend backend;
    private JGOHttp http;
    private JGOLogger logger;

    @Before
    public void setUp() throws IOException {
        backend = SceneBackend.start(0);
        LogSink sink = (LogSink) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{LogSink.class},
                (proxy, method, args) -> method.getName().equals("isEnabled") ? Boolean.FALSE : null);
        logger = new JGOLogger(sink, null, null, null);
        HttpClientProvider clients = new HttpClientProvider() {
            @Override public boolean isRetryable(Throwable cause) { return cause instanceof IOException; }
            @Override public HttpClient createClient(kotlin.jvm.functions.Function1 block) {
                return HttpClientKt.HttpClient(OkHttp.INSTANCE, config -> { block.invoke(config); return Unit.INSTANCE; });
            }
            @Override public CacheClearer getCache() { return () -> { }; }
        };
        http = new JGOHttp(logger, clients, new JGOOkHttpEventSourceFactory(logger));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private <T> T post(String path, Map<String, String> form, kotlin.jvm.functions.Function1<String, T> parse,
                       Map<String, String> seenHeaders) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> http.makeCalrerenRequest(
                JGOHttp.Method.POST, backend.baseUrl() + "/" + path,
                () -> Collections.singletonMap("authentication", "key=test"), () -> form,
                JGOHttp.Policy.INTERACTIVE_NO_RETRY, parse,
                headers -> { seenHeaders.putAll(headers); return Unit.INSTANCE; },
                () -> Unit.INSTANCE, (error, c) -> Unit.INSTANCE, cont));
    }

    @Test
    public void startupAnswersTheStartSceneAndTheServerVariables() throws Exception {
        Map<String, String> headers = new HashMap<>();
        JGOStartupModel startup = post("startup", Collections.singletonMap("appId", "1"),
                body -> JGOJsonSerialization.Companion.getJSON_FORMAT().decodeFromString(JGOStartupModel.serializer(), body),
                headers);
        assertTrue(startup.success);
        assertEquals("home", startup.data.startSceneId.id);
        assertEquals("calreren-local", startup.data.appId);
        assertEquals(4, startup.data.variables.size());
        assertFalse(headers.isEmpty());
    }

    private static Json json() {
        return JGOJsonSerialization.Companion.getJSON_FORMAT();
    }

    @Test
    public void sceneCallAnswersTheSceneTemplate() throws Exception {
        JGOSceneResponseModel scene = post("scene", Collections.singletonMap("scene_id", "home"),
                body -> json().decodeFromString(JGOSceneResponseModel.serializer(), body), new HashMap<>());
        assertTrue(scene.success);
        assertEquals("\"home\"", scene.sceneJson.get("id").toString());
    }

    @Test
    public void submittedFieldsComeBackFromTheVariablesCall() throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("id", "profile");
        form.put("fields", "{\"nickname\":\"Ann\"}");
        JGOSubmitModel submit = post("submit", form,
                body -> json().decodeFromString(JGOSubmitModel.serializer(), body), new HashMap<>());
        assertTrue(submit.success);
        assertEquals("Ann", submit.data.vars.get("nickname").value);

        JGOVariablesModel variables = post("v2/variables", Collections.singletonMap("vars", "[\"nickname\"]"),
                body -> new JGOJsonSerialization(logger).decodeVariables(body), new HashMap<>());
        assertEquals("Ann", variables.getData().getVariables().get("nickname").value);
    }

    @Test
    public void submitWithAnEmptyRequiredFieldFails() throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("id", "profile");
        form.put("fields", "{\"required_name\":\" \"}");
        JGOSubmitModel submit = post("submit", form,
                body -> json().decodeFromString(JGOSubmitModel.serializer(), body), new HashMap<>());
        assertFalse(submit.success);
        assertEquals(Collections.singletonList("name is required"), submit.data.errors);
    }

    @Test
    public void unknownCallFailsWithItsStatusAndIsNotRetryable() throws Exception {
        AtomicReference<String> body = new AtomicReference<>();
        try {
            post("nowhere", Collections.emptyMap(), text -> { body.set(text); return text; }, new HashMap<>());
            fail("a 404 must fail");
        } catch (JGONetworkError e) {
            assertEquals(Integer.valueOf(404), e.getStatusCode());
            assertTrue(e.isServerError());
            assertFalse(e.isSocketError());
            assertEquals(null, body.get());
        }
    }
}
