package app.pagecache

import com.pspdfkit.document.PdfDocument

import java.util.Locale

public class PageCacheHolder(maxSize: Int = 10) {
    /**
     * Real page cache
     */
    public val cache: BitmapLruCache = BitmapLruCache(maxSize)

    public companion object {

        /**
         * @param   document    Document instance.
         * @param   pageIndex   Index of the singular page for the key.
         *
         * @return New key string to be used for cache indexing;
         */
        @JvmStatic
        public fun cacheKey(document: PdfDocument, pageIndex: Int): String {
            // Example: uid "abc", page 3 gives "d[abc]p[3]". Any code building these keys must use
            // the same format and locale to hit the same entry.
            return String.format(Locale.getDefault(), "d[%s]p[%d]", document.uid, pageIndex)
        }
    }

}
