package app.assets

import com.calreren.sdk.box.params.JGOFontParams

/**
 * The part of a box's font that picks a typeface: family, weight and whether it is italic.
 * Used as a cache key, so equal descriptors share one typeface.
 */
data class FontDescriptor(
    @JvmField val family: String?,
    @JvmField val weight: JGOFontParams.FontWeight,
    @JvmField val italic: Boolean
)
