// Stand-in for the PDF SDK native core's resource manager (com.pspdfkit.internal.jni.NativeResourceManager): the
// image an annotation embeds (a stamp's picture) is kept as compressed bytes on the native annotation, under a
// resource id.
package com.pspdfkit.internal.jni;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import com.pspdfkit.utils.Size;

import java.io.IOException;
import java.util.UUID;

public class NativeResourceManager {
    /**
     * Reads an image from source and makes it the annotation's image resource; rect, matrix and scale mode say how it
     * is fitted into the annotation (this stand-in draws nothing). Returns the resource id, null when source held no
     * image.
     */
    public synchronized String setImageResource(NativeAnnotation annotation, RectF rect, Matrix matrix, NativeImageScaleMode scaleMode, NativeDataProvider source) {
        byte[] data;
        try {
            data = source.read();
        } catch (IOException e) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        annotation.imageData = data;
        annotation.resourceId = UUID.randomUUID().toString();
        return annotation.resourceId;
    }

    public synchronized String findImageResource(NativeAnnotation annotation) {
        return annotation.resourceId;
    }

    /** Null when the annotation holds no image under resourceId. */
    public synchronized NativeImageResourceInformation getImageInformation(NativeAnnotation annotation, String resourceId) {
        Bitmap image = decode(annotation, resourceId);
        if (image == null) {
            return null;
        }
        return new NativeImageResourceInformation(new RectF(0f, 0f, image.getWidth(), image.getHeight()),
                new Size(image.getWidth(), image.getHeight()), image.hasAlpha());
    }

    /** Draws the image resource into target, scaled to its size. */
    public synchronized NativeResult getImageResource(NativeAnnotation annotation, String resourceId, Bitmap target) {
        Bitmap image = decode(annotation, resourceId);
        if (image == null) {
            return new NativeResult(true, "No image resource " + resourceId);
        }
        new Canvas(target).drawBitmap(image, null, new Rect(0, 0, target.getWidth(), target.getHeight()), null);
        return new NativeResult(false, null);
    }

    private static Bitmap decode(NativeAnnotation annotation, String resourceId) {
        if (annotation.imageData == null || resourceId == null || !resourceId.equals(annotation.resourceId)) {
            return null;
        }
        return BitmapFactory.decodeByteArray(annotation.imageData, 0, annotation.imageData.length);
    }
}
