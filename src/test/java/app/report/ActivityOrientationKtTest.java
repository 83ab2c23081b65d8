package app.report;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.calreren.sdk.box.params.JGOOrientationType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActivityOrientationKtTest {
    @Test
    public void orientationLockSetsTheRequestedOrientation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ActivityOrientationKt.setOrientationLock(activity, JGOOrientationType.OT_PORTRAIT);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());

        ActivityOrientationKt.setOrientationLock(activity, JGOOrientationType.OT_SWITCHES);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, activity.getRequestedOrientation());
    }
}
