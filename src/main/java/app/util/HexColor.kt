/*
 * Holds a validated hex color string and recomputes its channels and lightness from that string on
 * each access. The constructor throws on malformed input, and parseOrNull turns that failure into
 * null.
 */
package app.util

/**
 * A class to represent both RGB and RGBA color codes in the hexadecimal format.
 */
data class HexColor(
    val hexCode: String,
) {

    init {
        // Digits are case-insensitive: #12ab3F passes, while #12AB3 (wrong length) or 12AB3F (no
        // '#') throws IllegalArgumentException.
        require(hexCode.isNotBlank() && hexCode.first() == '#' && (hexCode.length == 7 || hexCode.length == 9) && hexCode.substring(1).all { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }) {
            "Hex color code must be in #RRGGBB or #RRGGBBAA format"
        }
    }

    val red: Int
        get() = hexCode.substring(1, 3).toInt(16)

    val green: Int
        get() = hexCode.substring(3, 5).toInt(16)

    val blue: Int
        get() = hexCode.substring(5, 7).toInt(16)

    /**
     * HSL lightness, ignoring alpha: for #FF8000 this is (255/255 + 0/255) / 2 = 0.5.
     */
    val lightness: Float
        get() = (
            maxOf(red.toFloat(), green.toFloat(), blue.toFloat()) / 255
                + minOf(red.toFloat(), green.toFloat(), blue.toFloat()) / 255
        ) / 2.0f

    fun withAlpha(alpha: Double): HexColor {
        if (hexCode.length != 7 && hexCode.length != 9) {
            return this
        }
        // Keeps only #RRGGBB, so any existing alpha byte is replaced.
        val prefix = hexCode.substring(0, 7)
        // Truncates and then clamps: alpha 0.5 gives 127 ("7f"), and inputs outside 0..1 become 00
        // or ff.
        val alphaByte = (alpha * 0xFF).toInt().coerceAtLeast(0).coerceAtMost(0xFF)
        val alphaHex = alphaByte.toString(16).padStart(2, '0')
        return HexColor(prefix + alphaHex)
    }

    override fun toString(): String = hexCode

    companion object {
        @JvmField val TRANSPARENT = HexColor("#00000000")
        @JvmField val BLACK = HexColor("#000000")
        @JvmField val WHITE = HexColor("#FFFFFF")
        @JvmField val BLUE = HexColor("#0000FF")

        /**
         * Null input returns null at once, and an invalid code is caught here.
         */
        fun parseOrNull(string: String?): HexColor? { return try {
            HexColor(string ?: return null)
        } catch (e: IllegalArgumentException) {
            null
        } }
    }
}
