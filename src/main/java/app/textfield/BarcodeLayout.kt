package app.textfield

import android.content.Context
import app.layout.BarcodeBox
import app.layout.BarcodeBoxContainer
import app.layout.DpConverter
import app.util.HexColor
import com.calreren.sdk.box.JGOBarcodeFormat

/**
 * View of a barcode box: format and text are rendered together, the colour tints the bars.
 */
class BarcodeLayout private constructor(view: BarcodeImageView, viewport: DpConverter, box: BarcodeBoxContainer) :
    BaseBoxView<BarcodeBoxContainer, BarcodeImageView>(box, view, view, viewport), BarcodeBox {

    constructor(context: Context, viewport: DpConverter, box: BarcodeBoxContainer) :
        this(BarcodeImageView(context), viewport, box)

    override fun setBarcode(p0: JGOBarcodeFormat, p1: String) {
        view.barcodeFormat = p0
        view.content = p1
        view.renderBarcode()
    }

    override fun setBarcodeColor(p0: HexColor) {
        view.setColor(p0)
    }
}
