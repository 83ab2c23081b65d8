package com.calreren.sdk.integration.axs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import app.bridge.ActivityInteractor;
import app.bridge.ExtensionContext;
import app.bridge.ExtensionContext2;
import app.bridge.SessionBus;
import app.core.GlobalVariables;
import app.settings.KeyValueStore;
import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.Settings;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.network.models.JGOValueModel;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The ticketing bridge sets the SDK up from the client globals the scene engine receives. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JGOAXSExtensionTest {
    /** A service of the engine that this path never calls: every call answers with an empty value. */
    @SuppressWarnings("unchecked")
    private static <T> T unused(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> r = method.getReturnType();
            if (r == boolean.class) return false;
            if (r == long.class) return 0L;
            if (r == int.class) return 0;
            if (Iterable.class.isAssignableFrom(r)) return Collections.emptyList();
            return null;
        });
    }

    @Test
    public void clientGlobalsInitialiseTheSdkAgainstTheHostString() {
        Application application = RuntimeEnvironment.getApplication();
        Settings.getInstance().setApiHost(null);
        JGOLogger logger = new JGOLogger(unused(app.bridge.LogSink.class), null, null, null);
        GlobalVariables globals = new GlobalVariables(unused(app.util.Scheduler.class), new KeyValueStore<JGOValueModel>() {
            @Override public void clear() { }
            @Override public JGOValueModel getValue(String key) { return null; }
            @Override public void putValue(String key, JGOValueModel value) { }
            @Override public void putAll(Map<String, ? extends JGOValueModel> values) { }
            @Override public List<String> getKeys() { return Collections.emptyList(); }
            @Override public void remove(String key) { }
        });
        ExtensionContext2 base = new ExtensionContext2(logger, null, null, unused(app.bridge.PermissionChecker.class), null,
                unused(app.bridge.SystemSettings.class), null, null, null, null, new SessionBus(null, null, null), null, null,
                null, null, null, null, null, globals, null, unused(app.bridge.ConfigAccess.class), null,
                unused(app.bridge.TimeSource.class));
        new JGOAXSExtension(new ExtensionContext(base, new ActivityInteractor(application), application, null));

        Map<String, Object> values = new HashMap<>();
        values.put("AXS_CLIENT_ID", "1_demo");
        values.put("AXS_CLIENT_SECRET", "demo-secret");
        globals.valuesFlow.emit(values);
        assertEquals("http://localhost:18090", Settings.getInstance().getApiHost());
        assertEquals("1_demo", AXSSDK.INSTANCE.getConfig().getClientId());
        assertEquals("demo-secret", Settings.getInstance().getClientSecret());
        assertFalse(AXSSDK.getUser().isAuthorized());
    }
}
