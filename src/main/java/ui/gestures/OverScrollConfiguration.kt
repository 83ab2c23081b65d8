/*
 * Holds the glow color, always-show flag and draw padding used for overscroll, with value equality
 * so that configurations built from equal arguments compare equal.
 */
package ui.gestures

import colors.colorOf
import graphics.Color
import layout.PaddingValues
import layout.PaddingValuesImpl
import unit.Dp

/**
 * By default the padding is zero on every side and forceShowAlways is off.
 */
internal class OverScrollConfiguration(
    val glowColor: Color = colorOf(0xFF666666),
    val forceShowAlways: Boolean = false,
    val drawPadding: PaddingValues = PaddingValuesImpl(Dp(0f), Dp(0f), Dp(0f), Dp(0f)),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OverScrollConfiguration

        if (glowColor != other.glowColor) return false
        if (forceShowAlways != other.forceShowAlways) return false
        if (drawPadding != other.drawPadding) return false

        return true
    }

    override fun hashCode(): Int {
        var result = glowColor.hashCode()
        // Combines the same three fields that equals() compares, using multiplier 31, so equal
        // configurations always hash alike.
        result = 31 * result + forceShowAlways.hashCode()
        result = 31 * result + drawPadding.hashCode()
        return result
    }

    override fun toString(): String =
        "OverScrollConfiguration(glowColor=$glowColor, forceShowAlways=$forceShowAlways, drawPadding=$drawPadding)"
}
