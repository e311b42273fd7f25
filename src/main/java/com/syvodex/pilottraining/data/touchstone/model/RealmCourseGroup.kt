/*
 * Stores a named course group in Realm; its courses come from a backlink, not a stored list.
 */
package com.syvodex.pilottraining.data.touchstone.model

import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey

open class RealmCourseGroup : RealmObject() {

    @PrimaryKey
    var name: String
    var groupDescription: String
    var thumbnailUrl: String? = null

    /**
     * Realm fills this from each RealmCourse whose courseGroup points to this group; it stays null
     * while the object is unmanaged.
     */
    @LinkingObjects("courseGroup")
    val courses: RealmResults<RealmCourse>? = null

    init {
        name = ""
        groupDescription = ""
    }

}
