/*
 * Backs Kotlin delegated properties with SharedPreferences entries. Reads go through a reader
 * lambda and writes through a writer lambda that chains on an editor, and both lock on the prefs
 * instance. An optional in-memory cache holds the last value read or written. Companion factories
 * build delegates for booleans, ints, strings and objects stored as strings, including Gson
 * variants where parse failures fall back to a default.
 */
package com.belrelia.sdk.core.utils

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The reader gets the default as its third argument, but every factory here ignores it and
 * captures its own default instead.
 */
class SharedPrefsDelegate<T>(
    private val prefs: SharedPreferences,
    private val key: String,
    private val reader: (SharedPreferences, String, T) -> T,
    private val writer: (SharedPreferences.Editor, String, T) -> SharedPreferences.Editor,
    private val defaultProvider: () -> T,
    private val cache: Boolean = false,
) : ReadWriteProperty<Any, T> {

    /**
     * Null here means "nothing cached", so with a nullable T a null value is never cached and each
     * read hits storage again.
     */
    private var cached: T? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        synchronized(prefs) {
            // When caching is on and a non-null value is cached, storage is skipped entirely.
            var result: T? = if (cache) cached else null
            if (result == null) {
                result = reader(prefs, key, defaultProvider())
            }
            // A reader can yield null, for example Gson parsing an absent key; the default is then
            // requested again, and for the nullable ofGson delegates that default is also null.
            if (result == null) result = defaultProvider()
            if (cache) cached = result
            @Suppress("UNCHECKED_CAST")
            return result as T
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        synchronized(prefs) {
            // The cache is updated before the edit, so a caching delegate returns the new value
            // even though apply() persists it to disk asynchronously.
            if (cache) cached = value
            prefs.edit().apply {
                // Assigning null removes the key rather than storing anything, so the next read
                // falls back to the default.
                if (value != null) writer(this, key, value)
                else remove(key)
            }.apply()
        }
    }

    companion object {

        fun ofBool(prefs: SharedPreferences, key: String, default: Boolean, cache: Boolean = false) =
            SharedPrefsDelegate(
                prefs,
                key,
                { prefs, key, _ -> prefs.getBoolean(key, default) },
                { e, key, value -> e.putBoolean(key, value) },
                { default },
                cache
            )

        fun ofInt(prefs: SharedPreferences, key: String, default: Int, cache: Boolean = false) =
            SharedPrefsDelegate(
                prefs,
                key,
                { prefs, key, _ -> prefs.getInt(key, default) },
                { e, key, value -> e.putInt(key, value) },
                { default },
                cache
            )

        fun ofString(
            prefs: SharedPreferences,
            key: String,
            default: String,
            cache: Boolean = false,
        ) =
            SharedPrefsDelegate(
                prefs,
                key,
                { prefs, key, _ -> prefs.getString(key, default) ?: default },
                { e, key, value -> e.putString(key, value) },
                { default },
                cache
            )

        /**
         * The deserializer receives null when the key is absent and must cope with it.
         */
        fun <T> ofObj(
            prefs: SharedPreferences,
            key: String,
            serializer: (T) -> String,
            deserializer: (String?) -> T,
            defaultProvider: () -> T,
            cache: Boolean = false,
        ): SharedPrefsDelegate<T> =
            SharedPrefsDelegate(
                prefs,
                key,
                { prefs, key, _ -> deserializer(prefs.getString(key, null)) },
                { e, key, value -> e.apply { if (value != null) putString(key, serializer(value)) } },
                defaultProvider,
                cache
            )

        /**
         * Any exception from parsing returns the default. A null json makes Gson return null
         * rather than throw, so an absent key reaches getValue as null and is replaced there.
         */
        fun <T> Gson.fromJsonOrDefault(
            json: String?,
            type: Type,
            defaultProvider: () -> T,
        ): T =
            try {
                fromJson(json, type)
            } catch (e: Exception) {
                defaultProvider()
            }

        fun <T> Gson.fromJsonOrDefault(
            json: String?,
            clazz: Class<T>,
            defaultProvider: () -> T,
        ): T =
            try {
                fromJson(json, clazz)
            } catch (e: Exception) {
                defaultProvider()
            }

        /**
         * The anonymous TypeToken subclass captures the reified T with its type arguments, so a
         * type such as List<Foo> keeps its element type despite erasure.
         */
        inline fun <reified T> ofGson(
            prefs: SharedPreferences,
            key: String,
            gson: Gson,
            noinline defaultProvider: () -> T,
            cache: Boolean = false,
        ): SharedPrefsDelegate<T> =
            ofObj(
                prefs,
                key,
                gson::toJson,
                { gson.fromJsonOrDefault(it, object : TypeToken<T>() {}.type, defaultProvider) },
                defaultProvider,
                cache,
            )

        fun <T> ofGson(
            prefs: SharedPreferences,
            key: String,
            gson: Gson,
            type: Type,
            defaultProvider: () -> T,
            cache: Boolean = false,
        ): SharedPrefsDelegate<T> =
            ofObj(
                prefs,
                key,
                gson::toJson,
                { gson.fromJsonOrDefault(it, type, defaultProvider) },
                defaultProvider,
                cache,
            )

        /**
         * The default is null, so missing or unparseable entries read as null.
         */
        inline fun <reified T> ofGson(
            prefs: SharedPreferences,
            key: String,
            gson: Gson,
            cache: Boolean = false,
        ): SharedPrefsDelegate<T?> =
            ofGson<T?>(prefs, key, gson, { null }, cache)

        /**
         * Same as the reified nullable variant, but for callers that only have a runtime Type.
         */
        fun <T> ofGson(
            prefs: SharedPreferences,
            key: String,
            gson: Gson,
            type: Type,
            cache: Boolean = false,
        ): SharedPrefsDelegate<T?> =
            ofGson(prefs, key, gson, type, { null }, cache)
    }
}
