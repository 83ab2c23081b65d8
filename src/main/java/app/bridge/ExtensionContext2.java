/*
 * Bundles 23 service references into one holder whose references never change after construction:
 * logger, lifecycle events, variables, permissions, system settings, interaction state, network
 * queue, headers and HTTP, session, device settings, reports, property manager, executor, variable
 * monitor, JSON, beacons, scene globals, type converter, localization, locale and time. Every
 * field is public and final and is read directly. equals, hashCode and toString cover the same 23
 * fields in the same declaration order, so equal holders hash alike and the printed form is
 * complete.
 */
package app.bridge;

import app.beacons.BeaconRepository;
import app.core.GlobalVariables;
import app.settings.DisplayPrefs;
import app.util.JGOTypeConverter;
import com.calreren.sdk.box.JGOVariableRepository;
import com.calreren.sdk.infra.JGOAppPermissions;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.monitor.JGOVariableMonitor;
import com.calreren.sdk.network.JGOHttp;
import com.calreren.sdk.network.JGONetworkHeaders;
import com.calreren.sdk.network.JGONetworkQueue;
import com.calreren.sdk.parsers.JGOJsonSerialization;
import com.calreren.sdk.property.JGOPropertyManager;
import com.calreren.sdk.report.JGOReports;
import com.calreren.sdk.ui.tasks.JGOExecutor;
import kotlin.jvm.internal.Intrinsics;

public final class ExtensionContext2 {
    /**
     * Listed first, so its hash seeds the fold in hashCode and its text opens toString.
     */
    public final JGOLogger logger;
    public final AppCycleEvents lifecycleEvents;
    public final JGOVariableRepository variableRepository;

    /**
     * Null-checked at construction together with systemSettings, localization and timeSource; the
     * other 19 references are stored without a check.
     */
    public final PermissionChecker permissionPrompts;

    public final JGOAppPermissions appPermissions;

    public final SystemSettings systemSettings;
    public final AppStateHolder interactionState;
    public final JGONetworkQueue networkQueue;

    public final JGONetworkHeaders networkHeaders;

    public final JGOHttp http;
    /**
     * The SessionBus from this package, which carries the enabled-flag and event observer sets.
     */
    public final SessionBus session;
    public final DisplayPrefs deviceSettings;
    public final JGOReports report;
    public final JGOPropertyManager propertyManager;
    public final JGOExecutor executor;
    public final JGOVariableMonitor variableMonitor;
    public final JGOJsonSerialization json;
    public final BeaconRepository beaconRepository;
    public final GlobalVariables sceneGlobals;
    public final JGOTypeConverter typeConverter;
    public final ConfigAccess localization;
    public final LocaleManager localeSettings;
    /**
     * The same TimeSource type that BackgroundResume uses to measure how long a session was away.
     */
    public final TimeSource timeSource;

    /**
     * Stores each argument as given, with no copying or defaulting. The four null checks run first
     * and throw, naming the parameter, before any field is assigned.
     */
    public ExtensionContext2(JGOLogger logger,
                               AppCycleEvents lifecycleEvents,
                               JGOVariableRepository variableRepository,
                               PermissionChecker permissionPrompts,
                               JGOAppPermissions appPermissions,
                               SystemSettings systemSettings,
                               AppStateHolder interactionState,
                               JGONetworkQueue networkQueue,
                               JGONetworkHeaders networkHeaders,
                               JGOHttp http,
                               SessionBus session,
                               DisplayPrefs deviceSettings,
                               JGOReports report,
                               JGOPropertyManager propertyManager,
                               JGOExecutor executor,
                               JGOVariableMonitor variableMonitor,
                               JGOJsonSerialization json,
                               BeaconRepository beaconRepository,
                               GlobalVariables sceneGlobals,
                               JGOTypeConverter typeConverter,
                               ConfigAccess localization,
                               LocaleManager localeSettings,
                               TimeSource timeSource) {
        Intrinsics.checkNotNullParameter(permissionPrompts, "permissionPrompts");
        Intrinsics.checkNotNullParameter(systemSettings, "systemSettings");
        Intrinsics.checkNotNullParameter(localization, "localization");
        Intrinsics.checkNotNullParameter(timeSource, "timeSource");
        this.logger = logger;
        this.lifecycleEvents = lifecycleEvents;
        this.variableRepository = variableRepository;
        this.permissionPrompts = permissionPrompts;
        this.appPermissions = appPermissions;
        this.systemSettings = systemSettings;
        this.interactionState = interactionState;
        this.networkQueue = networkQueue;
        this.networkHeaders = networkHeaders;
        this.http = http;
        this.session = session;
        this.deviceSettings = deviceSettings;
        this.report = report;
        this.propertyManager = propertyManager;
        this.executor = executor;
        this.variableMonitor = variableMonitor;
        this.json = json;
        this.beaconRepository = beaconRepository;
        this.sceneGlobals = sceneGlobals;
        this.typeConverter = typeConverter;
        this.localization = localization;
        this.localeSettings = localeSettings;
        this.timeSource = timeSource;
    }

    /**
     * Two holders are equal only when all 23 fields match by Intrinsics.areEqual, which treats two
     * nulls as equal and otherwise calls equals. Comparison stops at the first mismatch in
     * declaration order.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        // The class is final, so only another ExtensionContext2 can pass this instanceof test.
        if (!(o instanceof ExtensionContext2)) return false;
        ExtensionContext2 that = (ExtensionContext2) o;
        return Intrinsics.areEqual(logger, that.logger) && Intrinsics.areEqual(lifecycleEvents, that.lifecycleEvents)
                && Intrinsics.areEqual(variableRepository, that.variableRepository)
                && Intrinsics.areEqual(permissionPrompts, that.permissionPrompts)
                && Intrinsics.areEqual(appPermissions, that.appPermissions)
                && Intrinsics.areEqual(systemSettings, that.systemSettings)
                && Intrinsics.areEqual(interactionState, that.interactionState)
                && Intrinsics.areEqual(networkQueue, that.networkQueue)
                && Intrinsics.areEqual(networkHeaders, that.networkHeaders)
                && Intrinsics.areEqual(http, that.http)
                && Intrinsics.areEqual(session, that.session)
                && Intrinsics.areEqual(deviceSettings, that.deviceSettings)
                && Intrinsics.areEqual(report, that.report)
                && Intrinsics.areEqual(propertyManager, that.propertyManager)
                && Intrinsics.areEqual(executor, that.executor)
                && Intrinsics.areEqual(variableMonitor, that.variableMonitor)
                && Intrinsics.areEqual(json, that.json)
                && Intrinsics.areEqual(beaconRepository, that.beaconRepository)
                && Intrinsics.areEqual(sceneGlobals, that.sceneGlobals)
                && Intrinsics.areEqual(typeConverter, that.typeConverter)
                && Intrinsics.areEqual(localization, that.localization)
                && Intrinsics.areEqual(localeSettings, that.localeSettings)
                && Intrinsics.areEqual(timeSource, that.timeSource);
    }

    /**
     * Folds the fields in the same order as equals using the multiply-by-31 scheme, so equal
     * holders give equal hashes. hashCode is called on each field directly, so every field must be
     * non-null when hashing. Example with three fields hashing to 1, 2 and 3: 1, then 31*1+2 = 33,
     * then 31*33+3 = 1026. Larger values wrap around in int arithmetic.
     */
    @Override public int hashCode() {
        int result = logger.hashCode();
        result = 31 * result + lifecycleEvents.hashCode();
        result = 31 * result + variableRepository.hashCode();
        result = 31 * result + permissionPrompts.hashCode();
        result = 31 * result + appPermissions.hashCode();
        result = 31 * result + systemSettings.hashCode();
        result = 31 * result + interactionState.hashCode();
        result = 31 * result + networkQueue.hashCode();
        result = 31 * result + networkHeaders.hashCode();
        result = 31 * result + http.hashCode();
        result = 31 * result + session.hashCode();
        result = 31 * result + deviceSettings.hashCode();
        result = 31 * result + report.hashCode();
        result = 31 * result + propertyManager.hashCode();
        result = 31 * result + executor.hashCode();
        result = 31 * result + variableMonitor.hashCode();
        result = 31 * result + json.hashCode();
        result = 31 * result + beaconRepository.hashCode();
        result = 31 * result + sceneGlobals.hashCode();
        result = 31 * result + typeConverter.hashCode();
        result = 31 * result + localization.hashCode();
        result = 31 * result + localeSettings.hashCode();
        result = 31 * result + timeSource.hashCode();
        return result;
    }

    /**
     * Prints JGOExtensionContext(name=value, ...) for all 23 fields in declaration order, using
     * each field's own toString; StringBuilder.append prints a null field as null.
     */
    @Override public String toString() {
        return new StringBuilder("JGOExtensionContext(logger=").append(logger)
                .append(", lifecycleEvents=").append(lifecycleEvents)
                .append(", variableRepository=").append(variableRepository)
                .append(", permissionPrompts=").append(permissionPrompts)
                .append(", appPermissions=").append(appPermissions)
                .append(", systemSettings=").append(systemSettings)
                .append(", interactionState=").append(interactionState)
                .append(", networkQueue=").append(networkQueue)
                .append(", networkHeaders=").append(networkHeaders)
                .append(", http=").append(http).append(", session=").append(session)
                .append(", deviceSettings=").append(deviceSettings).append(", report=").append(report)
                .append(", propertyManager=").append(propertyManager).append(", executor=").append(executor)
                .append(", variableMonitor=").append(variableMonitor).append(", json=").append(json)
                .append(", beaconRepository=").append(beaconRepository)
                .append(", sceneGlobals=").append(sceneGlobals).append(", typeConverter=").append(typeConverter)
                .append(", localization=").append(localization).append(", localeSettings=").append(localeSettings)
                .append(", timeSource=").append(timeSource).append(')').toString();
    }

}
