package com.belrelia.sdk.core.base.models.proximity

/** What the device did at a region: came in or went out. */
enum class AXSRegionAction(val value: Int) {
    Enter(1),
    Exit(2)
}
