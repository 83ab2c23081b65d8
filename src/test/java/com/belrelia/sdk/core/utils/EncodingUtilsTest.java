package com.belrelia.sdk.core.utils;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EncodingUtilsTest {
    @Test
    public void encodesEachPairAndJoinsThemWithAmpersands() throws Exception {
        JSONObject form = new JSONObject();
        form.put("user", "a/b");
        form.put("n", 1);
        assertEquals("user=a%2Fb&n=1", EncodingUtils.urlEncodedString(form));
    }

    @Test
    public void spacesPercentsAndAccentsAreEachEncodedOnce() throws Exception {
        JSONObject form = new JSONObject();
        form.put("name", "Jos\u00e9 50%");
        assertEquals("name=Jos%C3%A9+50%25", EncodingUtils.urlEncodedString(form));
    }
}
