package com.calreren.sdk.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.bridge.LogSink;
import app.imaging2.MessageEvent;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.network.models.JGOVariablesModel;
import com.calreren.sdk.parsers.JGOJsonSerialization;

import java.lang.reflect.Proxy;
import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.scene.SceneBackend;

/** A scene's server-sent event stream delivers the server's variables as one message event. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JGOOkHttpEventSourceFactoryTest {
    private SceneBackend backend;
    private JGOLogger logger;

    @Before
    public void setUp() throws Exception {
        backend = SceneBackend.start(0);
        LogSink sink = (LogSink) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{LogSink.class},
                (proxy, method, args) -> method.getName().equals("isEnabled") ? Boolean.FALSE : null);
        logger = new JGOLogger(sink, null, null, null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void firstEventCarriesTheServerVariables() throws Exception {
        JGOOkHttpEventSourceFactory factory = new JGOOkHttpEventSourceFactory(logger);
        MessageEvent event = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowKt.first(
                factory.createEventSource(backend.baseUrl() + "/events", Collections.singletonMap("x-uuid", "test")),
                cont));
        assertEquals("message", event.type);
        JGOVariablesModel variables = new JGOJsonSerialization(logger).decodeVariables(event.data);
        assertTrue(variables.getSuccess());
        assertTrue(variables.getData().getVariables().containsKey("playerId"));
    }
}
