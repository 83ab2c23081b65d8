package app.report

import app.core.DpSize
import com.calreren.sdk.box.JGOTextBox
import com.calreren.sdk.box.params.JGOFontParams

/**
 * Measures what the layout of boxes needs from the platform: text and font sizes, the natural
 * sizes of controls, and fixed paddings.
 */
interface LayoutMeasurement {
    val radius: Float

    val isSingleLine: Boolean

    val preferredSize: DpSize

    fun measureText(textParams: JGOTextBox.TextParams, width: Float): DpSize

    val fallbackSize: DpSize

    val isEnabled: Boolean

    fun measureFont(params: JGOFontParams, width: Float): DpSize

    val startPadding: Float

    val borderWidth: Float
}
