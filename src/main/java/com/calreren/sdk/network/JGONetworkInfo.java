/*
 * Immutable snapshot of connectivity: whether any network exists, the Wi-Fi state and, optionally,
 * the Wi-Fi SSID and IP address, compared by value across all four fields.
 */
package com.calreren.sdk.network;

import java.util.Objects;

public final class JGONetworkInfo {
    public final boolean hasNetwork;
    public final WifiStatus wifiStatus;
    public final String wifiSsid;
    public final String wifiIpAddress;

    public JGONetworkInfo(boolean hasNetwork, WifiStatus wifiStatus, String wifiSsid, String wifiIpAddress) {
        this.hasNetwork = hasNetwork;
        this.wifiStatus = wifiStatus;
        this.wifiSsid = wifiSsid;
        this.wifiIpAddress = wifiIpAddress;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JGONetworkInfo)) {
            return false;
        }
        JGONetworkInfo info = (JGONetworkInfo) o;
        if (hasNetwork != info.hasNetwork) {
            return false;
        }
        if (wifiStatus != info.wifiStatus) {
            return false;
        }
        // SSID and IP address may be null; Objects.equals treats two nulls as equal.
        if (!Objects.equals(wifiSsid, info.wifiSsid)) {
            return false;
        }
        return Objects.equals(wifiIpAddress, info.wifiIpAddress);
    }

    @Override
    public int hashCode() {
        int result = (hasNetwork ? 1 : 0) * 31;
        // wifiStatus is dereferenced here, so it must be non-null for hashing even though equals
        // accepts a null status.
        result = (wifiStatus.hashCode() + result) * 31;
        // A null string contributes 0, which matches the null handling in equals.
        result = (result + (wifiSsid == null ? 0 : wifiSsid.hashCode())) * 31;
        return result + (wifiIpAddress != null ? wifiIpAddress.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("JGONetworkInfo(hasNetwork=").append(hasNetwork).append(", wifiStatus=")
                .append(wifiStatus).append(", wifiSsid=").append(wifiSsid).append(", wifiIpAddress=")
                .append(wifiIpAddress).append(')').toString();
    }

    /**
     * Wi-Fi state; equals compares it by identity, which is exact for enum constants.
     */
    public enum WifiStatus {
        UNAVAILABLE,
        NOT_CONNECTED,
        CONNECTING,
        CONNECTED
    }
}
