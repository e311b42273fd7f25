/*
 * Orders pairs by their second value only, so pairs with equal seconds compare as equal.
 */
package com.syvodex.pilottraining.data

import kotlin.comparisons.compareValues

class SmartStudyPairComparator<F, S : Comparable<S>> : Comparator<Pair<F, S>> {
    override fun compare(o1: Pair<F, S>, o2: Pair<F, S>): Int {
        return compareValues(o1.second, o2.second)
    }
}
