/*
 * Connects a text field box's attributes to its TextView2 by registering one handler per attribute
 * group on the binding scope. Enabled state, foreground color and current value are handed to
 * their own binding objects, while validity, input configuration, placeholder and font are derived
 * inline. Several keys share one handler where the view takes them as a single object, so a change
 * to any of the six input keys rebuilds the whole TextInputConfiguration.
 */
package com.calreren.sdk.ui

import app.box.PlaceholderDescription
import app.box.TextInputConfiguration
import app.core.TextFieldBox
import app.layout.TextView2
import app.util.HexColor
import com.calreren.sdk.box.params.JGOFormTextAttributes.Capitalization
import com.calreren.sdk.box.params.JGOFormTextAttributes.ContentType
import com.calreren.sdk.box.params.JGOFormTextAttributes.KeyboardType
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.parsers.JGOExpressionContext

internal object TextFieldBindings : (JGOViewBindings.BindingScope<TextFieldBox, TextView2>) -> Unit {

    override fun invoke(binder: JGOViewBindings.BindingScope<TextFieldBox, TextView2>) {
        // Enabled state, color and current value each delegate to a separate binding object called
        // with the same view and box.
        binder.on(JGONodeAttributeKey.FORMFIELDBOX_ENABLED) { bind, linkedBox -> TextFieldEnabledBinding(bind, linkedBox) }
        binder.on(JGONodeAttributeKey.BOX_FG_COLOR) { bind, linkedBox -> TextFieldColorBinding(bind, linkedBox) }
        binder.on(JGONodeAttributeKey.FORMFIELDBOX_CURRENTVALUE) { bind, linkedBox -> TextFieldValueBinding(bind, linkedBox) }
        // The view takes an invalid flag, so the box's valid value is negated: valid true clears
        // the invalid state.
        binder.on(
            JGONodeAttributeKey.FORMFIELDBOX_VALID,
        ) { bind, linkedBox -> bind.setInvalid(!linkedBox.validAttribute.value) }
        // Keyboard type is lowercased before matching, so "Email" and "EMAIL" both give EMAIL, and
        // a null or unknown value gives DEFAULT. Capitalization and content type match exactly, so
        // "First" falls to CAPITALIZATION_NONE and "CurrentPassword" to NONE. A null allowed-chars
        // value becomes an empty string, and a max length of -1 becomes null while 0 stays 0.
        binder.on(
            JGONodeAttributeKey.FORMFIELDBOX_TEXT_KEYBOARD,
            JGONodeAttributeKey.FORMFIELDBOX_TEXT_CAPITALIZATION,
            JGONodeAttributeKey.FORMFIELDBOX_TEXT_CONTENT_TYPE,
            JGONodeAttributeKey.FORMFIELDBOX_TEXT_ISPASSWORD,
            JGONodeAttributeKey.FORMFIELDBOX_VALIDATOR_ALLOWEDCHARS,
            JGONodeAttributeKey.BOX_MAXLENGTH,
        ) { bind, linkedBox ->
            bind.setInputConfiguration(
                TextInputConfiguration(
                    when (linkedBox.textAttributes.keyboardType.value?.lowercase()) {
                        "email" -> KeyboardType.EMAIL
                        "number" -> KeyboardType.NUMBER
                        "phone" -> KeyboardType.PHONE
                        "decimal" -> KeyboardType.DECIMAL
                        else -> KeyboardType.DEFAULT
                    },
                    when (linkedBox.textAttributes.capitalization.value) {
                        "first" -> Capitalization.CAPITALIZATION_FIRST
                        "all" -> Capitalization.CAPITALIZATION_ALL
                        else -> Capitalization.CAPITALIZATION_NONE
                    },
                    when (linkedBox.textAttributes.contentType.value) {
                        "currentPassword" -> ContentType.CURRENT_PASSWORD
                        "email" -> ContentType.EMAIL
                        "name" -> ContentType.NAME
                        "fullStreetAddress" -> ContentType.FULL_STREET_ADDRESS
                        "streetAddressLine1" -> ContentType.STREET_ADDRESS_LINE_1
                        "streetAddressLine2" -> ContentType.STREET_ADDRESS_LINE_2
                        "addressLocality" -> ContentType.ADDRESS_LOCALITY
                        "addressRegion" -> ContentType.ADDRESS_REGION
                        "postalCode" -> ContentType.POSTAL_CODE
                        "country" -> ContentType.COUNTRY
                        "username" -> ContentType.USERNAME
                        "givenName" -> ContentType.GIVEN_NAME
                        "familyName" -> ContentType.FAMILY_NAME
                        "phone" -> ContentType.PHONE
                        else -> ContentType.NONE
                    },
                    linkedBox.textAttributes.isPassword.value,
                    linkedBox.validationAttributes.allowedChars.value ?: "",
                    // A negative max length means no limit.
                    linkedBox.validationAttributes.maxLength.value
                        .toInt().takeIf { it >= 0 },
                ),
            )
        }
        // A null, empty or whitespace-only placeholder makes setPlaceholder receive null;
        // otherwise the text is paired with the parsed placeholder color, or a fixed hex color
        // when that color does not parse.
        binder.on(
            JGONodeAttributeKey.FORMFIELDBOX_TEXT_PLACEHOLDER,
            JGONodeAttributeKey.FORMFIELDBOX_TEXT_PLACEHOLDER_COLOR,
        ) { bind, linkedBox ->
            bind.setPlaceholder(
                linkedBox.textAttributes.placeholder.value
                    ?.takeIf(String::isNotBlank)
                    ?.let {
                        PlaceholderDescription(
                            it,
                            HexColor.parseOrNull(linkedBox.textAttributes.placeholderColor.value)
                                ?: HexColor("#a9a9a9"),
                        )
                    },
            )
        }
        // Any of the four font keys re-evaluates all font attributes together, using the empty
        // expression context.
        binder.on(
            JGONodeAttributeKey.FONT_FAMILY,
            JGONodeAttributeKey.FONT_SIZE,
            JGONodeAttributeKey.FONT_STYLE,
            JGONodeAttributeKey.FONT_WEIGHT,
        ) { bind, linkedBox ->
            bind.setFont(linkedBox.fontAttributes.evaluate(JGOExpressionContext.EMPTY))
        }
    }
}
