// Stand-in for the PDF SDK native core's annotation renderer (com.pspdfkit.internal.jni.NativeAnnotationRenderer).
// The core's renderer is not rebuilt: an annotation is drawn as its bounds filled with its colour (property 10),
// appearance streams are not drawn.
package com.pspdfkit.internal.jni;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;

import app.layout.info.ContentDataProvider;
import adapter.document.AnnotationPropertyMap;

public final class NativeAnnotationRenderer {
    private NativeAnnotationRenderer() {
    }

    public static boolean drawAnnotation(NativeAnnotation annotation, Bitmap bitmap, int x, int y, int width, int height,
                                         NativeAnnotationRenderingConfig config) {
        NativeAnnotationManager manager = annotation.manager;
        AnnotationPropertyMap properties = new AnnotationPropertyMap();
        properties.loadFromNative(annotation, manager);
        Integer color = (Integer) properties.getProperty(10, Integer.class);
        if (color == null) {
            return false;
        }
        Paint paint = new Paint();
        paint.setColor(config.invertColors ? (color & 0xff000000) | (~color & 0xffffff) : color);
        if (config.toGrayscale) {
            ColorMatrix gray = new ColorMatrix();
            gray.setSaturation(0f);
            paint.setColorFilter(new ColorMatrixColorFilter(gray));
        }
        new Canvas(bitmap).drawRect(new RectF(x, y, x + width, y + height), paint);
        return true;
    }

    /** Appearance streams are PDF content, which this stand-in does not draw; the bitmap stays as it is. */
    public static boolean drawRawAPStream(ContentDataProvider provider, int pageIndex, RectF bounds, Bitmap bitmap, int x, int y,
                                          int width, int height, NativeAnnotationRenderingConfig config) {
        return false;
    }
}
