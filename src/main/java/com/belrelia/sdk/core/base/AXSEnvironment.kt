package com.belrelia.sdk.core.base

/** The backend set the SDK talks to. */
enum class AXSEnvironment {
    QA,
    QA5,
    DEV1,
    STAGING,
    PRODUCTION,
    DISCOVERY_PROD
}
