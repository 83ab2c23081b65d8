/*
 * Turns the Wi-Fi status of a network info object into a fixed string key. A missing info object
 * and a missing status both give the same key as an explicit UNAVAILABLE status.
 */
package app.imaging2;

import com.calreren.sdk.network.JGONetworkInfo;

import kotlin.NoWhenBranchMatchedException;

public final class WifiStatusFormatter {
    public static final String describeWifiStatus(JGONetworkInfo info) {
        JGONetworkInfo.WifiStatus wifiStatus = info == null ? null : info.wifiStatus;
        if (wifiStatus == null) {
            return "wifi_unavailable";
        }
        // The status goes through an ordinal-to-case table. Any status not listed there maps to 0,
        // matches none of the four cases and reaches the exception below.
        int i = WhenMappings.$EnumSwitchMapping$0[wifiStatus.ordinal()];
        if (i == 1) {
            return "wifi_unavailable";
        }
        if (i == 2) {
            return "wifi_not_connected";
        }
        if (i == 3) {
            return "wifi_connecting";
        }
        if (i == 4) {
            return "wifi_connected";
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Built once when the class loads, sized to the number of enum values.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[JGONetworkInfo.WifiStatus.values().length];
            mapping[JGONetworkInfo.WifiStatus.UNAVAILABLE.ordinal()] = 1;
            mapping[JGONetworkInfo.WifiStatus.NOT_CONNECTED.ordinal()] = 2;
            mapping[JGONetworkInfo.WifiStatus.CONNECTING.ordinal()] = 3;
            mapping[JGONetworkInfo.WifiStatus.CONNECTED.ordinal()] = 4;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
