package views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import app.layout.AnnulusParameters
import app.layout.DpConverter
import app.utils.ConversionUtilsKt
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Draws an annulus box: an arc of a ring from the start angle over the arc (degrees, clockwise
 * from three o'clock), of the given thickness and radius (dp), with optionally rounded ends.
 */
class AnnulusImageView(context: Context, private val viewport: DpConverter) : View(context) {
    private var params: AnnulusParameters? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val capPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val oval = RectF()

    fun bind(params: AnnulusParameters) {
        this.params = params
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val p = params ?: return
        val thickness = viewport.dpToPxFloat(p.thickness)
        val outer = if (p.radius > 0f) viewport.dpToPxFloat(p.radius) else min(width, height) / 2f
        val middle = outer - thickness / 2f
        if (middle <= 0f) return
        val cx = width / 2f
        val cy = height / 2f
        val color = ConversionUtilsKt.toColorInt(p.color)
        paint.color = color
        paint.strokeWidth = thickness
        paint.strokeCap = if (p.roundingStartCap && p.roundingEndCap) Paint.Cap.ROUND else Paint.Cap.BUTT
        oval.set(cx - middle, cy - middle, cx + middle, cy + middle)
        canvas.drawArc(oval, p.startAngle, p.arc, false, paint)
        // A single rounded end is drawn as a dot of the ring's thickness at that end.
        if (p.roundingStartCap != p.roundingEndCap) {
            capPaint.color = color
            val angle = Math.toRadians((if (p.roundingStartCap) p.startAngle else p.endAngle).toDouble())
            canvas.drawCircle(cx + middle * cos(angle).toFloat(), cy + middle * sin(angle).toFloat(), thickness / 2f, capPaint)
        }
    }
}
