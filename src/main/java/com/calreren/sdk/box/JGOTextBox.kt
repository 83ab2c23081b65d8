package com.calreren.sdk.box

import actions.NavigateBackAction
import app.box.AttributeValue
import app.box.ExpressionValue
import app.box.NodeAttributeFactory
import app.box.PositionSize
import com.calreren.sdk.actiondata.JGOADExternalUrl
import com.calreren.sdk.actiondata.JGOADReplaceRootScene
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.box.params.JGOFontAttributes
import com.calreren.sdk.box.params.JGOFontParams
import com.calreren.sdk.box.params.JGONodeAttribute
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.box.params.JGONodeAttributeValueType
import com.calreren.sdk.network.models.JGOTextBoxModel
import com.calreren.sdk.parsers.JGOExpressionContext
import app.util.HexColor
import app.layout.TextInputView
import app.box.SceneData
import app.layout.TextBoxView
import app.layout.ViewBinder
import java.util.Locale

class JGOTextBox(params: JGOBox.BoxParameters<JGOTextBoxModel>) : JGOBox(params), TextInputView {
    val fontAttributes = JGOFontAttributes(this, params.model)
    val text = createAttribute(
        params.model.text,
        JGONodeAttributeKey.TEXTBOX_TEXT,
        JGONodeAttributeValueType.StringType,
        ""
    )
    val textIndent = attributeOrDefault(
        params.model.textIndent,
        JGONodeAttributeKey.TEXTBOX_TEXT_INDENT,
        JGONodeAttributeValueType.UIntType
    )
    val textAlign = createAttribute(
        params.model.textAlign,
        JGONodeAttributeKey.TEXTBOX_TEXT_ALIGN,
        JGONodeAttributeValueType.StringType,
        null,
    )
    val textTransform = createAttribute(
        params.model.textTransform,
        JGONodeAttributeKey.TEXTBOX_TEXT_TRANSFORM,
        JGONodeAttributeValueType.StringType,
        null,
    )
    val textDecoration = createAttribute(
        params.model.textDecoration,
        JGONodeAttributeKey.TEXTBOX_TEXT_DECORATION,
        JGONodeAttributeValueType.StringType,
        null,
    )
    val maxLength = attributeOrDefault(
        params.model.maxLength,
        JGONodeAttributeKey.BOX_MAXLENGTH,
        JGONodeAttributeValueType.UIntType
    )
    val markupSupport = createAttribute(
        params.model.textMarkupSupport,
        JGONodeAttributeKey.TEXTBOX_MARKUP_SUPPORT,
        JGONodeAttributeValueType.BooleanType,
        false,
    )
    val lineHeight = attributeOrDefault(
        params.model.lineHeight,
        JGONodeAttributeKey.TEXTBOX_LINE_HEIGHT,
        lineHeightType,
    )
    val letterSpacing = attributeOrDefault(
        params.model.letterSpacing,
        JGONodeAttributeKey.TEXTBOX_LETTER_SPACING,
        JGONodeAttributeValueType.UDoubleType
    )

    enum class TextTransform {
        NONE, CAPITALIZE, UPPERCASE, LOWERCASE;

        // Matching is case-sensitive, and unknown values fall back to NONE; "Uppercase", for
        // example, gives NONE.
        companion object {
            fun fromString(value: String?): TextTransform = when {
                value.isNullOrEmpty() -> NONE
                value == "capitalize" -> CAPITALIZE
                value == "uppercase" -> UPPERCASE
                value == "lowercase" -> LOWERCASE
                else -> NONE
            }
        }
    }

    enum class TextAlign {
        LEFT, RIGHT, CENTER;

        /**
         * Matching is case-sensitive, and anything other than "right" or "center" gives LEFT.
         */
        companion object {
            fun fromString(value: String?): TextAlign = when {
                value.isNullOrEmpty() -> LEFT
                value == "right" -> RIGHT
                value == "center" -> CENTER
                else -> LEFT
            }
        }
    }

    enum class TextDecoration {
        NONE, UNDERLINE, OVERLINE, LINE_THROUGH;

        /**
         * Matching is case-sensitive, and unknown values fall back to NONE.
         */
        companion object {
            fun fromString(value: String?): TextDecoration = when {
                value.isNullOrEmpty() -> NONE
                value == "underline" -> UNDERLINE
                value == "overline" -> OVERLINE
                value == "line-through" -> LINE_THROUGH
                else -> NONE
            }
        }
    }

    data class TextParams(
        val text: String,
        val isHtml: Boolean,
        val font: JGOFontParams,
        val align: TextAlign,
        val decoration: TextDecoration,
        val letterSpacing: Double,
        val lineHeight: Double,
        val color: HexColor,
    )

    val textWidth = NodeAttributeFactory.INSTANCE.expressionAttribute(
        this,
        JGONodeAttributeKey.TEXTBOX_TEXT_WIDTH,
        JGONodeAttributeValueType.UFloatType,
        WidthProvider,
        JGONodeAttributeValueType.UFloatType.default(),
    )

    object WidthProvider : AttributeValue<Float> {
        override fun getType(): PositionSize = AttributeValue.AttributeValueTypes.defaultType(this)

        override fun resolve(box: JGOBox, attribute: JGONodeAttribute<Float>, context: JGOExpressionContext): Float? {
            // These providers are only attached to JGOTextBox instances; any other box makes this
            // cast throw.
            box as JGOTextBox
            // A hidden box is not measured and keeps the attribute's last stored value, which may
            // be null.
            return if (box.evaluateVisible(context)) {
                box.params.context.layoutMeasurement.measureText(
                    box.textParams(context),
                    resolveWidth(box, context)
                ).width
            } else {
                attribute.value as Float?
            }
        }

        // Walks up through auto-sized or full-width parents to find the width that limits the text.
        fun resolveWidth(box: JGOBox, context: JGOExpressionContext): Float {
            val parent = box.parent
            if (parent is JGOBox) {
                val type = parent.bounds.width.attribute?.type
                return when {
                    type == PositionSize.Auto.INSTANCE ||
                    type is PositionSize.Percent &&
                    type.percent == 100 -> resolveWidth(parent, context)
                    else -> parent.resolveWidth(context)
                }
            }
            return box.params.parent.resolveWidth(context)
        }
    }

    val textHeight = NodeAttributeFactory.INSTANCE.expressionAttribute(
        this,
        JGONodeAttributeKey.TEXTBOX_TEXT_HEIGHT,
        JGONodeAttributeValueType.UFloatType,
        HeightProvider,
        JGONodeAttributeValueType.UFloatType.default(),
    )

    /**
     * Measures at the box's measured width, so the height depends on that width being resolvable
     * in the same context.
     */
    object HeightProvider : AttributeValue<Float> {
        override fun getType(): PositionSize = AttributeValue.AttributeValueTypes.defaultType(this)

        override fun resolve(box: JGOBox, attribute: JGONodeAttribute<Float>, context: JGOExpressionContext): Float? {
            box as JGOTextBox
            return if (box.evaluateVisible(context)) {
                box.params.context.layoutMeasurement.measureText(
                    box.textParams(context),
                    box.bounds.width.evaluateInContext(context).toFloat()
                ).height
            } else {
                attribute.value as Float?
            }
        }
    }

    /**
     * A maxLength of 0 means no limit. The ellipsis is added beyond the limit: "Hello world" with
     * maxLength 5 gives "Hello..." (8 chars). Null text is returned as null.
     */
    fun getTruncatedText(context: JGOExpressionContext): String? {
        val maxLengthValue: Int = maxLength.evaluateInContext(context)
        var truncatedText: String? = this.text.evaluateInContext(context)
        if (truncatedText != null &&
            maxLengthValue > 0 &&
            maxLengthValue < truncatedText.length
        ) {
            truncatedText = truncatedText.substring(0, maxLengthValue) + "..."
        }
        return truncatedText
    }

    fun getTransformedText(context: JGOExpressionContext): String =
        getTruncatedText(context)?.let { text ->
            if (text.isEmpty()) {
                ""
            } else when (TextTransform.fromString(textTransform.evaluateInContext(context))) {
                TextTransform.NONE -> text
                // Capitalize the first letter of every space-separated word
                TextTransform.CAPITALIZE -> text.split(" ")
                    .joinToString(" ") { word ->
                        word.replaceFirstChar {
                            if (it.isLowerCase()) {
                                // Some characters, such as the digraph 'ǆ', have a titlecase form
                                // ('ǅ') that differs from their uppercase form ('Ǆ'). In that case
                                // the titlecase form is preferred.
                                val titleCase = it.titlecaseChar()
                                if (titleCase != it.uppercaseChar()) {
                                    titleCase.toString()
                                } else {
                                    // This single-character fallback uses the device locale,
                                    // unlike UPPERCASE and LOWERCASE below, which use Kotlin's
                                    // locale-invariant conversion.
                                    it.toString().uppercase(Locale.getDefault())
                                }
                            } else {
                                it.toString()
                            }
                        }
                    }
                TextTransform.UPPERCASE -> text.uppercase()
                TextTransform.LOWERCASE -> text.lowercase()
            }
        } ?: ""

    fun textParams(context: JGOExpressionContext): TextParams {
        val isHtml: Boolean = markupSupport.evaluateInContext(context)
        var text: String = getTransformedText(context)
        // This runs after truncation and transform, so a "\n" counts as one character toward
        // maxLength before it becomes "<br/>".
        if (isHtml) {
            text = text.replace("\n", "<br/>")
        }

        val font = fontAttributes.evaluate(context)
        val align = TextAlign.fromString(textAlign.evaluateInContext(context))
        val decoration = TextDecoration.fromString(
            textDecoration.evaluateInContext(context)
        )
        val letterSpacing: Double = this.letterSpacing.evaluateInContext(context)
        val lineHeight: Double = this.lineHeight.evaluateInContext(context)

        return TextParams(
            text = text,
            isHtml = isHtml,
            font = font,
            align = align,
            decoration = decoration,
            letterSpacing = letterSpacing,
            lineHeight = lineHeight,
            color = resolveFgColor(context) ?: HexColor.BLACK
        )
    }

    override fun bind(view: TextBoxView) = ViewBinder.BindingHelper.bind(this, view)

    override fun findAttribute(attrKey: JGONodeAttributeKey): JGONodeAttribute<*>? {
        return when (attrKey) {
            JGONodeAttributeKey.TEXTBOX_TEXT -> text
            JGONodeAttributeKey.BOX_MAXLENGTH -> maxLength
            JGONodeAttributeKey.TEXTBOX_MARKUP_SUPPORT -> markupSupport
            JGONodeAttributeKey.TEXTBOX_TEXT_WIDTH -> textWidth
            JGONodeAttributeKey.TEXTBOX_TEXT_HEIGHT -> textHeight
            JGONodeAttributeKey.TEXTBOX_TEXT_ALIGN -> textAlign
            JGONodeAttributeKey.TEXTBOX_TEXT_DECORATION -> textDecoration
            JGONodeAttributeKey.TEXTBOX_TEXT_INDENT -> textIndent
            JGONodeAttributeKey.TEXTBOX_TEXT_TRANSFORM -> textTransform
            JGONodeAttributeKey.TEXTBOX_LETTER_SPACING -> letterSpacing
            JGONodeAttributeKey.TEXTBOX_LINE_HEIGHT -> lineHeight
            else -> fontAttributes.getAttribute(attrKey) ?: super.findAttribute(attrKey)
        }
    }

    override fun findAttributeValueProvider(attrKey: JGONodeAttributeKey): ExpressionValue? {
        return when (attrKey) {
            // Expressions reading the text get the truncated value with its ellipsis, but without
            // the text transform applied.
            JGONodeAttributeKey.TEXTBOX_TEXT -> object : ExpressionValue {
                override fun evaluate(context: JGOExpressionContext): String? = getTruncatedText(context)
            }
            else -> super.findAttributeValueProvider(attrKey)
        }
    }

    /**
     * The incoming string is treated as a URL and turned into a navigation action rather than
     * stored as text.
     */
    override fun setText(url: String) {
        val action = JGOWebviewBox.parse(
            url = url,
            defaultScheme = params.context.touchHandler.propertyManager.activeProperty.scheme)
        when (action) {
            JGOWebviewBox.Action.Back -> params.context.animations.enqueueActionItem(
                NavigateBackAction(null, JGOCauseType.CT_BUTTON_PRESS)
            )
            is JGOWebviewBox.Action.Scene -> params.context.animations.enqueueActionItem(
                JGOADReplaceRootScene(
                    causeType = JGOCauseType.CT_WEBVIEW,
                    sceneData = SceneData(
                        action.sceneId,
                        action.contentId, null
                    ),
                    propertyName = action.smsKeyword,
                    pop = action.back
                )
            )
            is JGOWebviewBox.Action.Other -> {
                // A blank URL dispatches nothing.
                if (url.isNotBlank()) {
                    params.context.animations.enqueueActionItem(
                        JGOADExternalUrl(
                            box = this,
                            url = action.url,
                        )
                    )
                }
            }
            else -> {}
        }
    }
    companion object {
        val lineHeightType = JGONodeAttributeValueType.DoubleWithinRangeType(1.0, null, 120.0)
    }
}
