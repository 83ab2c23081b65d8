/*
 * Plain data holder pairing an event type string with optional data.
 */
package com.calreren.sdk

data class JGOSDKEvent(
    val type: String,
    val data: String? = null,
)
