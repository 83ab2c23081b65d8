package com.belrelia.sdk.core.utils

import com.google.gson.Gson
import java.io.File
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept as JSON in a file. Null deletes the file; a missing or unreadable file reads as
 * [default]. With [cache] the last value read or written is kept in memory.
 */
class GsonFileDelegate<T>(
    private val gson: Gson,
    private val clazz: Class<T>,
    private val file: File,
    private val default: T?,
    private val cache: Boolean
) : ReadWriteProperty<Any, T?> {
    private var cached: T? = null
    private var isCached = false

    @Synchronized
    override fun getValue(thisRef: Any, property: KProperty<*>): T? {
        if (cache && isCached) return cached
        val value = tryOrNull { if (file.exists()) gson.fromJson(file.readText(), clazz) else null } ?: default
        if (cache) {
            cached = value
            isCached = true
        }
        return value
    }

    @Synchronized
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        if (value == null) file.delete() else file.writeText(gson.toJson(value))
        if (cache) {
            cached = value
            isCached = true
        }
    }
}
