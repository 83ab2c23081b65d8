package com.belrelia.sdk.ui.template

import android.app.AlertDialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.belrelia.sdk.ui.R
import java.util.Calendar

/** Picks a card's expiry: a month (1-12) and a year from this one on; starts on the given ones. */
class AXSMonthYearPickerDialog(
    private val context: Context,
    private val month: Int?,
    private val year: Int?,
    private val onPicked: (month: Int, year: Int) -> Unit
) {
    fun show() {
        val now = Calendar.getInstance()
        val thisYear = now.get(Calendar.YEAR)
        val monthPicker = NumberPicker(context).apply {
            minValue = 1; maxValue = 12
            value = month ?: (now.get(Calendar.MONTH) + 1)
        }
        val yearPicker = NumberPicker(context).apply {
            minValue = thisYear; maxValue = thisYear + YEARS_AHEAD
            value = (year ?: thisYear).coerceIn(minValue, maxValue)
        }
        val pickers = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(monthPicker)
            addView(yearPicker)
        }
        AlertDialog.Builder(context, R.style.Axs_Theme_Light_AlertDialog)
            .setView(pickers)
            .setPositiveButton(R.string.axs_app_ok) { _, _ -> onPicked(monthPicker.value, yearPicker.value) }
            .show()
    }

    companion object {
        private const val YEARS_AHEAD = 20
    }
}
