/*
 * Converts a single stored user row into a User by delegating to RoomEntityMapper.roomUserToUser.
 */
package com.syvodex.pilottraining.data.courseprogress

import com.syvodex.pilottraining.data.courseprogress.model.RoomUser
import com.syvodex.pilottraining.data.model.User

object FindUser : (RoomUser) -> User {
    override fun invoke(roomUser: RoomUser): User = RoomEntityMapper.roomUserToUser(roomUser)
}
