/*
 * Renders a copy of the render items into a bitmap covering clipRect. renderSingle runs it on the
 * renderer's executor, then stores the returned bitmap back on the renderer on the main thread.
 * Each call reuses or replaces that bitmap and draws through the renderer's shared canvas and
 * paints.
 */
package app.annotations.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.annotation.layout.PageRectUtils;

public final class RenderTask implements Callable<Bitmap> {

    public final ShapeRenderer renderer;
    public final Rect clipRect;
    public final List<RenderItem> items;
    public final float scale;
    public final Matrix matrix;

    public RenderTask(@NonNull ShapeRenderer renderer, @NonNull Rect clipRect, @NonNull ArrayList<RenderItem> items, float scale, @NonNull Matrix matrix) {
        this.renderer = renderer;
        this.clipRect = clipRect;
        this.items = items;
        this.scale = scale;
        this.matrix = matrix;
    }

    @Override
    public final Bitmap call() {
        Bitmap canvasBitmap = null;

        // Determine the ideal sample size, to render at least 1:1.
        final int maxWidth = 2048;
        final int maxHeight = 2048;
        final int requiredWidth = Math.min(maxWidth, clipRect.width());
        final int requiredHeight = Math.min(maxHeight, clipRect.height());
        // Each side is capped at 2048 and the larger ratio wins: a 5000 by 1000 clip gives
        // max(ceil(5000/2048), ceil(1000/1000)) = 3. renderSingle rejects empty clips, so no
        // divisor is zero.
        final int sampleSize = PageRectUtils.computeSampleSize((int)Math.max(
                Math.ceil((float)clipRect.width() / requiredWidth),
                Math.ceil((float)clipRect.height() / requiredHeight)));

        // Render.
        final int canvasWidth = clipRect.width() / sampleSize;
        // Integer division truncates, so the bitmap can be a pixel short of the scaled clip.
        final int canvasHeight = clipRect.height() / sampleSize;

        final Bitmap bitmap;
        synchronized (this) {
            bitmap = renderer.bitmap;
        }

        // Reuse needs exact dimensions. The kept canvas still holds the old pixels and transform,
        // so both are cleared.
        if (bitmap != null && bitmap.getWidth() == canvasWidth && bitmap.getHeight() == canvasHeight) {
            // Reuse the bitmap.
            canvasBitmap = bitmap;
            renderer.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            renderer.canvas.setMatrix(null);
        } else {
            // Create a new bitmap.
            if (bitmap != null) bitmap.recycle();
            canvasBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
            renderer.canvas.setBitmap(canvasBitmap);
            renderer.canvas.setMatrix(null);
        }

        renderer.canvas.save();

        // Scaling and then translating maps a point p to (p - clip origin) / sampleSize; x 300
        // with left 100 and sample size 2 lands at 100.
        if (sampleSize != 1) {
            renderer.canvas.scale(1.f/sampleSize, 1.f/sampleSize);
        }
        renderer.canvas.translate(-clipRect.left, -clipRect.top);

        // Draw all render items, skipping the ones in state 1.
        for (final RenderItem item : items) {
            // Each item receives the scale and transform through hitTest before it draws.
            if (item.getState() == 1) continue;
            item.hitTest(scale, matrix);
            item.draw(renderer.canvas, renderer.fillPaint, renderer.strokePaint);
        }
        renderer.canvas.restore();

        return canvasBitmap;
    }
}
