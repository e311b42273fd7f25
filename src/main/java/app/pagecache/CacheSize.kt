package app.pagecache

import render.request.PlainRenderRequest

/**
 * Size of a cached page rendered with the given options.
 */
internal fun cacheSizeOf(renderOptions: PlainRenderRequest): Int {
    // Four bytes per pixel: a 100×200 render counts as 80,000.
    return renderOptions.bitmap.width * renderOptions.bitmap.height * 4
}
