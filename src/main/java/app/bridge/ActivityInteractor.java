/*
 * Keeps track of Android activities for the SDK. An application-wide lifecycle callback records
 * the most recently created activity in currentActivity. mainActivity is assigned from outside,
 * and it is the activity every action here works on. runOnMainThread, startIntent, onHide and
 * onShow each read mainActivity into a local and do nothing when it is null, so calls made before
 * it is set are silently dropped. The three observer sets are created here and exposed for other
 * code to publish to and subscribe on.
 */
package app.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import app.report.ActivityPermissionResult;
import app.report.ActivityResult;
import app.util.ObserverSet;

import com.calreren.sdk.android.ui.JGOMainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityInteractor implements LifecycleHooks {
  public final ObserverSet<Activity> activityStream;

  public Activity currentActivity;

  public final ObserverSet<ActivityPermissionResult> destroyedListeners;

  public JGOMainActivity mainActivity;

  public final ObserverSet<ActivityResult> resumedListeners;

  public ActivityInteractor(Application application) {
    this.activityStream = new ObserverSet<>();
    this.destroyedListeners = new ObserverSet<>();
    this.resumedListeners = new ObserverSet<>();
    // The registration covers the whole application, so every activity that is created replaces
    // currentActivity, not just the main one.
    application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
          @Override
          public void onActivityCreated(Activity activity, Bundle bundle) {
            ActivityInteractor.this.currentActivity = activity;
          }
          
          @Override
          public void onActivityDestroyed(Activity activity) {
            // Cleared only when the destroyed activity is the one recorded, so an older activity
            // finishing after a newer one was created leaves the newer reference in place.
            if (activity == ActivityInteractor.this.currentActivity)
              ActivityInteractor.this.currentActivity = null; 
          }
          
          @Override
          public void onActivityPaused(Activity activity) {
          }
          
          @Override
          public void onActivityResumed(Activity activity) {
          }
          
          @Override
          public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
          }
          
          @Override
          public void onActivityStarted(Activity activity) {
          }
          
          @Override
          public void onActivityStopped(Activity activity) {
          }
        });
  }
  
  public final void runOnMainThread(Function1<? super JGOMainActivity, Unit> runnable) {
    JGOMainActivity activity = this.mainActivity;
    if (activity != null)
      activity.runOnUiThread(() -> runnable.invoke(activity)); 
  }
  
  public final void startIntent(Intent intent) {
    Activity activity = this.mainActivity;
    if (activity != null)
      activity.startActivity(intent); 
  }
  
  @Override
  public void onHide() {
    Activity activity = this.mainActivity;
    if (activity != null)
      activity.finish(); 
  }
  
  // Brings the home screen to the front and closes the main activity.
  @Override
  public void onShow() {
    Intent intent = new Intent("android.intent.action.MAIN");
    intent.addCategory("android.intent.category.HOME");
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    Activity activity = this.mainActivity;
    if (activity != null)
      activity.startActivity(intent); 
    // Re-reads the field rather than reusing the local, so the home screen is launched first and
    // the activity is finished afterwards.
    activity = this.mainActivity;
    if (activity != null)
      activity.finish(); 
  }
}
