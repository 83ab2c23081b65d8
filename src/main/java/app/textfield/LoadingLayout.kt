package app.textfield

import android.content.Context
import app.layout.BoxContainer
import app.layout.ColorableBox
import app.layout.DpConverter
import app.util.HexColor
import app.utils.ConversionUtilsKt
import com.google.android.material.progressindicator.CircularProgressIndicator

/**
 * View of a loading box: a spinning indicator in the box's colour.
 */
class LoadingLayout private constructor(view: CircularProgressIndicator, viewport: DpConverter, box: BoxContainer) :
    BaseBoxView<BoxContainer, CircularProgressIndicator>(box, view, view, viewport), ColorableBox {

    constructor(context: Context, viewport: DpConverter, box: BoxContainer) :
        this(CircularProgressIndicator(context).apply { isIndeterminate = true }, viewport, box)

    override fun setColor(p0: HexColor) {
        view.setIndicatorColor(ConversionUtilsKt.toColorInt(p0))
    }
}
