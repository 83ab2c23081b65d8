/*
 * Builds the settings database for one property, backed by either an encrypted or a plain
 * SharedPreferences file with the same base name. getSettings opens the encrypted file where the
 * platform allows it. The plain file is kept unless it is empty and the encrypted one has at least
 * 10 entries, and it is deleted when the encrypted one is chosen. The legacy shared file and the
 * chosen store then go to SecurePrefs.migratePrefs before the store is wrapped.
 */
package app.settings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.security.crypto.EncryptedSharedPreferences;

import app.util.SecurePrefs;

import com.calreren.sdk.android.JGOSharedPreferencesSettingsDatabase;
import com.calreren.sdk.infra.JGOLogger;

import java.util.Map;

import com.calreren.sdk.property.PropertyCode;

import androidx.security.crypto.MasterKeys;

public final class SharedPrefsSettingsProvider implements PrefsProvider
{
    public static final SharedPrefsSettingsCompanion Companion;
    
    public final Application appContext;
    
    public final JGOLogger logger;
    
    static {
        Companion = new SharedPrefsSettingsCompanion((DefaultConstructorMarker)null);
    }
    
    public SharedPrefsSettingsProvider(final Application appContext, final JGOLogger logger) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.appContext = appContext;
        this.logger = logger;
    }
    
    @Override
    public Settings2 getSettings(final PropertyCode propertyCode) {
        Intrinsics.checkNotNullParameter(propertyCode, "propertyCode");
        // The name comes from the code's string form; if the code prints as A1 this is
        // "A1-JGOSettings", and the encrypted file adds "secure-" in front.
        final String prefsName = propertyCode + "-JGOSettings";
        final Application context = this.appContext;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(prefsName, "prefsName");
        SharedPreferences preferences;
        // Below API 23 there is no encrypted store, so the plain file is always chosen.
        if (Build.VERSION.SDK_INT < 23) {
            preferences = null;
        }
        else {
            try {
                // From API 23 the master key and encrypted file are opened on every call, even
                // when the plain file ends up being used.
                preferences = EncryptedSharedPreferences.create(Intrinsics.stringPlus("secure-", prefsName),
                        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), context,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            }
            catch (final Exception ex) {
                // Any failure here, checked or not, propagates out of getSettings rather than
                // falling back to plain preferences.
                throw SharedPrefsSettingsProvider.<RuntimeException>sneakyThrow(ex);
            }
        }
        final Application plainContext = this.appContext;
        Intrinsics.checkNotNullParameter(plainContext, "context");
        Intrinsics.checkNotNullParameter(prefsName, "prefsName");
        final SharedPreferences plainPrefs = plainContext.getSharedPreferences(prefsName, 0);
        Intrinsics.checkNotNullExpressionValue(plainPrefs, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
        // Breaking out of usePlain assigns the plain file; breaking out of useEncrypted skips that
        // assignment and keeps the encrypted store.
        useEncrypted: {
            usePlain: {
                if (preferences == null) {
                    break usePlain;
                }
                // The encrypted store is used only when the plain one is empty and it holds at least 10 entries
                try {
                    final Map<String, ?> all = plainPrefs.getAll();
                    Intrinsics.checkNotNullExpressionValue(all, "plainPrefs.all");
                    // For example, an empty plain file and 12 encrypted entries select the
                    // encrypted store, while 3 encrypted entries or any plain entries at all
                    // select the plain file.
                    if (!all.isEmpty() || preferences.getAll().size() < 10) {
                        break usePlain;
                    }
                }
                catch (final SecurityException ex) {
                    // A SecurityException while reading either file is logged and leads to the
                    // plain file.
                    this.logger.logException(ex, null);
                    break usePlain;
                }
                final Application oldContext = this.appContext;
                Intrinsics.checkNotNullParameter(oldContext, "context");
                Intrinsics.checkNotNullParameter(prefsName, "prefsName");
                // From API 24 the plain file is deleted outright; on older versions its contents
                // are cleared instead, and only if it has any.
                if (Build.VERSION.SDK_INT >= 24) {
                    oldContext.deleteSharedPreferences(prefsName);
                }
                else {
                    Intrinsics.checkNotNullParameter(oldContext, "context");
                    Intrinsics.checkNotNullParameter(prefsName, "prefsName");
                    final SharedPreferences oldPrefs = oldContext.getSharedPreferences(prefsName, 0);
                    Intrinsics.checkNotNullExpressionValue(oldPrefs, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
                    final Map<String, ?> oldAll = oldPrefs.getAll();
                    Intrinsics.checkNotNullExpressionValue(oldAll, "oldPrefs.all");
                    if (!oldAll.isEmpty()) {
                        oldPrefs.edit().clear().apply();
                    }
                }
                break useEncrypted;
            }
            preferences = plainPrefs;
        }
        // The legacy file, whose name does not depend on the property, is handed to migratePrefs
        // together with whichever store was chosen.
        final SharedPreferences legacyPrefs = this.appContext.getSharedPreferences("JGOSettings", 0);
        Intrinsics.checkNotNullExpressionValue(legacyPrefs, "appContext.getSharedPref\u2026ME, Context.MODE_PRIVATE)");
        SecurePrefs.migratePrefs(legacyPrefs, preferences);
        return new JGOSharedPreferencesSettingsDatabase(this.appContext, preferences);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown unchanged;
        // the RuntimeException return type only lets callers write throw at the call site.
        throw (T) thrown;
    }
    
    public static final class SharedPrefsSettingsCompanion
    {
        public SharedPrefsSettingsCompanion(final DefaultConstructorMarker marker) {
        }
    }
}
