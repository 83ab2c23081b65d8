package com.calreren.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;
import com.mts.mts.MTSService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import stubs.keystore.AndroidKeyStoreStandIn;
import stubs.scene.SceneBackend;

/**
 * The app's start: the scene backend stand-in runs on loopback, the application comes from the
 * manifest, MainActivity is launched and the start scene loads from the backend's scene file. The
 * screen is written to target/start-scene.png and its view tree to target/start-scene.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartSceneTest {
    private static SceneBackend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        AndroidKeyStoreStandIn.install();
        backend = SceneBackend.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void startSceneBoxesAreOnScreen() throws Exception {
        // Robolectric installs no content provider of the manifest: start Facebook's as Android would.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.calreren.app.FacebookInitProvider");
        // Robolectric binds no service on its own: hand the MTS service's binder to its binding.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MTSService.class),
                Robolectric.buildService(MTSService.class).create().get().onBind(null));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View decor = controller.get().getWindow().getDecorView();
        // The start scene comes over the network on a background thread: run the main looper
        // until its texts are drawn, at most 30 s.
        long end = System.currentTimeMillis() + 30_000;
        while (!texts(decor).contains("Welcome") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start-scene.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter("target/start-scene.txt", "UTF-8")) {
            dump(decor, "", out);
        }

        List<String> texts = texts(decor);
        assertTrue(texts.toString(), texts.contains("Welcome"));
        assertTrue(texts.toString(), texts.contains("Open details"));
        assertTrue(texts.toString(), texts.contains("Sign in"));
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && view.getWidth() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }

    private static void dump(View view, String indent, PrintWriter out) {
        out.printf("%s%s [%d,%d %dx%d]%s%s%n", indent, view.getClass().getName(), view.getLeft(), view.getTop(),
                view.getWidth(), view.getHeight(), view.getVisibility() == View.VISIBLE ? "" : " hidden",
                view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), indent + "  ", out);
        }
    }
}
