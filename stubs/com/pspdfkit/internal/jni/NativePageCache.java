// Stand-in for the PDF SDK native core's page-image cache (com.pspdfkit.internal.jni.NativePageCache, absent).
// The native renderer fills it (no Java call puts pages in); this stand-in renders nothing, so lookups miss until it does.
package com.pspdfkit.internal.jni;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.HashMap;
import java.util.Map;

public class NativePageCache {
    public final long maxBytes;
    private final Map<String, Bitmap> entries = new HashMap<>();

    protected NativePageCache(long maxBytes) {
        this.maxBytes = maxBytes;
    }

    public static NativePageCache create(long maxBytes) {
        return new NativePageCache(maxBytes);
    }

    /** Draws the cached image for {@code key} into {@code bitmap}, scaled to fit; false when nothing is cached. */
    public synchronized boolean get(Bitmap bitmap, String key, NativePageRenderingConfig config) {
        Bitmap cached = entries.get(key);
        if (cached == null) return false;
        new Canvas(bitmap).drawBitmap(cached, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
        return true;
    }

    public synchronized void remove(String key) {
        entries.remove(key);
    }

    public synchronized void clear() {
        entries.clear();
    }
}
