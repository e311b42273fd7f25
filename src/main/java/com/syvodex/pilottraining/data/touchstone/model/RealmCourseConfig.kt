/*
 * Stores per-course configuration in Realm, keyed by course id, with its resource items held as
 * one string.
 */
package com.syvodex.pilottraining.data.touchstone.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmCourseConfig : RealmObject() {

    @PrimaryKey
    var courseId: String
    var _resourceItemsArray: String

    init {
        courseId = ""
        _resourceItemsArray = ""
    }

}
