package com.belrelia.sdk.core.utils

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/** Writes amounts of one currency, with its symbol, in the device's language. */
class CurrencyFormat(val currency: Currency) {
    private val formatter: NumberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault()).apply {
        currency = this@CurrencyFormat.currency
    }

    fun format(amount: Number?): String? = amount?.let { formatter.format(it.toDouble()) }

    val symbol: String get() = currency.getSymbol(Locale.getDefault())

    val currencySymbol: String get() = symbol

    val decimalSeparator: Char get() = java.text.DecimalFormatSymbols.getInstance(Locale.getDefault()).decimalSeparator

    /** True where the symbol is written before the amount. */
    val isSignOnStart: Boolean get() = formatter.format(1.0).trimStart().startsWith(symbol)

    /** The amount a text (with or without the symbol) gives, or null when it is none. */
    fun parse(text: String): Number? =
        text.replace(symbol, "")
            .replace(java.text.DecimalFormatSymbols.getInstance(Locale.getDefault()).groupingSeparator.toString(), "")
            .trim().replace(decimalSeparator, '.').toBigDecimalOrNull()
}
