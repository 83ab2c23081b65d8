package app.settings;

import static org.junit.Assert.assertEquals;

import app.alarm.ThreadingDispatchers;
import app.bridge.TimeSource;

import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.box.JGOSceneTemplate;
import com.calreren.sdk.network.models.JGOSceneModel;
import com.calreren.sdk.property.PropertyCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collection;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SceneTemplateCacheTest {
    private long now;
    private Long storedFlag;

    private final SceneDao dao = new SceneDao() {
        public void insertScene(PropertyCode p, JGOSceneId id, long fetched, long rendered, long modified, String json) {}
        public Long getLastFetched(PropertyCode p, JGOSceneId id) { return null; }
        public void deleteScenes(PropertyCode p, Collection<JGOSceneId> ids) {}
        public void deleteScene(PropertyCode p, JGOSceneId id) {}
        public Long getInvalidatedFlag(PropertyCode p, JGOSceneId id) { return storedFlag; }
        public void clearAll() {}
        public SceneRow getScene(PropertyCode p, JGOSceneId id) { return null; }
        public void touchScene(PropertyCode p, long time, JGOSceneId id) {}
    };

    private final TimeSource clock = new TimeSource() {
        public long now() { return now; }
        public long elapsedRealtime() { return now; }
    };

    private JGOSceneTemplate template(int ttl, long fetched) {
        JGOSceneModel model = new JGOSceneModel(0x45, "home", 0L, ttl, null, null, null, null, null);
        return new JGOSceneTemplate(model, new JGOSceneId("home"), fetched, 0L, new PropertyCode("p1"), null);
    }

    @Test
    public void templateExpiresOnceItsTimeToLiveHasPassed() {
        SceneTemplateCache cache = new SceneTemplateCache(null, dao, clock, null, new ThreadingDispatchers(), null);
        // The model's ttl is in seconds: 1 s after a fetch at 1000 ms.
        now = 1999;
        assertEquals(JGOSceneTemplate.Validity.VALID, cache.getValidity(template(1, 1000)));
        now = 2000;
        assertEquals(JGOSceneTemplate.Validity.TTL_EXPIRED, cache.getValidity(template(1, 1000)));
        assertEquals(JGOSceneTemplate.Validity.VALID, cache.getValidity(template(-1, 0)));
    }

    @Test
    public void invalidatedTemplateStaysInvalidUntilStoredAgain() {
        SceneTemplateCache cache = new SceneTemplateCache(null, dao, clock, null, new ThreadingDispatchers(), null);
        now = 1000;
        cache.invalidate(new PropertyCode("p1"), Collections.singletonList(new JGOSceneId("home")));
        assertEquals(JGOSceneTemplate.Validity.INVALIDATED, cache.getValidity(template(500, 900)));

        storedFlag = 0L;
        SceneTemplateCache reopened = new SceneTemplateCache(null, dao, clock, null, new ThreadingDispatchers(), null);
        assertEquals(JGOSceneTemplate.Validity.INVALIDATED, reopened.getValidity(template(500, 900)));
    }
}
