package com.calreren.sdk.box.params

import app.serializers.JGOOrientationTypeSerializer
import kotlinx.serialization.Serializable

/**
 * The screen orientation a scene asks for: locked to portrait or landscape, or free to switch.
 */
@Serializable(with = JGOOrientationTypeSerializer::class)
enum class JGOOrientationType {
    OT_PORTRAIT,
    OT_LANDSCAPE,
    OT_SWITCHES
}
