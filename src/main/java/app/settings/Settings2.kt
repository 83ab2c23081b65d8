package app.settings

import com.calreren.sdk.persistent.JGOSettingKey

/**
 * A property's stored settings: each getter gives null for a setting that is not stored (or not
 * of that kind); [putItems] saves several at once.
 */
interface Settings2 {
    fun getInt(key: JGOSettingKey): Int?

    fun getLong(key: JGOSettingKey): Long?

    fun getBoolean(key: JGOSettingKey): Boolean?

    fun getString(key: JGOSettingKey): String?

    fun getFloat(key: JGOSettingKey): Float?

    fun putItems(items: Map<JGOSettingKey, SettingValue>)
}
