/*
 * Answers layout-measurement queries by forwarding each LayoutMeasurement member to one of two
 * measurers: a Compose-based text measurer when config.value is true, otherwise the view-based
 * TextBoxMeasurer. The choice is read again on every access, so flipping config switches the
 * backend for the next query without rebuilding anything. attachToActivity gives the view-based
 * measurer an edit text, a text view and the measured switch and progress-indicator sizes, all
 * built from the activity. TypefaceLoader lets the Compose measurer turn resource fonts into
 * platform typefaces.
 */
package com.calreren.sdk.android.ui

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.AppCompatEditText
import app.bridge.ActivityInteractor
import app.core.DpSize
import app.layout.DpConverter
import app.report.BooleanHolder
import androidx.compose.ui.unit.Density
import app.report.LayoutMeasurement
import app.report.TextBoxMeasurer
import app.state.TextBoxMeasurer as ComposeTextMeasurer
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.calreren.sdk.box.JGOTextBox
import com.calreren.sdk.box.params.JGOFontParams
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.ResourceFont
import androidx.core.content.res.ResourcesCompat

class JGOAndroidLayoutMeasurement(
    context: Context,
    activityInteractor: ActivityInteractor,
    densityConverter: DpConverter,
    val config: BooleanHolder
) : LayoutMeasurement {
    private val measurer = TextBoxMeasurer(activityInteractor, densityConverter)

    /**
     * Density(context) takes the display density and font scale from the context's resources;
     * because it is passed as a lambda, it is built only when the Compose measurer invokes it.
     */
    private val composeMeasurement = ComposeTextMeasurer(TypefaceLoader(context)) {
        Density(context)
    }


    override val maxWidth: Float
        get() = activeMeasurement.maxWidth

    override val isFixedWidth: Boolean
        get() = activeMeasurement.isFixedWidth

    override val switchSize: DpSize
        get() = activeMeasurement.switchSize

    override fun measureText(textParams: JGOTextBox.TextParams, width: Float) =
        activeMeasurement.measureText(textParams, width)

    override val loadingIndicatorSize: DpSize
        get() = activeMeasurement.loadingIndicatorSize

    override val isAutoSized: Boolean
        get() = activeMeasurement.isAutoSized

    override fun measureEditText(fontParams: JGOFontParams, width: Float) =
        activeMeasurement.measureEditText(fontParams, width)

    override val defaultPadding: Float
        get() = activeMeasurement.defaultPadding

    override val minSize: Float
        get() = activeMeasurement.minSize

    /**
     * Example: with config.value true, measureText and every other delegated member go to
     * composeMeasurement; with false, they go to measurer.
     */
    val activeMeasurement: LayoutMeasurement
        get() = if (config.value) composeMeasurement else measurer

    /**
     * Creates throwaway widgets against the activity and stores them, or sizes measured from them,
     * on the view-based measurer; the Compose path gets nothing from here.
     */
    fun attachToActivity(activity: JGOMainActivity) {
        measurer.editText = AppCompatEditText(activity).apply {
            layoutParams = ViewGroup.LayoutParams (
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Zero padding keeps the edit text's own default padding out of measurements made with
            // it.
            setPadding(0, 0, 0, 0)
        }
        measurer.textView = MaterialTextView(activity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        measurer.switchSize = SwitchCompat(activity)
            .apply {
                layoutParams = ViewGroup.LayoutParams (
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // UNSPECIFIED specs with size 0 let the switch take its natural size; the pixel
                // results are converted to dp through measurer.density.
                measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                )
            }
            .let {
                DpSize(
                    measurer.density.pxToDp(it.measuredWidth),
                    measurer.density.pxToDp(it.measuredHeight)
                )
            }
        // Uses the same measure-then-convert steps as the switch, giving the indicator's natural
        // size in dp.
        measurer.loadingIndicatorSize = CircularProgressIndicator(activity)
            .apply {
                layoutParams = ViewGroup.LayoutParams (
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                )
            }
            .let {
                DpSize(
                    measurer.density.pxToDp(it.measuredWidth),
                    measurer.density.pxToDp(it.measuredHeight)
                )
            }
    }

    /**
     * Turns a font description into a platform typeface. Only ResourceFont is supported; any other type
     * throws IllegalArgumentException.
     */
    private class TypefaceLoader(
        private val context: Context
    ) : Font.ResourceLoader {
        override fun load(font: Font): Any {
            return when (font) {
                is ResourceFont -> {
                    // API 26 and up read the font straight from Resources through FontHelper;
                    // older versions go through ResourcesCompat.
                    if (Build.VERSION.SDK_INT >= 26) {
                        FontHelper.loadFont(context, font.resId)
                    } else {
                        // The !! turns a null result from ResourcesCompat.getFont into a
                        // NullPointerException instead of returning null to the measurer.
                        ResourcesCompat.getFont(context, font.resId)!!
                    }
                }
                else -> throw IllegalArgumentException("Unknown font type: $font")
            }
        }
    }
    @RequiresApi(Build.VERSION_CODES.O)
    private object FontHelper {
        // Require at lest API 26 to load fonts from resources
        @RequiresApi(Build.VERSION_CODES.O)
        fun loadFont(context: Context, resourceId: Int): Typeface {
            return context.resources.getFont(resourceId)
        }
    }
}
