/*
 * LRU cache of page bitmaps whose entries release their bitmap reference when evicted, removed or
 * replaced.
 */
package app.pagecache

import androidx.collection.LruCache

public class BitmapLruCache (maxSize: Int): LruCache<String, CachedBitmap>(maxSize) {
    override fun entryRemoved(evicted: Boolean, key: String, oldValue: CachedBitmap, newValue: CachedBitmap?) {
        super.entryRemoved(evicted, key, oldValue, newValue)
        oldValue.bitmap.release()
    }
}
