package com.belrelia.sdk.core.utils

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/** Writes amounts of one currency, with its symbol, in the device's language. */
class CurrencyFormat(val currency: Currency) {
    private val formatter: NumberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault()).apply {
        currency = this@CurrencyFormat.currency
    }

    fun format(amount: Number): String = formatter.format(amount.toDouble())

    val symbol: String get() = currency.getSymbol(Locale.getDefault())
}
