/*
 * Row callback for NestedAdapter, forwarded to navigateToItem by NestingHomeScreenViewHolder.
 */
package com.syvodex.pilottraining.ui.component

import com.syvodex.pilottraining.data.model.UserCourseGroup

interface NestedListener {
    fun onThumbnailClicked(userCourseGroup: UserCourseGroup)
}
