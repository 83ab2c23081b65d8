package com.belrelia.sdk.core.api;

import com.belrelia.sdk.core.base.AXSEnvironment;

/** What every API reads from the SDK set-up: environment, client, tokens and hosts. */
public interface ApiDelegate {
    AXSEnvironment getEnv();

    String getRegionId();

    String getAppId();

    String getSdkToken();

    int getShortClientId();

    String getClientSecret();

    String getClientId();

    HostResolver getHostResolver();

    String getUserToken();

    String getUrlProtectionToken(String url);
}
