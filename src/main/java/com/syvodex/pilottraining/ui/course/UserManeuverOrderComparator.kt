/*
 * Orders maneuvers by displayOrder in natural order; a null value sorts before any non-null one.
 */
package com.syvodex.pilottraining.ui.course

import com.syvodex.pilottraining.data.model.UserManeuver
import kotlin.comparisons.compareValues

class UserManeuverOrderComparator : Comparator<UserManeuver> {
    override fun compare(o1: UserManeuver, o2: UserManeuver) = compareValues(o1.displayOrder, o2.displayOrder)
}
