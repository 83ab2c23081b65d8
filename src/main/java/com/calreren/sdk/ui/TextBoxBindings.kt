/*
 * Wires text box attributes to a text view through two handlers: the foreground color key updates
 * only the text color, while any font, text content, markup, length, transform, spacing, alignment
 * or decoration key rebuilds the full text parameters.
 */
package com.calreren.sdk.ui

import app.layout.TextBoxView
import com.calreren.sdk.box.JGOTextBox
import com.calreren.sdk.box.params.JGONodeAttributeKey

internal val TextBoxBindings: JGOViewBindings.BindingScope<JGOTextBox, TextBoxView>.() -> Unit = {
    on(JGONodeAttributeKey.BOX_FG_COLOR) {
        TextBoxColorBinding(this, it)
    }

    on(
        JGONodeAttributeKey.FONT_FAMILY,
        JGONodeAttributeKey.FONT_SIZE,
        JGONodeAttributeKey.FONT_STYLE,
        JGONodeAttributeKey.FONT_WEIGHT,
        JGONodeAttributeKey.FONT_VARIANT,
        JGONodeAttributeKey.TEXTBOX_TEXT,
        JGONodeAttributeKey.TEXTBOX_MARKUP_SUPPORT,
        JGONodeAttributeKey.BOX_MAXLENGTH,
        JGONodeAttributeKey.TEXTBOX_TEXT_TRANSFORM,
        JGONodeAttributeKey.TEXTBOX_LETTER_SPACING,
        JGONodeAttributeKey.TEXTBOX_LINE_HEIGHT,
        JGONodeAttributeKey.TEXTBOX_TEXT_ALIGN,
        JGONodeAttributeKey.TEXTBOX_TEXT_DECORATION,
    ) {
        // One rebuild covers all thirteen keys.
        TextBoxFontBinding(this, it)
    }
}
