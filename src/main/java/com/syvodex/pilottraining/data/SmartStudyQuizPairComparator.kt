/*
 * Compares pairs on their second component only, so (a, 3) sorts before (b, 5).
 */
package com.syvodex.pilottraining.data

import kotlin.comparisons.compareValues

class SmartStudyQuizPairComparator<F, S : Comparable<S>> : Comparator<Pair<F, S>> {
    override fun compare(o1: Pair<F, S>, o2: Pair<F, S>): Int {
        return compareValues(o1.second, o2.second)
    }
}
