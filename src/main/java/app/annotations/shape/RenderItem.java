package app.annotations.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An item drawn by RenderTask. States seen in use: RenderTask skips items in state 1.
 * ShapeRenderer moves state 2 to 3 after a successful render, and sets every item not in state 3
 * back to 2 when a render is disposed. hitTest is called before every draw.
 */
public interface RenderItem {
	/**
	 * Draws the render item to the supplied canvas.
	 *
	 * @param targetCanvas the target canvas
	 * @param fillPaint the first paint used for drawing
	 * @param strokePaint the second paint used for drawing, may be null
	 */
	void draw(@NonNull Canvas targetCanvas, @NonNull Paint fillPaint, @Nullable Paint strokePaint);

	/**
	 * Draws the overlay of this render item.
	 *
	 * @param targetCanvas the target canvas
	 * @param fillPaint the first paint used for drawing
	 * @param strokePaint the second paint used for drawing, may be null
	 */
	void drawOverlay(@NonNull Canvas targetCanvas, @NonNull Paint fillPaint, @Nullable Paint strokePaint);

	/**
	 * Translates item control coordinates from screen to page coordinates.
	 *
	 * @param offset the screen offset
	 * @param inverseTransform the inverse (page to screen) transform
	 * @param scale the scale factor for any relative distances
	 */
	void transformBy(@NonNull PointF offset, @NonNull Matrix inverseTransform, float scale);

	/**
	 * Passes the page scale and the page to screen transform to this item before it is drawn.
	 *
	 * @param scale the scale factor for converting page to screen coordinates.
	 * @param transform the page to screen coordinate transform for this item
	 */
	boolean hitTest(float scale, @NonNull Matrix transform);

	/** Returns whether this item is complete. */
	boolean isComplete();

	/** Returns the state of this renderer */
	int getState();

	/** Sets the state of this renderer */
	void setState(int state);
}
