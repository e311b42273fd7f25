/*
 * Orders categories by title in natural order; a null title sorts before any non-null one.
 */
package com.syvodex.pilottraining.ui.course

import com.syvodex.pilottraining.data.model.UserCategory
import kotlin.comparisons.compareValues

class UserCategoryTitleComparator : Comparator<UserCategory> {
    override fun compare(o1: UserCategory, o2: UserCategory) = compareValues(o1.title, o2.title)
}
