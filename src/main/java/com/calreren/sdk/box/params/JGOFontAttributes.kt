/*
 * Builds the five font attributes of a box (size, family, weight, style and variant) from its spec
 * through the shared NodeAttributeFactory, each with its own value type and default. The companion
 * object holds the value types and defaults, so the property initializers can use them.
 * getAttribute looks up one attribute by key. evaluate resolves all five in the given expression
 * context and combines them into a JGOFontParams.
 */
package com.calreren.sdk.box.params

import app.box.NodeAttributeFactory
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.network.models.JGOAbstractBoxModel
import com.calreren.sdk.parsers.JGOExpressionContext

class JGOFontAttributes(
    box: JGOBox,
    spec: JGOAbstractBoxModel,
) {
    val fontSize = NodeAttributeFactory.INSTANCE.createAttribute(
        box,
        spec.fontSize,
        JGONodeAttributeKey.FONT_SIZE,
        fontSizeType,
        fontSizeType.default()
    )

    val fontFamily = NodeAttributeFactory.INSTANCE.createAttribute(
        box,
        spec.fontFamily,
        JGONodeAttributeKey.FONT_FAMILY,
        JGONodeAttributeValueType.StringType,
        null
    )

    val fontWeight = NodeAttributeFactory.INSTANCE.createAttribute(
        box,
        spec.fontWeight,
        JGONodeAttributeKey.FONT_WEIGHT,
        fontWeightType,
        fontWeightType.default()
    )

    val fontStyle = NodeAttributeFactory.INSTANCE.createAttribute(
        box,
        spec.fontStyle,
        JGONodeAttributeKey.FONT_STYLE,
        fontStyleType,
        fontStyleType.default()
    )

    val fontVariant = NodeAttributeFactory.INSTANCE.createAttribute(
        box,
        spec.fontVariant,
        JGONodeAttributeKey.FONT_VARIANT,
        fontVariantType,
        fontVariantType.default()
    )

    /**
     * Any key other than the five font keys gives null.
     */
    fun getAttribute(key: JGONodeAttributeKey) = when (key) {
        JGONodeAttributeKey.FONT_FAMILY -> fontFamily
        JGONodeAttributeKey.FONT_SIZE -> fontSize
        JGONodeAttributeKey.FONT_STYLE -> fontStyle
        JGONodeAttributeKey.FONT_WEIGHT -> fontWeight
        JGONodeAttributeKey.FONT_VARIANT -> fontVariant
        else -> null
    }
    /**
     * The arguments are passed by position, so their order (family, weight, style, variant, size)
     * must match the JGOFontParams constructor.
     */
    fun evaluate(context: JGOExpressionContext) = JGOFontParams(
        fontFamily.evaluate(context),
        fontWeight.evaluate(context),
        fontStyle.evaluate(context),
        fontVariant.evaluate(context),
        fontSize.evaluate(context)
    )

    companion object {
        // An unsigned int type whose default is 12.
        private val fontSizeType = JGONodeAttributeValueType.UIntType.withDefault(12)
        // Each enum type is built from every constant of its enum, matched by the constant's key
        // property. The empty value is NORMAL, or NONE for the variant.
        private val fontWeightType = JGONodeAttributeValueType.EnumType(
            values = JGOFontParams.FontWeight.values(),
            key = { it.key },
            emptyValue = JGOFontParams.FontWeight.NORMAL
        )
        private val fontStyleType = JGONodeAttributeValueType.EnumType(
            values = JGOFontParams.FontStyle.values(),
            key = { it.key },
            emptyValue = JGOFontParams.FontStyle.NORMAL
        )

        private val fontVariantType = JGONodeAttributeValueType.EnumType(
            values = JGOFontParams.FontVariant.values(),
            key = { it.key },
            emptyValue = JGOFontParams.FontVariant.NONE
        )
    }
}
