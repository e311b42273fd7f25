/*
 * Reduces stored permission rows to plain strings through RoomEntityMapper, one string per row,
 * keeping order and duplicates.
 */
package com.syvodex.pilottraining.data.courseprogress

import com.syvodex.pilottraining.data.courseprogress.model.RoomPermission

object FindUserPermissions : (List<RoomPermission>) -> List<String> {
    override fun invoke(permissions: List<RoomPermission>): List<String> {
        return permissions.map { RoomEntityMapper.roomPermissionToString(it) }
    }
}
