package app.assets

import android.graphics.Typeface
import com.calreren.sdk.assets.JGOAndroidFontLoader
import java.util.function.Function

/**
 * Builds a system typeface for a font that is neither shipped nor downloaded: the family picks
 * serif, monospace, courier-like or the default sans face, and the weight and italic flag its style.
 */
class TypefaceFactory(private val font: FontDescriptor) : Function<FontDescriptor, Typeface> {
    override fun apply(descriptor: FontDescriptor): Typeface {
        val family = font.family?.trim()?.lowercase()
        val base = when (family) {
            in JGOAndroidFontLoader.serifFamilies -> Typeface.SERIF
            in JGOAndroidFontLoader.monospaceFamilies -> Typeface.MONOSPACE
            in JGOAndroidFontLoader.courierFamilies -> Typeface.create("serif-monospace", Typeface.NORMAL)
            else -> Typeface.DEFAULT
        }
        return Typeface.create(base, JGOAndroidFontLoader.getStyleRank(font))
    }
}
