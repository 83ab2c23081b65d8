/*
 * Binds a text box model to a StyledTextView. setTextListener puts the text in first, either as
 * HTML with its links rewired or as plain text, and then applies font, alignment, decoration,
 * variant, spacing and colour in that order.
 */
package com.calreren.sdk.android.ui.view
import app.utils.ConversionUtilsKt
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import app.layout.DpConverter
import app.layout.TextBoxView
import app.layout.TextInputView
import app.textfield.BaseBoxView
import app.textfield.StyledTextView
import app.textfield.UrlClickableSpan
import app.report.TextBoxMeasurer
import com.calreren.sdk.box.JGOTextBox.TextParams
import app.util.HexColor

/**
 * The secondary constructor builds the StyledTextView from a Context and passes it here.
 */
internal class JGOTextLayout private constructor(
    textView: StyledTextView,
    dp: DpConverter,
    model: TextInputView
) :
    BaseBoxView<TextInputView, StyledTextView>(
        model,
        textView,
        textView,
        dp
    ),
    TextBoxView {

    constructor(context: Context, dp: DpConverter, model: TextInputView) :
        this(StyledTextView(context), dp, model)

    override fun setTextListener(params: TextParams) {
        // HTML text is converted to spans, and each link span is wrapped so that a tap is handled
        // through the box.
        if (params.isHtml) {
            val textView = view
            val htmlText: String = params.text
            // The box's setText is handed to each UrlClickableSpan as its click handler.
            val onClickLink: (String) -> Unit = box::setText
            textView.isPlainText = true
            val spanned: Spanned = StyledTextView.toSpannedHtml(htmlText)
            val spannable: SpannableString = SpannableString(spanned)
            // Each URLSpan is replaced over the same range by a UrlClickableSpan wrapping it;
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
            val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
            for (span in spans) {
                val start = spannable.getSpanStart(span)
                val end = spannable.getSpanEnd(span)
                spannable.removeSpan(span)
                spannable.setSpan(UrlClickableSpan(onClickLink, span), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            textView.text = spannable
            // A LinkMovementMethod is set only when some ClickableSpan is present, otherwise the
            // movement method is cleared.
            val spans2 = spannable.getSpans(0, spannable.length, ClickableSpan::class.java)
            textView.movementMethod = if (spans2.isEmpty()) {
                null
            } else {
                LinkMovementMethod.getInstance()
            }
        } else {
            view.setPlainText(params.text)
        }

        // Styling is applied after the text on both paths.
        val measurer = TextBoxMeasurer.Companion
        measurer.applyFontStyle(view, params.font)
        view.setTextAlign(params.align)
        view.setTextDecoration(params.decoration)
        view.setFontVariant(params.font.variant)
        measurer.applyLetterSpacing(view, params.letterSpacing)
        measurer.applyLineSpacing(view, params.lineHeight)
        // The colour is converted from HexColor to an Android colour int, as in setTextColor.
        view.setTextColor(ConversionUtilsKt.toColorInt(params.color))
    }

    override fun setTextColor(color: HexColor) {
        view.setTextColor(ConversionUtilsKt.toColorInt(color))
    }
}
