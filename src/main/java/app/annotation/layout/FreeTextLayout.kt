package app.annotation.layout

import android.graphics.PointF
import android.graphics.RectF
import android.os.Build
import android.text.DynamicLayout
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import app.core.SdkSingletons
import app.font.SystemFontManager
import app.geometry.points.LineSpacing
import com.pspdfkit.annotations.FreeTextAnnotation
import com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry
import com.pspdfkit.annotations.configuration.AnnotationTextResizingConfiguration
import com.pspdfkit.annotations.configuration.FreeTextAnnotationConfiguration
import com.pspdfkit.ui.fonts.Font
import com.pspdfkit.utils.EdgeInsets
import com.pspdfkit.utils.FreeTextAnnotationUtils
import com.pspdfkit.utils.Size
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Measures, sizes and positions FREE_TEXT and FREE_TEXT_CALLOUT annotations:
 * calculates the rect from resizing modes, applies them, and keeps the leader-line
 * (callout) geometry attached to the textbox.
 */
object FreeTextLayout {

    /**
     * Applies resizing based on the annotation configuration. Callouts always scale in both
     * directions and afterwards get their callout line re-attached to the text box.
     */
    @JvmStatic
    fun applyResizing(
        annotation: FreeTextAnnotation,
        annotationConfigurationRegistry: AnnotationConfigurationRegistry,
        pageSize: Size,
        paint: TextPaint?,
    ) {
        // A missing configuration leaves both modes FIXED unless the annotation is a callout.
        val textConfiguration: AnnotationTextResizingConfiguration? = annotationConfigurationRegistry.get(
            annotation.type,
            FreeTextAnnotationConfiguration::class.java
        )
        // Determine the resizing modes: callouts always scale, otherwise the configuration decides.
        var widthScaleMode = FreeTextAnnotationUtils.ScaleMode.FIXED
        var heightScaleMode = FreeTextAnnotationUtils.ScaleMode.FIXED
        if (annotation.intent == FreeTextAnnotation.FreeTextAnnotationIntent.FREE_TEXT_CALLOUT) {
            widthScaleMode = FreeTextAnnotationUtils.ScaleMode.SCALE
            heightScaleMode = FreeTextAnnotationUtils.ScaleMode.SCALE
        } else if (textConfiguration != null) {
            if (textConfiguration.isHorizontalResizingEnabled) {
                widthScaleMode = FreeTextAnnotationUtils.ScaleMode.SCALE
            }
            if (textConfiguration.isVerticalResizingEnabled) {
                heightScaleMode = FreeTextAnnotationUtils.ScaleMode.SCALE
            }
        }
        // The box must be resized first, because updateCallout reads the annotation's bounding box
        // and insets.
        applyScaleModes(annotation, pageSize, widthScaleMode, heightScaleMode, paint)
        // Handles callout position.
        if (annotation.intent == FreeTextAnnotation.FreeTextAnnotationIntent.FREE_TEXT_CALLOUT) {
            updateCallout(annotation, annotation.internal.pageRotation)
        }
    }

    /**
     * Resizes the annotation to fit its text under the given width and height modes, keeping the
     * result within the page size. Callouts get their bounding box set directly; other annotations
     * go through their content size first.
     */
    @JvmStatic
    fun applyScaleModes(
        annotation: FreeTextAnnotation,
        pageSize: Size,
        widthScaleMode: FreeTextAnnotationUtils.ScaleMode,
        heightScaleMode: FreeTextAnnotationUtils.ScaleMode,
        paint: TextPaint?,
    ) {
        if (widthScaleMode == FreeTextAnnotationUtils.ScaleMode.FIXED &&
            heightScaleMode == FreeTextAnnotationUtils.ScaleMode.FIXED
        ) {
            // Both modes FIXED leaves the bounds untouched. applyResizing still re-attaches a
            // callout afterwards.
            return // Early exit since nothing needs to be done.
        }
        // Get the annotation's current text inset.
        val annotationTextInset = InsetsRotator.rotateInsets(
            annotation.textInsets,
            annotation.internal.pageRotation,
            -annotation.rotation
        )
        // Captured before any update, because later steps anchor the new box at the original
        // position.
        val annotationBoundingBox = annotation.boundingBox
        val borderWidth = annotation.borderWidth
        // Padding has a floor of 1.5 for borderless boxes; for example, border 4 gives 6. This
        // must match the formula in measureTextSize, or the width subtracted here won't equal what
        // is added back.
        val padding = max(borderWidth, 1f) * 1.5f

        // Estimate the page size to constrain the maximum text width.
        val estimatedPageWidth: Float =
            if (annotation.rotation == 90 || annotation.rotation == 270) pageSize.height else pageSize.width

        val maximumTextWidth: Float
        if (widthScaleMode == FreeTextAnnotationUtils.ScaleMode.FIXED) {
            // Use the fixed width of the existing annotation.
            maximumTextWidth = (
                annotationBoundingBox.width() -
                    annotationTextInset.left - annotationTextInset.right -
                    2 * padding - 2 * borderWidth
                )
        } else {
            // The user can resize the annotation horizontally.
            // Use maximum available page space minus paddings for the width of the text.
            maximumTextWidth = (
                estimatedPageWidth -
                    annotationTextInset.left - annotationTextInset.right -
                    2 * padding - 2 * borderWidth
                )
        }
        // Calculate text size, based on max width for the text.
        val textSize = measureTextSize(annotation, maximumTextWidth, paint)

        // New size is max(calculated size, current size).
        var textBoxWidth = textSize.width
        var textBoxHeight = textSize.height
        // Handle widths and heights.
        when (widthScaleMode) {
            FreeTextAnnotationUtils.ScaleMode.FIXED -> textBoxWidth = annotationBoundingBox.width()
            FreeTextAnnotationUtils.ScaleMode.SCALE -> textBoxWidth = max(
                textBoxWidth,
                abs(
                    annotationBoundingBox.width()
                )
            )
            else -> {}
        }
        // Never grow beyond the page width.
        textBoxWidth = min(pageSize.width, textBoxWidth)

        when (heightScaleMode) {
            FreeTextAnnotationUtils.ScaleMode.FIXED -> textBoxHeight = annotationBoundingBox.height()
            // Bounding boxes here use up coordinates, where top is greater than bottom, so
            // height() is negative. The abs compares magnitudes, and SCALE never shrinks the box
            // below its current size.
            FreeTextAnnotationUtils.ScaleMode.SCALE -> textBoxHeight = max(
                textBoxHeight,
                abs(
                    annotationBoundingBox.height()
                )
            )
            else -> {}
        }
        // Never grow beyond the page height.
        textBoxHeight = min(pageSize.height, textBoxHeight)

        // Update the size of the annotation.
        if (annotation.intent == FreeTextAnnotation.FreeTextAnnotationIntent.FREE_TEXT_CALLOUT) {
            // FreeTextCallout has a completely different bounding box.
            val newBoundingBox =
                computeBoundingBox(textBoxWidth, textBoxHeight, annotationBoundingBox, pageSize)
            // Update the annotation's bounding box.
            annotation.boundingBox = newBoundingBox
        } else {
            // Update the annotation's content size. We later use the bounds of this
            // to calculate the bounding box.
            annotation.internal.setContentSize(RectF(0f, textBoxHeight, textBoxWidth, 0f), false)
            // Calculate the correct bounding box (note: only bounding box and not
            // rect!).
            annotation.adjustBoundsForRotation()
            // Width and height come from the box that adjustBoundsForRotation just derived, but
            // the anchor is the box captured before any update. The new size is placed at the old
            // position.
            val boundingBox = computeBoundingBox(
                annotation.boundingBox.width(), annotation.boundingBox.height(), annotationBoundingBox, pageSize
            )
            // For example, left -10 gives a shift of 10, and both edges move right by 10.
            if (boundingBox.left < 0) {
                // Shift the rect to the right by the same amount we went off to the
                // left.
                val shift = -boundingBox.left
                boundingBox.left += shift
                boundingBox.right += shift
            }
            // Update the bounding box.
            annotation.boundingBox = boundingBox
        }
    }

    /**
     * computeBoundingBox is a helper function which returns a new rectangle which can be used as
     * the bounding box for the new resizing mode while taking into account the current bounding
     * box and any bounding box restrictions.
     * By default it will grow the size of the rectangle downwards and to the right.
     */
    @JvmStatic
    fun computeBoundingBox(w: Float, h: Float, annotationBoundingBox: RectF, pageSize: Size): RectF {
        val newBoundingBox = RectF(
            annotationBoundingBox.left,
            annotationBoundingBox.top,
            annotationBoundingBox.left + w,
            annotationBoundingBox.top + h
        )
        // If we would extend beyond the page bounds, move the annotation up and/or left.
        if (newBoundingBox.right > pageSize.width) {
            // On right overflow the current right edge is kept and the box extends leftwards, so
            // left can become negative. The non-callout path in applyScaleModes shifts that back.
            newBoundingBox.right = annotationBoundingBox.right
            newBoundingBox.left = annotationBoundingBox.right - w
        }
        // If the box would reach below the page's bottom edge at y = 0, it is pinned there
        // instead. For example, top 30 and h 50 give top 50 and bottom 0. Otherwise it hangs down
        // from the current top.
        if (annotationBoundingBox.top - abs(h) < 0) {
            newBoundingBox.top = abs(h)
            newBoundingBox.bottom = 0f
        } else {
            newBoundingBox.top = annotationBoundingBox.top
            newBoundingBox.bottom = annotationBoundingBox.top - abs(h)
        }
        return newBoundingBox
    }

    /**
     * measureTextSize lays out the annotation's text for the given maximum text width.
     * If no paint is supplied, one is built from the annotation's font and text size.
     * The returned size will include insets, padding and border.
     */
    @JvmStatic
    fun measureTextSize(annotation: FreeTextAnnotation, maxTextWidth: Float, paint: TextPaint?): Size {
        val annotationTextInset = annotation.textInsets
        val textInset = InsetsRotator.rotateInsets(
            annotationTextInset,
            annotation.internal.pageRotation,
            -annotation.rotation
        )
        val borderWidth = annotation.borderWidth
        val padding = max(borderWidth, 1f) * 1.5f
        // Either input the paint you want to use, or the annotationText and attributes will determine one for you.
        val textPaint = paint ?: TextPaint()
        // A supplied paint is used exactly as given; its typeface and text size are not
        // overwritten.
        if (paint == null) {
            // Without a font name, the paint keeps TextPaint's default typeface.
            annotation.fontName?.let { fontName ->
                val fontManager: SystemFontManager = SdkSingletons.getSystemFontManager()
                val font: Font? = fontManager.getFontByName(fontName)
                if (font == null || font.defaultTypeface == null) {
                    // blockingGet blocks the calling thread until the default font is available.
                    textPaint.typeface = fontManager.defaultFont.blockingGet().defaultTypeface
                } else {
                    textPaint.typeface = font.defaultTypeface
                }
            }
            textPaint.textSize = annotation.textSize
            textPaint.isAntiAlias = true
        }
        val staticLayout: Layout
        if (Build.VERSION.SDK_INT >= 28) {
            // The API 28 builder allows the extra options below, such as line spacing from
            // fallback fonts. Older devices use the deprecated StaticLayout constructor with the
            // same spacing.
            staticLayout = DynamicLayout.Builder.obtain(
                annotation.contents ?: "",
                textPaint,
                max(1, maxTextWidth.toInt()),
            )
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setTextDirection(TextDirectionHeuristics.LTR)
                .setLineSpacing(0f, LineSpacing.computeLineSpacing(annotation))
                .setIncludePad(false)
                .setUseLineSpacingFromFallbacks(true)
                .setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE)
                .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NORMAL)
                .setJustificationMode(Layout.JUSTIFICATION_MODE_NONE)
                .setEllipsize(null)
                .build()
        } else {
            // Layout width must be positive. maxTextWidth can be negative when insets and padding
            // exceed the box width, and toInt truncates toward zero, so the width is clamped to 1.
            staticLayout = @Suppress("DEPRECATION")
            StaticLayout(
                annotation.contents ?: "",
                textPaint,
                max(1, maxTextWidth.toInt()),
                Layout.Alignment.ALIGN_NORMAL,
                LineSpacing.computeLineSpacing(annotation),
                0f,
                false,
            )
        }
        // Calculate text height according to line count.
        var textHeight = (
            staticLayout.getLineBottom(staticLayout.lineCount - 1) -
                staticLayout.getLineTop(0)
            ).toFloat()
        // Iterate over lines, calculating the max width for the longest line.
        var textWidth = staticLayout.getLineRight(0) - staticLayout.getLineLeft(0)
        for (line in 1 until staticLayout.lineCount) {
            val currentLineWidth = staticLayout.getLineRight(line) - staticLayout.getLineLeft(line)
            textWidth = max(textWidth, currentLineWidth)
        }
        // Rotated callouts swap width and height.
        if (annotation.intent == FreeTextAnnotation.FreeTextAnnotationIntent.FREE_TEXT_CALLOUT &&
            (annotation.rotation == 90 || annotation.rotation == 270)
        ) {
            // With a 90 or 270 rotation, the text runs across the box's other axis, so the
            // measured dimensions are swapped.
            val temp = textWidth
            textWidth = textHeight
            textHeight = temp
        }
        val w = textInset.left + textInset.right + textWidth + (2 * padding) + (2 * borderWidth)
        val h = textInset.top + textInset.bottom + textHeight + (2 * padding) + borderWidth
        return Size(w, h)
    }

    /**
     * updateCallout attaches the leader-line to the edge of the textbox that faces the tip
     * of the line and grows the textbox insets so that the tip stays clear of the text.
     */
    @JvmStatic
    fun updateCallout(annotation: FreeTextAnnotation, pageRotation: Int) {
        val calloutLine = annotation.callOutPoints
        // Without callout points there is no line to attach, and the bounding box and insets are
        // left as they are.
        if (calloutLine.isEmpty()) return
        val oldRect = annotation.boundingBox
        val calloutTextInset = InsetsRotator.rotateInsets(
            annotation.textInsets,
            pageRotation,
            -annotation.rotation
        )
        // Get a rect representing the perimeter of the textbox.
        // Calculate everything in "up coordinates" so we don't need to mess with negative scales.
        val rect = RectF(
            oldRect.left + calloutTextInset.left,
            oldRect.top - calloutTextInset.top,
            oldRect.right - calloutTextInset.right,
            oldRect.bottom + calloutTextInset.bottom
        )
        val center = PointF(rect.centerX(), rect.centerY())

        // The line consists of the tip, an optional bend and the end point on the textbox edge.
        val tipOfLine = calloutLine[0]
        val firstSegment: PointF?
        val secondSegment: PointF
        // Three points are the tip, a bend and the end; otherwise only the tip and the end are
        // used.
        if (calloutLine.size == 3) {
            firstSegment = calloutLine[1]
            secondSegment = calloutLine[2]
        } else {
            firstSegment = null
            secondSegment = calloutLine[1]
        }

        // We determine the location for the first segment by starting from
        // the end point which is on the edge of the textbox.
        // To simplify the decision making we isolate our current area of interest to the
        // quadrant we are in by subtracting the center of the rect from the tip of the line.
        val deltaX = tipOfLine.x - center.x
        val deltaY = tipOfLine.y - center.y
        // atan2 returns in the range of -180 to 180 though we need 0 - 360.
        var angle = Math.toDegrees(Math.atan2(deltaY.toDouble(), deltaX.toDouble()))
        // Maps atan2's range onto 0 to 360. For example, -90 becomes 270, which is the 6 o'clock
        // sector. With y pointing up, 45 to 135 means the tip is above the textbox.
        angle = (angle + 360) % 360
        if (angle > 45 && angle <= 135) {
            // 12 o'clock
            secondSegment.set(center.x, rect.top)
            // The bend sits on the end point's x, halfway in y between the end point and the tip.
            // For example, end y 100 and tip y 200 give a bend y of 150.
            firstSegment?.set(secondSegment.x, secondSegment.y - (secondSegment.y - tipOfLine.y) / 2)
        } else if (angle > 135 && angle <= 225) {
            // 9 o'clock
            secondSegment.set(rect.left, center.y)
            // The bend sits on the end point's y, halfway in x between the end point and the tip.
            firstSegment?.set(secondSegment.x - (secondSegment.x - tipOfLine.x) / 2, secondSegment.y)
        } else if (angle > 225 && angle <= 315) {
            // 6 o'clock
            secondSegment.set(center.x, rect.bottom)
            firstSegment?.set(secondSegment.x, secondSegment.y - (secondSegment.y - tipOfLine.y) / 2)
        } else {
            // 3 o'clock
            secondSegment.set(rect.right, center.y)
            firstSegment?.set(secondSegment.x - (secondSegment.x - tipOfLine.x) / 2, secondSegment.y)
        }

        // We consider a margin of 15 points plus the border around the tip. The textbox rect
        // is extended with insets so that it contains the tip together with that margin.
        val frameAdjust = 15 + 1.5F * annotation.borderWidth
        // Note the Y part here assumes "up coordinates" for insets and rects.
        val top = max(tipOfLine.y + frameAdjust - rect.top, 0f)
        val left = max(rect.left - (tipOfLine.x - frameAdjust), 0f)
        val bottom = max(rect.bottom - (tipOfLine.y - frameAdjust), 0f)
        val right = max(tipOfLine.x + frameAdjust - rect.right, 0f)
        val newInsets = EdgeInsets(top, left, bottom, right)

        // Update the callout rect. Note the Y part here assumes "up coordinates" for insets and rects.
        rect.bottom -= newInsets.bottom
        rect.top += newInsets.top
        rect.left -= newInsets.left
        rect.right += newInsets.right

        // Assign the new bounding box and the mutated callout line back to the model.
        annotation.boundingBox = rect

        // Assign the unrotated inset value back to the model.
        val textViewInsetRotated = InsetsRotator.rotateInsets(newInsets, -pageRotation, annotation.rotation)
        annotation.textInsets = textViewInsetRotated
        // secondSegment and firstSegment are elements of calloutLine, so the set calls above
        // changed calloutLine itself. This writes it to the annotation.
        annotation.callOutPoints = calloutLine
    }
}
