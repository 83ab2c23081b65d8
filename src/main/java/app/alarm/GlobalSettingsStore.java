/*
 * Holds the active property code and a list of property keys in the "JGOGlobalSettings"
 * SharedPreferences, using the encrypted variant when SecurePrefs can supply it. Both setters
 * commit synchronously, and the getters map missing or blank values to null or to an empty list.
 */
package app.alarm;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.SharedPreferences;

import com.calreren.sdk.property.PropertyCode;
import app.util.SecurePrefs;
import app.settings.PropertyKeyStore;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.collections.CollectionsKt;

/**
 * A persistent store of global settings.
 */
public final class GlobalSettingsStore implements PropertyKeyStore {

    /**
     * 58 characters: all lowercase letters, the uppercase letters except H, I, O and Q, and the
     * digits.
     */
    public static final char[] ALPHABET = "abcdefghijklmnopqrstuvwxyzABCDEFGJKLMNPRSTUVWXYZ0123456789".toCharArray();

    public final SharedPreferences prefs;

    public GlobalSettingsStore(Application application) {
        // When SecurePrefs.encryptedPrefs returns preferences, they are used and passed to SecurePrefs.migratePrefs along
        // with the SecurePrefs.plainPrefs result. Otherwise the store falls back to SecurePrefs.plainPrefs.
        SharedPreferences migratedPreferences = SecurePrefs.encryptedPrefs(application, "JGOGlobalSettings");
        if (migratedPreferences != null) {
            SecurePrefs.migratePrefs(SecurePrefs.plainPrefs(application, "JGOGlobalSettings"), migratedPreferences);
        }

        // plainPrefs is opened a second time here only when encrypted preferences are unavailable.
        this.prefs = migratedPreferences != null ? migratedPreferences : SecurePrefs.plainPrefs(
                application,
                "JGOGlobalSettings"
        );
    }

    @Override
    public PropertyCode getActivePropertyCode() {
        String key = prefs.getString("activePropertyCode", null);
        if (key != null) {
            // A blank stored code is treated as no code, so null is returned
            // instead of a PropertyCode.
            if (kotlin.text.StringsKt.isBlank(key)) {
                key = null;
            }
            if (key != null) {
                return new PropertyCode(key);
            }
        }
        return null;
    }

    @Override
    @SuppressLint("ApplySharedPref")
    public void setActivePropertyCode(PropertyCode propertyCode) {
        // commit() writes before returning; a null code stores null, which SharedPreferences
        // treats as removing the entry.
        prefs.edit().putString("activePropertyCode", propertyCode == null ? null : propertyCode.code).commit();
    }

    @Override
    public List<String> getPropertyKeys() {
        List<String> result = null;
        // The keys are stored under "supportedLocales" as one comma-joined string; for example,
        // "en,fr" reads back as ["en", "fr"].
        String keyString = prefs.getString("supportedLocales", null);
        if (keyString != null && !keyString.isEmpty()) {
            result = kotlin.text.StringsKt.split(keyString, new String[]{","}, false, 0);
        }
        List keys = result;
        // A missing or empty string yields the shared empty list rather than null.
        return keys == null ? EmptyList.INSTANCE : keys;
    }

    @Override
    @SuppressLint("ApplySharedPref")
    public void setPropertyKeys(List<String> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Joins with commas and no limit (-1 means no truncation). An empty list stores "", which
        // getPropertyKeys reads back as empty, and a key containing a comma comes back split in
        // two.
        prefs.edit().putString("supportedLocales", CollectionsKt.joinToString(value, ",", "", "", -1, "...", null)).commit();
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
