/*
 * Interface to persisted scene rows addressed by PropertyCode and JGOSceneId, with SceneRow as the
 * value read back. SceneTemplateCache writes rows with insertScene and reads them with getScene,
 * getLastFetched and getInvalidatedFlag. It deletes rows in bulk with deleteScenes or entirely
 * with clearAll.
 */
package app.settings;

import com.calreren.sdk.box.JGOSceneId;

import kotlin.jvm.internal.Intrinsics;


import java.util.Collection;

import com.calreren.sdk.property.PropertyCode;

public interface SceneDao
{
    /**
     * SceneTemplateCache passes the three longs as fetch time, render time and the model's
     * lastModified, and the string as the scene's JSON text.
     */
    void insertScene(final PropertyCode p0, final JGOSceneId p1, final long p2, final long p3, final long p4, final String p5);
    /**
     * SceneTemplateCache treats a null result as never fetched, so the scene counts as older than
     * any threshold.
     */
    Long getLastFetched(final PropertyCode p0, final JGOSceneId p1);
    void deleteScenes(final PropertyCode p0, final Collection<JGOSceneId> p1);
    void deleteScene(final PropertyCode p0, final JGOSceneId p1);
    /**
     * SceneTemplateCache reads 0 as invalidated, and null or any other value as valid.
     */
    Long getInvalidatedFlag(final PropertyCode p0, final JGOSceneId p1);
    void clearAll();
    SceneRow getScene(final PropertyCode p0, final JGOSceneId p1);
    void touchScene(final PropertyCode p0, final long p1, final JGOSceneId p2);
    
    /**
     * Immutable snapshot of one stored scene; equals and hashCode both cover all five fields, so
     * rows compare by content.
     */
    final class SceneRow
    {
        public final JGOSceneId sceneId;
        public final long lastFetched;
        public final long lastRendered;
        public final long lastModified;
        public final String json;

        public SceneRow(final JGOSceneId sceneId, final long lastFetched, final long lastRendered, final long lastModified, final String json) {
            this.sceneId = sceneId;
            this.lastFetched = lastFetched;
            this.lastRendered = lastRendered;
            this.lastModified = lastModified;
            this.json = json;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SceneRow)) {
                return false;
            }
            final SceneRow other = (SceneRow) o;
            if (!Intrinsics.areEqual(this.sceneId, other.sceneId)) {
                return false;
            }
            if (this.lastFetched != other.lastFetched) {
                return false;
            }
            if (this.lastRendered != other.lastRendered) {
                return false;
            }
            if (this.lastModified != other.lastModified) {
                return false;
            }
            if (!Intrinsics.areEqual(this.json, other.json)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            final int result = this.sceneId.hashCode() * 31;
            // Each long is folded to an int as (int)(v ^ v >>> 32), the same as Long.hashCode, and
            // the folded values are combined in field order with factor 31, with the json hash
            // added last.
            return this.json.hashCode()
                    + (((result + (int) (this.lastFetched ^ this.lastFetched >>> 32)) * 31
                            + (int) (this.lastRendered ^ this.lastRendered >>> 32)) * 31
                            + (int) (this.lastModified ^ this.lastModified >>> 32)) * 31;
        }

        @Override
        public String toString() {
            return new StringBuilder("Scene(id=").append(this.sceneId)
                    .append(", last_fetched=").append(this.lastFetched).append(", last_rendered=").append(this.lastRendered)
                    .append(", last_modified=").append(this.lastModified).append(", json=").append(this.json).append(')').toString();
        }
    }
}
