package com.calreren.sdk.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import app.alarm.ThreadingDispatchers;
import app.alarm.WallClock;
import app.bridge.LogSink;
import app.reporting.Report;
import app.settings.AppPreferences;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.parsers.JGOJsonSerialization;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Proxy;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Reports wait for upload as files under filesDir/reports, one file per report. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JGOAndroidReportRepositoryTest {
    private Application app;
    private JGOAndroidReportRepository repository;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        LogSink sink = (LogSink) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{LogSink.class},
                (proxy, method, args) -> method.getName().equals("isEnabled") ? Boolean.FALSE : null);
        JGOLogger logger = new JGOLogger(sink, null, null, null);
        JGOJsonSerialization json = new JGOJsonSerialization(logger);
        AppPreferences session = (AppPreferences) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AppPreferences.class},
                (proxy, method, args) -> method.getName().equals("getAppName") ? "Demo" : null);
        JGOReports reports = new JGOReports(logger, new WallClock(), session, null, null, json,
                new ThreadingDispatchers());
        repository = new JGOAndroidReportRepository(app, session, reports, json, logger);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<Report> saved() throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FlowKt.toList(repository.iterateReports(), new java.util.ArrayList<Report>(),
                        (kotlin.coroutines.Continuation) cont));
    }

    @Test
    public void savedReportReadsBackUntilDeleted() throws Exception {
        Report report = new Report(1700L, "abc", "Demo", "{\"event\":\"APP_START\"}", false);
        repository.save(report);
        assertTrue(report.isSaved);
        assertTrue(new File(repository.getReportsDir(), "jgo-1700-abc-Demo.rep").exists());

        List<Report> back = saved();
        assertEquals(1, back.size());
        assertEquals(report, back.get(0));
        assertEquals("{\"event\":\"APP_START\"}", back.get(0).content);

        repository.deleteReport(back.get(0));
        assertFalse(back.get(0).isSaved);
        assertTrue(saved().isEmpty());
    }

    @Test
    public void fileWhoseNameDoesNotParseIsRemoved() throws Exception {
        File dir = new File(repository.getReportsDir());
        assertTrue(dir.mkdirs() || dir.isDirectory());
        File stray = new File(dir, "jgo-1700-a-b-c.rep");
        try (FileWriter w = new FileWriter(stray)) {
            w.write("{}");
        }
        assertTrue(saved().isEmpty());
        assertFalse(stray.exists());
    }
}
