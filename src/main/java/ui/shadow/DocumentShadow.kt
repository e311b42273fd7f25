/*
 * Draws a soft rounded-rectangle drop shadow for a document view. The constructor converts fixed
 * dp sizes to pixels and paints a translucent black rounded rect into a bitmap that is padded on
 * every side so the blur has room to spread. initRenderScript has to run before drawShadow for the
 * blur to happen; drawShadow then blurs that bitmap in place once and afterwards just draws it.
 * releaseRenderScript frees the RenderScript objects.
 */
package ui.shadow

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import app.annotation.layout.dpToPxFloat
import com.pspdfkit.internal.views.document.DocumentView

class DocumentShadow(view: DocumentView) {
    private val view: View = view
    private val shadowWidth: Float
    private val shadowHeight: Float
    private val cornerRadius: Float

    val shadowPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    lateinit var blurredBitmap: Bitmap
    private var renderScript: RenderScript? = null
    private var blurScript: ScriptIntrinsicBlur? = null
    private val blurRadius: Float

    private var cachedBlur: Bitmap? = null

    init {
        val context = view.context
        val shadowOffset: Float = context.dpToPxFloat(4f)
        shadowWidth = context.dpToPxFloat(100f)
        shadowHeight = context.dpToPxFloat(48f)
        cornerRadius = context.dpToPxFloat(38F)
        // With both values converted at the same density this is 4/24 × 25, about 4.17 px, which
        // stays inside the blur intrinsic's allowed range of above 0 up to 25.
        blurRadius = shadowOffset / context.dpToPxFloat(24f) * 25f


        shadowPaint.style = Paint.Style.FILL
        // The SRC_IN filter turns every drawn pixel black, and alpha 102 of 255 gives about 40%
        // opacity.
        shadowPaint.colorFilter = PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
        shadowPaint.alpha = 102

        val shadowRect = RectF(0f, 0f, shadowWidth, shadowHeight)

        // create bitmap with padding
        renderShadowBitmap()
    }

    private fun renderShadowBitmap() {
        // The radius is truncated before doubling: for 4.17 the padding is 8 px, so at density 2
        // the 200 × 96 px shape gets a 208 × 104 px bitmap.
        val paddingX = 2 * blurRadius.toInt()
        val paddingY = 2 * blurRadius.toInt()

        val bw = (shadowWidth + paddingX).toInt()
        val bh = (shadowHeight + paddingY).toInt()
        blurredBitmap =  Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888)


        val canvas = Canvas(blurredBitmap)

        // The shape is inset by blurRadius on the top and left, so blurred edges have room to
        // spread before reaching the bitmap border.
        val blurSpace = RectF(
            blurRadius,
            blurRadius,
            shadowWidth + blurRadius,
            shadowHeight + blurRadius
        )

        // draw rounded rect to a padded bitmap
        canvas.drawRoundRect(
            blurSpace,
            cornerRadius,
            cornerRadius,
            shadowPaint
        )
    }

    fun initRenderScript() {
        renderScript = RenderScript.create(view.context)
        // U8_4 matches the four 8-bit channels of the ARGB_8888 bitmap being blurred.
        blurScript =
            ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
    }

    fun releaseRenderScript() {
        blurScript?.destroy()
        renderScript?.destroy()

    }

    /**
     * Blurs at most once, then draws the bitmap shifted left by blurRadius and up by half of
     * blurRadius from the given point.
     */
    fun drawShadow(canvas: Canvas, x: Float, y: Float) {
        // cachedBlur only marks that blurring has been done; the drawing below always uses
        // blurredBitmap.
        if (cachedBlur == null) {

            var outputBitmap: Bitmap? = blurredBitmap

            // A zero radius skips blurring and caches the sharp bitmap as is.
            if (blurRadius != 0f) {

                val renderScript = this.renderScript
                if (renderScript == null) {
                    // Without RenderScript nothing is cached, so blurring is retried on the next draw.
                    outputBitmap = null
                } else {
                    // outputBitmap refers to blurredBitmap, so copying the output allocation back
                    // replaces its pixels with the blurred version.
                    val tmpIn =
                        Allocation.createFromBitmap(renderScript, outputBitmap)
                    val tmpOut = Allocation.createTyped(renderScript, tmpIn.type)

                    // Set blur radius
                    blurScript?.setRadius(blurRadius)

                    // Perform the Renderscript
                    blurScript?.setInput(tmpIn)
                    blurScript?.forEach(tmpOut)

                    // Copy the final bitmap created by the out Allocation to the outBitmap
                    tmpOut.copyTo(outputBitmap)
                    tmpIn.destroy()
                    tmpOut.destroy()
                }
            }

            // Once non-null, this prevents the already blurred bitmap from being blurred again on
            // later draws.
            cachedBlur = outputBitmap
        }

        // offset by the padding around the shadow
        canvas.drawBitmap(
            blurredBitmap,
            x - blurRadius,
            y - blurRadius / 2f,
            null
        )
    }
}
