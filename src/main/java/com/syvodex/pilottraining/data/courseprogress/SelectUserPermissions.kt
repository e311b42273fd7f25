/*
 * Wraps a list of permission strings unchanged in SelectPermissions, so that it is returned as the
 * store's Permissions type.
 */
package com.syvodex.pilottraining.data.courseprogress

object SelectUserPermissions : (List<String>) -> CourseProgressStore.Permissions {
    override fun invoke(permissions: List<String>): CourseProgressStore.Permissions {
        return CourseProgressStore.Permissions.SelectPermissions(permissions)
    }
}
