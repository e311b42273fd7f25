/*
 * Unwraps the group list from an Lce, throwing ClassCastException unless it is Content.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.UserCourseGroup

object ContentLceToList : (Lce<List<UserCourseGroup>>) -> List<UserCourseGroup> by
    { (it as Content).content }
