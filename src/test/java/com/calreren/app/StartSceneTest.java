package com.calreren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import actions.TestScene;
import app.bridge.SdkDelegate;
import com.calreren.sdk.box.JGOReplicatorBox;
import com.calreren.sdk.box.JGOScene;
import com.calreren.sdk.box.OpenByLinkKt;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
        backend = SceneBackend.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void startSceneBoxesAreOnScreen() throws Exception {
        View decor = launch(new Intent(Intent.ACTION_MAIN)).getWindow().getDecorView();
        waitForText(decor, "Welcome");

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

    @Test
    public void pressHandlerOpensSceneAndBackReturns() throws Exception {
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN));
        View decor = activity.getWindow().getDecorView();
        assertTrue(waitForText(decor, "Open details"));

        click(decor, "Open details");
        assertTrue(texts(decor).toString(), waitForText(decor, "Back"));
        click(decor, "Back");
        assertTrue(texts(decor).toString(), waitForText(decor, "Welcome"));
    }

    @Test
    public void typedFormIsSubmittedAndItsSuccessHandlerRuns() throws Exception {
        View decor = launch(new Intent(Intent.ACTION_MAIN)).getWindow().getDecorView();
        assertTrue(waitForText(decor, "Sign in"));

        EditText field = find(decor, EditText.class);
        field.setText("player-7");
        click(decor, "Sign in");
        // The backend refuses the form while required_playerId is empty: the success handler shows the detail scene.
        assertTrue(texts(decor).toString(), waitForText(decor, "Back"));
    }

    @Test
    public void emptySignInShowsTheFailureInTheStartScene() throws Exception {
        View decor = launch(new Intent(Intent.ACTION_MAIN)).getWindow().getDecorView();
        assertTrue(waitForText(decor, "Sign in"));

        click(decor, "Sign in");
        // The backend refuses the empty required_playerId: onError shows the failure scene in the start scene's include box.
        assertTrue(texts(decor).toString(), waitForText(decor, "Signing in failed: enter a player id."));
        assertTrue(texts(decor).toString(), texts(decor).contains("Welcome"));
    }

    @Test
    public void listSceneShowsTheRowsTheBackendServes() throws Exception {
        View decor = OpenByLinkKt.openByLink("list", false).getFirst().get().getWindow().getDecorView();
        assertTrue(texts(decor).toString(), waitForText(decor, "First row"));
        assertTrue(texts(decor).toString(), texts(decor).containsAll(Arrays.asList("Second row", "Third row")));
    }

    @Test
    public void listSceneAfterAnEmptySignInHoldsOneRowViewPerCopy() throws Exception {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        View decor = app.get().getWindow().getDecorView();
        assertTrue(waitForText(decor, "Sign in"));
        click(decor, "Sign in");
        assertTrue(texts(decor).toString(), waitForText(decor, "Signing in failed: enter a player id."));

        // As after the failed sign-in, the copies come after the list's scene is made and before its views are: the main
        // looper is held until the replicator has them.
        app.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("calreren://open?sceneId=list")));
        for (long end = System.currentTimeMillis() + 10_000; !listHasCopies() && System.currentTimeMillis() < end; ) Thread.sleep(20);
        assertTrue(texts(decor).toString(), waitForText(decor, "Third row"));
        assertEquals(Arrays.asList("First row", "Second row", "Third row"), texts(decor));
    }

    private static boolean listHasCopies() {
        JGOScene scene = TestScene.context().sceneRoot.currentScene;
        return scene != null && scene.getBox().getTree().stream()
                .anyMatch(box -> box instanceof JGOReplicatorBox && !((JGOReplicatorBox) box).getReplicants().isEmpty());
    }

    @Test
    public void launchUriOpensSceneOverStartSceneAndBackPops() throws Exception {
        MainActivity activity = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("calreren://open?sceneId=detail")));
        View decor = activity.getWindow().getDecorView();
        assertTrue(texts(decor).toString(), waitForText(decor, "Back"));
        // The detail scene's include box shows the message scene inside it.
        assertTrue(texts(decor).toString(), waitForText(decor, "Signed in as a local player."));

        activity.onBackPressed();
        assertTrue(waitForText(decor, "Welcome"));
        assertFalse(activity.isFinishing());
        // A fresh start keeps the previous scene at the root (the start scene counts as changed); back pops it, then leaves the app.
        for (int i = 0; i < 3 && !activity.isFinishing(); i++) {
            activity.onBackPressed();
            for (long end = System.currentTimeMillis() + 3_000; !activity.isFinishing() && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void composeLayoutDrawsStartScene() throws Exception {
        // The render toggle picks the Compose main layout for each main activity created after it.
        SdkDelegate.instance.serviceFactory.renderPolicy.value = true;
        View decor = launch(new Intent(Intent.ACTION_MAIN)).getWindow().getDecorView();
        assertTrue(texts(decor).toString(), waitForText(decor, "Welcome"));
        assertTrue(texts(decor).toString(), texts(decor).contains("Open details"));
    }

    @Test
    public void composeLayoutDrawsACarouselScene() throws Exception {
        SdkDelegate.instance.serviceFactory.renderPolicy.value = true;
        View decor = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("calreren://open?sceneId=carousel"))).getWindow().getDecorView();
        // Compose lays the pager's pages out when the window is drawn, and Robolectric draws no frames itself: draw while waiting.
        Bitmap frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        for (long end = System.currentTimeMillis() + 30_000; !texts(decor).contains("Season opener") && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            decor.draw(new Canvas(frame));
        }
        assertTrue(texts(decor).toString(), texts(decor).contains("Season opener"));
        assertTrue(texts(decor).toString(), texts(decor).contains("Highlights"));
    }

    private static MainActivity launch(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Runs the main looper until the text is laid out on screen (scenes come over the network), at most 30 s. */
    private static boolean waitForText(View decor, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!texts(decor).contains(text) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return texts(decor).contains(text);
    }

    /** Clicks the nearest clickable view that holds the text. */
    private static void click(View view, String text) {
        View target = find(view, text);
        while (target != null && !target.isClickable()) target = (View) target.getParent();
        assertTrue(text, target != null);
        target.performClick();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && view.getWidth() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof RootForTest) texts(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }

    private static void texts(SemanticsNode node, List<String> out) {
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : config.get(SemanticsProperties.INSTANCE.getText())) out.add(text.getText());
        }
        for (SemanticsNode child : node.getChildren()) texts(child, out);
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
