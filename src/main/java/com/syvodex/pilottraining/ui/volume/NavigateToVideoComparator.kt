/*
 * Orders user categories by the natural order of their titles; compareValues puts null first.
 */
package com.syvodex.pilottraining.ui.volume

import com.syvodex.pilottraining.data.model.UserCategory

internal class NavigateToVideoComparator : Comparator<UserCategory> {
    override fun compare(o1: UserCategory, o2: UserCategory) =
        compareValues(o1.title, o2.title)
}
