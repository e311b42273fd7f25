package app.pagecache

import android.graphics.Bitmap
import android.graphics.Color

/**
 * A pool of reusable ARGB_8888 bitmaps, holding at most [maxBytes] of idle bitmaps. [obtain] hands
 * out a cleared idle bitmap of the asked size, or a new one; [recycle] takes one back for reuse.
 */
class BitmapCache(private val maxBytes: Long) {
    private val idle = ArrayList<Bitmap>()
    private var idleBytes = 0L

    @Synchronized
    fun obtain(width: Int, height: Int): Bitmap {
        val index = idle.indexOfFirst { it.width == width && it.height == height }
        if (index >= 0) {
            val bitmap = idle.removeAt(index)
            idleBytes -= bitmap.byteCount
            bitmap.eraseColor(Color.TRANSPARENT)
            return bitmap
        }
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    }

    /** Keeps the bitmap for reuse while the pool has room, else recycles it. */
    @Synchronized
    fun recycle(bitmap: Bitmap?) {
        if (bitmap == null || bitmap.isRecycled || idle.any { it === bitmap }) return
        if (!bitmap.isMutable || idleBytes + bitmap.byteCount > maxBytes) {
            bitmap.recycle()
            return
        }
        idle.add(bitmap)
        idleBytes += bitmap.byteCount
    }

    fun acquire(width: Int, height: Int): Bitmap = obtain(width, height)

    private var bitmapWidth = 1
    private var bitmapHeight = 1

    /** The size [acquireBitmap] hands out, for callers that all use one size (page tiles). */
    @Synchronized
    fun setBitmapSize(width: Int, height: Int) {
        bitmapWidth = width
        bitmapHeight = height
    }

    @Synchronized
    fun acquireBitmap(): Bitmap = obtain(bitmapWidth, bitmapHeight)

    fun releaseBitmap(bitmap: Bitmap?) = recycle(bitmap)

    fun release(bitmap: Bitmap?) = recycle(bitmap)

    @Synchronized
    fun clear() {
        idle.forEach { it.recycle() }
        idle.clear()
        idleBytes = 0
    }
}
