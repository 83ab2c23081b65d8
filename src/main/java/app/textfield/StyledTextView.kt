/*
 * Text view that adds font-variant, decoration, alignment and HTML helpers to a Material text
 * view. setFontVariant and setTextDecoration store their argument first and apply it unless
 * isPlainText is set. setPlainText replaces the text and then re-applies whatever was stored, so a
 * stored setting is not lost when the text changes. Overline has no paint flag, so onDraw draws it
 * by hand with its own paint, whose color follows setTextColor. The companion builds small-caps
 * spans and parses HTML.
 */
package app.textfield

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import app.interop.reportError
import app.util.HexColor
import app.utils.ConversionUtilsKt.toColorInt
import com.google.android.material.textview.MaterialTextView
import com.calreren.sdk.box.JGOTextBox.TextAlign
import com.calreren.sdk.box.JGOTextBox.TextDecoration
import com.calreren.sdk.box.params.JGOFontParams.FontVariant

class StyledTextView(context: Context) : MaterialTextView(context) {

    /** The style in which the user would like the text to be displayed in this view. */
    private var fontVariant: FontVariant? = null
    /** A paint object used to draw the line for a text overlined */
    private var overlinePaint: Paint? = null
    /**
     * Kept so setPlainText can re-apply it to new text.
     */
    private var textDecoration: TextDecoration? = null
    /**
     * While true, the font variant and decoration are only recorded, and any overline paint is
     * dropped.
     */
    var isPlainText = false

    fun setFontVariant(fontVariant: FontVariant) {
        this.fontVariant = fontVariant

        if (isPlainText) {
            return
        }

        // Small caps rewrite the current text into a span; other variants leave the text
        // untouched. On failure the error is reported and the text stays as it was.
        when (fontVariant) {
            FontVariant.SMALLCAPS -> {
                try {
                    text = toSmallCaps(text.toString())
                } catch (e: Exception) {
                    reportError(e)
                }
            }
            else -> Unit
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        overlinePaint?.let {
            // The overline spans the width of the whole text measured as a single line and is
            // drawn 2 px below the top padding.
            val width = paint.measureText(text.toString())

            canvas.drawLine(
                totalPaddingLeft.toFloat(),
                (totalPaddingTop + 2).toFloat(),
                totalPaddingLeft + width,
                (totalPaddingTop + 2).toFloat(),
                it,
            )
        }
    }

    fun setPlainText(plainText: String) {
        isPlainText = false
        this.text = plainText
        movementMethod = null
        // Re-applying after the text change lets small caps transform the new text and refreshes
        // the decoration state.
        textDecoration?.let(::setTextDecoration)
        fontVariant?.let(::setFontVariant)
    }

    /**
     * Alignments other than center, right and left leave the current gravity as it is.
     */
    fun setTextAlign(textAlign: TextAlign) {
        when (textAlign) {
            TextAlign.CENTER -> gravity = Gravity.CENTER_HORIZONTAL
            TextAlign.RIGHT -> gravity = Gravity.RIGHT
            TextAlign.LEFT -> gravity = Gravity.LEFT
            else -> Unit
        }
    }

    override fun setTextColor(color: Int) {
        super.setTextColor(color)

        // An existing overline keeps the text color; the link color is set to the same blue on
        // every call.
        overlinePaint?.color = color
        setLinkTextColor(toColorInt(HexColor.BLUE))
    }

    fun setTextDecoration(textDecoration: TextDecoration) {
        this.textDecoration = textDecoration

        if (isPlainText) {
            overlinePaint = null
            return
        }

        // Cleared before the switch so that only an OVERLINE decoration keeps a hand-drawn line.
        overlinePaint = null

        when (textDecoration) {
            // Assigning paintFlags sets exactly this flag instead of adding it to the existing
            // ones; decorations without a case leave the flags unchanged.
            TextDecoration.LINE_THROUGH -> paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            TextDecoration.UNDERLINE -> paintFlags = Paint.UNDERLINE_TEXT_FLAG
            TextDecoration.OVERLINE -> {
                val paint = Paint()
                paint.isAntiAlias = true
                paint.color = this.currentTextColor
                // The stroke is 5 px wide, and its color starts from the current text color.
                paint.strokeWidth = 5F
                paint.style = Paint.Style.STROKE
                overlinePaint = paint
            }
            else -> Unit
        }
    }

    companion object {
        /**
         * Transforms lowercase characters into uppercase characters and reduces their size.
         *
         * @param textParam The text to transform.
         * @return A new SpannableString where lowercase characters are represented as uppercase
         * characters and reduced sized.
         */
        fun toSmallCaps(textParam: String?): SpannableString {
            // Null or blank input, such as all spaces, yields an empty string with no spans.
            if (textParam.isNullOrBlank()) {
                return SpannableString("")
            }

            // Small caps algorithm.
            val chars = textParam.toCharArray()
            // Each array is sized to the text length, an upper bound on the number of lowercase
            // runs; indexPointer counts the runs already closed.
            val startIndecies = IntArray(chars.size)
            val endIndecies = IntArray(chars.size)
            var secondSizeLower = false
            var indexPointer = 0

            for (i in chars.indices) {
                val c = chars[i]
                val cInt = c.code

                // Only ASCII a to z count as lowercase; any other character ends a run and is left
                // unchanged.
                if (cInt in 97..122) { // a - z
                    // Small caps.
                    if (!secondSizeLower) {
                        startIndecies[indexPointer] = i
                        secondSizeLower = true
                    }

                    // Convert to capital.
                    chars[i] = (cInt + ('A'.code - 'a'.code)).toChar()
                } else {
                    // Not small caps.
                    if (secondSizeLower) {
                        endIndecies[indexPointer] = i
                        indexPointer++
                        secondSizeLower = false
                    }
                }
            }

            // Close a run of lowercase characters that reaches the end of the text.
            if (secondSizeLower) {
                // Example: "aBcd" becomes "ABCD" with runs [0,1) and [2,4); the second run is
                // closed here with end 4.
                endIndecies[indexPointer] = chars.size
            }

            val span = SpannableString(String(chars))

            // Every slot is visited, so unused slots add zero-length spans at index 0 alongside
            // the real runs.
            for (i in 0 until minOf(startIndecies.size, endIndecies.size)) {
                // Each run is drawn at 75 percent of the normal size.
                span.setSpan(
                    RelativeSizeSpan(0.75f),
                    startIndecies[i],
                    endIndecies[i],
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
                )
            }

            return span
        }

        fun toSpannedHtml(text: String): Spanned {
            // Android N and later pass the legacy mode explicitly; older versions call the
            // deprecated single-argument form.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(text)
            }
        }
    }
}
