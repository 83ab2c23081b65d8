/*
 * Reports Android device and SDK facts through the PlatformInfo contract. The version strings and
 * the model, brand and release texts are fields set when an instance is built, so their getters
 * return the same value on each call. getDeviceId, isEmulator and isLargeScreen instead compute
 * their answers on each call from the Application, Build and the resource configuration. The
 * Application passed to the constructor is what getDeviceId and isLargeScreen read from.
 */
package app.bridge;

import android.app.Application;
import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;

import com.calreren.sdk.android.JGOAndroidNetworkConnectivity;
import com.calreren.sdk.platform.JGOTargetPlatform;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import kotlin.collections.MapsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class AndroidPlatformInfo implements PlatformInfo {
    /**
     * DefaultsCompanion-style holder: PlatformCompanion has only a private constructor and no
     * members, so this static field is its single instance.
     */
    public static final PlatformCompanion Companion = new PlatformCompanion();

    public final JGOTargetPlatform platform = JGOTargetPlatform.ANDROID;
    public final String sdkVersion = "3.2.211113";
    public final String sdkShortVersion = "3.2";
    public final String sdkSemanticVersion = "3.2.0";
    /**
     * Build.MODEL is read once per instance. For a model "X1" this gives "Android X1".
     */
    public final String platformName = "Android " + Build.MODEL;
    public final String osRelease = Build.VERSION.RELEASE;
    /**
     * The initializer reads osRelease, so that field must stay declared above this one. With brand
     * "acme", model "X1", SDK_INT 30 and release "11", the result is
     * "Brand:acme/Model:X1/OS:30/Release:11".
     */
    public final String deviceInfo = "Brand:" + Build.BRAND + "/Model:" + Build.MODEL + "/OS:" + Build.VERSION.SDK_INT + "/Release:" + osRelease;

    /**
     * The context used for the package name, content resolver, resources and the address lookup.
     * It is never reassigned.
     */
    public final Application application;

    public AndroidPlatformInfo(Application appContext) {
        this.application = appContext;
    }

    @Override
    public JGOTargetPlatform getPlatform() {
        return platform;
    }

    @Override
    public boolean isMobile() {
        return true;
    }

    @Override
    public String getSdkVersion() {
        return sdkVersion;
    }

    // MD5 of the hardware address (or else the ANDROID_ID) plus the package name; a random UUID otherwise.
    @Override
    public String getDeviceId() {
        // A null result skips straight to the ANDROID_ID branch below.
        String address = JGOAndroidNetworkConnectivity.Companion.getMacAddress(this.application);
        String androidId = null;
        if (address != null) {
            // A blank address is set to null so it falls through exactly like a missing one,
            // rather than hashing only the package name.
            if (StringsKt.isBlank(address)) {
                address = null;
            }
            if (address != null) {
                String packageName = application.getPackageName();
                // Locale.US keeps both the lower-casing and the hex formatting independent of the
                // device language, so the same address always yields the same id.
                Locale locale = Locale.US;
                String lowerAddress = address.toLowerCase(locale);
                // Appending the package name gives two apps on one device different ids from the
                // same address.
                String salted = lowerAddress + packageName;
                StringBuilder hex = new StringBuilder();
                MessageDigest instance;
                try {
                    instance = MessageDigest.getInstance("MD5");
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
                byte[] input = salted.getBytes(Charsets.UTF_8);
                instance.update(input);
                byte[] bytes = instance.digest();
                for (byte b : bytes) {
                    Object[] args = new Object[1];
                    // Masking with 255 turns a signed byte into 0..255, so -1 becomes 255 and
                    // prints as "ff" instead of a negative value. %02x pads 10 to "0a". The 16
                    // digest bytes give 32 lowercase hex characters.
                    args[0] = Integer.valueOf(b & 255);
                    String pair = String.format(locale, "%02x", Arrays.copyOf(args, 1));
                    hex.append(pair);
                }
                return hex.toString();
            }
        }
        // This is reached only when the address is null or blank.
        ContentResolver contentResolver = this.application.getContentResolver();
        if (contentResolver != null) {
            androidId = Settings.Secure.getString(contentResolver, "android_id");
        }
        // A missing ANDROID_ID, or one equal to this fixed value, gets a fresh random UUID. In
        // that case the returned id differs on every call.
        if (!(androidId != null) || "9774d56d682e549c".equals(androidId)) {
            return UUID.randomUUID().toString();
        }
        // Uses the same salting and hex encoding as the address branch, but with the ANDROID_ID as
        // read, not lower-cased.
        String salted = androidId + this.application.getPackageName();
        StringBuilder hex = new StringBuilder();
        MessageDigest instance;
        try {
            instance = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        byte[] input = salted.getBytes(Charsets.UTF_8);
        instance.update(input);
        byte[] bytes = instance.digest();
        for (byte b : bytes) {
            Object[] args = new Object[1];
            args[0] = Integer.valueOf(b & 255);
            String pair = String.format(Locale.US, "%02x", Arrays.copyOf(args, 1));
            hex.append(pair);
        }
        return hex.toString();
    }

    @Override
    public String getPlatformName() {
        return platformName;
    }

    @Override
    public String getOsRelease() {
        return osRelease;
    }

    @Override
    public Map<String, String> getAdditionalInfo() {
        return MapsKt.emptyMap();
    }

    @Override
    public String getDeviceInfo() {
        return deviceInfo;
    }

    @Override
    public boolean isWeb() {
        return false;
    }

    @Override
    public boolean isEmulator() {
        // Returns true as soon as any one of four Build string tests matches: a fingerprint
        // prefix, two hardware substrings or a product substring.
        return Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu") || Build.PRODUCT.contains("sdk");
    }

    @Override
    public boolean isLargeScreen() {
        // orientation holds the whole screenLayout bit field. Only its low four bits are used
        // below.
        int orientation = this.application.getResources().getConfiguration().screenLayout;
        // Screen size bits: 4 is extra large, 3 is large
        int i = orientation & 15;
        if (!(i == 4)) {
            if (!(i == 3)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String getSdkShortVersion() {
        return sdkShortVersion;
    }

    @Override
    public String getSdkSemanticVersion() {
        return sdkSemanticVersion;
    }

    public static final class PlatformCompanion {
        private PlatformCompanion() {
        }
    }
}
