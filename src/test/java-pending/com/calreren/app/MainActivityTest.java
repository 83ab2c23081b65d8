package com.calreren.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import stubs.scene.SceneBackend;

/**
 * A notification URI opens its scene over the start scene; the back key then pops back to the
 * start scene, and on the start scene it leaves the app.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static SceneBackend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = SceneBackend.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void notificationUriOpensSceneAndBackPops() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("notification://open?sceneId=detail"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        View decor = activity.getWindow().getDecorView();
        assertTrue(waitForText(decor, "Back"));

        activity.onBackPressed();
        assertTrue(waitForText(decor, "Welcome"));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    private static boolean waitForText(View decor, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (shows(decor, text)) return true;
            Thread.sleep(50);
        }
        return false;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }
}
