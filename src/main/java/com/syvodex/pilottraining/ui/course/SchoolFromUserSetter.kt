/*
 * Writes each user's school, converted to text, into the shared reference, replacing any earlier
 * value.
 */
package com.syvodex.pilottraining.ui.course

import com.syvodex.pilottraining.data.model.User
import kotlin.jvm.internal.Ref

internal class SchoolFromUserSetter(private val userSchool: Ref.ObjectRef<String?>) : (User) -> Unit {
    override fun invoke(user: User) {
        userSchool.element = "${user.school}"
    }
}
