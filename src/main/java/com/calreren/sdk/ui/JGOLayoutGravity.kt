package com.calreren.sdk.ui

import app.box.PositionSize

/**
 * Where a box sits along one axis of its parent, from the keyword of its x or y position.
 */
enum class JGOLayoutGravity {
    START,
    MIDDLE,
    END;

    companion object {
        /** top/left give START, center/middle MIDDLE, bottom/right END; a number, a percent or no keyword START. */
        operator fun get(type: PositionSize?): JGOLayoutGravity = when (type) {
            is PositionSize.Center, is PositionSize.Middle -> MIDDLE
            is PositionSize.Bottom, is PositionSize.Right -> END
            else -> START
        }
    }
}
