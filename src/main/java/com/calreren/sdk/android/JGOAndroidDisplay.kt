/*
 * Reads and sets the window brightness of the activity held by an ActivityInteractor, exposes a dp
 * converter whose density can be overridden per scene, and offers static helpers for unit
 * conversion and system bar styling. Both brightness methods need mainActivity to be non-null and
 * throw otherwise. Each read of viewport builds a new DpConverter around a reference to
 * getScenePixelDensity rather than a fixed number.
 */
package com.calreren.sdk.android
import app.utils.ConversionUtilsKt
import app.util.HexColor
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.View
import app.bridge.ActivityInteractor
import app.bridge.AudioVolume
import com.calreren.sdk.ui.SystemBarTheme
import app.layout.DpConverter
import kotlin.math.roundToInt

class JGOAndroidDisplay(
    private val application: Application,
    private val activityHolder: ActivityInteractor,
) : AudioVolume {

    /**
     * When set, this replaces the device density for viewport conversions; null restores the
     * device density.
     */
    var customScenePixelDensity: Float? = null
    /**
     * On Android a negative value, such as BRIGHTNESS_OVERRIDE_NONE, means the window does not
     * override the system brightness.
     */
    override fun getBrightness(): Float = activityHolder.mainActivity!!.window.attributes.screenBrightness

    override fun setBrightness(value: Float) {
            activityHolder.mainActivity!!.window.apply {
                // The attributes must be assigned back, because the window applies a changed
                // LayoutParams only through setAttributes.
                val myLayoutParams = attributes
                myLayoutParams.screenBrightness = value
                attributes = myLayoutParams
            }
        }

    val viewport: DpConverter
        get() = DpConverter(::getScenePixelDensity)

    // Falls back to the device density when no scene density has been set.
    private fun getScenePixelDensity(): Float =
        customScenePixelDensity ?: application.resources.displayMetrics.density

    companion object {
        /**
         * The result is rounded to the nearest pixel; for example, 10 dp at density 2.625 gives
         * 26.25, which rounds to 26.
         */
        fun dpToPx(dp: Number, context: Context): Int =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                context.resources.displayMetrics,
            )
                .roundToInt()

        /**
         * No rounding is applied; for example, 42 px at density 2.625 gives 16.0 dp.
         */
        fun pxToDp(pixels: Number, context: Context): Float =
            pixels.toFloat() / context.resources.displayMetrics.density

        fun applySystemBarThemes(
            activity: Activity,
            statusBarTheme: SystemBarTheme,
            navigationBarTheme: SystemBarTheme,
        ) {
            // From API 23, LIGHT clears the light-status-bar flag so the icons are light, and DARK
            // sets it so they are dark; other visibility flags are kept.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val decor = activity.window.decorView
                decor.systemUiVisibility =
                    when (statusBarTheme) {
                        SystemBarTheme.LIGHT ->
                            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()

                        SystemBarTheme.DARK ->
                            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
            } else {
                activity.window.statusBarColor =
                    when (statusBarTheme) {
                        // An ARGB value of 0 is fully transparent, while DARK paints the bar
                        // half-transparent black.
                        SystemBarTheme.LIGHT -> 0
                        SystemBarTheme.DARK -> ConversionUtilsKt.toColorInt(HexColor.BLACK.withAlpha(0.5))
                    }
            }

            // Below API 27 a bar color is used in place of the light-navigation-bar flag, in the
            // same way as for the status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                val decor = activity.window.decorView
                decor.systemUiVisibility =
                    when (navigationBarTheme) {
                        SystemBarTheme.LIGHT ->
                            decor.systemUiVisibility and
                                View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()

                        SystemBarTheme.DARK ->
                            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    }
            } else {
                activity.window.navigationBarColor =
                    when (navigationBarTheme) {
                        SystemBarTheme.LIGHT -> 0
                        SystemBarTheme.DARK -> ConversionUtilsKt.toColorInt(HexColor.BLACK.withAlpha(0.5))
                    }
            }
        }
    }
}
