/*
 * Adapts a FormEditText to the TextView2 contract, turning placeholder, validity, text, color,
 * font, enablement and input settings into calls on the wrapped edit text. setInputConfiguration
 * does the most work. It builds an input-type bit mask, installs character and length filters,
 * attaches or detaches a phone-number formatter and sets autofill hints. It then re-applies the
 * font saved by setFont, so setFont must have run at least once for the font to survive
 * reconfiguration. setBox requires a TextContainerView, which also becomes the edit text's
 * listener.
 */
package app.textfield

import android.graphics.Color
import android.os.Build
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.TextView
import app.box.PlaceholderDescription
import app.box.TextInputConfiguration
import app.layout.BoxNode
import app.layout.DpConverter
import app.layout.TextContainerView
import app.layout.TextView2
import app.report.TextBoxMeasurer
import app.util.HexColor
import app.utils.ConversionUtilsKt.toColorInt
import com.calreren.sdk.box.params.JGOFontParams
import com.calreren.sdk.box.params.JGOFormTextAttributes.Capitalization
import com.calreren.sdk.box.params.JGOFormTextAttributes.ContentType
import com.calreren.sdk.box.params.JGOFormTextAttributes.KeyboardType
import kotlin.jvm.internal.Ref

/**
 * A [TextView2] backed by a [FormEditText].
 *
 * @param T The type of [FormEditText] being wrapped by this class.
 */
abstract class BaseTextField<T : FormEditText>(
    editText: T,
    converter: DpConverter,
    parentView: TextContainerView
) : BaseBoxView<BoxNode, T>(
    parentView,
    editText,
    editText,
    converter,
),
    TextView2 {

    /**
     * Last font from setFont, kept so setInputConfiguration can re-apply it after changing the
     * input type and filters.
     */
    var mFontParams: JGOFontParams? = null

    /**
     * A null description clears the hint and uses the grey default color; a description without a
     * color also gets that default.
     */
    override fun setPlaceholder(placeholderStyle: PlaceholderDescription?) {
        val editText = view as T
        editText.hint = placeholderStyle?.text

        val color = placeholderStyle?.color?.let(::toColorInt)
            ?: Color.parseColor("#a9a9a9")
        editText.setHintTextColor(color)
    }

    override fun setInvalid(invalid: Boolean) {
        val editText = view as T

        /**
         * Change display based on validity
         */
        editText.setInvalid(invalid)
    }

    override fun setText(text: String) {
        val editText = view as T

        /**
         * Edit text resets cursor when updating text, so only set it when it differs.
         */
        if (text != editText.text.toString()) {
            editText.setText(text)
        }
    }

    override fun setInputConfiguration(configuration: TextInputConfiguration) {
        val editText = view as T
        // The mask lives in an IntRef because the same reference is handed to
        // CharFilterKeyListener, whose getInputType reads it on each call rather than a copied
        // value.
        val inputType = Ref.IntRef().apply {
            element = when (configuration.keyboardType) {
                KeyboardType.PHONE -> InputType.TYPE_CLASS_PHONE
                KeyboardType.NUMBER -> InputType.TYPE_CLASS_NUMBER
                // Decimal is the number class plus the decimal flag, e.g. TYPE_CLASS_NUMBER (0x2)
                // or TYPE_NUMBER_FLAG_DECIMAL (0x2000) gives 0x2002.
                KeyboardType.DECIMAL -> InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
                KeyboardType.EMAIL -> InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT
                // Only the default keyboard honours isMultiline; the other keyboard types ignore
                // it.
                KeyboardType.DEFAULT -> when {
                    editText.isMultiline -> InputType.TYPE_TEXT_FLAG_MULTI_LINE or
                        InputType.TYPE_CLASS_TEXT
                    else -> InputType.TYPE_CLASS_TEXT
                }
            }
            // CAPITALIZATION_ALL maps to word capitalization, not all-caps; any other
            // capitalization value adds no flag.
            if (configuration.capitalizationType == Capitalization.CAPITALIZATION_ALL) {
                element = element or InputType.TYPE_TEXT_FLAG_CAP_WORDS
            } else if (configuration.capitalizationType == Capitalization.CAPITALIZATION_FIRST) {
                element = element or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }

            // isPassword takes precedence, so CURRENT_PASSWORD adds the visible-password variation
            // only when isPassword is false. NUMBER gets the number password variation, and every
            // other keyboard type, DECIMAL and PHONE included, gets the text one.
            if (configuration.isPassword) {
                element = element or when (configuration.keyboardType) {
                    KeyboardType.NUMBER -> InputType.TYPE_NUMBER_VARIATION_PASSWORD
                    else -> InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
            } else if (configuration.contentType == ContentType.CURRENT_PASSWORD) {
                element = element or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }
        }

        // The selection is captured before inputType and filters are replaced and restored
        // afterwards, so reconfiguring keeps the cursor in place. The text is not changed in
        // between, so the indices stay in range.
        val selectionStart = editText.selectionStart
        val selectionEnd = editText.selectionEnd

        editText.inputType = inputType.element

        // Filters are rebuilt from empty on every call, so earlier filters, including a previous
        // length limit, are replaced rather than stacked.
        var filters = emptyArray<InputFilter>()
        if (configuration.allowedChars.isNotBlank()) {
            filters += CharFilterKeyListener(inputType, configuration.allowedChars.toCharArray())
        }
        val maxLength = configuration.maxLength
        // A null maxLength means no length limit.
        editText.filters = if (maxLength != null) filters + InputFilter.LengthFilter(maxLength) else filters
        editText.setSelection(selectionStart, selectionEnd)

        // phoneTextWatcher records the installed formatter, so repeated PHONE configurations add
        // it only once and any other content type can remove it.
        if (configuration.contentType == ContentType.PHONE) {
            if (editText.phoneTextWatcher == null) {
                // Formats typed digits using US phone number conventions.
                val watcher = PhoneNumberFormattingTextWatcher("US")
                editText.addTextChangedListener(watcher)
                editText.phoneTextWatcher = watcher
            }
        } else {
            val phoneNumber = editText.phoneTextWatcher
            if (phoneNumber != null) {
                editText.removeTextChangedListener(phoneNumber)
                editText.phoneTextWatcher = null
            }
        }

        // Autofill hints are set only from Android O on; earlier versions skip this step. NONE
        // passes an empty hint list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val autoFillHints = when (configuration.contentType) {
                ContentType.NONE -> emptyArray<String>()
                ContentType.USERNAME -> arrayOf(
                    View.AUTOFILL_HINT_USERNAME
                )
                ContentType.CURRENT_PASSWORD -> arrayOf(
                    View.AUTOFILL_HINT_PASSWORD
                )
                ContentType.PHONE -> arrayOf(
                    @Suppress("SpellCheckingInspection") "phoneNumber",
                    @Suppress("SpellCheckingInspection") "phone"
                )
                ContentType.POSTAL_CODE -> arrayOf(
                    View.AUTOFILL_HINT_POSTAL_CODE,
                )
                ContentType.NAME -> arrayOf(
                    @Suppress("SpellCheckingInspection") "personName",
                    @Suppress("SpellCheckingInspection") "name"
                )
                ContentType.GIVEN_NAME -> arrayOf(
                    @Suppress("SpellCheckingInspection") "personGivenName",
                    @Suppress("SpellCheckingInspection") "given-name",
                    @Suppress("SpellCheckingInspection") "cc-given-name"
                )
                ContentType.FAMILY_NAME -> arrayOf(
                    @Suppress("SpellCheckingInspection") "personFamilyName",
                    @Suppress("SpellCheckingInspection") "family-name",
                    @Suppress("SpellCheckingInspection") "cc-family-name"
                )
                ContentType.EMAIL -> arrayOf(
                    View.AUTOFILL_HINT_EMAIL_ADDRESS
                )
                ContentType.FULL_STREET_ADDRESS -> arrayOf(
                    View.AUTOFILL_HINT_POSTAL_ADDRESS
                )
                ContentType.STREET_ADDRESS_LINE_1 -> arrayOf(
                    @Suppress("SpellCheckingInspection") "streetAddress"
                )
                ContentType.STREET_ADDRESS_LINE_2 -> arrayOf(
                    @Suppress("SpellCheckingInspection") "extendedAddress"
                )
                ContentType.ADDRESS_LOCALITY -> arrayOf(
                    @Suppress("SpellCheckingInspection") "addressLocality"
                )
                ContentType.ADDRESS_REGION -> arrayOf(
                    @Suppress("SpellCheckingInspection") "addressRegion"
                )
                ContentType.COUNTRY -> arrayOf(
                    @Suppress("SpellCheckingInspection") "addressCountry"
                )
            }
            editText.setAutofillHints(*autoFillHints)
        }

        // Text format params may have been changed here, so re-apply them to the new editText
        mFontParams?.let { TextBoxMeasurer.Companion.applyFontStyle(view as TextView, it) }
    }

    /**
     * The cast throws ClassCastException unless box is a TextContainerView. After the base class
     * takes the box, the container is registered as the edit text's listener.
     */
    override fun setBox(box: BoxNode) {
        val textContainerView = box as TextContainerView
        super.setBox(textContainerView)
        (view as T).setListener(textContainerView)
    }

    override fun setTextColor(color: HexColor) {
        (view as T).setTextColor(toColorInt(color))
    }

    override fun setFont(font: JGOFontParams) {
        // Stored before applying, so a later setInputConfiguration re-applies the same font.
        mFontParams = font
        TextBoxMeasurer.Companion.applyFontStyle(view as TextView, font)
    }

    override fun setEnabled(enabled: Boolean) {
        (view as T).setEnabled(enabled)
    }
}
