package com.calreren.sdk.platform

/**
 * The platform the SDK runs on, as the server names it (the x-calreren-platform header).
 */
enum class JGOTargetPlatform(@JvmField val value: String) {
    ANDROID("android"),
}
