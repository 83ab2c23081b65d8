/*
 * Main activity that forwards each lifecycle callback, result and input event to a
 * JGOMainActivityDelegate, which must be set through setDelegate before onCreate because every
 * callback reads it through getMainActivityDelegate and that throws while it is unset. Launch and
 * new intents turn their data URI into a Uri2 for the view model; activity results go to the
 * Facebook callback manager, the barcode scan helper or the activity interactor's listeners; back
 * presses become queued navigation actions. A saved hasSetup flag keeps a recreated activity from
 * handling its launch URI a second time.
 */
package com.calreren.sdk.android.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.bridge.ActivityInteractor;
import app.bridge.SceneNavigator;
import app.bridge.Uri2;
import app.core.ButtonBox;
import app.layout.LoadingOverlayController;
import app.report.ActivityPermissionResult;
import app.report.ActivityResult;
import app.settings.SceneTemplateCache;
import app.util.Lock2;

import actions.NavigateBackAction;
import actions.Action;

import com.facebook.CallbackManager;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.calreren.sdk.R;
import com.calreren.sdk.actiondata.JGOCauseType;
import com.calreren.sdk.android.JGOUsbAccessoryHandler;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.JGOScene;
import com.calreren.sdk.box.JGOSceneTemplate;
import com.calreren.sdk.box.params.JGOBoxType;
import com.calreren.sdk.infra.JGOLifecycle;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.ui.JGOAppViewModel;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.SetsKt;

public class JGOMainActivity extends AppCompatActivity {
  public static final int $stable = 8;

  public static final int BLUETOOTH_REQUEST_CODE = 816;
  @NotNull
  public static final String EXTRA_SCAN_RESULT = "scan_result";
  public static final int LOCATION_RESOLUTION_REQUEST_CODE = 817;
  public static final int LOCATION_SETTINGS_REQUEST_CODE = 818;
  /**
   * Scan request code; results carrying it that zxing did not parse read their text from the
   * scan_result extra.
   */
  public static final int REQUEST_CODE_SCAN = 368;
  public static final int ZENDESK_CHAT_REQUEST_CODE = 819;

  @NotNull  public static final MainActivityCompanion Companion = new MainActivityCompanion(null);
  /**
   * Assigned from outside through setDelegate; this class never creates one.
   */
  @NotNull public JGOMainActivityDelegate delegate;

  @NotNull
  public final JGOMainActivityDelegate getMainActivityDelegate() {
    JGOMainActivityDelegate current = this.delegate;
    if (current != null) {
      return current;
    }
    Intrinsics.throwUninitializedPropertyAccessException("delegate");
    throw null;
  }

  public final void setDelegate(@NotNull JGOMainActivityDelegate delegate) {
    Intrinsics.checkNotNullParameter(delegate, "<set-?>");
    this.delegate = delegate;
  }

  @NotNull
  public final CallbackManager getFbCallbackManager() {
    return getMainActivityDelegate().facebook.callbackManager;
  }

  /**
   * Every result first reaches the Facebook callback manager, then exactly one of the three
   * branches below handles it.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    JGOMainActivityDelegate delegate = getMainActivityDelegate();
    JGOLogger logger = delegate.logger;
      logger.debug("JGOMainActivityDelegate", null,  new JGOMainActivityDelegateOnActivityResult1(requestCode, resultCode, intent));
    delegate.facebook.callbackManager.onActivityResult(requestCode, resultCode, intent);
    // parseActivityResult returns null unless the request code is zxing's own, so scans started
    // with REQUEST_CODE_SCAN reach the next branch instead.
    IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
    if (result != null) {
      delegate.scanHelper.onScanResult(result.getContents());
    } else if (requestCode == REQUEST_CODE_SCAN) {
      // Cancelled scans still report null so the helper always gets an outcome; an OK result
      // without an intent also yields null.
      if (resultCode == Activity.RESULT_OK) {
        delegate.scanHelper.onScanResult(intent != null ? intent.getStringExtra(EXTRA_SCAN_RESULT) : null);
      } else {
        delegate.scanHelper.onScanResult(null);
      }
    } else {
      // All other request codes go to resumedListeners, wrapped in an ActivityResult.
      ActivityInteractor activityInteractor = delegate.activityInteractor;
      ActivityResult activityResult = new ActivityResult(requestCode, resultCode, intent);
      activityResult.toString();
      activityInteractor.resumedListeners.emit(activityResult);
    }
  }

  /**
   * Back is consumed by the first visible hardware-button box's press trigger, otherwise by a back
   * navigation when more than one scene is stacked; only with one scene and no usable button does
   * the default handling run. For example, depth 2 with no such box enqueues a NavigateBackAction,
   * while depth 1 calls super.
   */
  @Override
  public void onBackPressed() {
    SceneNavigator navigation = getMainActivityDelegate().viewModel.getSceneNavigator();
    boolean didConsume = false;
    JGOBox hwButton = null;

    JGOScene currentScene = navigation.sceneRoot.currentScene;
    JGOBox currentSceneRootBox = currentScene != null ? currentScene.getBox() : null;

    // Look for a visible hardware-button box in the current scene
    if (currentSceneRootBox != null && currentSceneRootBox.getTreeFlow() != null) {
      // Walks the box tree in order and stops at the first HW_BTN box visible in the pager; hidden
      // buttons are skipped.
      Iterator it =  currentSceneRootBox.getTreeFlow().iterator();

      while (true) {
        if (!it.hasNext()) {
          hwButton = null;
          break;
        }

        JGOBox box = (JGOBox) it.next();
        if (box.getBoxType() ==  JGOBoxType.HW_BTN && box.isVisibleInPager()) {
            hwButton = box;
            break;
        }

      }
    }
    Action pressTrigger;
    // A matching box that is not a ButtonBox, or has no press trigger, falls through to the depth
    // check.
    if (hwButton instanceof ButtonBox && (pressTrigger = ((ButtonBox) hwButton).pressTrigger) != null) {
      navigation.actionQueue.enqueueActionItem(pressTrigger);
      didConsume = true;
    } else if (navigation.sceneStack.getDepth() > 1) {
      navigation.actionQueue.enqueueActionItem(new NavigateBackAction(null, JGOCauseType.CT_BUTTON_PRESS));
      didConsume = true;
    }

    if (!didConsume) {
      super.onBackPressed();
    }
  }
  /**
   * Display config, window setup, navigation refresh and measurement reattachment run in this
   * order before the template invalidation below.
   */
  @Override
  public void onConfigurationChanged(@NotNull Configuration newConfig) {
    Intrinsics.checkNotNullParameter(newConfig, "newConfig");
    super.onConfigurationChanged(newConfig);
    JGOMainActivityDelegate delegate = getMainActivityDelegate();
    delegate.updateDisplayConfig();
    delegate.configureWindow();
    delegate.navigation.refresh();
    delegate.layoutMeasurement.attachToActivity(delegate.activity);
    JGOLifecycle lifecycle = delegate.viewModel.getLifecycle();
    JGOScene currentScene = delegate.viewModel.getSceneNavigator().sceneRoot.currentScene;
    // The current scene's template is invalidated on every configuration change, so it is fetched
    // again; a scene without a template skips this.
    if (currentScene != null) {
      JGOSceneTemplate template = currentScene.getTemplate();
      if (template != null) {
        SceneTemplateCache templateCache = lifecycle.templateCache;
        // Only the current template's id is invalidated, within its own property code.
        templateCache.invalidate(template.propertyCode, SetsKt.setOf(template.id));
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState)  {
    super.onCreate(savedInstanceState);
    // The SDK theme is applied before navigation.init runs.
    setTheme(R.style.AppTheme);
    JGOMainActivityDelegate delegate = getMainActivityDelegate();
    JGOLogger logger = delegate.logger;

      logger.debug("JGOMainActivityDelegate", null, JGOMainActivityDelegateOnCreate1.INSTANCE);
    delegate.navigation.init();
    // On recreation, a saved true extras_cleared_out marks setup done, so the launch URI is not
    // handled again; for example after a rotation with setup done, onLaunchUri is skipped. A
    // missing or false flag keeps the delegate's own hasSetup value.
    if (savedInstanceState != null) {
      if (savedInstanceState.getBoolean("extras_cleared_out", false)) {
        delegate.hasSetup = true;
      } 
    } 

    if (!delegate.hasSetup) {
      JGOAppViewModel viewModel = delegate.viewModel;
      Intent intent = delegate.activity.getIntent();
      // Only scheme, host and encoded query are copied into Uri2; path and fragment are dropped,
      // and a missing intent or data passes null.
      Uri2 uri = null;
      if (intent != null) {
        Uri androidUri = intent.getData();
        if (androidUri != null) {
          uri = new Uri2(androidUri.getScheme(), androidUri.getHost(), androidUri.getEncodedQuery());
        }
      }
      viewModel.onLaunchUri(uri);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    JGOMainActivityDelegate delegate = getMainActivityDelegate();
    JGOLogger logger = delegate.logger;

      logger.debug("JGOMainActivityDelegate", null, JGOMainActivityDelegateOnDestroy1.INSTANCE);
    JGOAppViewModel viewModel = delegate.viewModel;
    // Subscriptions are cleared before the destroy event is dispatched.
    viewModel.getSubscriptions().cancelAll();
    viewModel.getLifecycle().onViewDestroyed();
  }

  /**
   * The new intent replaces the activity's intent, so getIntent and a later recreation see it, and
   * its URI goes to onLaunchUri at once.
   */
  @Override
  public void onNewIntent(@NotNull Intent intent) {
    Intrinsics.checkNotNullParameter(intent, "intent");
    super.onNewIntent(intent);
    JGOMainActivityDelegate delegate = getMainActivityDelegate();
    Intrinsics.checkNotNullParameter(intent, "intent");
    JGOLogger logger = delegate.logger;

      logger.debug("JGOMainActivityDelegate", null, new JGOMainActivityDelegateOnNewIntent1(intent));
    // Clearing hasSetup means a state save from here records false, so a recreated activity would
    // handle this intent's URI again in onCreate.
    delegate.hasSetup = false;
    intent.getData();
    delegate.activity.setIntent(intent);
    JGOAppViewModel viewModel = delegate.viewModel;
    Uri data = intent.getData();
    viewModel.onLaunchUri(data != null ? new Uri2(data.getScheme(), data.getHost(), data.getEncodedQuery()) : null);

    // USB attach broadcasts and the SDK's USB permission action both open the accessory, but only
    // when a handler exists.
    if (Intrinsics.areEqual(UsbManager.ACTION_USB_ACCESSORY_ATTACHED, intent.getAction()) || Intrinsics.areEqual("com.calreren.cm2.action.USB_PERMISSION", intent.getAction())) {
      JGOUsbAccessoryHandler accessoryHandler = delegate.usbAccessoryHandler;
      if (accessoryHandler != null) {
        // The extra is passed as read, possibly null, with a label naming this caller.
        accessoryHandler.openAccessory((UsbAccessory) intent.getParcelableExtra(UsbManager.EXTRA_ACCESSORY), "onNewIntent()");
      }
    }

  }

  @Override
  public void onPause() {
    super.onPause();
    JGOMainActivityDelegate delegate = getMainActivityDelegate();

      delegate.logger.debug("JGOMainActivityDelegate", null, JGOMainActivityDelegateOnPause1.INSTANCE);
    JGOLifecycle lifecycle = delegate.viewModel.getLifecycle();
    lifecycle.onViewPaused();
    LoadingOverlayController loadingOverlay = lifecycle.loadingOverlay;
    Lock2 lock = loadingOverlay.lock;
    // After the lifecycle pause, the overlay is cleared and the empty state published under the
    // controller's lock, released in finally even if publishing throws.
    lock.lock();
    try {
      loadingOverlay.overlay = null;
      loadingOverlay.publishState();
    } finally {
      lock.unlock();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
    Intrinsics.checkNotNullParameter(permissions, "permissions");
    Intrinsics.checkNotNullParameter(grantResults, "grantResults");
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    JGOMainActivityDelegate delegate = getMainActivityDelegate();
    Intrinsics.checkNotNullParameter(permissions, "permissions");
    Intrinsics.checkNotNullParameter(grantResults, "grantResults");
    ActivityInteractor activityInteractor = delegate.activityInteractor;
    // Permission results go to destroyedListeners, whereas activity results use resumedListeners,
    // so permission subscribers must listen on the former.
    activityInteractor.destroyedListeners.emit(new ActivityPermissionResult(requestCode, permissions, grantResults));
  }

  @Override
  public void onResume() {
    super.onResume();
    JGOMainActivityDelegate delegate = getMainActivityDelegate();
    // Permission results are applied before the lifecycle's resume hook runs.
    delegate.permissions.applyPermissionResults();
    delegate.viewModel.getLifecycle().onViewResumed();
  }

  @Override
  public void onSaveInstanceState(@NotNull Bundle outState) {
    Intrinsics.checkNotNullParameter(outState, "outState");
    super.onSaveInstanceState(outState);
    JGOMainActivityDelegate delegate = getMainActivityDelegate();
    Intrinsics.checkNotNullParameter(outState, "outState");
    delegate.logger.debug("JGOMainActivityDelegate", null, JGOMainActivityDelegateOnSaveInstanceState1.INSTANCE);
    // Stores hasSetup under extras_cleared_out, the key onCreate reads back; both sides must use
    // the same key.
    outState.putBoolean("extras_cleared_out", delegate.hasSetup);
  }

  @Override
  public void onStart() {
    super.onStart();
    JGOMainActivityDelegate delegate = getMainActivityDelegate();
    delegate.logger.debug("JGOMainActivityDelegate", null, JGOMainActivityDelegateOnStart1.INSTANCE);
    // Returning from external content only resumes reporting; a normal start launches the fence
    // fetch.
    delegate.viewModel.getLifecycle().onViewStarted();
  }

  @Override
  public void onStop() {
    super.onStop();
    JGOMainActivityDelegate delegate = getMainActivityDelegate();
    delegate.logger.debug("JGOMainActivityDelegate", null, JGOMainActivityDelegateOnStop1.INSTANCE);
    // Stop is reported to the lifecycle after super.onStop, matching the start hook in onStart.
    delegate.viewModel.getLifecycle().onViewStopped();
  }

  public static final class MainActivityCompanion {
    public MainActivityCompanion(DefaultConstructorMarker marker) {}
  }
}
