package app.textfield

import android.content.Context
import app.layout.AnnulusParameters
import app.layout.DpConverter
import app.layout.ListBox
import app.layout.ShapeBox
import views.AnnulusImageView

/**
 * View of an annulus box: the ring drawn by [AnnulusImageView].
 */
class AnnulusLayout private constructor(view: AnnulusImageView, viewport: DpConverter, box: ListBox) :
    BaseBoxView<ListBox, AnnulusImageView>(box, view, view, viewport), ShapeBox {

    constructor(context: Context, viewport: DpConverter, box: ListBox) :
        this(AnnulusImageView(context, viewport), viewport, box)

    override fun setAnnulus(p0: AnnulusParameters) {
        view.bind(p0)
    }
}
