/*
 * Hides the soft keyboard using the focused view's window token. When the activity has no focused
 * view, nothing happens. Any exception from the input method service goes to reportError and is
 * not rethrown.
 */
package app.report

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.interop.reportError

fun hideKeyboard(activity: Activity) {
    activity.currentFocus?.let { hideSoftInput(it) }
}

fun hideSoftInput(focus: View) {
    try {
        val im =
            focus.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        im.hideSoftInputFromWindow(focus.windowToken, 0)
    } catch (e: Exception) {
        reportError(e)
    }
}
