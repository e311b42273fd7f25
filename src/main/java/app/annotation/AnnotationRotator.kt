/*
 * Drives interactive rotation of a single selected annotation inside a selection layout.
 * handleTouch turns the touch's angle around the layout centre into targetRotation, previews it by
 * rotating the child view and the scale-handle drawable, and stores the scaled content size in
 * lastBounds. getCornerPoints then combines targetRotation and lastBounds to place the four
 * rotated corners. commitRotation writes the final angle onto the annotation, resets the view
 * transform and sets the three gesture fields back to NaN, so a gesture must start with
 * ACTION_DOWN before a commit has anything to apply.
 */
package app.annotation

import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent

import app.annotation.layout.PageRectUtils
import app.geometry.points.AnnotationSelectionLayout
import app.geometry.points.AnnotationView
import app.geometry.points.AppearanceStreamAnnotationView

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.utils.Size

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin

class AnnotationRotator(val layout: AnnotationSelectionLayout) {

    /**
     * Extra distance added beyond half the content width and height when placing the corner
     * points.
     */
    var padding = 0
    /**
     * Scratch rect filled by getChildBoundingBox in getScaledBounds.
     */
    val tempRect = Rect()
    val selectionRect = Rect()
    val rotationContentSize = RectF()
    val contentSizeScratch = RectF()

    var selectedViews: List<AnnotationView> = emptyList()
    var updateScaleHandle = true

    /**
     * Rotation in radians for the gesture in progress; NaN means none, so commitRotation returns
     * false and getCornerPoints falls back to the annotation's stored rotation.
     */
    var targetRotation = Double.NaN

    // Values to store the rotation while the gesture is in progress.
    var initialRotation = Double.NaN
    var startTouchAngle = Double.NaN

    /**
     * Scaled content size from the last handleTouch; it stays zero-sized until then, which puts
     * every corner at the padding distance from the centre.
     */
    val lastBounds = RectF(0f, 0f, 0f, 0f)

    // Checks whether the selected annotation can be rotated.
    fun canRotateSelection(): Boolean {
        // Empty and multi-annotation selections are refused, which also makes handleTouch ignore
        // every event for them.
        if (selectedViews.size != 1) return false
        return selectedViews[0].getAnnotation()?.isUiRotationSupported == true
    }

    fun getCornerPoints(annotationView: AnnotationView): List<PointF> {
        val annotation = annotationView.getAnnotation() ?: throw IllegalArgumentException("annotationView isn't bound to an annotation.")

        val halfWidth = layout.width / 2
        val halfHeight = layout.height / 2

        // targetRotation is already in radians, while the stored rotation is in degrees and must
        // be converted; the page rotation is added so the corners follow the screen orientation.
        var rotationRadians = when {
            !targetRotation.isNaN() -> { targetRotation }
            else -> Math.toRadians(annotation.internal.rotation.toDouble())
        }
        rotationRadians += Math.toRadians(annotation.internal.pageRotation.toDouble())

        val padW = lastBounds.width() / 2.0 + padding
        val padH = lastBounds.height() / 2.0 + padding

        // Find polar coordinates for one of the corners.
        val r = Math.sqrt(padW.pow(2.0) + padH.pow(2.0))
        val angle = Math.atan2(padH, padW)

        // Only two corners need trig; bl and br are tr and tl mirrored through the centre. With
        // padW=30, padH=40 and no rotation, r=50, so tl is (-30,-40) and tr is (30,-40) from the
        // centre.
        val tlX = (cos(rotationRadians - Math.PI + angle) * r).toFloat()
        val tlY = (sin(rotationRadians - Math.PI + angle) * r).toFloat()
        val trX = (cos(rotationRadians - angle) * r).toFloat()
        val trY = (sin(rotationRadians - angle) * r).toFloat()

        val tl = PointF(halfWidth + tlX, halfHeight + tlY)
        val tr = PointF(halfWidth + trX, halfHeight + trY)
        val bl = PointF(halfWidth - trX, halfHeight - trY)
        val br = PointF(halfWidth - tlX, halfHeight - tlY)
        return listOf(tl, tr, bl, br)
    }

    // Returns the bounding box of an annotation after scaling to fit its selection box.
    fun getScaledBounds(annotationView: AnnotationView): RectF {
        val annotation = annotationView.getAnnotation() ?: throw IllegalArgumentException("annotationView isn't bound to an annotation.")

        // Have the bounds in portrait mode.
        val contentBounds = getContentBounds(annotation)
        // sort() swaps inverted edges so width() and height() are not negative.
        contentBounds.sort()

        // This local shadows the selectionRect field; it is the child's box in the layout, filled
        // into tempRect.
        val selectionRect = layout.getChildBoundingBox(annotationView.asView(), tempRect)
        selectionRect.sort()

        val intendedSize = Size(contentBounds.width(), contentBounds.height())
        val pageRotationDiff = annotation.internal.rotation.toFloat() + annotation.internal.pageRotation
        val rotatedSize = PageRectUtils.rotateSize(intendedSize, pageRotationDiff)

        val scaleX = selectionRect.width() / rotatedSize.width
        val scaleY = selectionRect.height() / rotatedSize.height
        // Taking the smaller factor makes the content fit both sides, e.g. a 200x100 box around a
        // rotated size of 100x100 gives scaleX 2 and scaleY 1, so scale is 1.
        val scale = Math.min(scaleX, scaleY)
        // Only the size is meaningful; the origin is reset to 0,0.
        contentBounds.set(0f, 0f, scale * contentBounds.width(), scale * contentBounds.height())
        return contentBounds
    }

    fun handleTouch(event: MotionEvent?) {
        if (event == null || canRotateSelection() == false) return

        // The rotation pivot is the centre of the layout's own bounds.
        selectionRect.set(
            (layout.left),
            (layout.top),
            (layout.right),
            (layout.bottom)
        )
        val selectionCenter = Point(selectionRect.centerX(), selectionRect.centerY())

        val touchX = event.x - selectionCenter.x
        val touchY = event.y - selectionCenter.y
        val touchAngle = atan2(touchY.toDouble(), touchX.toDouble()) // angle from Pi to -Pi, positive clockwise

        val annotationView = selectedViews[0]
        val annotation = annotationView.getAnnotation() ?: return

        // ACTION_DOWN records the baseline, and later events measure only the angle swept since
        // then. Example: a stored rotation of 30° with a down at angle 0 and a move to PI/2 gives
        // a targetRotation of about 2.094 rad (120°).
        if (event.action == MotionEvent.ACTION_DOWN) {
            initialRotation = Math.toRadians(annotation.internal.rotation.toDouble())
            startTouchAngle = touchAngle
        }
        val touchRotation = touchAngle - startTouchAngle
        targetRotation = touchRotation + initialRotation

        // Update the content size if it's not set.
        if (annotation.internal.getContentSize(rotationContentSize) == null) {
            annotation.internal.setContentSize(getContentBounds(annotation), true)
        }

        // Only the change within this gesture is applied to the view, because the view already
        // shows the stored rotation; in the example above this is 90°.
        val deltaAngle = Math.toDegrees(targetRotation - initialRotation)
        annotationView.asView().rotation = deltaAngle.toFloat()

        if (updateScaleHandle) {
            layout.setScaleHandleDrawableRotation(deltaAngle.toFloat())
        }

        // Update layout rect.
        layout.updateHandlePositions(layout.left, layout.top)
        layout.layoutChildren(layout.left, layout.top, layout.right, layout.bottom)
        layout.invalidate()

        // Read by getCornerPoints to place the handles around the rotated content.
        lastBounds.set(getScaledBounds(annotationView))
    }

    fun commitRotation(child: AnnotationView): Boolean {
        // Without a gesture there is nothing to commit, and the view is left untouched.
        if (targetRotation.isNaN()) return false
        val annotation = child.annotation ?: return false

        // Have the bounds in portrait mode.
        val contentBounds = getContentBounds(annotation)
        contentBounds.sort()

        val boundingBox = annotation.boundingBox
        boundingBox.sort()
        val pageRotation = annotation.internal.pageRotation.toFloat()
        val contentSize = Size(contentBounds.width(), contentBounds.height())
        val rotatedSize = PageRectUtils.rotateSize(contentSize, annotation.internal.rotation.toFloat() + pageRotation)

        // The ratio between the current box and the content size rotated by the old angle is
        // passed to adjustBoundsForRotation as the scale to apply.
        val scaleX = boundingBox.width() / rotatedSize.width
        val scaleY = boundingBox.height() / rotatedSize.height
        val scale = min(scaleX, scaleY)

        // Set the final rotation and update the bbox & points.
        annotation.internal.rotation = Math.toDegrees(targetRotation).toInt()
        annotation.internal.adjustBoundsForRotation(scale)

        if (updateScaleHandle) {
            layout.setScaleHandleDrawableInitialRotation(Math.toDegrees(targetRotation).toFloat())
        }

        // Appearance-stream views keep the preview transform until the new appearance has been
        // rendered; the one-shot listener then clears the transform and removes itself.
        if (child is AppearanceStreamAnnotationView) {
            child.setRefreshBoundingBoxAfterRendering(true)
            child.setOnRenderedListener {
                child.rotation = 0f
                child.setRefreshBoundingBoxAfterRendering(false)
                child.setOnRenderedListener(null)
            }
        } else {
            // reset transform in favour of the annotation rotation property
            child.asView().rotation = 0f
        }

        // Trigger update on annotation.
        child.refresh()

        // Reset the properties to avoid rotations acumulation.
        targetRotation = Double.NaN
        // Without this reset, the next gesture's first event could build on an old baseline.
        initialRotation = Double.NaN
        startTouchAngle = Double.NaN
        return true
    }

    /**
     * Returns the stored content size when there is one; otherwise it derives the size from the
     * bounding box.
     */
    fun getContentBounds(annotation: Annotation): RectF {
        val contentSize = annotation.internal.getContentSize(contentSizeScratch)
        if (contentSize != null) {
            return contentSize
        } else {
            // Fall back to the bounding box, swapping width and height when the annotation is turned sideways.
            val boundingBox = annotation.boundingBox
            boundingBox.sort()
            // Example: a rotation of 0 on a page turned 90 gives 90, so a 100x40 box yields a
            // 40x100 content size; angles that are not 90 or 270 keep the box's sides.
            val uiRotation = (annotation.internal.rotation + annotation.internal.pageRotation) % 360

            val contentWidth: Float
            val contentHeight: Float
            if (uiRotation == 90 || uiRotation == 270) {
                contentWidth = boundingBox.height()
                contentHeight = boundingBox.width()
            } else {
                contentWidth = boundingBox.width()
                contentHeight = boundingBox.height()
            }
            return RectF(0f, 0f, contentWidth, contentHeight)
        }
    }
}
