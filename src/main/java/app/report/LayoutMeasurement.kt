package app.report

import app.core.DpSize
import com.calreren.sdk.box.JGOTextBox
import com.calreren.sdk.box.params.JGOFontParams

/**
 * Measures text, edit text and the fixed controls in dp for the box layout. One implementation
 * measures with Android views, the other with Compose paragraphs.
 */
interface LayoutMeasurement {
    val isFixedWidth: Boolean
    val isAutoSized: Boolean
    val loadingIndicatorSize: DpSize
    val maxWidth: Float
    val minSize: Float
    val defaultPadding: Float
    val switchSize: DpSize

    fun measureText(textParams: JGOTextBox.TextParams, width: Float): DpSize

    fun measureEditText(fontParams: JGOFontParams, width: Float): DpSize
}
