/*
 * Maps each entry of an a_2 through m_2.G into an Android LocaleList, then either wraps that list
 * in a LocaleSpan, returned as Any, or sets it as a paint's text locales.
 */
package app.locale

import android.os.LocaleList
import android.text.style.LocaleSpan
import androidx.appcompat.widget.m_2
import androidx.compose.ui.text.intl.a_2
import app.paint.AndroidTextPaint

/** Helpers for bridging locale lists into Android's locale system. */
object LocaleHelper {
    fun createLocaleSpan(localeList: a_2): Any {
        val androidLocales = localeList.map { m_2.G(it) }.toTypedArray()
        return LocaleSpan(LocaleList(*androidLocales))
    }

    fun applyTextLocales(textPaint: AndroidTextPaint, localeList: a_2) {
        val androidLocales = localeList.map { m_2.G(it) }.toTypedArray()
        textPaint.setTextLocales(LocaleList(*androidLocales))
    }
}
