/*
 * Lists the course filters, each with a display label and a numeric index; getFilter maps an index
 * back to its filter.
 */
package com.syvodex.pilottraining.ui.structuredhandbook

enum class CourseFilter(
        val string: String,
        val index: Int
) {
    ALL("All", 0),
    PRIVATE("Private", 1),
    INSTRUMENT("Instrument", 2),
    COMMERCIAL("Commercial", 3),
    BOOKMARKED("Bookmarked", 4);

    companion object {
        /**
         * Any index outside 0..4, for example -1 or 7, falls back to ALL instead of failing.
         */
        fun getFilter(index: Int): CourseFilter {
            return when (index) {
                0 -> ALL
                1 -> PRIVATE
                2 -> INSTRUMENT
                3 -> COMMERCIAL
                4 -> BOOKMARKED
                else -> ALL
            }
        }
    }

}
