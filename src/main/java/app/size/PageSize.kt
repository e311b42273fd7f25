package app.size

/** A page's size in whole pixels. */
data class PageSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val ZERO = PageSize(0, 0)
    }
}
