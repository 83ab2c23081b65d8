/*
 * Turns app activity into ReportParams events and emits them on a BufferedObservable that
 * subscribers read through events; nothing here sends them anywhere. Every logging helper ends in
 * log. log drops everything while isDisabled is set and passes debug-only types only in debug
 * mode. setCurrentScene and closeListView record start times, and when a scene ends they emit a
 * SCENE_VIEW_TIME event with the elapsed seconds.
 */
package com.calreren.sdk.report;


import kotlin.jvm.internal.DefaultConstructorMarker;
import app.bridge.SceneStack;
import app.bridge.TimeSource;

import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.parsers.JGOJsonSerialization;

import app.interop.InteropUtilsKt;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import location.LocationFix;

import app.box.SceneKey;

import app.settings.AppPreferences;
import app.settings.SessionState;

import app.util.BufferedObservable;
import app.util.NumberFormatter;
import app.util.Scheduler;
import app.util.Subscribable;

/**
 * Used to handle all Reporting for this SDK. This class should be thought of as a
 * {@code Report Generator} instead of a {@code Report Sender}: it only queues report events.
 */

public final class JGOReports {

    public static final Level infoLevel = Level.INFO;
    public static final Level errorLevel = Level.ERROR;
    public static final Companion Companion = new Companion(null);
    public final TimeSource timeSource;
    public final AppPreferences settings;
    public final SessionState appConfig;
    public final SceneStack sceneStack;
    public final JGOJsonSerialization jsonSerialization;
    public final BufferedObservable<ReportParams> eventQueue;
    /**
     * The same object as eventQueue, exposed through the Subscribable type.
     */
    public final Subscribable<ReportParams> events;
    public boolean isDisabled;
    /**
     * The scene being timed, paired with currentSceneStartMs (the timeSource.now() reading when it
     * started). setCurrentScene updates both together.
     */
    public SceneKey currentScene;
    public long currentSceneStartMs;
    public SceneKey listViewScene;
    public long listViewStartMs;

    public JGOReports(JGOLogger logger, TimeSource timeSource, AppPreferences settings, SessionState appConfig, SceneStack sceneStack, JGOJsonSerialization jsonSerialization, Scheduler threads) {
        this.timeSource = timeSource;
        this.settings = settings;
        this.appConfig = appConfig;
        this.sceneStack = sceneStack;
        this.jsonSerialization = jsonSerialization;
        this.eventQueue = new BufferedObservable<>(threads.getState());
        this.events = this.eventQueue;
    }

    /**
     * && binds tighter than ||, so a non-debug event passes unless reporting is disabled, while a
     * debug event also needs isDebugMode(). For example, DEBUG_FORM is dropped with debug mode off
     * and queued with it on, and ERROR is queued in either mode.
     */
    public final void log(Level level, JGOReportEventType event, SceneKey scene, String description, Map<String, String> optionalEntries) {
        // Debug events are only queued in debug mode, and beacon info never
        if (!this.isDisabled && (!event.isDebugEvent() || this.settings.isDebugMode() && event != JGOReportEventType.DEBUG_BEACON_INFO)) {
            this.eventQueue.emit(new JGOReports.ReportParams(level, event, scene, description, optionalEntries));
        }

    }

    public final void logError(JGOReportEventType event, String description) {
        // logError, logInfo and logWithParams attach the scene that toSceneStackItem derives from
        // the scene stack at call time, not when a subscriber reads the event.
        this.log(errorLevel, event, InteropUtilsKt.toSceneStackItem(this.sceneStack), description, null);
    }

    public final void logInfo(JGOReportEventType event, String description) {
        this.log(infoLevel, event, InteropUtilsKt.toSceneStackItem(this.sceneStack), description, null);
    }

    public final void logWithParams(JGOReportEventType event, String description, Map<String, String> optionalEntries) {
        this.log(infoLevel, event, InteropUtilsKt.toSceneStackItem(this.sceneStack), description, optionalEntries);
    }

    public final void logForScene(JGOReportEventType event, SceneKey scene, String description, Map<String, String> optionalEntries) {
        this.log(infoLevel, event, scene, description, optionalEntries);
    }

    /**
     * Builds a description of the form "[fg]->lat,lon,alt,acc= a,age= g,isValid=true". Latitude
     * and longitude go through formatFixed at six decimals; altitude, accuracy and age use default
     * conversion. It is logged at info level with no extra entries.
     */
    public final void logLocation(LocationFix location, boolean inForeground) {
        StringBuilder sb1 = new StringBuilder();
        sb1.append(inForeground ? "[fg]" : "[bg]");
        sb1.append("->");
        NumberFormatter formatter = NumberFormatter.instance;
        sb1.append(formatter.formatFixed(location.latitude, 6));
        sb1.append(',');
        sb1.append(formatter.formatFixed(location.longitude, 6));
        sb1.append(',');
        sb1.append(location.altitude);
        sb1.append(',');
        sb1.append("acc= ");
        sb1.append(location.accuracy);
        sb1.append(',');
        sb1.append("age= ");
        sb1.append(location.getAge());
        sb1.append(',');
        sb1.append("isValid=").append(true);
        this.logInfo(JGOReportEventType.LOCATION, sb1.toString());
    }


    public final void setCurrentScene(SceneKey scene) {

        // Setting the same key again does nothing, so repeated calls do not reset the start time.
        if (!Objects.equals(scene, this.currentScene)) {

            // A different key for the same scene, by isSameSceneAs checked in either direction,
            // also returns early and leaves currentScene and its start time untouched.
            if (scene != null && this.currentScene != null && this.currentScene.isSameSceneAs(scene)) return;

            SceneKey prevScene = this.currentScene;
            if (prevScene != null) {

                if (scene != null && scene.isSameSceneAs(prevScene)) return;

                final String appId = appConfig.getAppId();
                // With no appId the view-time event is skipped, but the scene still switches and
                // its timer restarts below.
                final boolean appIdMissing = appId == null || appId.isEmpty();

                if (!appIdMissing) {

                    // Converts elapsed milliseconds to seconds: now 125400 and start 120000 give
                    // 5.4. The value is formatted to two decimals for the duration entry and to
                    // one decimal for the description.
                    final float delta = (timeSource.now() - currentSceneStartMs) / 1000.0f;
                    final Map metaData = new HashMap<>();
                    final NumberFormatter numberFormatter = NumberFormatter.instance;
                    metaData.put("duration", numberFormatter.formatFixed(delta, 2));

                    logForScene(
                            JGOReportEventType.SCENE_VIEW_TIME, prevScene,
                            "view " + prevScene + " in " +
                                    numberFormatter.formatFixed(delta, 1)
                                    + " secs", metaData);
                }
            }

            // Passing null reports the previous scene's time and then tracks no scene until the
            // next non-null call. now() is read again here, so the new start can be slightly later
            // than the reading used for delta.
            this.currentScene = scene;
            this.currentSceneStartMs = timeSource.now();
        }
    }


    /**
     * Reports the list view's duration the same way as setCurrentScene, but as SCENE_VIEW_TIME for
     * listViewScene and without the appId check. Nothing is logged when listViewScene is null.
     */
    public final void closeListView() {
        SceneKey ls = this.listViewScene;
        if (ls != null) {
            float delta = (this.timeSource.now() - this.listViewStartMs) / 1000.0F;
            Map metaData = new HashMap<>();
            NumberFormatter formatter = NumberFormatter.instance;
            metaData.put("duration", formatter.formatFixed(delta, 2));
            logForScene(JGOReportEventType.SCENE_VIEW_TIME, ls, "view " + ls + " in " + formatter.formatFixed(delta, 1) + " secs", metaData);
        }

        // Cleared even when nothing was logged, so a second call is a no-op.
        this.listViewScene = null;
        this.listViewStartMs = 0L;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }
    }


    /**
     * Immutable payload of one queued event. equals and hashCode cover all five fields, so two
     * events with the same content compare equal.
     */
    public static final class ReportParams {
        public final Level level;
        public final JGOReportEventType event;
        public final SceneKey sceneData;
        public final String description;
        public final Map<String, String> optionalEntries;

        public ReportParams(Level level, JGOReportEventType event, SceneKey sceneData, String description, Map<String, String> optionalEntries) {
            this.level = level;
            this.event = event;
            this.sceneData = sceneData;
            this.description = description;
            this.optionalEntries = optionalEntries;
        }

        /**
         * component1 to component5 return the fields in constructor order.
         */
        public final Level component1() { return this.level; }

        public final JGOReportEventType component2() { return this.event; }

        public final SceneKey component3() { return this.sceneData; }

        public final String component4() { return this.description; }

        public final Map<String, String> component5() { return this.optionalEntries; }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof JGOReports.ReportParams)) {
                return false;
            } else {
                JGOReports.ReportParams params = (JGOReports.ReportParams) other;
                if (this.level != params.level) {
                    return false;
                } else if (this.event != params.event) {
                    return false;
                } else if (!Objects.equals(this.sceneData, params.sceneData)) {
                    return false;
                } else if (!Objects.equals(this.description, params.description)) {
                    return false;
                } else {
                    return Objects.equals(this.optionalEntries, params.optionalEntries);
                }
            }
        }

        @Override
        public int hashCode() {
            // Each field is folded in with multiplier 31, and a null scene, description or entries
            // map counts as 0. level and event are dereferenced without a null check.
            int result = this.level.hashCode();
            result = (result * 31 + this.event.hashCode()) * 31;
            SceneKey scene = this.sceneData;
            result = (result + (scene != null ? scene.hashCode() : 0)) * 31;
            String text = this.description;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            Map<String, String> entries = this.optionalEntries;
            return result + (entries != null ? entries.hashCode() : 0);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ReportParams(level=").append(this.level).append(", event=").append(this.event).append(", sceneData=").append(this.sceneData).append(", description=").append(this.description).append(", optionalEntries=").append(this.optionalEntries).append(')');
            return sb.toString();
        }
    }
    /**
     * Severity of each event. logError uses ERROR through errorLevel, and the other helpers in
     * this class use INFO.
     */
    public static enum Level {
        INFO,
        ERROR;
    }
}
