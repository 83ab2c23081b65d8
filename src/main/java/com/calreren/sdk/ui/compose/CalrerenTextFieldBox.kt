/*
 * Renders one form text input in Compose from the state remembered for the given
 * TextContainerView, and renders nothing while that state is not visible. The input configuration
 * picks the capitalization, keyboard type, password masking and autofill type used by a
 * BasicTextField. Each edit is filtered to the allowed characters, cut to the maximum length,
 * written into the shared text state and passed to viewModel.setHint. Autofilled values go to
 * setHint only. The decoration box draws a placeholder over blank text and an error icon while the
 * invalid state is set.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.calreren.sdk.R
import com.calreren.sdk.box.params.JGOFormTextAttributes
import app.layout.TextContainerView

/**
 * will render the text field and a placeholder if text string is blank
 */
@Composable
fun CalrerenTextFieldBox(viewModel: TextContainerView) {
    // The run block puts the remembered state's members, such as isVisible, text,
    // inputConfiguration, invalid, placeholder and enabled, in scope without qualification, so
    // every read below is against that single state object.
    rememberViewState(viewModel).run {
        if (isVisible) {
            Box(modifier = commonModifier()) {
                // The text color is also used for the cursor brush further down, so the cursor
                // always matches the typed text.
                val textColor = color.value.toColor()
                val textStyle = fontParams.value.toFontTextStyle().copy(color = textColor)
                // These values are read during composition, and the onValueChange lambda captures
                // them, so each edit uses the configuration from the latest composition.
                val allowedChars = inputConfiguration.value.allowedChars
                val maxLength = inputConfiguration.value.maxLength
                val focusManager = LocalFocusManager.current
                val textState = text
                val inputConfig = inputConfiguration.value

                // Because this when is used as an expression it must cover every constant, so any
                // new capitalization option needs a branch here. CAPITALIZATION_FIRST maps to
                // Sentences and CAPITALIZATION_ALL maps to Words.
                val keyboard = when (inputConfig.capitalizationType) {
                    JGOFormTextAttributes.Capitalization.CAPITALIZATION_NONE -> KeyboardCapitalization.None
                    JGOFormTextAttributes.Capitalization.CAPITALIZATION_FIRST -> KeyboardCapitalization.Sentences
                    JGOFormTextAttributes.Capitalization.CAPITALIZATION_ALL -> KeyboardCapitalization.Words
                }
                val keyboardType = when (inputConfig.keyboardType) {
                    JGOFormTextAttributes.KeyboardType.DEFAULT -> KeyboardType.Text
                    JGOFormTextAttributes.KeyboardType.PHONE -> KeyboardType.Phone
                    // NUMBER and DECIMAL share KeyboardType.Number, so no separate decimal
                    // keyboard is requested.
                    JGOFormTextAttributes.KeyboardType.NUMBER, JGOFormTextAttributes.KeyboardType.DECIMAL -> KeyboardType.Number
                    JGOFormTextAttributes.KeyboardType.EMAIL -> KeyboardType.Email
                }

                // Masking only changes what is drawn. The text state and the value given to
                // setHint keep the real characters.
                val visualTransformation: VisualTransformation = if (inputConfiguration.value.isPassword) {
                    PasswordVisualTransformation()
                } else {
                    VisualTransformation.None
                }

                // NONE yields null, which leaves the field without autofill. FULL_STREET_ADDRESS
                // and STREET_ADDRESS_LINE_1 both map to AddressStreet.
                val autofillType = when (inputConfiguration.value.contentType) {
                    JGOFormTextAttributes.ContentType.NONE -> null
                    JGOFormTextAttributes.ContentType.USERNAME -> AutofillType.Username
                    JGOFormTextAttributes.ContentType.CURRENT_PASSWORD -> AutofillType.Password
                    JGOFormTextAttributes.ContentType.PHONE -> AutofillType.PhoneNumber
                    JGOFormTextAttributes.ContentType.POSTAL_CODE -> AutofillType.PostalCode
                    JGOFormTextAttributes.ContentType.NAME -> AutofillType.PersonFullName
                    JGOFormTextAttributes.ContentType.GIVEN_NAME -> AutofillType.PersonFirstName
                    JGOFormTextAttributes.ContentType.FAMILY_NAME -> AutofillType.PersonLastName
                    JGOFormTextAttributes.ContentType.EMAIL -> AutofillType.EmailAddress
                    JGOFormTextAttributes.ContentType.FULL_STREET_ADDRESS -> AutofillType.AddressStreet
                    JGOFormTextAttributes.ContentType.STREET_ADDRESS_LINE_1 -> AutofillType.AddressStreet
                    JGOFormTextAttributes.ContentType.STREET_ADDRESS_LINE_2 -> AutofillType.AddressAuxiliaryDetails
                    JGOFormTextAttributes.ContentType.ADDRESS_LOCALITY -> AutofillType.AddressLocality
                    JGOFormTextAttributes.ContentType.ADDRESS_REGION -> AutofillType.AddressRegion
                    JGOFormTextAttributes.ContentType.COUNTRY -> AutofillType.AddressCountry
                }
                // When a type exists, that single type is registered and filled text is forwarded
                // to setHint. Otherwise the plain Modifier is used, so the field gets no autofill
                // hook.
                val autofillModifier = autofillType?.let { type ->
                    Modifier.autofill(
                        autofillTypes = listOf(type),
                        onFill = {
                            viewModel.setHint(it)
                        }
                    )
                } ?: Modifier

                // The field is single-line unless viewModel.isSelectable is true. In that case the
                // decoration box also aligns content to the top-start corner instead of centering
                // it vertically.
                BasicTextField(
                    value = textState.value,
                    onValueChange = {
                        // Keep only the allowed characters and cut the input to the maximum length
                        var inputValue = it
                        if (allowedChars.isNotBlank()) {
                            // A blank allowedChars skips filtering entirely. For example, with
                            // allowedChars "0123456789", the input "12a3" becomes "123".
                            inputValue = inputValue.filter { char -> allowedChars.contains(char) }
                        }
                        if (maxLength != null && inputValue.length > maxLength) {
                            // Truncation runs after filtering, so the limit counts only the kept
                            // characters. For example, with maxLength 3 and digits allowed,
                            // "1a234" becomes "1234" and then "123". A null maxLength means no
                            // limit.
                            inputValue = inputValue.substring(0, maxLength)
                        }
                        textState.value = inputValue
                        viewModel.setHint(inputValue)
                    },
                    modifier = autofillModifier,
                    enabled = enabled.value,
                    textStyle = textStyle,
                    keyboardOptions = KeyboardOptions(
                        capitalization = keyboard,
                        keyboardType = keyboardType,
                    ),
                    keyboardActions = KeyboardActions(onDone = {
                        focusManager.clearFocus()
                    }),  // On keyboard done clear focus from text field
                    singleLine = !viewModel.isSelectable,
                    visualTransformation = visualTransformation,
                    cursorBrush = SolidColor(textColor),
                    decorationBox = { innerTextField ->
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = if (viewModel.isSelectable) Alignment.TopStart else Alignment.CenterStart
                        ) {
                            // The 28dp end padding is added under the same condition that draws
                            // the icon at CenterEnd, so text does not run beneath it. A valid
                            // field uses the full width.
                            if (invalid.value) Box(
                                modifier = Modifier.padding(end = 28.dp)
                            ) { innerTextField() } else innerTextField()

                            // Render placeholder if text is blank
                            if (textState.value.isBlank()) placeholder.value?.let { placeholder ->
                                Text(
                                    text = placeholder.text,
                                    color = placeholder.color.toColor(),
                                    style = textStyle
                                )
                            }

                            // The icon is aligned to the end of the full-size box, inside the 28dp
                            // gap reserved above. Its tint is a fixed color that does not depend
                            // on the text color.
                            if (invalid.value) {
                                // Render an error icon
                                Icon(
                                    painter = painterResource(
                                        id = R.drawable.ic_baseline_error_outline_24
                                    ),
                                    contentDescription = "error",
                                    modifier = Modifier.align(Alignment.CenterEnd),
                                    tint = Color(0xFFFC2E39)
                                )
                            }
                        }
                    }
                )
            }
        }
    }
}
