/*
 * Base Application that builds the SDK delegate from app configuration, error and breadcrumb
 * observers and HTTP options, subscribes itself to the delegate's events and caches the delegate's
 * scene stack. init must run before getJgoSDKDelegate, which throws while the delegate is unset.
 * observe handles only jgo_get_data events: it unwraps a JSON object from the event text, rejects
 * it when it carries an error key, and picks a handler by its requested_data_type. Handlers read
 * their keys with getString, so a missing key, like malformed JSON, ends in the JSONException
 * catch that logs through the SDK logger.
 */
package com.calreren.sdk.android;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.app.Application;

import app.bridge.SceneStack;

import com.calreren.sdk.JGOSDKDataType;
import com.calreren.sdk.JGOSDKDelegate;
import com.calreren.sdk.JGOSDKEvent;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.util.Observer;

import config.AppConfig;

import http.InterceptorProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JGOApplication extends Application implements Observer<JGOSDKEvent> {

  @NotNull public static final ApplicationCompanion Companion = new ApplicationCompanion(null);
  public static final int $stable = 8;
  @NotNull private static final String TAG = "JGOApplication";

  @NotNull public JGOSDKDelegate jgoSDKDelegate;
  @Nullable private SceneStack sceneStack;

  public JGOApplication() {}

  /**
   * Only app is null-checked here; the other arguments go to the new delegate unchecked, and each
   * call replaces any earlier delegate.
   */
  public final void init(@NotNull AppConfig app, @NotNull Observer<JGOLogger.ReportedError> observer,
                                     @NotNull Observer<JGOLogger.Breadcrumb> breadcrumbObserver, @Nullable InterceptorProvider httpInterceptorProvider,
                                     boolean isKiosk, boolean shouldEnableStrictMode) {
        Intrinsics.checkNotNullParameter(app, "app");
              setJgoSDKDelegate(
                new JGOSDKDelegate(this,app, observer, breadcrumbObserver,httpInterceptorProvider, isKiosk, shouldEnableStrictMode));
        // Subscribing only after the delegate is stored lets observe use getJgoSDKDelegate for
        // logging.
        getJgoSDKDelegate().addObserver(this);
        sceneStack = getJgoSDKDelegate().getSingletons().sceneStack;
          }

  @NotNull
  public final JGOSDKDelegate getJgoSDKDelegate() {
    JGOSDKDelegate delegate = this.jgoSDKDelegate;
    // A null field means init has not run; the helper throws, and the throw null after it is never
    // reached.
    if (delegate == null) {
      Intrinsics.throwUninitializedPropertyAccessException("jgoSDKDelegate");
      throw null;
    }
    return delegate;
  }


  public final void setJgoSDKDelegate(@NotNull JGOSDKDelegate delegate) {
    Intrinsics.checkNotNullParameter(delegate, "<set-?>");
    this.jgoSDKDelegate = delegate;
  }

  @Nullable
  public final SceneStack getSceneStack() {
    return sceneStack;
  }

  public final void setSceneStack(@Nullable SceneStack sceneStack) {
    this.sceneStack = sceneStack;
  }

  @Override
  public void observe(@NotNull JGOSDKEvent event) {
    Intrinsics.checkNotNullParameter(event, "data");

    // The type comparison ignores case; other event types and events with null data are dropped.
    if (StringsKt.equals(event.getType(), "jgo_get_data", true)) {
      if (event.getData() != null) {
        // The JSON sits between a 15-character prefix and two trailing characters: with 40
        // characters of data, indices 15 through 37 are kept. Data shorter than 17 characters
        // makes substring throw before the try block.
        String jsonString = event.getData();
        // Strip the fixed-length call prefix and the trailing two characters around the JSON payload
        jsonString = jsonString.substring(15, jsonString.length() - 2);
        Intrinsics.checkNotNullExpressionValue(jsonString, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");

        try {
          // Text that does not parse as a JSON object raises JSONException, caught below.
          JSONObject jsonObject = new JSONObject(jsonString);
          if (!isDataValid(jsonObject)) {
            return;
          }

          // An absent requested_data_type key throws JSONException here.
          String requestedDataType = jsonObject.getString("requested_data_type");
          JGOSDKDataType dataType = JGOSDKDataType.Companion.findByJsonName(requestedDataType);
          switch (dataType) {

            case SESSION_KEY:
              handleCalrerenData_SessionKey(jsonObject);
              break;
            case PLAYER_INFO:
              handleCalrerenData_PlayerInfo(jsonObject);
              break;
            case DEVICE_TOKEN:
              handleCalrerenData_DeviceToken(jsonObject);
              break;
            case API_KEY:
              handleCalrerenData_ApiKey(jsonObject);
              break;
            case LOCATION:
              handleCalrerenData_Location(jsonObject);
              break;
            case UNKNOWN:
              Intrinsics.stringPlus("unknown Data Type: ", requestedDataType);
              break;
            default:
              break;
          }
        } catch (JSONException e) {
          getJgoSDKDelegate().getSingletons().logger.error(e);
        }
      }
    }
  }

  private final void handleCalrerenData_Location(JSONObject jsonObject) throws JSONException {
    // Needs both the key named by the type's JSON name and location-extra; either one missing
    // throws to the catch in observe.
    String location = jsonObject.getString(JGOSDKDataType.LOCATION.getJsonName());
    String locationExtra = jsonObject.getString("location-extra");
    Intrinsics.stringPlus("location= ", location);
    Intrinsics.stringPlus("location-extra= ", locationExtra);
  }

  private final void handleCalrerenData_PlayerInfo(JSONObject jsonObject) throws JSONException {
    // Unlike the other handlers, the key is the fixed name playerid rather than a JGOSDKDataType
    // JSON name.
    String playerid = jsonObject.getString("playerid");
    Intrinsics.stringPlus("playerid= ", playerid);
  }

  private final void handleCalrerenData_DeviceToken(JSONObject jsonObject) throws JSONException {
    String deviceToken = jsonObject.getString(JGOSDKDataType.DEVICE_TOKEN.getJsonName());
    Intrinsics.stringPlus("deviceToken= ", deviceToken);
  }

  private final void handleCalrerenData_ApiKey(JSONObject jsonObject) throws JSONException {
    String apiKey = jsonObject.getString(JGOSDKDataType.API_KEY.getJsonName());
    Intrinsics.stringPlus("apiKey= ", apiKey);
  }

  private final void handleCalrerenData_SessionKey(JSONObject jsonObject) throws JSONException{
    String sessionKey = jsonObject.getString(JGOSDKDataType.SESSION_KEY.getJsonName());
    Intrinsics.stringPlus("sessionKey= ", sessionKey);
  }

  /**
   * Returns false when getString finds an error key; when the key is absent getString throws, and
   * the empty catch leaves the result true.
   */
  private final boolean isDataValid(JSONObject jsonObject) {
    boolean isValid = true;
    try {
      String error = jsonObject.getString("error");
      if (error != null) {
        Intrinsics.stringPlus("error receiving acme data: ", error);
      }
      if (error != null) {
        isValid = false;
      }
    } catch (JSONException e) {
    }
    return isValid;
  }

  public static final class ApplicationCompanion {
    public ApplicationCompanion(DefaultConstructorMarker marker) {}
  }
}
