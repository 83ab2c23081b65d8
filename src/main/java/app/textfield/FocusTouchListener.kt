package app.textfield

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Touch listener that forces the soft keyboard to show for a [FormEditText] when no input method
 * is active.
 */
class FocusTouchListener(val view: FormEditText) : View.OnTouchListener {
    /**
     * Always returns false, so the touch is not consumed and normal handling such as focus and
     * cursor placement still runs.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (view.interactive) {
            val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (!imm.isActive) {
                // Without an active input method, re-request focus and force the keyboard to show.
                view.clearFocus()
                view.requestFocus()
                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
                imm.toggleSoftInput(
                    InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_IMPLICIT_ONLY
                )
            }

            // Cleared after the first handled touch, so later touches skip the keyboard forcing
            // until interactive is set again.
            view.interactive = false
        }
        return false
    }
}
