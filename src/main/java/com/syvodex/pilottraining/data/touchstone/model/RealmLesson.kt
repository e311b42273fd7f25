/*
 * Stores a lesson in Realm, keyed by id; all of its text fields are non-null.
 */
package com.syvodex.pilottraining.data.touchstone.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmLesson : RealmObject() {

    @PrimaryKey
    var id: String
    var name: String
    var subtitle: String
    var folder: String
    var fileName: String
    var url: String
    var thumbnailUrl: String

    /**
     * None of these properties has an initializer, so each must be assigned here for the class to
     * compile.
     */
    init {
        id = ""
        subtitle = ""
        name = ""
        folder = ""
        fileName = ""
        url = ""
        thumbnailUrl = ""
    }

}
