package app.textfield

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import app.layout.DpConverter
import app.layout.GradientContainerView
import app.layout.GradientParameters
import app.utils.ConversionUtilsKt
import com.calreren.sdk.box.JGOGradientBox
import app.layout.GradientView as LinearGradientView

/**
 * View of a linear gradient box: its background runs from the start to the end colour in the
 * box's direction.
 */
class GradientBackgroundPresenter private constructor(view: View, viewport: DpConverter, box: GradientContainerView) :
    BaseBoxView<GradientContainerView, View>(box, view, view, viewport), LinearGradientView {

    constructor(context: Context, viewport: DpConverter, box: GradientContainerView) : this(View(context), viewport, box)

    override fun setGradient(gradient: GradientParameters) {
        val orientation = when (gradient.gradientAngle) {
            JGOGradientBox.Angle.GRADIENT_ANGLE_UP -> GradientDrawable.Orientation.BOTTOM_TOP
            JGOGradientBox.Angle.GRADIENT_ANGLE_LEFT -> GradientDrawable.Orientation.RIGHT_LEFT
            JGOGradientBox.Angle.GRADIENT_ANGLE_RIGHT -> GradientDrawable.Orientation.LEFT_RIGHT
            JGOGradientBox.Angle.GRADIENT_ANGLE_BOTTOMLEFT_TOPRIGHT -> GradientDrawable.Orientation.BL_TR
            JGOGradientBox.Angle.GRADIENT_ANGLE_BOTTOMRIGHT_TOP_LEFT -> GradientDrawable.Orientation.BR_TL
            JGOGradientBox.Angle.GRADIENT_ANGLE_TOPLEFT_BOTTOMRIGHT -> GradientDrawable.Orientation.TL_BR
            JGOGradientBox.Angle.GRADIENT_ANGLE_TOPRIGHT_BOTTOMLEFT -> GradientDrawable.Orientation.TR_BL
            else -> GradientDrawable.Orientation.TOP_BOTTOM
        }
        view.background = GradientDrawable(
            orientation,
            intArrayOf(ConversionUtilsKt.toColorInt(gradient.startColor), ConversionUtilsKt.toColorInt(gradient.endColor)),
        )
    }
}
