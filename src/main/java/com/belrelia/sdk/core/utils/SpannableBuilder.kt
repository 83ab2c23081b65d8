package com.belrelia.sdk.core.utils

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.TypefaceSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat

/**
 * Builds text from string resources, some of them links. A link's url is loaded when the link is
 * added; a click hands that url to the handler registered through [newBuilder]'s set-up.
 */
class SpannableBuilder private constructor(private val context: Context, @ColorInt private val linkColor: Int) {

    private val text = SpannableStringBuilder()
    private var onLinkClick: ((String?) -> Unit)? = null

    fun text(@StringRes id: Int): SpannableBuilder = apply { text.append(context.getString(id)) }

    fun link(@StringRes id: Int, urlLoader: ((String?) -> Unit) -> Unit): SpannableBuilder = apply {
        var url: String? = null
        urlLoader { url = it }
        val start = text.length
        text.append(context.getString(id))
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onLinkClick?.invoke(url)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = linkColor
            }
        }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun build(): CharSequence = text

    /** A piece of text and the font it is drawn in (the view's own when null). */
    data class SpanData @JvmOverloads constructor(val text: String?, @FontRes val font: Int? = null, val isClickable: Boolean = true, val onClick: (() -> Unit)? = null)

    companion object {
        fun newBuilder(
            context: Context,
            @ColorInt linkColor: Int,
            setUp: (((String?) -> Unit) -> Unit) -> Unit
        ): SpannableBuilder = SpannableBuilder(context, linkColor).also { builder ->
            setUp { handler -> builder.onLinkClick = handler }
        }

        /** Joins the pieces; a piece without text is skipped. */
        @JvmStatic
        fun buildSpannable(context: Context, data: List<SpanData>): SpannableStringBuilder {
            val result = SpannableStringBuilder()
            data.forEach { span ->
                val piece = span.text ?: return@forEach
                val start = result.length
                result.append(piece)
                val typeface: Typeface? = span.font?.let { ResourcesCompat.getFont(context, it) }
                if (typeface != null) {
                    result.setSpan(TypefaceSpan(typeface), start, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                span.onClick?.takeIf { span.isClickable }?.let { click ->
                    result.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) = click()
                    }, start, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            return result
        }
    }
}
