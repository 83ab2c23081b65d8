/*
 * Resolves typefaces for font descriptors by trying a bundled font file named after the family,
 * weight and italic flag, then a face fetched earlier from the downloadable-fonts provider, and
 * finally building one with TypefaceFactory. preload runs each request through a
 * DistinctCoroutineScope keyed by descriptor, receives provider callbacks on a dedicated handler
 * thread and writes its results into the companion caches. findCachedTypeface reads those caches,
 * so a downloaded face is used by loadTypeface only after its preload has finished. The caches
 * live in the companion object, so every loader instance shares them.
 */
package com.calreren.sdk.assets

import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.HandlerThread
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import app.assets.FontDescriptor
import app.assets.FontFileLoader
import app.assets.FontRepository
import app.assets.TypefaceFactory
import com.calreren.sdk.R
import com.calreren.sdk.box.params.JGOFontParams
import com.calreren.sdk.ui.tasks.JGOExecutor
import com.calreren.sdk.util.DistinctCoroutineScope
import io.ktor.http.UrlEncodingOption
import io.ktor.http.formUrlEncode
import java.util.Optional
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class JGOAndroidFontLoader(
    private val context: Application,
    executor: JGOExecutor,
) : FontRepository {
    /**
     * Provider callbacks are delivered on this handler; its thread is started here and never quit,
     * so it stays alive for the rest of the process.
     */
    private val handler: Handler = HandlerThread("fonts").also {
        it.start()
    }.looper.let { Handler(it) }

    /**
     * Preload work is keyed by FontDescriptor here, and each caller awaits the result of
     * getOrStart.
     */
    private val preloadScope = DistinctCoroutineScope<FontDescriptor, Unit>(executor.backgroundScope)

    override suspend fun preload(font: FontDescriptor) {
        preloadScope.getOrStart(font) {
            // A null or blank family has nothing to request, so the preload completes without
            // error.
            val name = font.family
                ?.takeIf { !it.isBlank() }
                ?: return@getOrStart
            // No request is needed when a bundled file or an earlier download already gives a
            // typeface.
            if (findCachedTypeface(context, font) != null) {
                return@getOrStart
            }
            // Any entry stops a repeat request, including the empty one stored for a font the
            // provider could not find.
            if (fallbackCache.containsKey(font)) {
                return@getOrStart
            }

            val params = mutableListOf(
                "name" to name,
            )
            // Weight is sent only when it is not NORMAL, for example a bold italic "Lora" gives
            // name=Lora&weight=<value>&italic=1&besteffort=true.
            if (font.weight != JGOFontParams.FontWeight.NORMAL) {
                params.add("weight" to font.weight.value.toString())
            }
            if (font.italic) {
                params.add("italic" to "1")
            }
            params.add("besteffort" to "true")
            val query = params.formUrlEncode(UrlEncodingOption.DEFAULT)

            val certs = R.array.com_google_android_gms_fonts_certs

            val request = FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                query,
                certs,
            )

            // Suspends until the provider answers, and a failure is rethrown from await as a
            // RuntimeException.
            val typeface = suspendCoroutine<Typeface> { cont ->
                FontsContractCompat.requestFont(
                    context,
                    request,
                    object : FontsContractCompat.FontRequestCallback() {
                        override fun onTypefaceRetrieved(typeface: Typeface) {
                            cont.resume(typeface)
                        }

                        override fun onTypefaceRequestFailed(reason: Int) {
                            // cache this failure
                            if (reason == FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND) {
                                // Only FONT_NOT_FOUND is stored as an empty entry; for any other
                                // reason no entry is written, so a later preload asks the provider
                                // again.
                                fallbackCache[font] = Optional.ofNullable<Typeface>(null)
                            }
                            cont.resumeWithException(RuntimeException("Error $reason loading font $font"))
                        }
                    },
                    handler,
                )
            }

            // cache this result
            fallbackCache[font] = Optional.of(typeface)
        }.await()
    }

    companion object {
        /**
         * Holds faces built by TypefaceFactory, used only when neither a file nor a download
         * matched.
         */
        private val typefaceCache = ConcurrentHashMap<FontDescriptor, Typeface>()

        /**
         * Optional value by name (see [findCachedTypeface])
         */
        private val matchedCache = ConcurrentHashMap<FontDescriptor, Optional<Typeface>>()

        /**
         * Optional value from the downloadable fonts provider (see [preload]), empty when the font was not found
         */
        private val fallbackCache = ConcurrentHashMap<FontDescriptor, Optional<Typeface>>()
        /**
         * Every entry in these family sets is lowercase.
         */
        val serifFamilies = setOf(
            "serif",
            "times",
            "times new roman",
            "palatino",
            "georgia",
            "garamond",
            "baskerville",
            "goudy",
            "fantasy",
        )
        val monospaceFamilies = setOf(
            "monospace",
            "sans-serif-monospace",
            "monaco",
        )
        val courierFamilies = setOf(
            "serif-monospace",
            "courier",
            "courier new",
        )

        /**
         * Maps the weight and italic flag to a [Typeface] style:
         * bold+italic = 3, bold = 1, italic = 2, regular = 0
         */
        fun getStyleRank(font: FontDescriptor): Int {
            return when {
                // Bold italic has to be tested before bold alone, otherwise it would rank 1; the
                // values line up with Typeface NORMAL, BOLD, ITALIC and BOLD_ITALIC.
                font.weight >= JGOFontParams.FontWeight.BOLD && font.italic -> 3
                font.weight >= JGOFontParams.FontWeight.BOLD -> 1
                font.italic -> 2
                else -> 0
            }
        }

        fun loadTypeface(context: Context, jgoFont: JGOFontParams): Typeface {
            val font = jgoFont.toFontSpec()
            // Files and downloads are checked on every call, so a download that finishes later
            // takes precedence over a face the factory built earlier.
            return findCachedTypeface(context, font)
                ?: typefaceCache.computeIfAbsent(font, TypefaceFactory(font))
        }

        private fun findCachedTypeface(context: Context, font: FontDescriptor): Typeface? {
            // file name is the family, then the capitalized weight key, then "Italic", joined by "-"
            val fileName = font.family
                ?.takeIf { !it.isBlank() }
                ?.let { name ->
                    listOf(
                        listOf(name),
                        // apply weight
                        if (font.weight != JGOFontParams.FontWeight.NORMAL) {
                            // For example, family "Roboto" with weight key "bold" and italic set
                            // gives "Roboto-Bold-Italic", and a regular upright face gives just
                            // "Roboto".
                            listOf(font.weight.key.replaceFirstChar { it.uppercaseChar() })
                        } else {
                            emptyList()
                        },
                        // apply italic
                        if (font.italic) {
                            listOf("Italic")
                        } else {
                            emptyList()
                        },
                    )
                        .flatten()
                        .joinToString(separator = "-")
                }

            // A blank or missing family gives a null name and returns null without touching any
            // cache.
            return fileName?.let {
                // The file lookup result is kept per descriptor, including an empty one, so the
                // file is looked up only once.
                val typeface = matchedCache.computeIfAbsent(
                    font,
                    FontFileLoader(fileName, context),
                ).orElse(null)
                if (typeface != null) {
                    return typeface
                }

                // not found on disk, check if we had a downloaded value
                return fallbackCache[font]?.orElse(null) ?: return null
            }
        }
    }
}
