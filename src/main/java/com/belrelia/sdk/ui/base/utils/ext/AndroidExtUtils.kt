package com.belrelia.sdk.ui.base.utils.ext

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.graphics.PorterDuff
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.LayoutRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun <T : View> T.makeVisible(): T = apply { visibility = View.VISIBLE }

fun <T : View> T.makeGone(): T = apply { visibility = View.GONE }

fun <T : View> T.makeVisibleOrGone(visible: Boolean): T = apply { visibility = if (visible) View.VISIBLE else View.GONE }

fun <T : View> T.makeVisibleOrInvisible(visible: Boolean): T = apply { visibility = if (visible) View.VISIBLE else View.INVISIBLE }

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

fun Activity.hideKeyboard() {
    (currentFocus ?: window.decorView).hideKeyboard()
}

fun TextView.setHtmlText(html: String?) {
    text = if (html == null) null else Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
}

fun Context.inflate(@LayoutRes layout: Int, parent: ViewGroup?, attachToRoot: Boolean = false): View =
    LayoutInflater.from(this).inflate(layout, parent, attachToRoot)

fun androidx.fragment.app.Fragment.inflate(@LayoutRes layout: Int, parent: ViewGroup?, attachToRoot: Boolean = false): View =
    requireContext().inflate(layout, parent, attachToRoot)

fun ViewGroup.enableLayoutTransition(transitionType: Int) {
    (layoutTransition ?: LayoutTransition().also { layoutTransition = it }).enableTransitionType(transitionType)
}

fun Context.getQuantityString(@PluralsRes id: Int, quantity: Int, vararg args: Any): String =
    resources.getQuantityString(id, quantity, *args)

fun EditText.clearText() { text?.clear() }

fun EditText.addOnTextChangedListener(listener: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) = listener(s?.toString() ?: "")
    })
}

/** Clicks on the compound drawables of the text view; each handler gets the view and the event. */
fun TextView.setOnCompoundDrawableClickListener(
    left: ((TextView, Drawable) -> Unit)? = null,
    right: ((TextView, Drawable) -> Unit)? = null
) {
    setOnTouchListener { v, event ->
        if (event.action != MotionEvent.ACTION_UP) return@setOnTouchListener false
        val drawables = compoundDrawables
        val leftDrawable = drawables[0]
        val rightDrawable = drawables[2]
        when {
            right != null && rightDrawable != null && event.x >= width - paddingRight - rightDrawable.bounds.width() -> {
                right(this, rightDrawable); true
            }
            left != null && leftDrawable != null && event.x <= paddingLeft + leftDrawable.bounds.width() -> {
                left(this, leftDrawable); true
            }
            else -> false
        }
    }
}

fun View.postDelayed(delayMillis: Long, action: () -> Unit) {
    postDelayed({ action() }, delayMillis)
}

fun View.postDelayed(delayMillis: Int, action: () -> Unit) = postDelayed(delayMillis.toLong(), action)

fun Context.launchInBrowser(uri: Uri) {
    startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

fun Context.launchEmail(uri: Uri) {
    startActivity(Intent(Intent.ACTION_SENDTO, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

fun Context.launchGeo(latitude: Double?, longitude: Double?, title: String?) {
    val query = if (latitude != null && longitude != null) "$latitude,$longitude" else Uri.encode(title ?: "")
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=$query")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

fun Activity.applyTheme(themeId: Int) {
    setTheme(themeId)
}

fun Context?.toast(@StringRes message: Int) {
    this?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
}

fun setSecure(fragment: Fragment, secure: Boolean) {
    val window = fragment.activity?.window ?: return
    if (secure) window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    else window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
}

fun getSecure(fragment: Fragment): Boolean =
    (fragment.activity?.window?.attributes?.flags ?: 0) and WindowManager.LayoutParams.FLAG_SECURE != 0

fun Activity.setScreenBrightness(brightness: Float) {
    window.attributes = window.attributes.apply { screenBrightness = brightness }
}

fun Activity.getScreenBrightness(): Float = window.attributes.screenBrightness

fun TextView.setDrawableTint(color: Int) {
    compoundDrawablesRelative.forEach { it?.mutate()?.setColorFilter(color, PorterDuff.Mode.SRC_IN) }
}

fun TextView.marquee() {
    ellipsize = TextUtils.TruncateAt.MARQUEE
    marqueeRepeatLimit = -1
    setSingleLine(true)
    isSelected = true
}

/** Measures the view with its width fixed and its height unbounded. */
fun View.makeMeasureSpec() {
    measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
}

fun View.doOnLayoutWithHeight(height: Int) {
    if (layoutParams.height != height) {
        layoutParams = layoutParams.apply { this.height = height }
    }
}

val Context.hasInternetConnection: Boolean
    get() {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

fun Context.getThemePixelSize(@AttrRes attr: Int): Int {
    val value = TypedValue()
    if (!theme.resolveAttribute(attr, value, true)) return 0
    return TypedValue.complexToDimensionPixelSize(value.data, resources.displayMetrics)
}

/** Position of [child] (any descendant) inside this group, written into [position]. */
fun ViewGroup.getChildPosition(child: View, position: Point) {
    var x = 0
    var y = 0
    var view: View? = child
    while (view != null && view !== this) {
        x += view.left
        y += view.top
        view = view.parent as? View
        if (view != null && view !== this) {
            x -= view.scrollX
            y -= view.scrollY
        }
    }
    position.set(x, y)
}

fun View.asViewGroup(): ViewGroup = this as ViewGroup

fun View.asTextView(): TextView = this as TextView
