// Stand-in for the PDF SDK native core's image loader (com.pspdfkit.internal.jni.NativeImageFactory): decodes
// an image with the platform decoder and hands it back with its size.
package com.pspdfkit.internal.jni;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Pair;

import com.pspdfkit.document.providers.ContentResolverDataProvider;
import com.pspdfkit.document.providers.DataProvider;
import com.pspdfkit.utils.Size;

import java.io.IOException;
import java.io.InputStream;

import app.core.SdkSingletons;

public final class NativeImageFactory {
    private NativeImageFactory() {
    }

    /** Reads providers over a content uri; others have no bytes to read here. */
    public static Pair<Bitmap, Size> fromDataProvider(DataProvider dataProvider) {
        if (!(dataProvider instanceof ContentResolverDataProvider)) {
            throw new IllegalArgumentException("Can't read image data from " + dataProvider);
        }
        return fromUri(SdkSingletons.getAppContext(), ((ContentResolverDataProvider) dataProvider).getUri());
    }

    public static Pair<Bitmap, Size> fromUri(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return sized(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            throw new IllegalStateException("Can't read image " + uri, e);
        }
    }

    private static Pair<Bitmap, Size> sized(Bitmap bitmap) {
        if (bitmap == null) {
            throw new IllegalStateException("Not an image.");
        }
        return new Pair<>(bitmap, new Size(bitmap.getWidth(), bitmap.getHeight()));
    }
}
