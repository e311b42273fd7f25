/*
 * Wraps a ref-counted page bitmap for the page cache, taking a reference on creation and recording
 * width × height × 4 as its size.
 */
package app.pagecache

import app.bitmap.RefCountedBitmap
import render.request.PlainRenderRequest

public class CachedBitmap(
    renderOptions: PlainRenderRequest,
    managedBitmap: RefCountedBitmap,
) {
    public val bitmap: RefCountedBitmap = managedBitmap
    public val size: Int

    init {
        managedBitmap.retain()
        size = cacheSizeOf(renderOptions)
    }
}
