package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.License
import com.syvodex.pilottraining.data.model.UserCourseGroup

/**
 * Returns `true` if [UserCourseGroup.isCourseGroupLicensed] and the
 * first [recent license][License.isRecent] is expired and it is not one of [purgedLicenseIds].
 */
internal class ExpiredLicenseFilter(val purgedLicenseIds: Set<String>) :
  (UserCourseGroup) -> Boolean by {
    /**
     * The && stops before first when the list is empty; first throws if no license is recent.
     */
    it.isCourseGroupLicensed && it.license.isNotEmpty() &&
        it.license.first { it.isRecent }.run { isLicenseExpired && uuid !in purgedLicenseIds }
  }
