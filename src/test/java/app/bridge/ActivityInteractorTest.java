package app.bridge;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActivityInteractorTest {
    @Test
    public void tracksTheLatestCreatedActivityUntilThatOneIsDestroyed() {
        ActivityInteractor interactor = new ActivityInteractor(RuntimeEnvironment.getApplication());
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create();
        assertSame(second.get(), interactor.currentActivity);

        first.destroy();
        assertSame(second.get(), interactor.currentActivity);

        second.destroy();
        assertNull(interactor.currentActivity);
    }
}
