/*
 * Wraps a Bitmap with a reference count that starts at 1. Callers pair each retain() with a
 * release(). When the wrapper owns the bitmap, the release that brings the count to zero hands the
 * bitmap back to the shared bitmap cache and nulls the field, after which getBitmap() throws. A
 * bitmap passed in by the caller through the three-argument constructor is never owned, so it is
 * never recycled here.
 */
package app.bitmap;

import android.graphics.Bitmap;

import java.util.concurrent.atomic.AtomicInteger;

import app.core.SdkSingletons;

public final class RefCountedBitmap {
    public final AtomicInteger refCount = new AtomicInteger(1);
    public Bitmap bitmap;
    public final boolean ownsBitmap;

    /**
     * With a null bitmap, a new one is obtained from the cache with each size clamped to at least
     * 1 (0 x 5 becomes 1 x 5). A supplied bitmap must match the width and height exactly and stays
     * owned by the caller.
     */
    public RefCountedBitmap(int i, int i2, Bitmap bitmap) {
        if (bitmap == null) {
            i = Math.max(1, i);
            i2 = Math.max(1, i2);
            this.ownsBitmap = true;
            this.bitmap = SdkSingletons.getBitmapCache().obtain(i, i2);
            return;
        }
        if (bitmap.getWidth() == i && bitmap.getHeight() == i2) {
            this.ownsBitmap = false;
            this.bitmap = bitmap;
        } else {
            throw new IllegalArgumentException("Reusable bitmap size doesn't conform to width and height parameters!");
        }
    }

    public final Bitmap getBitmap() {
        Bitmap current = this.bitmap;
        if (current != null) {
            return current;
        }
        throw new IllegalStateException("Attempted to use recycled bitmap.");
    }

    /**
     * The bitmap is treated as owned, so the final release hands it to the cache even though the
     * cache did not supply it.
     */
    public RefCountedBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.ownsBitmap = true;
    }

    public final void retain() {
        this.refCount.incrementAndGet();
    }

    // Only bitmaps obtained from the cache are handed back once the last reference is released.
    public final void release() {
        // For a bitmap that is not owned, the short-circuit skips the decrement, so the count
        // stays unchanged.
        if (this.ownsBitmap && this.refCount.decrementAndGet() == 0) {
            SdkSingletons.getBitmapCache().recycle(this.bitmap);
            this.bitmap = null;
        }
    }
}
