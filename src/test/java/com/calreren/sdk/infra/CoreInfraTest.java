package com.calreren.sdk.infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.bridge.LogSink;
import app.core.SizeCache;
import app.core.UrlBuilder;
import app.settings.ImageCache;
import app.util.Scheduler;
import app.settings.AppPreferences;
import com.calreren.sdk.util.JGOLogLevel;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreInfraTest {
    private final List<String> lines = new ArrayList<>();

    private LogSink sink(boolean enabled) {
        return new LogSink() {
            @Override
            public boolean isEnabled() {
                return enabled;
            }

            @Override
            public void log(JGOLogLevel level, String tag, String message, Throwable throwable) {
                lines.add(level + " " + tag + " " + message);
            }
        };
    }

    @Test
    public void reportedErrorsReachTheErrorObserverWithTheirSeverity() {
        List<JGOLogger.ReportedError> errors = new ArrayList<>();
        JGOLogger logger = new JGOLogger(sink(true), errors::add, null, null);
        RuntimeException content = new RuntimeException("bad scene");
        RuntimeException fatal = new RuntimeException("startup failed");

        logger.reportContent(content);
        logger.reportFatal(fatal);

        assertEquals(2, errors.size());
        assertSame(content, errors.get(0).throwable);
        assertEquals(JGOLogger.ReportedError.Severity.CONTENT, errors.get(0).severity);
        assertEquals(JGOLogger.ReportedError.Severity.FATAL, errors.get(1).severity);
    }

    @Test
    public void messagesBelowTheLevelOrToADisabledSinkAreNotBuilt() {
        JGOLogger quiet = new JGOLogger(sink(false), null, null, null);
        quiet.error("T", null, () -> {
            throw new AssertionError("message built for a disabled sink");
        });
        JGOLogger warnOnly = new JGOLogger(sink(true), null, null, JGOLogLevel.WARN);
        warnOnly.debug("T", null, () -> "hidden");
        warnOnly.warn("T", null, () -> "shown");

        assertEquals(List.of("WARN T shown"), lines);
    }

    private AppPreferences prefs() {
        return (AppPreferences) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AppPreferences.class},
                (proxy, method, args) -> method.getName().equals("getStartupUrl") ? "http://127.0.0.1:8080/api/" : null);
    }

    @Test
    public void urlsAreBuiltUnderTheConfiguredServer() {
        UrlBuilder urls = new UrlBuilder(prefs());

        assertEquals("http://127.0.0.1:8080/api/startup", urls.buildApiUrl("startup"));
        assertEquals("http://127.0.0.1:8080/api/img/a.png", urls.resolveUrl("/img/a.png"));
        assertEquals("https://cdn.example/a.png", urls.resolveUrl("//cdn.example/a.png"));
        assertTrue(urls.resolveUrl("data:image/png;base64,xx").startsWith("data:"));
    }

    @Test
    public void aScanResultReachesTheWaitingCallerAndANewScanEndsTheOldOne() throws Exception {
        JGOScanHelper helper = new JGOScanHelper(new JGOLogger(sink(false), null, null, null));
        String scanned = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                helper.awaitScanResult(() -> {
                    helper.onScanResult("4111 1111");
                    return Unit.INSTANCE;
                }, cont));
        assertEquals("4111 1111", scanned);

        String cancelled = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                helper.awaitScanResult(() -> {
                    helper.cancelScan();
                    return Unit.INSTANCE;
                }, cont));
        assertNull(cancelled);
    }

    @Test
    public void imageSizesComeFromMemoryThenTheStoreAndAreWrittenThroughOnce() {
        Map<String, ImageCache.ImageSize> stored = new HashMap<>();
        List<String> writes = new ArrayList<>();
        ImageCache store = new ImageCache() {
            @Override
            public ImageCache.ImageSize getImageSize(String url) {
                return stored.get(url);
            }

            @Override
            public void putImageSize(ImageCache.ImageSize size) {
                writes.add(size.url);
                stored.put(size.url, size);
            }
        };
        Scheduler scheduler = (Scheduler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Scheduler.class}, (proxy, method, args) -> null);
        stored.put("http://127.0.0.1/a.png", new ImageCache.ImageSize("http://127.0.0.1/a.png", 40, 30));
        SizeCache sizes = new SizeCache(new UrlBuilder(prefs()), store, scheduler);

        assertEquals(new SizeCache.Size2(40, 30), sizes.getSize("http://127.0.0.1/a.png"));
        assertNull(sizes.getSize("http://127.0.0.1/b.png"));
        sizes.putSize("http://127.0.0.1/b.png", 8, 6);
        sizes.putSize("http://127.0.0.1/b.png", 8, 6);

        assertEquals(new SizeCache.Size2(8, 6), sizes.getSize("http://127.0.0.1/b.png"));
        assertEquals(List.of("http://127.0.0.1/b.png"), writes);
    }
}
