/*
 * Keeps a money amount in a text field shaped by a CurrencyFormat. setFormat saves the digits plus
 * decimal separator as allowed symbols, picks a region-specific configuration that installs input
 * filters and keyboard behaviour, and attaches a TextWatcher that keeps the currency sign in the
 * text. The watcher adds the sign when it is missing and empties the field when the result does
 * not parse. onSelectionChanged uses the saved symbols to keep a single caret over the numeric
 * part. Until setFormat is called, neither the caret rule nor the watcher is active.
 */
package com.belrelia.sdk.ui.base.utils.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.widget.EditText
import com.belrelia.sdk.core.managers.locale.LocalesRepository.RegionData
import com.belrelia.sdk.core.utils.CurrencyFormat
import com.belrelia.sdk.core.utils.clamp
import com.google.android.material.textfield.TextInputEditText
import kotlin.math.max

class CurrencyEditText: TextInputEditText {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Digits plus the decimal separator from the last setFormat call; null until then, which turns
     * off the caret rule.
     */
    private var symbols: CharArray? = null
    /**
     * Kept so the next setFormat call can remove it before adding a new watcher.
     */
    private var formatWatcher: TextWatcher? = null

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)

        symbols?.let { symbols ->
            if (selStart != selEnd) return

            val str = text.toString()

            // min is the first allowed symbol (0 if none) and max is just past the last (the text
            // length if none); with "$ 12.50" and symbols "0123456789.", min is 2 and max is 7.
            val min = max(str.indexOfAny(symbols), 0)
            val max = str.lastIndexOfAny(symbols, str.lastIndex).let {
                if (it < 0) length() else it + 1
            }

            // Any position that clamp changes is sent to max rather than to the nearer bound, so
            // the caret ends up after the number.
            val clamp = selStart.clamp(min, max).let { if (it == selStart) it else max }
            if (selStart != clamp) setSelection(clamp, clamp)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setFormat(format: CurrencyFormat, currentRegion: RegionData) {
        val currencySign = format.currencySymbol
        val allowedSymbols = "0123456789${format.decimalSeparator}".apply {
            this@CurrencyEditText.symbols = this.toCharArray()
        }

        // Sweden gets the SE configuration and every other region the default one; both receive
        // the same symbols and separator.
        val configurator = if (currentRegion == RegionData.SE) {
            ::SECurrencyInputConfiguration
        } else {
            ::DefaultCurrencyInputConfiguration
        }(this, format, allowedSymbols, format.decimalSeparator)
        configurator.setup()

        // Without this, repeated setFormat calls would stack watchers that still use older
        // formats.
        formatWatcher?.let {
            this.removeTextChangedListener(it)
        }

        formatWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) = Unit

            val isSignOnStart = format.isSignOnStart
            // active is cleared while setText runs, so the nested onTextChanged that setText fires
            // returns at once.
            var active = true
            var current = ""

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var cursor = s.toString()
                if (!active || cursor == current) return

                active = false

                var money = ""
                var showedSign = false

                // Text without the sign gets it added with a space on the format's side; with "$"
                // at the start, typing "5" gives "$ 5". The result is kept only if format.parse
                // accepts it, otherwise the field is emptied.
                if (!cursor.contains(currencySign)) {
                    showedSign = true
                    val value = cursor.run {
                        if (isSignOnStart) {
                            "$currencySign $this"
                        } else {
                            "$this $currencySign"
                        }
                    }
                    money = if (configurator.isCorrectCurrency(value)) value else ""
                } else {
                    money = if (configurator.isCorrectCurrency(cursor)) cursor else ""
                }
                if ((cursor.trim()) == currencySign) {
                    money = "";
                }

                if (cursor != money) {
                    setText(money)
                }

                // The caret goes just past the typed text: in "$ 5", indexOf("5") is 2, so it
                // lands at 3.
                if (showedSign && money.isNotEmpty()) {
                    setSelection(money.indexOf(cursor) + cursor.length)
                }
                active = true
            }
        }.also {
            this.addTextChangedListener(it)
        }
    }

    abstract class CurrencyInputConfiguration(
        val target: EditText,
        val format: CurrencyFormat,
        val allowedSymbols: String,
        private val decimalSeparator: Char
    ) {

        /**
         * Only the first inserted character is checked against the separator already in the field.
         */
        open val inputFilters = mutableListOf(InputFilter { source, _, _, _, _, _ ->
            val currentChar = source.firstOrNull()
            if (currentChar != null && currentChar == decimalSeparator && target.text.contains(decimalSeparator)) {
                ""
            } else source
        })

        fun isCorrectCurrency(str: String) = format.parse(str) != null

        open fun setup() {
            target.filters = inputFilters.toTypedArray()
        }
    }

    class DefaultCurrencyInputConfiguration(target: EditText, format: CurrencyFormat, allowedSymbols: String, decimalSeparator: Char) : CurrencyInputConfiguration(target, format, allowedSymbols, decimalSeparator) {
        override fun setup() {
            super.setup()
            target.keyListener = DigitsKeyListener.getInstance(allowedSymbols)
        }
    }

    class SECurrencyInputConfiguration(target: EditText, format: CurrencyFormat, allowedSymbols: String, decimalSeparator: Char) : CurrencyInputConfiguration(target, format, allowedSymbols, decimalSeparator) {
        /**
         * Placed at index 0 so it runs first; Android passes each filter's output to the next, so
         * a converted ',' still meets the duplicate-separator check.
         */
        override val inputFilters: MutableList<InputFilter> = super.inputFilters.apply {
            // A typed '.' becomes ',' unless '.' is itself an allowed symbol
            add(0, InputFilter { source, start, end, dest, dstart, dend ->
                if (source.length == 1 && allowedSymbols.contains(source[0])) {
                    source
                } else if (source.length == 1 && source[0] == '.') {
                    ","
                } else {
                    // Longer inserts, such as a paste, pass only when the whole text parses as an
                    // amount.
                    if (isCorrectCurrency(source.toString())) {
                        source
                    } else ""
                }
            })
        }

        override fun setup() {
            super.setup()
            target.inputType = InputType.TYPE_CLASS_PHONE
        }
    }
}
