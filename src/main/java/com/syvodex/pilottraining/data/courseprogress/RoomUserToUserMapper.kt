/*
 * Exposes RoomEntityMapper.roomUserToUser as a function object that turns a RoomUser into a User.
 */
package com.syvodex.pilottraining.data.courseprogress

import com.syvodex.pilottraining.data.courseprogress.model.RoomUser
import com.syvodex.pilottraining.data.model.User

internal object RoomUserToUserMapper : (RoomUser) -> User {
    override fun invoke(roomUser: RoomUser): User = RoomEntityMapper.roomUserToUser(roomUser)
}
