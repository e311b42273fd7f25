/*
 * Exposes RoomEntityMapper.userToRoomUser as a function object that turns a User into a RoomUser.
 */
package com.syvodex.pilottraining.data.courseprogress

import com.syvodex.pilottraining.data.courseprogress.model.RoomUser
import com.syvodex.pilottraining.data.model.User

internal object UserToRoomUserMapper : (User) -> RoomUser {
    override fun invoke(user: User): RoomUser = RoomEntityMapper.userToRoomUser(user)
}
