/*
 * Static no-op handlers for device volume and device info changes from an ExoPlayer
 * DeviceListener; every argument is ignored.
 */
package device.listener;

import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.device.DeviceListener;

public final class DeviceListenerEvents {
    public static void onDeviceVolumeChanged(DeviceListener device, int volume, boolean muted) {
    }

    public static void onDeviceInfoChanged(DeviceListener device, DeviceInfo deviceInfo) {
    }
}
