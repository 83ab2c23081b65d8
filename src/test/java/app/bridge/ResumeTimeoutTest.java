package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calreren.app.MainActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import stubs.scene.SceneBackend;

/** Resumed within the return timeout the app keeps its scene stack; resumed after it, it goes back to the previous scene. */
@RunWith(RobolectricTestRunner.class)
public class ResumeTimeoutTest {
    @Test
    public void resumeAfterTheReturnTimeoutGoesBackToThePreviousScene() throws Exception {
        // The startup answer, which each resume asks for again, gives the return timeout: 20 s here.
        Path data = Files.createTempDirectory("scenes");
        Path scenes = Paths.get("stubs/data/scenes");
        try (Stream<Path> files = Files.walk(scenes)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, data.resolve(scenes.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Path startup = data.resolve("startup.json");
        Files.writeString(startup, Files.readString(startup).replace("\"returnTimeout\": 300", "\"returnTimeout\": 20"));
        SceneBackend backend = SceneBackend.start(0, data.toFile());
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            View decor = controller.get().getWindow().getDecorView();
            assertTrue(waitForText(decor, "Welcome"));
            AppComponent c = SdkDelegate.Companion.getComponent();
            List<?> started = c.sceneStack.getItems();
            assertEquals(2, started.size());

            controller.pause();
            assertTrue(c.settings.getWhenPaused() > 0);
            controller.resume();
            assertEquals(0, c.settings.getWhenPaused());
            waitForStack(c, 1, 2_000);
            assertEquals(started, c.sceneStack.getItems());

            // After the timeout the stack is replaced by the previous (home) scene alone.
            controller.pause();
            ShadowSystemClock.advanceBy(Duration.ofSeconds(21));
            controller.resume();
            waitForStack(c, 1, 30_000);
            assertEquals(started.subList(0, 1).toString(), c.sceneStack.getItems().toString());
            assertTrue(texts(decor).toString(), waitForText(decor, "Welcome"));
        } finally {
            backend.stop();
        }
    }

    private static boolean waitForText(View decor, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!texts(decor).contains(text) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return texts(decor).contains(text);
    }

    private static void waitForStack(AppComponent c, int size, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (c.sceneStack.getItems().size() != size && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && view.getWidth() > 0) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
