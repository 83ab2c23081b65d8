package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SecurePrefsTest {
    @Test
    public void migratePrefsCopiesTypedValuesAndClearsTheSource() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences legacy = SecurePrefs.plainPrefs(context, "JGOGlobalSettings");
        SharedPreferences target = SecurePrefs.plainPrefs(context, "target");
        legacy.edit().putString("activePropertyCode", "abc").putInt("count", 3).putBoolean("on", true).commit();

        SecurePrefs.migratePrefs(legacy, target);

        assertEquals("abc", target.getString("activePropertyCode", null));
        assertEquals(3, target.getInt("count", 0));
        assertTrue(target.getBoolean("on", false));
        assertTrue(legacy.getAll().isEmpty());
    }

    @Test
    public void encryptedHexDecryptsInEitherCase() throws Exception {
        byte[] salt = "salt".getBytes(StandardCharsets.UTF_8);
        String hex = SecurePrefs.encryptToHex("passphrase", salt, "secret value");

        assertFalse(hex.contains("secret"));
        assertEquals("secret value", SecurePrefs.decryptHex("passphrase", salt, hex.toLowerCase(Locale.ROOT)));
        assertEquals("5d41402abc4b2a76b9719d911017c592", SecurePrefs.md5Hex("hello"));
    }
}
