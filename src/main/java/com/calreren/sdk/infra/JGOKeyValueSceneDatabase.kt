/*
 * Keeps each scene's JSON and three numeric values in four key-value stores, each scoped by
 * property code and keyed by scene id. Insert writes all four entries for one id and deleteScene
 * removes all four. deleteScenes only sets the value read by getInvalidatedFlag to 0 and leaves
 * the JSON in place. getScene returns null when no JSON is stored and uses 0 for any missing
 * number.
 */
package com.calreren.sdk.infra

import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.persistent.getLongDatabase
import app.settings.KeyValueStore
import app.settings.PropertyScopedStore
import com.calreren.sdk.property.PropertyCode
import app.settings.KeyValueStoreFactory
import app.settings.PropertyStore
import app.settings.SceneDao

internal class JGOKeyValueSceneDatabase(
    databaseProvider: KeyValueStoreFactory,
) : SceneDao {
    /**
     * Scene JSON is stored unchanged: both the encode and decode functions return the string as
     * given.
     */
    private val sceneJson: PropertyStore<String> = databaseProvider.createStore(
        "scene_json",
        { _, s -> s },
        { _, s -> s }
    ).toPropertyStore()
        private val lastModified: PropertyStore<Long> =
            databaseProvider.getLongDatabase("scene_last_fetched").toPropertyStore()
        private val lastFetched: PropertyStore<Long> =
            databaseProvider.getLongDatabase("scene_last_modified").toPropertyStore()
    private val lastRenderSpeed: PropertyStore<Long> =
        databaseProvider.getLongDatabase("scene_last_render_speed").toPropertyStore()

    /**
     * Every store gets a value for the same property and id, so a getScene call afterwards sees a
     * full row.
     */
    override fun insertScene(
        propertyCode: PropertyCode,
        id: JGOSceneId,
        modified: Long,
        renderSpeed: Long,
        fetched: Long,
        scene: String
    ) {
        sceneJson.putValue(propertyCode, id.id, scene)
        lastModified.putValue(propertyCode, id.id, modified)
        lastRenderSpeed.putValue(propertyCode, id.id, renderSpeed)
        lastFetched.putValue(propertyCode, id.id, fetched)
    }

    override fun getLastFetched(propertyCode: PropertyCode, id: JGOSceneId): Long? =
        lastFetched.getValue(propertyCode, id.id)

    // Marks the scenes invalid instead of deleting their records.
    override fun deleteScenes(propertyCode: PropertyCode, ids: Collection<JGOSceneId>) =
        lastModified.putAll(propertyCode, ids.associate { it.id to 0L })

    override fun deleteScene(propertyCode: PropertyCode, id: JGOSceneId) {
        sceneJson.remove(propertyCode, id.id)
        lastModified.remove(propertyCode, id.id)
        lastRenderSpeed.remove(propertyCode, id.id)
        lastFetched.remove(propertyCode, id.id)
    }

    /**
     * Reads the same store that deleteScenes zeroes, so 0 means invalidated; null means nothing
     * was stored for this id.
     */
    override fun getInvalidatedFlag(propertyCode: PropertyCode, id: JGOSceneId): Long? =
        lastModified.getValue(propertyCode, id.id)

    /**
     * Empties all four stores, not one property's entries.
     */
    override fun clearAll() {
        sceneJson.clear()
        lastModified.clear()
        lastRenderSpeed.clear()
        lastFetched.clear()
    }

    /**
     * Example: JSON present but no numbers stored gives a row with 0 for fetched, render speed and
     * modified.
     */
    override fun getScene(
        propertyCode: PropertyCode,
        id: JGOSceneId
    ): SceneDao.SceneRow? = sceneJson.getValue(propertyCode, id.id)?.let { json ->
        SceneDao.SceneRow(
            id,
            lastFetched.getValue(propertyCode, id.id) ?: 0,
            lastRenderSpeed.getValue(propertyCode, id.id) ?: 0,
            lastModified.getValue(propertyCode, id.id) ?: 0,
            json
        )
    }

    /**
     * Only the render speed is updated; the JSON and the other values stay as they are.
     */
    override fun touchScene(
        propertyCode: PropertyCode,
        renderSpeed: Long,
        sceneId: JGOSceneId,
    ) = lastRenderSpeed.putValue(propertyCode, sceneId.id, renderSpeed)
}

/** The store seen per property: each key is kept under its property's code. */
private fun <T> KeyValueStore<T>.toPropertyStore(): PropertyStore<T> = PropertyScopedStore(this)
