/*
 * Builds and wires the SDK's Android-side services from an AppComponent and an
 * AndroidServiceFactory, all in one constructor. Some objects are needed only for their side
 * effects and are not kept in fields: the alarm scheduler that observes app-cycle events, the
 * location monitor and the sensors. Others are taken over from the factory or the component. The
 * USB accessory handler exists only when the component's property enables USB support, and is null
 * otherwise. The constructor ends by installing a CrashReporter as the default exception handler
 * for the whole process. The static instance is not assigned in the constructor and is reached
 * through Companion.
 */
package app.bridge;

import android.app.Application;

import app.android.IoHandler;
import app.util.ObserversKt;
import http.InterceptorProvider;
import app.imaging2.ImageBackend;
import app.messaging.FirebaseMessagingEvents;
import app.alarm.AlarmScheduler;

import com.calreren.sdk.android.JGOAndroidDisplay;
import com.calreren.sdk.android.JGOAndroidLocationMonitor;
import com.calreren.sdk.android.JGOSensors;
import com.calreren.sdk.android.JGOUsbAccessoryHandler;
import com.calreren.sdk.android.notifications.JGOFirebaseMessaging;
import com.calreren.sdk.android.ui.JGOAndroidLayoutMeasurement;
import com.calreren.sdk.android.ui.PermissionInteractor;
import com.calreren.sdk.box.JGOVariableRepository;
import com.calreren.sdk.infra.JGOAndroidPermissionPrompts;
import com.calreren.sdk.infra.JGOScanHelper;
import com.calreren.sdk.network.JGOEagerFileCache;

import java.util.Objects;

public final class SdkDelegate {
  public final ActivityInteractor activityInteractor;
  
  public final AppComponent component;
  
  public final Application application;
  
  public final FirebaseMessagingEvents eventQueue;
  
  public final boolean debugMode;
  
  public final IoHandler ioHandler;
  
  public final JGOScanHelper scanHelper;
  
  public final PermissionInteractor permissionInteractor;
  
  public final JGOAndroidDisplay display;
  
  public final JGOAndroidLayoutMeasurement layoutMeasurement;
  
  public final JGOUsbAccessoryHandler usbAccessoryHandler;
  
  public final JGOFirebaseMessaging firebaseMessaging;
  
  public final JGOAndroidPermissionPrompts permissionPrompts;
  
  public final JGOEagerFileCache fileCache;
  
  public final ImageBackend imageBackend;
  
  public final AndroidServiceFactory serviceFactory;
  
  public static final Companion Companion = new Companion();
  
  public static SdkDelegate instance;
  
  public SdkDelegate(AppComponent component, Application application, ActivityInteractor activityInteractor, AndroidServiceFactory serviceFactory, InterceptorProvider interceptorProvider, boolean debugMode) {
    this.component = component;
    this.application = application;
    this.activityInteractor = activityInteractor;
    this.serviceFactory = serviceFactory;
    this.debugMode = debugMode;
    this.ioHandler = new IoHandler(component.reports, component.logger);
    // The scheduler is subscribed to app-cycle events here and is reachable only through that
    // subscription.
    ObserversKt.observeValue(component.appCycleEvents, new AlarmScheduler(application));
    new JGOAndroidLocationMonitor(component.logger, component.appCycleEvents, application, component.permissionPrompter, component.appPermissions, component.locationHandler);
    this.scanHelper = new JGOScanHelper(component.logger);
    // The cast throws ClassCastException if the component's prompter is not a
    // JGOAndroidPermissionPrompts. permissionPrompts below is a separate instance built from the
    // application.
    this.permissionInteractor = new PermissionInteractor(component.appPermissions, (JGOAndroidPermissionPrompts)component.permissionPrompter, activityInteractor);
    this.display = serviceFactory.display;
    this.layoutMeasurement = serviceFactory.layoutMeasurement;
    if (component.property.getSupportUSB()) {
      JGOVariableRepository variableRepository = component.variableRepository;
      this.usbAccessoryHandler = new JGOUsbAccessoryHandler(component.appCycleEvents, activityInteractor, component.logger, component.propertyManager, component.reports, variableRepository, component.appState, variableRepository, component.variableSync);
    } else {
      this.usbAccessoryHandler = null;
    } 
    AudioPlayerHolder audioPlayerHolder = new AudioPlayerHolder(application);
    this.eventQueue = serviceFactory.eventQueue;
    this.firebaseMessaging = new JGOFirebaseMessaging(component.logger, component.appState, application, component.reports, audioPlayerHolder, component.executor, component.appViewModel, this.eventQueue);
    this.permissionPrompts = new JGOAndroidPermissionPrompts(application, activityInteractor);
    new JGOSensors(component.appCycleEvents, component.sceneExpirationBus, application, component.propertyManager);
    this.fileCache = component.eagerFileCache;
    this.imageBackend = serviceFactory.imageBackend;
    // Report crashes before passing them on to the handler that was installed before.
    Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
    // Each construction wraps whatever handler is current, so building a second delegate chains a
    // second reporter in front of the first.
    Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(this, uncaughtExceptionHandler));
  }
  
  public static final class Companion {
    private Companion() {}
    
    public final AppComponent getComponent() {
      return SdkDelegate.Companion.getInstance().component;
    }
    
    /**
     * Turns a missing instance into a RuntimeException with a setup message instead of a bare
     * NullPointerException; getComponent goes through here and fails the same way.
     */
    public final SdkDelegate getInstance() {
      try {
        SdkDelegate sdkDelegate = SdkDelegate.instance;
        Objects.requireNonNull(sdkDelegate);
        return sdkDelegate;
      } catch (NullPointerException e) {
        throw new RuntimeException("You must first call JGOSDKDelegate.onCreate");
      } 
    }
  }
}
