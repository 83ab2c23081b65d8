package app.textfield

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.layout.LoadingOverlayController

/**
 * The loading overlay over the scene: hidden, or a dimmed cover with a spinner and an optional
 * message, as the loading state says.
 */
class SplashView(context: Context) : FrameLayout(context) {
    private val message = TextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
    }

    init {
        setBackgroundColor(0x99000000.toInt())
        isClickable = true
        visibility = GONE
        addView(
            LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                addView(ProgressBar(context))
                addView(message)
            },
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER),
        )
    }

    fun setLoadingIndicator(state: LoadingOverlayController.OverlayState) {
        if (state is LoadingOverlayController.OverlayState.Overlay) {
            message.text = state.message.orEmpty()
            message.visibility = if (state.message.isNullOrEmpty()) GONE else VISIBLE
            visibility = VISIBLE
        } else {
            visibility = GONE
        }
    }
}
