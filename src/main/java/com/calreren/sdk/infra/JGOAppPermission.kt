package com.calreren.sdk.infra

/**
 * The permissions the app asks the user for, each a group of platform permissions.
 */
enum class JGOAppPermission {
    CAMERA,
    LOCATION,
    BLUETOOTH,
    NOTIFICATIONS
}
