package app.assets

import android.content.Context
import android.graphics.Typeface
import java.io.IOException
import java.util.Optional
import java.util.function.Function

/**
 * Looks for a font file that ships with the app, `fonts/<fileName>.ttf` or `.otf` in the assets.
 * Empty when there is none, so the caller can remember the miss.
 */
class FontFileLoader(
    private val fileName: String,
    private val context: Context,
) : Function<FontDescriptor, Optional<Typeface>> {
    override fun apply(font: FontDescriptor): Optional<Typeface> {
        for (extension in listOf("ttf", "otf")) {
            val path = "fonts/$fileName.$extension"
            val exists = try {
                context.assets.open(path).close()
                true
            } catch (e: IOException) {
                false
            }
            if (exists) {
                return Optional.of(Typeface.createFromAsset(context.assets, path))
            }
        }
        return Optional.empty()
    }
}
