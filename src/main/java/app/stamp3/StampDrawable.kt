/*
 * Draws a vector stamp preview for a StampAnnotation that has a type or a title, either as a
 * scaled check-mark or cross shape or as a rounded box with fitted title and optional subtitle
 * text. The constructor fixes the stamp kind and the measurements taken from
 * ViewUtils.dpToPxFloat. onBoundsChange builds every path, paint and text rectangle for the
 * current bounds and then invalidates. draw only replays those cached objects. Until a bounds
 * change with positive size has run, all paths and paints are null, so draw paints nothing.
 */
package app.stamp3

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import app.annotation.layout.ColorUtils2
import app.annotation.layout.ViewUtils
import app.annotation.layout.findMaxFontSize
import app.instant.AssetLoadStateSource
import com.pspdfkit.annotations.StampAnnotation
import com.pspdfkit.annotations.stamps.PredefinedStampType

/**
 * Simple drawable to show stamp shape and text.
 */
class StampDrawable(context: Context, private val annotation: StampAnnotation) : Drawable() {
    private val cornerRadius: Float
    private val strokeWidth: Float
    private val horizontalPadding: Float
    private val verticalPadding: Float
    private val subtitlePadding: Float
    private val displayMetrics: DisplayMetrics
    private val maxSubtitleHeight: Float
    /**
     * Stamp category from the mapping in init; it selects the shape branch through
     * AssetLoadStateSource.resolveKind and the signature layout when it equals 3.
     */
    private val stampKind: Int

    /**
     * Cached drawing state, rebuilt by onBoundsChange and read by draw; the shape branches set
     * only the fill and stroke fields and leave the title and subtitle fields as they were.
     */
    private var fillPaint: Paint? = null
    private var fillPath: Path? = null
    private var strokePaint: Paint? = null
    private var strokePath: Path? = null
    private var titlePaint: Paint? = null
    private var subtitlePaint: Paint? = null
    private var titleRect: RectF? = null
    private var subtitleRect: RectF? = null
    /**
     * Public and preset to -1, which Drawable callers read as having no intrinsic size; nothing in
     * this class changes them.
     */
    @JvmField var intrinsicWidth = -1
    @JvmField var intrinsicHeight = -1

    init {
        // Stamps with neither a type nor a title are image stamps.
        if (annotation.stampType == null && annotation.title == null) {
            throw IllegalArgumentException("StampDrawable can't be used with image stamps.")
        }
        val predefinedType = PredefinedStampType.fromStampType(annotation.stampType)
        // 1: accepted, 2: rejected, 3: signature, 4: generic.
        stampKind = when {
            predefinedType == PredefinedStampType.ACCEPTED
                    && annotation.subtitle == null -> 1
            predefinedType == PredefinedStampType.REJECTED
                    && annotation.subtitle == null -> 2
            signatureStampTypes.contains(predefinedType) -> 3
            else -> 4
        }
        cornerRadius = ViewUtils.dpToPxFloat(context, 6f)
        strokeWidth = ViewUtils.dpToPxFloat(context, 1f)
        horizontalPadding = ViewUtils.dpToPxFloat(context, 6f)
        verticalPadding = ViewUtils.dpToPxFloat(context, 4f)
        subtitlePadding = ViewUtils.dpToPxFloat(context, 2f)
        displayMetrics = context.resources.displayMetrics
        maxSubtitleHeight = ViewUtils.dpToPxFloat(context, 26f)
    }

    /**
     * Installs a shape drawn on a 100x100 grid with y pointing up: it scales the shape to the
     * bounds, flips y, and pairs it with a translucent fill and an outline.
     */
    private fun setShapeAndColor(path: Path, color: Int) {
        fillPath = path
        // This is the same Path object as fillPath, so the one transform below moves both.
        strokePath = path
        val width = bounds.width()
        val height = bounds.height()
        val widthF = width.toFloat()
        val heightF = height.toFloat()
        val scaleX = widthF / 100f
        val scaleY = heightF / 100f
        // This local stroke width shadows the field and is the larger of the two scale factors;
        // the outline is drawn at twice it, so bounds of 200x100 give scales 2 and 1 and a 4px
        // stroke.
        val strokeWidth = scaleX.coerceAtLeast(scaleY)
        val matrix = Matrix()
        // The negative y scale plus a translate by the height flips the grid so y=0 lands on the
        // bottom edge; grid point (15.51, 50.08) in 200x100 bounds maps to (31.02, 49.92).
        matrix.setScale(scaleX, -scaleY)
        matrix.postTranslate(0f, heightF)
        fillPath?.transform(matrix)
        fillPaint = Paint().apply {
            style = Paint.Style.FILL
            this.color = ColorUtils2.withAlpha(color, 0.35f)
            isAntiAlias = true
            isDither = true
        }
        strokePaint = Paint().apply {
            style = Paint.Style.STROKE
            this.strokeWidth = strokeWidth * 2f
            this.color = color
            isAntiAlias = true
            isDither = true
        }
    }

    /**
     * Paints the fill, then the outline, then the title, then the subtitle, so text sits on top of
     * the shape; each step is skipped while its paint or geometry is null.
     */
    override fun draw(canvas: Canvas) {
        fillPath?.let { path -> fillPaint?.let { canvas.drawPath(path, it) } }
        strokePath?.let { path -> strokePaint?.let { canvas.drawPath(path, it) } }
        titlePaint?.let { paint ->
            titleRect?.let { rect ->
                val title = StampUtils.getStampTitle(annotation)
                // The baseline sits on the rect's bottom; onBoundsChange centred the rect on the
                // measured text bounds to place it.
                canvas.drawText(title, rect.left, rect.bottom, paint)
            }
        }
        subtitlePaint?.let { paint ->
            subtitleRect?.let { rect ->
                if (annotation.subtitle != null) {
                    val subtitle = annotation.subtitle
                    canvas.drawText(subtitle, rect.left, rect.bottom, paint)
                }
            }
        }
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun getIntrinsicHeight(): Int {
        return intrinsicHeight
    }

    override fun getIntrinsicWidth(): Int {
        return intrinsicWidth
    }

    /**
     * Lays out the whole stamp for the new size. Bounds with zero or negative width or height are
     * ignored and keep whatever was built before, and invalidateSelf runs only after a real
     * layout.
     */
    override fun onBoundsChange(bounds: Rect) {
        if (bounds.width() <= 0 || bounds.height() <= 0) return
        if (this.bounds.width() <= 0 || this.bounds.height() <= 0) return
        // Branches on the value AssetLoadStateSource.resolveKind gives for stampKind: 0 builds the
        // check mark, 1 builds the cross, and any other value builds the rounded box with text.
        when (AssetLoadStateSource.resolveKind(stampKind)) {
            0 -> {
                // Check mark on a 100x100 grid.
                val shapePath = Path()
                shapePath.moveTo(15.51f, 50.08f)
                shapePath.lineTo(5.5f, 43.47f)
                shapePath.lineTo(30.7f, 6.52f)
                shapePath.lineTo(60.07f, 45.67f)
                shapePath.lineTo(95.49f, 84.17f)
                shapePath.lineTo(78.69f, 93.38f)
                shapePath.lineTo(30.7f, 32.84f)
                shapePath.lineTo(21.1f, 56.53f)
                shapePath.close()
                setShapeAndColor(shapePath, -13281254)
            }
            1 -> {
                // Cross on a 100x100 grid.
                val shapePath = Path()
                shapePath.moveTo(6.5f, 20.01f)
                shapePath.lineTo(37.21f, 49.5f)
                shapePath.lineTo(6.5f, 80.21f)
                shapePath.lineTo(18.79f, 92.5f)
                shapePath.lineTo(49.5f, 61.79f)
                shapePath.lineTo(80.21f, 92.5f)
                shapePath.lineTo(92.5f, 80.21f)
                shapePath.lineTo(61.79f, 49.5f)
                shapePath.lineTo(92.5f, 20.01f)
                shapePath.lineTo(80.21f, 6.5f)
                shapePath.lineTo(49.5f, 37.21f)
                shapePath.lineTo(18.79f, 6.5f)
                shapePath.close()
                setShapeAndColor(shapePath, -8781810)
            }
            else -> {
                // Signature-type stamps (kind 3) get their paths from
                // StampUtils.createRoundRectPath and have their text shifted right by a fifth of
                // the width.
                val isSignature = stampKind == 3
                val color = StampUtils.getStampColor(annotation)
                val fillColor = ColorUtils2.withAlpha(color, 0.5f)
                fillPaint = Paint().apply {
                    style = Paint.Style.FILL
                    this.color = fillColor
                    isAntiAlias = true
                    isDither = true
                }
                // The border paint uses FILL style because the border comes from the shape of
                // strokePath, not from stroking it.
                strokePaint = Paint().apply {
                    style = Paint.Style.FILL
                    this.color = color
                    isAntiAlias = true
                    isDither = true
                }
                val rect = RectF(this.bounds)
                if (isSignature) {
                    fillPath =
                        StampUtils.createRoundRectPath(rect, cornerRadius + strokeWidth / 3, cornerRadius + strokeWidth / 3, 0f)
                    strokePath =
                        StampUtils.createRoundRectPath(rect, cornerRadius, cornerRadius, strokeWidth)
                } else {
                    // The fill radius is the border radius plus a third of the stroke width, so
                    // sizes of 6 and 1 give a radius of 6.33.
                    fillPath =
                        Path().apply {
                            addRoundRect(rect, cornerRadius + strokeWidth / 3, cornerRadius + strokeWidth / 3, Path.Direction.CW)
                            fillType = Path.FillType.EVEN_ODD
                        }
                    // With EVEN_ODD, the inner rounded rect added below cancels the outer one
                    // inside it, leaving a ring strokeWidth thick that strokePaint fills as the
                    // border.
                    strokePath =
                        Path().apply {
                            addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
                            fillType = Path.FillType.EVEN_ODD
                        }
                    val insetRect = RectF(rect)
                    insetRect.inset(strokeWidth, strokeWidth)
                    // The inner rect is added only when the inset leaves a positive size;
                    // otherwise the border path stays a solid rounded rect. Its radius is
                    // cornerRadius minus strokeWidth so the ring keeps an even thickness round the
                    // corners.
                    if (insetRect.width() > 0 && insetRect.height() > 0) {
                        strokePath!!.addRoundRect(
                            insetRect,
                            cornerRadius - strokeWidth,
                            cornerRadius - strokeWidth,
                            Path.Direction.CW,
                        )
                    }
                }
                // Both text areas start half a stroke inside the bounds.
                val insetAmount = strokeWidth / 2f
                rect.inset(insetAmount, insetAmount)

                val stamp = StampUtils.getStampColor(annotation)

                // Title and subtitle.
                val subtitle = annotation.subtitle
                val titleText = StampUtils.getStampTitle(annotation)
                titleRect = RectF(rect)
                // For example, a rect 200px wide moves the text's left edge in by 40px.
                if (isSignature) {
                    titleRect!!.left = titleRect!!.left + rect.width() / 5
                }
                subtitleRect = RectF(rect)
                if (isSignature) {
                    subtitleRect!!.left = subtitleRect!!.left + rect.width() / 5
                }
                // Splits the box: the subtitle band takes half the height capped at
                // maxSubtitleHeight, so a 100px high box with a 52px cap gives a 50px band, and
                // the title loses that band from its bottom.
                if (subtitle != null) {
                    val height = (rect.height() / 2).coerceAtMost(maxSubtitleHeight)
                    titleRect!!.bottom -= height
                    subtitleRect!!.top = subtitleRect!!.bottom - height
                    subtitleRect!!.inset(horizontalPadding, subtitlePadding)
                    // Compute subtitle text size.
                    subtitlePaint = Paint().apply {
                        typeface = boldTypeface
                        this.color = stamp
                        isAntiAlias = true
                        isDither = true
                    }
                    val minWidth = subtitleRect!!.width()
                    val maxHeight = subtitleRect!!.height() * 0.75f
                    // The limits are divided by density before findMaxFontSize and the result is
                    // multiplied back, so that call works in density-independent units; the
                    // subtitle may use 75% of its band height.
                    val textSize =
                        findMaxFontSize(
                            subtitle,
                            subtitlePaint!!,
                            minWidth / displayMetrics.density,
                            maxHeight / displayMetrics.density,
                            false,
                            false,
                        ) * displayMetrics.density
                    subtitlePaint!!.textSize = textSize
                    val bounds = Rect()
                    subtitlePaint!!.getTextBounds(subtitle, 0, subtitle.length, bounds)
                    // Center the text; insets are truncated to whole pixels.
                    subtitleRect!!.inset(
                        ((subtitleRect!!.width() - bounds.width()) / 2f).coerceAtLeast(0f).toInt().toFloat(),
                        ((subtitleRect!!.height() - bounds.height()) / 2f).coerceAtLeast(0f).toInt().toFloat(),
                    )
                }
                // The title padding is applied after the subtitle split, so it pads only the
                // title's own part of the box.
                titleRect!!.inset(horizontalPadding, verticalPadding)
                // Standard stamp types use the bold italic face, and all others use the plain bold
                // one.
                val useItalicFont = annotation.stampType != null && annotation.stampType.isStandard
                titlePaint =
                    Paint().apply {
                        typeface = if (useItalicFont) italicTypeface else boldTypeface
                        this.color = stamp
                        isAntiAlias = true
                        isDither = true
                    }
                val minWidth = titleRect!!.width()
                // The title text may fill two thirds of its padded height.
                val maxHeight = titleRect!!.height() * (2f / 3f)
                val textSize =
                    findMaxFontSize(
                        titleText,
                        titlePaint!!,
                        minWidth / displayMetrics.density,
                        maxHeight / displayMetrics.density,
                        false,
                        false,
                    ) * displayMetrics.density
                titlePaint!!.textSize = textSize
                // This runs after the title size is fitted: the bottom is then pinned just above
                // the centred subtitle text, and the centring below uses this new height.
                if (subtitle != null) {
                    titleRect!!.bottom = subtitleRect!!.top - verticalPadding
                }
                val bounds = Rect()
                titlePaint!!.getTextBounds(titleText, 0, titleText.length, bounds)
                titleRect!!.inset(
                    ((titleRect!!.width() - bounds.width()) / 2f).coerceAtLeast(0f).toInt().toFloat(),
                    ((titleRect!!.height() - bounds.height()) / 2f).coerceAtLeast(0f).toInt().toFloat(),
                )
            }
        }
        // Requests a redraw with the new paths and paints.
        invalidateSelf()
    }

    companion object {
        /**
         * The nullable element type lets contains take the result of fromStampType directly.
         */
        private val signatureStampTypes =
            HashSet<PredefinedStampType?>(
                listOf(
                    PredefinedStampType.INITIAL_HERE,
                    PredefinedStampType.SIGN_HERE,
                    PredefinedStampType.WITNESS,
                ),
            )

        /**
         * These faces are built once and shared by all instances; the italic one is also bold.
         */
        private val boldTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        private val italicTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC)
    }
}
