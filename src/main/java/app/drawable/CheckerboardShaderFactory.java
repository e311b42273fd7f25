/*
 * Builds a repeating shader that shows a color over a two-by-two checkerboard tile, so a
 * translucent color reads against a visible pattern. The constructor converts three dp sizes to
 * pixels once. createShader then picks the square size by comparing the target width to the
 * threshold and paints a new tile bitmap on every call.
 */
package app.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

import app.annotation.layout.ViewUtils;

public final class CheckerboardShaderFactory {
    // Translucent black used for the dark checkerboard squares.
    private static final int BOARD_COLOR = 0x22000000;

    public final int threshold;
    public final int smallSize;
    public final int largeSize;

    public CheckerboardShaderFactory(Context context) {
        this.threshold = ViewUtils.dpToPx(context, 36);
        this.smallSize = ViewUtils.dpToPx(context, 3);
        this.largeSize = ViewUtils.dpToPx(context, 8);
    }

    public final BitmapShader createShader(int width, int color) {
        // Narrow targets get smaller squares: at density 1, a width of 30 is under the 36 px
        // threshold, so squares are 3 px and the tile is 6 px.
        int unitSize = width < this.threshold ? this.smallSize : this.largeSize;
        int size = unitSize * 2;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(BOARD_COLOR);

        Canvas canvas = new Canvas(bitmap);
        Rect rect = new Rect(0, 0, unitSize, unitSize);
        canvas.drawRect(rect, paint);

        // Moving the square diagonally by its own size gives the bottom-right cell, so the other
        // two cells stay empty.
        rect.offset(unitSize, unitSize);
        canvas.drawRect(rect, paint);

        // The color covers the whole tile last, so the dark squares show through only as far as
        // the color is translucent.
        rect.set(0, 0, size, size);
        paint.setColor(color);
        canvas.drawRect(rect, paint);

        return new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    }
}
