package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.calreren.sdk.infra.JGOAndroidSystemSettings;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CancellableContinuationImpl;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.keystore.AndroidKeyStoreStandIn;

/** The manual location prompt the app's system settings show: declining it answers "not enabled" once. */
@RunWith(RobolectricTestRunner.class)
public class LocationSettingsPromptTest {
    @BeforeClass
    public static void keyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Test
    public void negativeButtonAnswersNotEnabledAndClearsTheWait() {
        JGOAndroidSystemSettings settings = (JGOAndroidSystemSettings) SdkDelegate.Companion.getComponent().permissionState;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> answers = new ArrayList<>();
        CancellableContinuationImpl<Boolean> wait = new CancellableContinuationImpl<>(new Continuation<Boolean>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { answers.add(result); }
        }, 1);
        wait.initCancellability();
        wait.getResult();
        settings.continuation = wait;

        new LocationSettingsPrompt(activity, "Enable location services to continue.", settings).run();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(Boolean.FALSE), answers);
        assertNull(settings.continuation);
    }
}
