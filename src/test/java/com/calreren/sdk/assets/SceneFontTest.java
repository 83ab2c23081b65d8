package com.calreren.sdk.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import actions.TestScene;
import com.calreren.app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.scene.SceneBackend;

/** A scene whose text box names a font family, opened in the running app: the text shows in the family's font. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SceneFontTest {
    private static final String LABEL = "Set in DejaVu Serif";

    @Test
    public void fontFamilyBoxShowsInTheDownloadedFont() throws Exception {
        SceneBackend backend = SceneBackend.start(0);
        try {
            View decor = Robolectric.buildActivity(MainActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse("calreren://open?sceneId=fonts"))).setup().get().getWindow().getDecorView();
            assertTrue(TestScene.waitFor(() -> find(decor) != null));

            // The provider stand-in serves this file for "DejaVu Serif": the box's text measures as set in it.
            Paint served = new Paint(find(decor).getPaint());
            served.setTypeface(Typeface.createFromFile("stubs/data/fonts/DejaVuSerif.ttf"));
            assertEquals(served.measureText(LABEL), find(decor).getPaint().measureText(LABEL), 0.01f);
        } finally {
            backend.stop();
        }
    }

    private static TextView find(View view) {
        if (view instanceof TextView && view.isShown() && LABEL.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
