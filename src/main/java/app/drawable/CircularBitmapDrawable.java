/*
 * Renders a drawable once into a bitmap that this object keeps, either as a hole cut out of a
 * tinted disc or as an icon on a rounded rectangle. Afterward it draws that bitmap at the origin
 * through a paint that carries alpha and the color filter. Each constructor sets the bounds to the
 * bitmap size through createBitmap, so the bounds and the intrinsic size match from the start.
 */
package app.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Size;

import app.annotation.layout.BitmapUtils;
import app.annotation.layout.ViewUtils;

public final class CircularBitmapDrawable extends Drawable {
    public final Paint paint;
    public final Bitmap bitmap;

    public CircularBitmapDrawable(Context context, Drawable drawable, int color) {
        this.paint = new Paint(1);
        Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // The disc extends 8 dp beyond the icon on each side and is sized from the icon width
        // alone: a 48 px icon at density 2 gives 16 + 16 + 48 = 80 px and a radius of 40.
        int diameter = ViewUtils.dpToPx(context, 8) * 2 + bitmapWidth;
        float radius = diameter / 2.0f;
        this.bitmap = createBitmap(diameter, diameter);
        Canvas canvas = new Canvas(this.bitmap);
        canvas.drawBitmap(bitmap, (float) (diameter - bitmapWidth) / 2, (float) (diameter - bitmapHeight) / 2, null);
        // SRC_OUT keeps the disc color only where the canvas is still transparent and clears the
        // pixels the icon covered, so the icon becomes a see-through hole in the disc.
        canvas.drawCircle(radius, radius, radius, createCutoutPaint(color));
    }

    public final Bitmap createBitmap(int width, int height) {
        // Each constructor relies on this call to set the bounds as well as create the bitmap.
        setBounds(0, 0, width, height);
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    public CircularBitmapDrawable(Context context, Drawable drawable, int color, Size size, Path path, Paint paint, boolean shouldCutoutBackground) {
        this.paint = new Paint(1);
        Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        this.bitmap = createBitmap(size.getWidth(), size.getHeight());

        Canvas canvas = new Canvas(this.bitmap);
        int radius = ViewUtils.dpToPx(context, 12);

        // Without the cutout, a rounded rectangle in the color at alpha 240 sits behind the icon;
        // with the cutout, the same shape is drawn after the icon to punch it out instead.
        if (!shouldCutoutBackground) {
            Paint bgPaint = new Paint();
            bgPaint.setColor(Color.argb(240, Color.red(color), Color.green(color), Color.blue(color)));

            RectF rectF = new RectF(0.0f, 0.0f, size.getWidth(), size.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, bgPaint);
        }

        canvas.drawBitmap(bitmap, (float) (size.getWidth() - bitmapWidth) / 2, (float) (size.getHeight() - bitmapHeight) / 2, null);

        // The optional path is drawn over the icon before any cutout, so it is punched out
        // together with the icon.
        if (path != null) {
            canvas.drawPath(path, paint);
        }

        if (shouldCutoutBackground) {
            RectF cutoutRect = new RectF(0.0f, 0.0f, size.getWidth(), size.getHeight());
            canvas.drawRoundRect(cutoutRect, radius, radius, CircularBitmapDrawable.createCutoutPaint(color));
        }
    }

    public static Paint createCutoutPaint(int color) {
        Paint cutoutPaint = new Paint();
        cutoutPaint.setAntiAlias(true);
        // Alpha is forced to 240, and the color's own alpha is ignored.
        cutoutPaint.setColor(Color.argb(240, Color.red(color), Color.green(color), Color.blue(color)));
        cutoutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        return cutoutPaint;
    }

    public final void draw(Canvas canvas) {
        canvas.drawBitmap(this.bitmap, 0.0f, 0.0f, this.paint);
    }

    public final int getIntrinsicHeight() {
        return this.bitmap.getHeight();
    }

    public final int getIntrinsicWidth() {
        return this.bitmap.getWidth();
    }

    public final void setAlpha(int val) {
        this.paint.setAlpha(val);
    }

    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
