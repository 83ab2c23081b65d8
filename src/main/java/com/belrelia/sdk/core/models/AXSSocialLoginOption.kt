package com.belrelia.sdk.core.models

/** The third-party sign-ins a host app may offer. */
enum class AXSSocialLoginOption {
    FACEBOOK,
    BLIZZARD,
    APPLE
}
