/*
 * Maps stored license rows to License values one by one via RoomEntityMapper, keeping order; empty
 * input yields an empty list.
 */
package com.syvodex.pilottraining.data.courseprogress

import com.syvodex.pilottraining.data.courseprogress.model.RoomLicense
import com.syvodex.pilottraining.data.model.License

object FindLicenses : (List<RoomLicense>) -> List<License> {
    override fun invoke(roomLicenses: List<RoomLicense>): List<License> =
        roomLicenses.map { RoomEntityMapper.roomLicenseToLicense(it) }
}
