package app.imaging2;

import static org.junit.Assert.assertEquals;

import com.calreren.sdk.network.JGONetworkInfo;

import org.junit.Test;

public class WifiStatusFormatterTest {
    @Test
    public void describesEachWifiState() {
        assertEquals("wifi_unavailable", WifiStatusFormatter.describeWifiStatus(null));
        assertEquals("wifi_connecting", WifiStatusFormatter.describeWifiStatus(
                new JGONetworkInfo(true, JGONetworkInfo.WifiStatus.CONNECTING, "net", null)));
        assertEquals("wifi_connected", WifiStatusFormatter.describeWifiStatus(
                new JGONetworkInfo(true, JGONetworkInfo.WifiStatus.CONNECTED, "net", null)));
    }
}
