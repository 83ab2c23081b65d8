package com.belrelia.sdk.core.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;

import com.belrelia.sdk.core.Settings;

/** Facts about this device and app, read through the context the SDK holds. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** The app's package info, or null when the package manager does not know it. */
    public static PackageInfo getPackageInfo() {
        Context context = Settings.getInstance().getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The device's Android id. */
    public static String getDeviceId() {
        return Secure.getString(Settings.getInstance().getContext().getContentResolver(), Secure.ANDROID_ID);
    }

    /** The SIM operator's name; empty without a SIM. */
    public static String getNetworkCarrier() {
        TelephonyManager manager = (TelephonyManager) Settings.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
        return manager != null ? manager.getNetworkOperatorName() : "";
    }

    public static String getOperatingSystemVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }
}
