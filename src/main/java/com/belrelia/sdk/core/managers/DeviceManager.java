/*
 * Builds one Device description at construction: a random id prefixed "A-", the carrier, model and
 * OS version, the type "Android" and, when package info is available, the app version name. It
 * hands that description out through a lazily created shared instance. getNetworkCarrier instead
 * queries the telephony service on each call.
 */
package com.belrelia.sdk.core.managers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.models.Device;
import com.belrelia.sdk.core.utils.DeviceUtils;

import java.util.UUID;

public class DeviceManager {

    private static DeviceManager instance;

    private Device device;

    public DeviceManager() {
        this.device = new Device();
        // A new random UUID is drawn per DeviceManager, so separately constructed managers report
        // different device ids.
        this.device.setId("A-" + UUID.randomUUID().toString());
        this.device.setCarrier(DeviceUtils.getNetworkCarrier());
        this.device.setName(Build.MODEL);
        this.device.setOs(DeviceUtils.getOperatingSystemVersion());
        this.device.setType("Android");
        PackageInfo packageInfo = DeviceUtils.getPackageInfo();
        // With no package info, the app version is simply left unset on the device.
        if (packageInfo != null) {
            this.device.setAppVersion(packageInfo.versionName);
        }
    }

    public static DeviceManager getInstance() {
        if (instance == null) {
            instance = new DeviceManager();
        }
        return instance;
    }

    public Device getCurrentDevice() {
        return this.device;
    }

    public String getNetworkCarrier() {
        TelephonyManager telephonyManager = (TelephonyManager)Settings.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Reads the SIM operator name live through the Settings context, apart from the carrier
        // stored on device at construction.
        return telephonyManager.getSimOperatorName();
    }
}
