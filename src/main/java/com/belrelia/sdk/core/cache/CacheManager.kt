/*
 * Keeps SDK session and user state between app launches. Most values are stored as strings or JSON
 * in one private SharedPreferences file, and the order history is kept as JSON in a file under the
 * app cache directory. Each property reads and writes its storage on access through a delegate, so
 * callers just assign and read plain properties. clear() resets the session-related values and
 * then asks the core cache manager to clear its data.
 */
package com.belrelia.sdk.core.cache

import android.content.Context
import android.content.SharedPreferences
import com.belrelia.sdk.core.models.AXSIdentity
import com.belrelia.sdk.core.models.AXSOrderHistory
import com.belrelia.sdk.core.models.AccessToken
import com.belrelia.sdk.core.models.UserPreference
import com.belrelia.sdk.core.models.flashseats.User
import com.belrelia.sdk.core.utils.GsonFileDelegate
import com.belrelia.sdk.core.utils.SharedPrefsDelegate
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.lang.reflect.Type
import com.belrelia.sdk.core.managers.CacheManager as CoreCacheManager

class CacheManager(context: Context) {

    private val gson = Gson()
    /**
     * Every key in the companion object is read from and written to this single private
     * preferences file.
     */
    private val prefs = context.getSharedPreferences(PREFERENCES_KEY, Context.MODE_PRIVATE)
    /**
     * Android may delete files in cacheDir when storage runs low, so the order history can
     * disappear between launches.
     */
    private val ordersFile = File(context.cacheDir, ORDERS_CACHE_FILE)

    var version: String by SharedPrefsDelegate.ofString(prefs, KEY_VERSION, "")
    /**
     * The reader gives fromJsonOrDefault a default lambda that returns null, so any fallback it
     * takes produces a null token.
     */
    var accessToken: AccessToken? by SharedPrefsDelegate.ofObj(prefs, KEY_ACCESS_TOKEN,
        { gson.toJson(it) },
        { with(SharedPrefsDelegate) { gson.fromJsonOrDefault<AccessToken?>(it, AccessToken::class.java) { null } } },
        { null }, true)
    var userProfile: UserPreference? by SharedPrefsDelegate.ofObj(prefs, KEY_USER_PROFILE,
        { gson.toJson(it) },
        { with(SharedPrefsDelegate) { gson.fromJsonOrDefault<UserPreference?>(it, UserPreference::class.java) { null } } },
        { null }, true)
    /**
     * Type erasure means ArrayList::class.java can't describe the element type. The TypeToken
     * keeps ArrayList<User>, so Gson builds User elements instead of generic maps.
     */
    private var fsUsersListType: Type = object : TypeToken<ArrayList<User>>() {}.type
    var linkedFlashUsers: ArrayList<User>? by SharedPrefsDelegate.ofGson(prefs, KEY_FLASH_SEAT_USERS, gson, fsUsersListType, true)
    var identity: AXSIdentity? by SharedPrefsDelegate.ofObj(prefs, KEY_IDENTITY,
        { gson.toJson(it) },
        { with(SharedPrefsDelegate) { gson.fromJsonOrDefault<AXSIdentity?>(it, AXSIdentity::class.java) { null } } },
        { null }, true)
    var isIdentityPublished by SharedPrefsDelegate.ofBool(prefs, KEY_IDENTITY_PUBLISHED, false, true)
    var lastSignedInUserEmail by SharedPrefsDelegate.ofString(prefs, KEY_LAST_USER_EMAIL, "", true)
    var lastSignedInUserToken by SharedPrefsDelegate.ofString(prefs, KEY_LAST_USER_TOKEN, "", true)
    var autoShowBioPrompt by SharedPrefsDelegate.ofBool(prefs, KEY_AUTO_SHOW_BIO_PROMPT, true, true)
    /**
     * This uses a different key from linkedFlashUsers, so the single user and the list are stored
     * separately.
     */
    var linkedFlashUser: User? by SharedPrefsDelegate.ofGson(prefs, KEY_FLASH_SEAT_USER, gson, User::class.java, true)

    var orderHistory: AXSOrderHistory? by GsonFileDelegate(gson, AXSOrderHistory::class.java, ordersFile, null, true)

    /**
     * Only these five values are reset here. The version, identity, published flag, last user
     * email and token, and the biometric prompt setting all keep their values.
     */
    fun clear() {
        accessToken = null
        userProfile = null
        linkedFlashUser = null
        linkedFlashUsers = null
        orderHistory = null
        // This refers to the aliased core-package CacheManager, which is a different class from
        // this one.
        CoreCacheManager.getInstance().clearAllData()
    }

    /**
     * These strings are the stored key names. Renaming one leaves values saved under the old name
     * unread.
     */
    companion object {
        private const val PREFERENCES_KEY = "com.belrelia.sdk.core.shared_preferences"
        private const val ORDERS_CACHE_FILE = "com.belrelia.sdk.core.orders.json"
        private const val KEY_VERSION = "axs_sdk_version"
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_USER_PROFILE = "user_preferences"
        private const val KEY_FLASH_SEAT_USERS = "flash_seat_users_key"
        private const val KEY_IDENTITY = "identity"
        private const val KEY_IDENTITY_PUBLISHED = "identity_published"
        private const val KEY_LAST_USER_EMAIL = "last_user_email"
        private const val KEY_LAST_USER_TOKEN = "last_user_token"
        private const val KEY_AUTO_SHOW_BIO_PROMPT = "auto_show_bio_prompt"
        private const val KEY_FLASH_SEAT_USER = "flash_seat_user_key"
    }

}
