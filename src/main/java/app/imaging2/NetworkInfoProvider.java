package app.imaging2;

import com.calreren.sdk.network.JGONetworkInfo;

/**
 * Read-only source of network info, host and user agent.
 */
public interface NetworkInfoProvider {

    JGONetworkInfo getNetworkInfo();

    String getHost();

    String getUserAgent();
}
