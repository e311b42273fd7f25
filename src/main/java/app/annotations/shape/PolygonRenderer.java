package app.annotations.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.BorderEffect;
import com.pspdfkit.annotations.BorderStyle;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;

/**
 * Draws a polygon from the inherited points. The path, matrix and rect fields are reset or
 * overwritten on each draw, so one instance must not be drawn from two threads at once.
 */
public final class PolygonRenderer extends AbstractPolylineMeasurement {

	public final Path polygonPath = new Path();
	public final Path strokePath = new Path();
	public final Matrix transformMatrix = new Matrix();
	public final Rect clipBounds = new Rect();

	public PolygonRenderer() {
		this(0, 0, 1f, 1f, BorderStylePreset.SOLID);
	}

	public PolygonRenderer(int boundingBox, int strokeWidth, float radius, float scale, BorderStylePreset style) {
		super(boundingBox, strokeWidth, radius, scale, style);
	}

	@Override
	public final void drawContent(@NonNull Canvas canvas, @NonNull Paint fillPaint, @Nullable Paint strokePaint, float zoomScale) {
		if (points.size() < 2) return; // polygon with only one point makes no sense

		// Create a path from the different point of the polygon.
		if (isCloudy()) {
			RoundedPathBuilder.createInterpolatedPath(points, scaledRadius, polygonPath, closed);
			// WINDING fills every enclosed region of the smoothed path, including areas where it
			// crosses itself.
			polygonPath.setFillType(Path.FillType.WINDING);
		} else {
			polygonPath.reset();
			polygonPath.moveTo(points.get(0).x, points.get(0).y);
			for (int i = 0; i < points.size(); i++) {
				polygonPath.lineTo(points.get(i).x, points.get(i).y);
			}

			// Close the path only for closed shapes.
			if (closed) polygonPath.close();

			// With EVEN_ODD, regions where a straight polygon overlaps itself are left unfilled.
			polygonPath.setFillType(Path.FillType.EVEN_ODD);
		}

		// Taken before saveLayer, so the single restoreToCount at the end pops both the layer and
		// this save.
		int checkpoint = canvas.save();

		// Create a new offscreen layer for making the alpha work correctly on affected parts of the shape
		if (opacity < 1f) {
			// getClipBounds returns false when the clip is empty; the layer then falls back to the
			// full canvas size.
			if (canvas.getClipBounds(clipBounds)) {
				canvas.saveLayer(clipBounds.left, clipBounds.top, clipBounds.right, clipBounds.bottom, null);
			} else {
				canvas.saveLayer(0f, 0f, (float) canvas.getWidth(), (float) canvas.getHeight(), null);
			}
		}

		if (label != null && fontSource != null && textPaint != null) {
			// The label text is only shown for shapes that are closed or in state 2, otherwise empty text is drawn
			boolean shouldDrawTitle = points.size() > 2 && (closed || zOrder == 2);
			if (shouldDrawTitle) {
				drawLabel(label, canvas, zoomScale);
			} else {
				drawLabel("", canvas, zoomScale);
			}
		}

		// Fill the polygon
		if (strokePaint != null && points.size() > 2) {
			// Scale the path to the current zoom
			if (zoomScale != 1f) {
				transformMatrix.setScale(zoomScale, zoomScale);
				strokePath.set(polygonPath);
				strokePath.transform(transformMatrix);
				canvas.drawPath(strokePath, strokePaint);
			} else {
				canvas.drawPath(polygonPath, strokePaint);
			}
		}

		// Draw the border of the polygon
		if (borderStyle != BorderStyle.NONE || borderEffect != BorderEffect.NO_EFFECT) {

			// Scale the path to the current zoom
			if (zoomScale != 1f) {
				transformMatrix.setScale(zoomScale, zoomScale);
				strokePath.set(polygonPath);
				strokePath.transform(transformMatrix);
				// Clear the filled area below a translucent border first
				if (strokePaint != null && points.size() > 2 && opacity < 1f) {
					// CLEAR erases the fill under the outline inside the offscreen layer, so the
					// translucent border does not blend with the fill. The xfermode is reset
					// because fillPaint is shared with later draws.
					fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
					canvas.drawPath(strokePath, fillPaint);
					fillPaint.setXfermode(null);
				}
				canvas.drawPath(strokePath, fillPaint);
			} else {
				// Clear the filled area below a translucent border first
				if (strokePaint != null && points.size() > 2 && opacity < 1f) {
					fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
					canvas.drawPath(polygonPath, fillPaint);
					fillPaint.setXfermode(null);
				}
				canvas.drawPath(polygonPath, fillPaint);
			}
		}
		canvas.restoreToCount(checkpoint);
	}

	/**
	 * Anchors the label at the topmost point, taking the leftmost on ties, and raises it by
	 * (strokeWidth + 14) times transform x-scale / scale. Example: strokeWidth 2, MSCALE_X 3 and
	 * scale 1.5 give an offset of 16 * 2 = 32.
	 */
	public final void drawLabel(@NonNull String label, @NonNull Canvas canvas, float zoomScale) {
		// Go through the points and check for the most top/left point
		PointF refPoint = points.get(0);
		for (PointF point : points) {
			if (point.y < refPoint.y || (point.y == refPoint.y && point.x < refPoint.x)) {
				refPoint = point;
			}
		}

		float pad = strokeWidth + 14f;

		Matrix transform = this.transform;
		float scale = this.scale;

		float[] values = new float[9];
		transform.getValues(values);

		float offset = (values[Matrix.MSCALE_X] / scale) * pad;

		float textX = refPoint.x;
		float textY = refPoint.y - offset;

		canvas.save();
		// Zoom is concatenated onto the canvas so the text size scales with the shape.
		if (zoomScale != 1f) {
			Matrix zoomMatrix = new Matrix();
			zoomMatrix.setScale(zoomScale, zoomScale);
			canvas.concat(zoomMatrix);
		}
		canvas.drawText(label, textX, textY, textPaint);
		canvas.restore();
	}
}
