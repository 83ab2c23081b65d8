package com.calreren.sdk.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Typeface;

import org.robolectric.RuntimeEnvironment;

import com.calreren.sdk.box.params.JGOFontParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A font that is neither shipped with the app nor downloaded gets a system typeface whose style
 * follows the weight and italic flag; one typeface is made per font and reused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JGOAndroidFontLoaderTest {
    private static JGOFontParams font(String family, JGOFontParams.FontWeight weight, JGOFontParams.FontStyle style) {
        return new JGOFontParams(family, weight, style, JGOFontParams.FontVariant.NONE, 14);
    }

    @Test
    public void boldItalicSerifFontIsBuiltOnceAndReused() {
        Application app = RuntimeEnvironment.getApplication();
        JGOFontParams georgia = font("Georgia", JGOFontParams.FontWeight.BOLD, JGOFontParams.FontStyle.ITALIC);

        Typeface typeface = JGOAndroidFontLoader.Companion.loadTypeface(app, georgia);
        assertEquals(Typeface.BOLD_ITALIC, typeface.getStyle());
        assertSame(typeface, JGOAndroidFontLoader.Companion.loadTypeface(app,
                font("Georgia", JGOFontParams.FontWeight.BOLD, JGOFontParams.FontStyle.ITALIC)));
    }

    @Test
    public void obliqueCountsAsUprightAndLightAsRegular() {
        Application app = RuntimeEnvironment.getApplication();
        Typeface typeface = JGOAndroidFontLoader.Companion.loadTypeface(app,
                font("courier", JGOFontParams.FontWeight.LIGHT, JGOFontParams.FontStyle.OBLIQUE));
        assertEquals(Typeface.NORMAL, typeface.getStyle());
    }
}
