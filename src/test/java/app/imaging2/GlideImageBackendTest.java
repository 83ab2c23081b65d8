package app.imaging2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.bumptech.glide.Glide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GlideImageBackendTest {
    @Test
    public void backendStartsGlideAndItsCacheCleanerRefusesTheMainThread() {
        Application app = RuntimeEnvironment.getApplication();
        GlideImageBackend backend = new GlideImageBackend(app);
        assertTrue(Glide.isInitialized());

        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new GlideCacheCleaner(backend).run());
        assertEquals("You must call this method on a background thread", e.getMessage());
    }
}
