/*
 * Connects an Android application to the SDK. The constructors build a service factory, an
 * AppComponent and an SdkDelegate, and each ends in the two-argument constructor. That constructor
 * registers activity lifecycle callbacks, publishes the SdkDelegate as the shared instance,
 * signals app start, resets the session and clears app data after an upgrade. When a
 * JGOMainActivity is created, the callback builds a Compose or view based layout, chosen by a
 * render policy flag, and attaches a delegate to that activity. The remaining methods read
 * variables, properties and settings through the AppComponent, forward Firebase messaging
 * callbacks to the event queue and emit SDK events to observers added with addObserver.
 */
package com.calreren.sdk;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.bridge.ActivityInteractor;
import app.bridge.AndroidServiceFactory;
import app.bridge.AppComponent;
import app.bridge.SdkDelegate;
import app.bridge.SdkEventBus;
import app.core.VariableKey;
import app.report.BooleanHolder;
import app.report.FacebookLoginHandler;
import app.report.MainLayout;
import app.alarm.AutofillCommitter;
import app.textfield.LoadingIndicatorView;
import app.textfield.SceneDrawerLayout;
import app.textfield.SplashView;

import com.google.firebase.messaging.RemoteMessage;
import com.calreren.sdk.android.ui.JGOMainActivity;
import com.calreren.sdk.android.ui.JGOMainActivityComponentInit;
import com.calreren.sdk.android.ui.JGOMainActivityDelegate;
import com.calreren.sdk.android.ui.PermissionInteractor;
import com.calreren.sdk.android.ui.compose.JGOMainComposeLayout;
import com.calreren.sdk.android.ui.view.JGOMainViewLayout;
import com.calreren.sdk.android.ui.view.JGORootSceneLayout;
import com.calreren.sdk.infra.JGOLifecycle;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.property.JGOProperty;
import com.calreren.sdk.report.JGOReportEventType;
import com.calreren.sdk.ui.JGOAppViewModel;
import com.calreren.sdk.util.Observer;

import com.calreren.sdk.monitor.JGOVariable;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import config.AppConfig;

import kotlin.collections.EmptyList;

import http.InterceptorProvider;

import app.messaging.FirebaseMessagingEvents;

import kotlin.Unit;

public final class JGOSDKDelegate {
   public static final int $stable = 8;
   /**
    * Holds the whole dependency graph; getSingletons returns its component, which most methods go
    * through.
    */
   private final SdkDelegate androidComponent;
   /**
    * Used to register the lifecycle callbacks and as the context of the start intent, so the
    * intent never holds an Activity.
    */
   private final Application app;

   /**
    * Every other constructor chains into this one, so the lifecycle registration, the session
    * reset and the upgrade check below run once for each JGOSDKDelegate built.
    */
   public JGOSDKDelegate(SdkDelegate androidComponent, Application app) {
      Intrinsics.checkNotNullParameter(androidComponent, "androidComponent");
      Intrinsics.checkNotNullParameter(app, "app");
      this.androidComponent = androidComponent;
      this.app = app;
      // The callbacks fire for every activity in the application; onActivityCreated does work only
      // when the activity is a JGOMainActivity.
      app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
         public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            if (activity instanceof JGOMainActivity) {
               JGOMainActivity mainActivity = (JGOMainActivity)activity;
               // Returns the same SdkDelegate given to the constructor, read when the callback
               // fires rather than captured when it is registered.
               SdkDelegate sdkDelegate = JGOSDKDelegate.this.getAndroidComponent();
               Objects.requireNonNull(sdkDelegate);
               Intrinsics.checkNotNullParameter(mainActivity, "activity");
               // The same view model instance goes to the layout and to the activity delegate, so
               // both act on shared UI state.
               JGOAppViewModel root = sdkDelegate.component.appViewModel;
               // The SdkDelegate keeps the crash-log flag as debugMode.
               boolean showCrashLogDialog = sdkDelegate.debugMode;
               // The flag is read on each activity creation, so a change takes effect for the next
               // JGOMainActivity created, not for one already running.
               BooleanHolder composeToggle = sdkDelegate.serviceFactory.renderPolicy;
               Intrinsics.checkNotNullParameter(sdkDelegate, "android");
               Intrinsics.checkNotNullParameter(root, "root");
               Intrinsics.checkNotNullParameter(mainActivity, "activity");
               Intrinsics.checkNotNullParameter(composeToggle, "composeToggle");
               // One committer is created per activity and handed to whichever layout is chosen
               // below.
               AutofillCommitter autofill = new AutofillCommitter(sdkDelegate.activityInteractor, sdkDelegate.application);
               // Pick the Compose based layout or the classic view based one
               MainLayout layout = composeToggle.value
                     ? new JGOMainComposeLayout(mainActivity, root, autofill, sdkDelegate.scanHelper,
                     sdkDelegate.firebaseMessaging, sdkDelegate.component.logger, sdkDelegate.display, sdkDelegate.component.audio,
                     sdkDelegate.serviceFactory.imageBackend.getImageLoader(), showCrashLogDialog)
                     : new JGOMainViewLayout(mainActivity, new SplashView(mainActivity),
                     new LoadingIndicatorView(mainActivity),
                     new JGORootSceneLayout(mainActivity, root, sdkDelegate.display, sdkDelegate.firebaseMessaging,
                     autofill, sdkDelegate.scanHelper, sdkDelegate.component.logger),
                     new SceneDrawerLayout(mainActivity, sdkDelegate.display, root), sdkDelegate.component.logger, root,
                     sdkDelegate.component.audio, showCrashLogDialog);
               // A new login handler is made for each created activity; it reports through the
               // shared reports and logger.
               FacebookLoginHandler loginHandler = new FacebookLoginHandler(sdkDelegate.component.reports, sdkDelegate.component.logger);
               PermissionInteractor permissionInteractor = sdkDelegate.permissionInteractor;
               // Logs under the tag JGOMainActivityComponent, passing no throwable.
               sdkDelegate.component.logger.debug("JGOMainActivityComponent", (Throwable)null, JGOMainActivityComponentInit.INSTANCE);
               // Android dispatches onActivityCreated from Activity.onCreate, so the delegate is
               // in place once the activity's super.onCreate call returns.
               mainActivity.setDelegate(new JGOMainActivityDelegate(sdkDelegate.activityInteractor, root,
                     sdkDelegate.layoutMeasurement, sdkDelegate.scanHelper, mainActivity,
                     sdkDelegate.usbAccessoryHandler, loginHandler, permissionInteractor, layout, sdkDelegate.component.logger));
            }

         }

         // This and the callbacks below only check their arguments for null and do nothing else.
         public void onActivityDestroyed(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
         }

         public void onActivityPaused(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
         }

         public void onActivityResumed(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
         }

         public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(outState, "outState");
         }

         public void onActivityStarted(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
         }

         public void onActivityStopped(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
         }
      });
      // The static instance is overwritten on every construction, so it points to the SdkDelegate
      // of the most recently built JGOSDKDelegate.
      Objects.requireNonNull(SdkDelegate.Companion);
      SdkDelegate.instance = androidComponent;
      JGOLifecycle lifecycle = this.getSingletons().lifecycle;
      // The message is passed as a lambda.
      lifecycle.logger.debug("JGOLifecycle", (Throwable)null, () -> "onAppCreated()");
      // Each app-cycle listener gets onAppStarted before the session is reset on the next line.
      this.getSingletons().appCycleEvents.listeners.emit(com.calreren.sdk.api.JGOAppCycleListener::onAppStarted);
      lifecycle.resetSession();
      // versionEmpty is 1 when no version is stored, either null or "", and 0 otherwise.
      String version = this.getSingletons().preferences.getAppVersion();
      byte versionEmpty;
      if (version != null && version.length() != 0) {
         versionEmpty = 0;
      } else {
         versionEmpty = 1;
      }

      // A stored version older than the running one means the app was upgraded
      boolean upgraded;
      // The dot-separated parts are compared numerically, so "1.9.0" is smaller than "1.10.0". An
      // equal or greater stored version leaves app data in place. versionEmpty == 0 guarantees
      // that version is non-null here.
      if (versionEmpty == 0 && compareVersions(version, this.getSingletons().platformInfo.getSdkVersion()) < 0) {
         // For example, a stored "2.3" against "2.4.1": part 2 equals 2, then 3 is less than 4, so
         // compareVersions returns a negative value and this branch is taken.
         upgraded = true;
      } else {
         // Reached when no version is stored, so a first run never clears data, and also when the
         // stored version is equal or newer.
         upgraded = false;
      }

      if (upgraded) {
         // Runs after resetSession, so the data cleared here includes anything the session reset
         // just wrote.
         lifecycle.clearAppData(true);
      }

   }

   /**
    * Subscribes while holding the event bus's monitor; the observer then receives the events
    * emitted on eventBus.events, including those from getCalrerenData.
    */
   public final void addObserver(Observer<JGOSDKEvent> observer) {
      Intrinsics.checkNotNullParameter(observer, "observer");
      SdkEventBus eventBus = this.getSingletons().sdkEventBus;
      synchronized(eventBus) {
         eventBus.events.subscribe(observer);
      }

   }

   /**
    * Delegates to the property manager.
    */
   public final JGOProperty getActiveProperty() {
      return this.getSingletons().propertyManager.getActiveProperty();
   }

   public final SdkDelegate getAndroidComponent() {
      return this.androidComponent;
   }

   /**
    * setExtraData writes through the same settings object, storing the map as a JSON string.
    */
   public final String getExtraData() {
      return this.getSingletons().settings.getExtraData();
   }

   /**
    * Returns nothing; it builds a script from the type's JSON name and emits it as a
    * "jgo_get_data" event, so any answer reaches callers only through observers added with
    * addObserver.
    */
   public final void getCalrerenData(JGOSDKDataType dataType) {
      Intrinsics.checkNotNullParameter(dataType, "dataType");
      SdkEventBus eventBus = this.getSingletons().sdkEventBus;
      Objects.requireNonNull(eventBus);
      String json = eventBus.jsDataBuilder.buildScript(dataType.getJsonName());
      JGOSDKEvent ev = new JGOSDKEvent("jgo_get_data", json);
      eventBus.events.emit(ev);
   }

   /**
    * Returns null when the "patronId" variable is missing or its value is not a String; a numeric
    * value, for example, gives null rather than its text.
    */
   public final String getPlayerId() {
      JGOVariable variable = this.getSingletons().variableRepository.getVariable(VariableKey.Companion.create("patronId"));
      String playerId = null;
      if (variable != null) {
         Object value = variable.getValue();
         if (value instanceof String) {
            playerId = (String)value;
         }
      }
      return playerId;
   }

   /**
    * Reads the component on each call rather than caching it.
    */
   public final AppComponent getSingletons() {
      return this.androidComponent.component;
   }

   /**
    * The intent is built from the Application context. Starting an activity from a non-Activity
    * context requires FLAG_ACTIVITY_NEW_TASK, which is why startCalreren accepts any Context.
    */
   public final Intent getStartIntent() {
      Intent intent = new Intent(this.app, JGOMainActivity.class);
      // If a JGOMainActivity is already in the task, activities above it are finished and that
      // instance is reused instead of a second one being stacked.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      return intent;
   }

   /**
    * A missing variable or a non-numeric value yields 0; a Double 3.7 yields 3, because intValue
    * truncates.
    */
   public final int getUnreadMessageCount() {
      JGOVariable variable = this.getSingletons().variableRepository.getVariable(VariableKey.Companion.create("messages_unread_count"));
      Number number = null;
      Object value;
      if (variable == null) {
         value = null;
      } else {
         value = variable.getValue();
      }
      if (value instanceof Number) {
         number = (Number)value;
      }
      return number == null ? 0 : number.intValue();
   }

   /**
    * Same lookup as getUnreadMessageCount, under the "offers_unread_count" key, with 0 as the
    * fallback.
    */
   public final int getUnreadOffersCount() {
      JGOVariable variable = this.getSingletons().variableRepository.getVariable(VariableKey.Companion.create("offers_unread_count"));
      Number number = null;
      Object value;
      if (variable == null) {
         value = null;
      } else {
         value = variable.getValue();
      }
      if (value instanceof Number) {
         number = (Number)value;
      }
      return number == null ? 0 : number.intValue();
   }

   /**
    * valueOf needs the exact, case-sensitive constant name and throws IllegalArgumentException
    * otherwise, before anything is logged.
    */
   public final void logReport(String reportTypeName, String description, HashMap<String, String> optionalData) {
      Intrinsics.checkNotNullParameter(reportTypeName, "reportTypeName");
      Intrinsics.checkNotNullParameter(description, "description");
      Intrinsics.checkNotNullParameter(optionalData, "optionalData");
      JGOReportEventType type = JGOReportEventType.valueOf(reportTypeName);
      this.getSingletons().reports.logWithParams(type, description, optionalData);
   }

   /**
    * Carries no payload; subscribers only learn that deleted-messages was signalled.
    */
   public final void onDeletedMessagesFirebase() {
      this.androidComponent.eventQueue.onDeletedMessages.emit(Unit.INSTANCE);
   }

   /**
    * The message object is forwarded unchanged to onMessageReceived subscribers.
    */
   public final void onMessageReceivedFirebase(RemoteMessage remoteMessage) {
      Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
      FirebaseMessagingEvents messaging = this.androidComponent.eventQueue;
      Objects.requireNonNull(messaging);
      messaging.onMessageReceived.emit(remoteMessage);
   }

   /**
    * Forwards the token unchanged to onNewToken subscribers.
    */
   public final void onNewTokenFirebase(String token) {
      this.androidComponent.eventQueue.onNewToken.emit(token);
   }

   /**
    * A null map is ignored and keeps the previously stored extra data; any other map replaces it
    * as JSON.
    */
   public final void setExtraData(Map<String, ?> extras) {
      if (extras != null) {
         this.getSingletons().settings.setExtraData(this.getSingletons().jsonSerialization.encodeToJsonString(extras));
      }
   }

   /**
    * Works with any Context, since the intent carries FLAG_ACTIVITY_NEW_TASK.
    */
   public final void startCalreren(Context ctx) {
      Intrinsics.checkNotNullParameter(ctx, "ctx");
      ctx.startActivity(this.getStartIntent());
   }

   /**
    * Builds the SdkDelegate first because the chained constructor needs it as its first argument.
    */
   private JGOSDKDelegate(ActivityInteractor activityInteractor, Application application, AppConfig app, Observer<JGOLogger.ReportedError> reportedErrorHandler, Observer<JGOLogger.Breadcrumb> breadcrumbHandler, InterceptorProvider interceptorProvider, boolean showCrashLogDialog, boolean enableReports) {
      this(createSdkDelegate(activityInteractor, application, app, reportedErrorHandler, breadcrumbHandler, interceptorProvider, showCrashLogDialog, enableReports), application);
   }

   /**
    * The one service factory goes into both the AppComponent and the SdkDelegate, so both work
    * against the same services; the interceptor provider also goes to both.
    */
   private static SdkDelegate createSdkDelegate(ActivityInteractor activityInteractor, Application context, AppConfig app, Observer<JGOLogger.ReportedError> reportedErrorHandler, Observer<JGOLogger.Breadcrumb> breadcrumbHandler, InterceptorProvider interceptorProvider, boolean showCrashLogDialog, boolean enableReports) {
      AndroidServiceFactory serviceFactory = new AndroidServiceFactory(context, activityInteractor, interceptorProvider, reportedErrorHandler, breadcrumbHandler, enableReports);
      return new SdkDelegate(new AppComponent(serviceFactory, app), context, activityInteractor, serviceFactory, interceptorProvider, showCrashLogDialog);
   }

   // Compares dot-separated versions part by part: numeric parts as numbers, others as text.
   private static int compareVersions(String a, String b) {
      // An empty string splits into a single empty part, which is not numeric and is compared as
      // text.
      String[] pa = a.split("\\.");
      String[] pb = b.split("\\.");
      // A missing part counts as "0", so "1.2" and "1.2.0" compare equal.
      for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
         String x = i < pa.length ? pa[i] : "0";
         String y = i < pb.length ? pb[i] : "0";
         int c;
         if (x.matches("\\d+") && y.matches("\\d+")) {
            // BigInteger keeps very long numeric parts from overflowing.
            c = new BigInteger(x).compareTo(new BigInteger(y));
         } else {
            // Text comparison uses character codes; "2-beta" against "2" is positive because the
            // longer string shares the prefix.
            c = x.compareTo(y);
         }
         // The first differing part decides; later parts are never looked at.
         if (c != 0) {
            return c;
         }
      }
      // Every part matched, counting padded zeros.
      return 0;
   }

   // Applies the default value of every argument whose bit is set in mask. Bit 1 and bit 2 stand
   // for application and app, which have no defaults; defaults start at bit 4, the third argument.
   // When the defaults are applied, the crash log dialog is on and reports are off.
   public JGOSDKDelegate(Application application, AppConfig app, Observer reportedErrorHandler, Observer breadcrumbHandler, InterceptorProvider interceptorProvider, boolean showCrashLogDialog, boolean enableReports, int mask, DefaultConstructorMarker marker) {
      // For example, mask 96 (32+64) with showCrashLogDialog false and enableReports true yields
      // true and false; mask 0 passes every argument through unchanged.
      this(application, app,
            (mask & 4) != 0 ? null : reportedErrorHandler,
            (mask & 8) != 0 ? null : breadcrumbHandler,
            (mask & 16) != 0 ? null : interceptorProvider,
            (mask & 32) != 0 || showCrashLogDialog,
            (mask & 64) == 0 && enableReports);
   }

   // Applies the default value of every argument whose bit is set in mask
   public JGOSDKDelegate(Application application, JGOProperty property, List switchableProperties, boolean enableLogging, Observer reportedErrorHandler, Observer breadcrumbHandler, InterceptorProvider interceptorProvider, boolean showCrashLogDialog, boolean enableReports, int mask, DefaultConstructorMarker marker) {
      // Bit 4 turns a null list into an empty one. For example, the two-argument constructor
      // passes null with mask 508 (4+8+16+32+64+128+256), so the list becomes EmptyList.
      // Bit 128 forces showCrashLogDialog to true even when the caller passed false explicitly.
      this(application, property,
            (mask & 4) != 0 ? EmptyList.INSTANCE : switchableProperties,
            (mask & 8) == 0 && enableLogging,
            (mask & 16) != 0 ? null : reportedErrorHandler,
            (mask & 32) != 0 ? null : breadcrumbHandler,
            (mask & 64) != 0 ? null : interceptorProvider,
            (mask & 128) != 0 || showCrashLogDialog,
            (mask & 256) == 0 && enableReports);
   }

   /**
    * Each call creates its own ActivityInteractor from the application.
    */
   public JGOSDKDelegate(final Application context, AppConfig app, final Observer<JGOLogger.ReportedError> reportedErrorHandler, final Observer<JGOLogger.Breadcrumb> breadcrumbHandler, final InterceptorProvider interceptorProvider, final boolean showCrashLogDialog, final boolean enableReports) {
      this(new ActivityInteractor(context), context, app, reportedErrorHandler, breadcrumbHandler, interceptorProvider, showCrashLogDialog, enableReports);
   }

   /**
    * Wraps the property, the switchable list and the logging flag into an AppConfig, then
    * continues like the AppConfig constructor.
    */
   public JGOSDKDelegate(final Application context, final JGOProperty property, final List<JGOProperty> switchableProperties, final boolean enableLogging, final Observer<JGOLogger.ReportedError> reportedErrorHandler, final Observer<JGOLogger.Breadcrumb> breadcrumbHandler, final InterceptorProvider interceptorProvider, final boolean showCrashLogDialog, final boolean enableReports) {
      this(new ActivityInteractor(context), context, new AppConfig(property, switchableProperties, enableLogging), reportedErrorHandler, breadcrumbHandler, interceptorProvider, showCrashLogDialog, enableReports);
   }

   public JGOSDKDelegate(Application context, JGOProperty property, List<JGOProperty> switchableProperties, boolean enableLogging, Observer<JGOLogger.ReportedError> reportedErrorHandler, Observer<JGOLogger.Breadcrumb> breadcrumbHandler, InterceptorProvider interceptorProvider, boolean showCrashLogDialog) {
      // Mask 256 only overrides enableReports, making it false; showCrashLogDialog keeps the value
      // passed in.
      this(context, property, switchableProperties, enableLogging, reportedErrorHandler, breadcrumbHandler, interceptorProvider, showCrashLogDialog, false, 256, (DefaultConstructorMarker)null);
   }

   public JGOSDKDelegate(Application context, JGOProperty property, List<JGOProperty> switchableProperties, boolean enableLogging, Observer<JGOLogger.ReportedError> reportedErrorHandler, Observer<JGOLogger.Breadcrumb> breadcrumbHandler, InterceptorProvider interceptorProvider) {
      // Mask 384 is 128+256: showCrashLogDialog becomes true despite the false passed, and reports
      // are off.
      this(context, property, switchableProperties, enableLogging, reportedErrorHandler, breadcrumbHandler, interceptorProvider, false, false, 384, (DefaultConstructorMarker)null);
   }

   public JGOSDKDelegate(Application context, JGOProperty property, List<JGOProperty> switchableProperties, boolean enableLogging, Observer<JGOLogger.ReportedError> reportedErrorHandler, Observer<JGOLogger.Breadcrumb> breadcrumbHandler) {
      // Mask 448 is 64+128+256: no interceptor provider, crash log dialog on, reports off.
      this(context, property, switchableProperties, enableLogging, reportedErrorHandler, breadcrumbHandler, (InterceptorProvider)null, false, false, 448, (DefaultConstructorMarker)null);
   }

   public JGOSDKDelegate(Application context, JGOProperty property, List<JGOProperty> switchableProperties, boolean enableLogging, Observer<JGOLogger.ReportedError> reportedErrorHandler) {
      // Mask 480 adds 32, so the breadcrumb handler is null as well.
      this(context, property, switchableProperties, enableLogging, reportedErrorHandler, (Observer)null, (InterceptorProvider)null, false, false, 480, (DefaultConstructorMarker)null);
   }

   public JGOSDKDelegate(Application context, JGOProperty property, List<JGOProperty> switchableProperties, boolean enableLogging) {
      // Mask 496 adds 16, so both handlers are null.
      this(context, property, switchableProperties, enableLogging, (Observer)null, (Observer)null, (InterceptorProvider)null, false, false, 496, (DefaultConstructorMarker)null);
   }

   public JGOSDKDelegate(Application context, JGOProperty property, List<JGOProperty> switchableProperties) {
      // Mask 504 adds 8, so logging is off while the given list is kept.
      this(context, property, switchableProperties, false, (Observer)null, (Observer)null, (InterceptorProvider)null, false, false, 504, (DefaultConstructorMarker)null);
   }

   public JGOSDKDelegate(Application context, JGOProperty property) {
      // Only the application and the property are needed here; every other argument takes its
      // default.
      this(context, property, (List)null, false, (Observer)null, (Observer)null, (InterceptorProvider)null, false, false, 508, (DefaultConstructorMarker)null);
   }
}
