/*
 * Static helpers for preference storage and string encryption. encryptToHex and decryptHex derive
 * an AES key from a password and salt with PBKDF2, and pass ciphertext around as uppercase hex.
 * hexToBytes reverses that hex form. migratePrefs copies typed entries from one SharedPreferences
 * to another and then empties the source. plainPrefs and encryptedPrefs open the private store and
 * the Jetpack-encrypted store.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.security.crypto.EncryptedSharedPreferences;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class SecurePrefs
{
    /**
     * Returns the MD5 digest of the string's UTF-8 bytes as 32 lowercase hex characters.
     */
    public static final String md5Hex(final String s2)
    {
        MessageDigest instance;
        try
        {
            // The Java platform requires MD5 support, so the wrapping RuntimeException is reached
            // only on a platform without it.
            instance = MessageDigest.getInstance("MD5");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(instance, "getInstance(\"MD5\")");
        }
        catch (NoSuchAlgorithmException ex)
        {
            throw new RuntimeException(ex);
        }
        final Charset charset = kotlin.text.Charsets.UTF_8;
        final byte[] bytes = s2.getBytes(charset);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        instance.update(bytes);
        final byte[] digest = instance.digest();
        final StringBuilder sb = new StringBuilder();
        for (int length = digest.length, i = 0; i < length; ++i)
        {
            // Masking with 0xFF turns a negative byte into the range 0 to 255, so %02x prints
            // exactly two digits. For example, byte -1 becomes "ff".
            final String format = String.format(Locale.US, "%02x", Arrays.copyOf(new Object[] { digest[i] & 0xFF }, 1));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
            sb.append(format);
        }
        final String string = sb.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "hexString.toString()");
        return string;
    }
    
    /**
     * Reads pairs of hex digits into bytes, in either case: "0A1f" becomes {10, 31}. An odd
     * trailing character is ignored because n rounds down, and a non-hex pair throws
     * NumberFormatException.
     */
    public static final byte[] hexToBytes(final String s) {
        final int n = s.length() / 2;
        final byte[] array = new byte[n];
        if (n > 0) {
            int i = 0;
            do {
                final int n2 = i + 1;
                final int n3 = 2 * i;
                final int n4 = n3 + 2;
                final String substring = s.substring(n3, n4);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                // The parsed value is between 0 and 255, and the byte cast wraps values above 127.
                // For example, "FF" gives 255, which becomes -1.
                array[i] = (byte)Integer.valueOf(substring, 16).intValue();
                i = n2;
            } while (i < n);
        }
        return array;
    }
    
    public static final SecretKey deriveKey(final String s, final byte[] array) throws NoSuchAlgorithmException, InvalidKeySpecException {
        final char[] charArray = s.toCharArray();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(charArray, "(this as java.lang.String).toCharArray()");
        // Runs 1000 iterations to produce a 256-bit key. The same password and salt always give
        // the same key, and decryptHex depends on this because the key is derived again rather
        // than stored.
        final PBEKeySpec pbeKeySpec = new PBEKeySpec(charArray, array, 1000, 256);
        final SecretKeyFactory instance = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        final byte[] encoded = instance.generateSecret(pbeKeySpec).getEncoded();
        return (SecretKey)new SecretKeySpec(encoded, "AES");
    }
    
    public static final String encryptToHex(final String s, final byte[] array, final String s2) throws InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        final SecretKey deriveKey = deriveKey(s, array);
        final Charset charset = kotlin.text.Charsets.UTF_8;
        final byte[] bytes = s2.getBytes(charset);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        // A bare "AES" name leaves mode and padding to the provider's default. decryptHex requests
        // the same name so that the two operations match.
        final Cipher instance = Cipher.getInstance("AES");
        // Mode 1 is Cipher.ENCRYPT_MODE.
        instance.init(1, deriveKey);
        final byte[] doFinal = instance.doFinal(bytes);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(doFinal, "cipher.doFinal(clear)");
        final StringBuilder sb = new StringBuilder(2 * doFinal.length);
        for (final byte b : doFinal) {
            final int n = 255 & (int)b;
            // Each byte is written high nibble first, then low nibble. For example, 0xA5 becomes
            // "A5", so the output is exactly twice the ciphertext length.
            sb.append("0123456789ABCDEF".charAt(n >> 4));
            sb.append("0123456789ABCDEF".charAt(n & 0xF));
        }
        final String string = sb.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "result.toString()");
        return string;
    }
    
    public static final String decryptHex(final String s, final byte[] array, final String s2) throws InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        final SecretKey deriveKey = deriveKey(s, array);
        final byte[] hexToBytes = hexToBytes(s2);
        final Cipher instance = Cipher.getInstance("AES");
        // Mode 2 is Cipher.DECRYPT_MODE.
        instance.init(2, deriveKey);
        // The password and salt must be the ones given to encryptToHex. The cipher reports a
        // failure here with the checked exceptions this method declares.
        final byte[] doFinal = instance.doFinal(hexToBytes);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(doFinal, "cipher.doFinal(encrypted)");
        return new String(doFinal, kotlin.text.Charsets.UTF_8);
    }
    
    /**
     * Only Boolean, Float, Integer, Long and String values are copied. Entries of other types,
     * such as string sets, are skipped by the continue.
     */
    public static final void migratePrefs(final SharedPreferences sharedPreferences, final SharedPreferences sharedPreferences2) {
        final Map<String, ?> all = sharedPreferences.getAll();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(all, "old");
        // An empty source skips both the copy and the clearing step.
        if (!all.isEmpty()) {
            final SharedPreferences.Editor edit = sharedPreferences2.edit();
            for (final Map.Entry<String, ?> entry : all.entrySet()) {
                final String s = entry.getKey();
                final Object value = entry.getValue();
                if (value instanceof Boolean) {
                    edit.putBoolean(s, (boolean)value);
                }
                else if (value instanceof Float) {
                    edit.putFloat(s, ((Number)value).floatValue());
                }
                else if (value instanceof Integer) {
                    edit.putInt(s, ((Number)value).intValue());
                }
                else if (value instanceof Long) {
                    edit.putLong(s, ((Number)value).longValue());
                }
                else {
                    if (!(value instanceof String)) {
                        continue;
                    }
                    edit.putString(s, (String)value);
                }
            }
            // commit writes synchronously, so the destination holds the copied values before the
            // source is cleared on the next line.
            edit.commit();
            sharedPreferences.edit().clear().commit();
        }
    }
    
    public static final SharedPreferences plainPrefs(final Context context, final String s) {
        // Mode 0 is Context.MODE_PRIVATE.
        final SharedPreferences sharedPreferences = context.getSharedPreferences(s, 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }
    
    /**
     * Returns null below API 23, so callers must handle the case where no store is returned. The
     * "secure-" prefix keeps the file name distinct from a plainPrefs file opened with the same
     * name.
     */
    public static final SharedPreferences encryptedPrefs(final Context context, final String str) {
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                // Preference keys are encrypted with AES256-SIV, which is deterministic, so
                // lookups by name still work. Values are encrypted with AES256-GCM. Both use a
                // master key loaded from, or created in, the Android Keystore.
                return EncryptedSharedPreferences.create(kotlin.jvm.internal.Intrinsics.stringPlus("secure-", str), androidx.security.crypto.MasterKeys.getOrCreate(androidx.security.crypto.MasterKeys.AES256_GCM_SPEC), context, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            } catch (Throwable e) {
                // Checked exceptions from key or file setup reach the caller unchanged, even
                // though this method has no throws clause.
                throw sneakyThrow(e);
            }
        }
        return null;
    }

    /** Rethrows the given throwable unchanged without declaring checked exceptions. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable object is thrown. The
        // RuntimeException return type exists only so that callers can write "throw
        // sneakyThrow(e)".
        throw (T) thrown;
    }
}
