/*
 * Draws a white disc and then a blue wedge that starts at twelve o'clock and sweeps clockwise in
 * proportion to percent. Last, it clears an inner oval inset by the ring width, so only a ring
 * stays visible. Assigning percent calls invalidate, which redraws the dial.
 */
package com.syvodex.pilottraining.ui.quiz

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.util.dpToPx

/**
 * Draws a circular dial that fills clockwise from the top
 * to show a percentage.
 */
class PercentDialView : View {

    private val circleStrokeWidthPx: Float
    private val outerOvalPaint: Paint
    private val percentDialPaint: Paint
    private val innerOvalPaint: Paint

    init {
        // A software layer gives the view its own bitmap, so the CLEAR paint erases only this
        // view's pixels and leaves a transparent centre.
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        val displayMetrics = resources.displayMetrics
        // Ring thickness in pixels; the inner cleared oval is inset by this amount on every side.
        circleStrokeWidthPx = 28.dpToPx(displayMetrics).toFloat()

        outerOvalPaint = Paint().apply {
            color = Color.parseColor("#FFFFFF")
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        percentDialPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.primary_blue)
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        innerOvalPaint = Paint().apply {
            style = Paint.Style.FILL
            // CLEAR removes whatever lies under the shape instead of painting a colour over it.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            isAntiAlias = true
        }
    }

    var percent = 0
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The order matters here: disc, then wedge, then the cleared centre, so the hole cuts
        // through both.
        canvas.drawOval(0f, 0f, width.toFloat(), height.toFloat(), outerOvalPaint)
        canvas.drawArc(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            -90f,
            percentAsAngle(),
            true,
            percentDialPaint
        )
        canvas.drawOval(
            circleStrokeWidthPx,
            circleStrokeWidthPx,
            width - circleStrokeWidthPx,
            height - circleStrokeWidthPx,
            innerOvalPaint
        )
    }

    private fun percentAsAngle(): Float {
        // For example, percent 25 gives 0.25 × 360 = 90 degrees, a quarter of the circle starting
        // from the top.
        return  ((percent / 100f).times(360))
    }

}
