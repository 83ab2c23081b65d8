/*
 * Renders a text input view model's text as Compose text, and converts HTML markup into an
 * AnnotatedString when the text params say so. CalrerenTextBox reads visibility, text params and
 * text colour from the state returned by rememberViewState. It draws nothing when the state is
 * hidden or the params are null. convertHtmlToAnnotatedString turns Android spans into Compose
 * SpanStyles and "URL" string annotations. Whether those annotations are present decides between a
 * plain Text and a ClickableText, whose taps pass the link target to the view model.
 */
package com.calreren.sdk.ui.compose
import app.util.HexColor
import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.textfield.StyledTextView as HtmlParser
import app.layout.TextInputView
import com.calreren.sdk.box.JGOTextBox

@Composable
fun CalrerenTextBox(viewModel: TextInputView) {
    val state = rememberViewState(viewModel)

    if (state.isVisible) {
        val textParams = state.textBox.value as JGOTextBox.TextParams?
        if (textParams != null) {
            // The font size in pixels at the current density serves as the base line height.
            // incrementalHeight scales it by textParams.lineHeight / 120 and keeps only the
            // excess, clamped at 0.dp. For example, a 20px font with a factor of 1.5 gives 30 - 20
            // = 10px extra, applied as 5px above and 5px below the text.
            val lineHeightPx = with(LocalDensity.current) { textParams.font.size.sp.toPx() }

            // Extra line height is applied as vertical padding around the text
            val incrementalHeight = with(LocalDensity.current) { ((textParams.lineHeight / 120).toFloat() * lineHeightPx - lineHeightPx).toDp() }
                .takeIf { it > 0.dp } ?: 0.dp

            Box(
                modifier = state.commonModifier()
            ) {
                // HTML text goes through convertHtmlToAnnotatedString so its styling and links
                // carry over. Otherwise the raw string is used as-is, with no markup handling.
                val annotatedText = if (textParams.isHtml) {
                    textParams.text.convertHtmlToAnnotatedString()
                } else {
                    AnnotatedString(textParams.text)
                }
                // Scans the whole string for "URL" annotations: with none it uses a plain Text,
                // and otherwise a ClickableText. Both get the same padding, alignment and style,
                // with the colour overridden by the state's text colour.
                if (annotatedText.getStringAnnotations("URL", 0, annotatedText.length).isEmpty()) {
                    Text(
                        text = annotatedText,
                        modifier = Modifier
                            .padding(vertical = incrementalHeight / 2)
                            .align(textParams.align.toTextAlign()),
                        style = textParams.toTextStyle().copy(color = (state.textColor.value as HexColor).toColor()),
                    )
                } else {
                    // On a tap, the character offset selects the first "URL" annotation that
                    // covers it, and that annotation's string goes to viewModel.setText. Taps
                    // outside any link do nothing.
                    ClickableText(
                        text = annotatedText,
                        modifier = Modifier
                            .padding(vertical = incrementalHeight / 2)
                            .align(textParams.align.toTextAlign()),
                        style = textParams.toTextStyle().copy(color = (state.textColor.value as HexColor).toColor()),
                        onClick = {
                            annotatedText.getStringAnnotations("URL", it, it).firstOrNull()
                                ?.let { annotation ->
                                    viewModel.setText(annotation.item)
                                }
                            Unit
                        }
                    )
                }
            }
        }
    }
}

/**
 * Parses the receiver as HTML, appends its plain text, then re-applies each supported span as a
 * SpanStyle over the same range. The offsets line up because the builder starts empty and the text
 * is appended once, at index 0.
 */
fun String.convertHtmlToAnnotatedString(): AnnotatedString {
    return buildAnnotatedString {
        val spanned = HtmlParser.toSpannedHtml(this@convertHtmlToAnnotatedString)
        append(spanned.toString())
        // Requesting Any collects every span regardless of its type. The when below keeps the
        // supported kinds and skips all others.
        val spans = spanned.getSpans(0, spanned.length, Any::class.java)

        spans.forEach { span ->
            val spanStart = spanned.getSpanStart(span)
            val spanEnd = spanned.getSpanEnd(span)
            when (span) {
                is AbsoluteSizeSpan -> {
                    when {
                        // Only sizes given in dip are mapped, as sp with the same number, so 16
                        // dip becomes 16.sp. Sizes in pixels add no style.
                        span.dip -> {
                            this.addStyle(
                                style = SpanStyle(
                                    fontSize = span.size.sp
                                ),
                                start = spanStart,
                                end = spanEnd,
                            )
                        }
                    }
                }

                is BackgroundColorSpan -> {
                    // Android span colours are ARGB ints, wrapped directly in a Compose Color.
                    this.addStyle(
                        style = SpanStyle(
                            background = Color(span.backgroundColor)
                        ),
                        start = spanStart,
                        end = spanEnd,
                    )
                }

                is ForegroundColorSpan -> {
                    this.addStyle(
                        style = SpanStyle(
                            color = Color(span.foregroundColor)
                        ),
                        start = spanStart,
                        end = spanEnd,
                    )
                }

                is RelativeSizeSpan -> {
                    // The relative factor maps directly to em: 1.5f becomes 1.5.em, one and a half
                    // times the surrounding font size.
                    this.addStyle(
                        style = SpanStyle(
                            fontSize = span.sizeChange.em
                        ),
                        start = spanStart,
                        end = spanEnd,
                    )
                }

                is StrikethroughSpan -> {
                    this.addStyle(
                        style = SpanStyle(
                            textDecoration = TextDecoration.LineThrough
                        ),
                        start = spanStart,
                        end = spanEnd,
                    )
                }

                is StyleSpan -> {
                    // Only bold, italic and bold-italic are mapped. Other style values, such as
                    // NORMAL, add nothing.
                    when(span.style) {
                        Typeface.BOLD -> {
                            this.addStyle(
                                style = SpanStyle(
                                    fontWeight = FontWeight.Bold,
                                ),
                                start = spanStart,
                                end = spanEnd,
                            )
                        }

                        Typeface.ITALIC -> {
                            this.addStyle(
                                style = SpanStyle(
                                    fontStyle = FontStyle.Italic,
                                ),
                                start = spanStart,
                                end = spanEnd,
                            )
                        }

                        // Bold-italic sets both the weight and the style in a single SpanStyle.
                        Typeface.BOLD_ITALIC -> {
                            this.addStyle(
                                style = SpanStyle(
                                    fontWeight = FontWeight.Bold,
                                    fontStyle = FontStyle.Italic,
                                ),
                                start = spanStart,
                                end = spanEnd,
                            )
                        }
                    }
                }

                is SubscriptSpan -> {
                    // Subscript and superscript text also shrinks to 0.75em of the surrounding
                    // size while its baseline shifts.
                    this.addStyle(
                        style = SpanStyle(
                            fontSize = 0.75.em,
                            baselineShift = BaselineShift.Subscript,
                        ),
                        start = spanStart,
                        end = spanEnd,
                    )
                }

                is SuperscriptSpan -> {
                    this.addStyle(
                        style = SpanStyle(
                            fontSize = 0.75.em,
                            baselineShift = BaselineShift.Superscript,
                        ),
                        start = spanStart,
                        end = spanEnd,
                    )
                }

                is UnderlineSpan -> {
                    this.addStyle(
                        style = SpanStyle(
                            textDecoration = TextDecoration.Underline,
                        ),
                        start = spanStart,
                        end = spanEnd,
                    )
                }

                is URLSpan -> {
                    // Links get the shared link colour and an underline. The separate "URL"
                    // annotation below is what CalrerenTextBox checks to decide whether text is
                    // clickable.
                    this.addStyle(
                        style = SpanStyle(
                            color = HexColor.BLUE.toColor(),
                            textDecoration = TextDecoration.Underline,
                        ),
                        start = spanStart,
                        end = spanEnd,
                    )
                    // The annotation stores the link target, which the click handler in
                    // CalrerenTextBox reads back as annotation.item.
                    this.addStringAnnotation(
                        tag = "URL",
                        annotation = span.url,
                        start = spanStart,
                        end = spanEnd,
                    )
                }

                else -> {
                    /*NOOP*/
                }
            }
        }
    }
}
