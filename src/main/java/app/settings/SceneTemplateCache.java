/*
 * Caches decoded scene templates per property in memory, backed by SceneDao rows that hold their
 * JSON, and decides whether a cached template is still valid. storeSceneTemplate decodes fresh
 * JSON, writes the row and fills both in-memory maps. On a memory miss, getSceneTemplate rebuilds
 * the template from the stored JSON. invalidate and invalidateOlderThan delete rows and set a
 * scene's recorded fetch time to 0, which getValidity later reports as INVALIDATED. Both shared
 * maps are touched only while holding the lock taken from the scheduler, and several methods call
 * others while already holding it.
 */
package app.settings;

import app.bridge.TimeSource;
import app.util.Lock2;
import app.util.Scheduler;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.box.JGOSceneTemplate;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.network.models.JGOSceneModel;
import com.calreren.sdk.parsers.JGOJsonSerialization;
import com.calreren.sdk.property.JGOPropertyManager;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import com.calreren.sdk.property.PropertyCode;

import kotlin.Pair;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class SceneTemplateCache
{
   
    public final JGOLogger logger;
    public final SceneDao sceneQueries;
    public final TimeSource timeSource;
    public final JGOJsonSerialization jsonSerializer;
    public final Lock2 lock;
    public final JGOPropertyManager propertyManager;
    /**
     * Maps property code to scene id to decoded template; entries are added by stores and loads
     * and removed only by clearCache.
     */
    public final Map<PropertyCode, Map<JGOSceneId, JGOSceneTemplate>> templatesByProperty;
    /**
     * Maps property code to scene id to last known fetch time; storeSceneTemplate writes the
     * current time and invalidate writes 0, the marker getValidity checks before asking the
     * database.
     */
    public final Map<PropertyCode, Map<JGOSceneId, Long>> fetchTimesByProperty;
    public static final SceneTemplateCacheCompanion Companion = new SceneTemplateCacheCompanion((DefaultConstructorMarker)null);

    public SceneTemplateCache(final JGOLogger logger, final SceneDao sceneQueries, final TimeSource timeSource, final JGOJsonSerialization jsonSerializer, final Scheduler scheduler, final JGOPropertyManager propertyManager) {
        super();
        Intrinsics.checkNotNullParameter(sceneQueries, "sceneQueries");
        Intrinsics.checkNotNullParameter(timeSource, "timeSource");
        Intrinsics.checkNotNullParameter(scheduler, "threads");
        this.logger = logger;
        this.sceneQueries = sceneQueries;
        this.timeSource = timeSource;
        this.jsonSerializer = jsonSerializer;
        this.propertyManager = propertyManager;
        this.templatesByProperty = new LinkedHashMap<PropertyCode, Map<JGOSceneId, JGOSceneTemplate>>();
        this.fetchTimesByProperty = new LinkedHashMap<PropertyCode, Map<JGOSceneId, Long>>();
        this.lock = scheduler.getState();
    }

    // When bit 2 of mask is set the active property code is used, otherwise the given code is passed on
    public static JGOSceneTemplate getSceneTemplateWithDefaults(final SceneTemplateCache cache, final JGOSceneId sceneId, final PropertyCode propertyCode, final int mask) {
        // Mask 3 gives 3 & 2 = 2, so the active code replaces propertyCode; mask 1 gives 0, so
        // propertyCode is used as passed.
        return cache.getSceneTemplate(sceneId, (mask & 2) != 0 ? cache.propertyManager.getActivePropertyCode() : propertyCode);
    }

    public final void clearCache() {
        // Clears memory before the database rows, both under the outer lock, with the inner lock
        // and unlock pair nested inside it.
        this.lock.lock();
        try {
            this.lock.lock();
            try {
                this.templatesByProperty.clear();
            } finally {
                this.lock.unlock();
            }
            this.sceneQueries.clearAll();
        } finally {
            this.lock.unlock();
        }
    }

    public final JGOSceneTemplate.Validity getValidity(final JGOSceneTemplate jgoSceneTemplate) {
        // A negative TTL means the template never expires by age and also skips the invalidation
        // checks below.
        if (jgoSceneTemplate.getTtl() < 0L) {
            return JGOSceneTemplate.Validity.VALID;
        }
        // Age reaches the TTL inclusively: ttl 60000, lastFetched 1000 and now 61000 give 60000 >=
        // 60000, so the result is TTL_EXPIRED.
        if (this.timeSource.now() - jgoSceneTemplate.lastFetched >= jgoSceneTemplate.getTtl()) {
            return JGOSceneTemplate.Validity.TTL_EXPIRED;
        }
        final JGOSceneId sceneId = jgoSceneTemplate.id;
        final PropertyCode propertyCode = jgoSceneTemplate.propertyCode;
        Long value = null;
        // Only the map lookup is locked; the database fallback below runs after unlocking.
        this.lock.lock();
        try {
            final Map<JGOSceneId, Long> map = this.fetchTimesByProperty.get(propertyCode);
            if (map != null) {
                value = map.get(sceneId);
            }
        } finally {
            this.lock.unlock();
        }
        Long invalidatedFlag;
        // An in-memory entry takes precedence; the database flag is read only when this process
        // has no record for the scene.
        if ((invalidatedFlag = value) == null) {
            invalidatedFlag = this.sceneQueries.getInvalidatedFlag(propertyCode, sceneId);
        }
        // Only an exact 0 means INVALIDATED; a recorded fetch time such as 61000, or no
        // information at all, counts as VALID.
        return (invalidatedFlag == null || invalidatedFlag != 0L) ? JGOSceneTemplate.Validity.VALID : JGOSceneTemplate.Validity.INVALIDATED;
    }

    public final void invalidate(final PropertyCode propertyCode, final Collection<JGOSceneId> sceneIds) {
        // An empty collection returns at once, so a caller with nothing stale triggers no database
        // delete.
        if (sceneIds.isEmpty()) {
            return;
        }
        this.lock.lock();
        try {
            // Rows are deleted first, then each id's fetch time is set to 0 in memory, creating
            // the property's map if absent. Cached template objects stay in templatesByProperty,
            // and the 0 marker is what getValidity later reads.
            this.sceneQueries.deleteScenes(propertyCode, sceneIds);
            for (final JGOSceneId next : sceneIds) {
                final Map<PropertyCode, Map<JGOSceneId, Long>> fetchTimesByProperty = this.fetchTimesByProperty;
                Map<JGOSceneId, Long> value;
                if ((value = fetchTimesByProperty.get(propertyCode)) == null) {
                    value = new LinkedHashMap<JGOSceneId, Long>();
                    fetchTimesByProperty.put(propertyCode, value);
                }
                value.put(next, 0L);
            }
        } finally {
            this.lock.unlock();
        }
    }

    public final void invalidateOlderThan(final Map<JGOSceneId, Double> map) {
        this.lock.lock();
        try {
            // The thresholds apply to the active property only.
            final PropertyCode activePropertyCode = this.propertyManager.getActivePropertyCode();
            final LinkedHashMap<JGOSceneId, Double> m = new LinkedHashMap<JGOSceneId, Double>();
            for (final Map.Entry<JGOSceneId, Double> next : map.entrySet()) {
                final JGOSceneId jgoSceneId = next.getKey();
                final double n = next.getValue();
                final Long lastFetched = this.sceneQueries.getLastFetched(activePropertyCode, jgoSceneId);
                boolean b = true;
                // A scene is stale when it has no stored fetch time or one strictly below its
                // threshold: lastFetched 1000 against 1500.0 is included, while 2000 or exactly
                // 1500 is skipped.
                if (lastFetched != null && !(lastFetched < n)) {
                    b = false;
                }
                if (!b) {
                    continue;
                }
                m.put(next.getKey(), next.getValue());
            }
            // invalidate takes the lock again while it is already held here.
            this.invalidate(activePropertyCode, m.keySet());
        } finally {
            this.lock.unlock();
        }
    }

    public final JGOSceneTemplate storeSceneTemplate(final JGOSceneId sceneTemplateId, final JsonObject jsonObject) {
        Intrinsics.checkNotNullParameter(sceneTemplateId, "sceneTemplateId");
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObj");
        // Decoding runs before the lock is taken, so that work is not done while holding it.
        final JGOSceneModel decodeScene = this.jsonSerializer.decodeScene(jsonObject);
        this.lock.lock();
        try {
            final PropertyCode activePropertyCode = this.propertyManager.getActivePropertyCode();
            // Looks up any existing template, from memory or the database, only to carry its
            // lastRendered forward; a first store uses 0.
            final JGOSceneTemplate getSceneTemplate = this.getSceneTemplate(sceneTemplateId, activePropertyCode);
            final long now = this.timeSource.now();
            long lastRendered = 0L;
            if (getSceneTemplate != null) {
                lastRendered = getSceneTemplate.lastRendered;
            }
            final JGOSceneTemplate jgoSceneTemplate = new JGOSceneTemplate(decodeScene, sceneTemplateId, now, lastRendered, activePropertyCode, null);
            final Map<PropertyCode, Map<JGOSceneId, Long>> fetchTimesByProperty = this.fetchTimesByProperty;
            Map<JGOSceneId, Long> value;
            if ((value = fetchTimesByProperty.get(activePropertyCode)) == null) {
                value = new LinkedHashMap<JGOSceneId, Long>();
                fetchTimesByProperty.put(activePropertyCode, value);
            }
            // Recording now replaces any earlier 0 marker left by invalidate, so getValidity no
            // longer sees this scene as invalidated.
            value.put(sceneTemplateId, now);
            final SceneDao sceneQueries = this.sceneQueries;
            final long templateFetched = jgoSceneTemplate.lastFetched;
            final long templateRendered = jgoSceneTemplate.lastRendered;
            final long lastModified = decodeScene.lastModified;
            Objects.requireNonNull(this.jsonSerializer);
            // The row stores the original JSON object re-encoded as text with the shared JSON
            // format, which getSceneTemplate later parses back.
            sceneQueries.insertScene(activePropertyCode, sceneTemplateId, templateFetched, templateRendered, lastModified, JGOJsonSerialization.Companion.getJSON_FORMAT().encodeToString(JsonElement.Companion.serializer(), jsonObject));
            final Map<PropertyCode, Map<JGOSceneId, JGOSceneTemplate>> templatesByProperty = this.templatesByProperty;
            Map<JGOSceneId, JGOSceneTemplate> templates;
            if ((templates = templatesByProperty.get(activePropertyCode)) == null) {
                templates = new LinkedHashMap<JGOSceneId, JGOSceneTemplate>();
                templatesByProperty.put(activePropertyCode, templates);
            }
            // Replaces any previously cached template for this id.
            templates.put(sceneTemplateId, jgoSceneTemplate);
            return jgoSceneTemplate;
        }
        finally {
            this.lock.unlock();
        }
    }

    public final JGOSceneTemplate getSceneTemplate(final JGOSceneId sceneId, final PropertyCode propertyCode) {
        Intrinsics.checkNotNullParameter(propertyCode, "propertyCode");
        // A null scene id yields null without taking the lock.
        if (sceneId == null) {
            return null;
        }
        this.lock.lock();
        try {
            final Map<JGOSceneId, JGOSceneTemplate> map = this.templatesByProperty.get(propertyCode);
            final JGOSceneTemplate cached;
            if (map != null) {
                cached = map.get(sceneId);
            }
            else {
                cached = null;
            }
            // A memory hit is returned as is, without consulting the database.
            if (cached != null) {
                return cached;
            }
            final SceneDao.SceneRow scene = this.sceneQueries.getScene(propertyCode, sceneId);
            if (scene == null) {
                return null;
            }
            Pair<JGOSceneModel, JGOSceneId> decoded;
            // Any Throwable from parsing or decoding is logged and yields null with nothing
            // cached, so the next call reads the row again.
            try {
                final JGOJsonSerialization jsonSerializer = this.jsonSerializer;
                final String json = scene.json;
                Objects.requireNonNull(jsonSerializer);
                Intrinsics.checkNotNullParameter(json, "json");
                final JsonObject decodeJsonObject = JGOJsonSerialization.Companion.getJSON_FORMAT().decodeFromString(JsonObject.Companion.serializer(), json);
                final JGOSceneModel decodeScene = jsonSerializer.decodeScene(decodeJsonObject);
                decoded = new Pair<JGOSceneModel, JGOSceneId>(decodeScene, sceneId);
            }
            catch (final Throwable ex) {
                this.logger.logException(ex, null);
                return null;
            }
            final JGOSceneModel jgoSceneModel = decoded.getFirst();
            final JGOSceneId jgoSceneId = decoded.getSecond();
            // Fetch and render times come from the row rather than the current time, so age-based
            // validity carries over when a template is reloaded.
            final JGOSceneTemplate loaded = new JGOSceneTemplate(jgoSceneModel, jgoSceneId, scene.lastFetched, scene.lastRendered, propertyCode, null);
            final Map<PropertyCode, Map<JGOSceneId, JGOSceneTemplate>> templatesByProperty = this.templatesByProperty;
            Map<JGOSceneId, JGOSceneTemplate> templates;
            if ((templates = templatesByProperty.get(propertyCode)) == null) {
                templates = new LinkedHashMap<JGOSceneId, JGOSceneTemplate>();
                templatesByProperty.put(propertyCode, templates);
            }
            templates.put(sceneId, loaded);
            return loaded;
        }
        finally {
            this.lock.unlock();
        }
    }

    public static final class SceneTemplateCacheCompanion
    {
        public SceneTemplateCacheCompanion(final DefaultConstructorMarker marker) {
        }
    }
}
