/*
 * Receives the group tapped in any inner horizontal list on the home screen.
 */
package com.syvodex.pilottraining.ui.component

import com.syvodex.pilottraining.data.model.UserCourseGroup

interface NestingHomeScreenListener {
    fun navigateToItem(userCourseGroup: UserCourseGroup)
}
