/*
 * Stores a media resource in Realm, keyed by id and tied to a course only through its courseId
 * string.
 */
package com.syvodex.pilottraining.data.touchstone.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmMedia : RealmObject() {

    @PrimaryKey
    var id: String
    var courseId: String
    var url: String
    /**
     * The page is stored as text, so any numeric use must parse it.
     */
    var pdfPage: String
    var code: String
    var resourceType: String

    init {
        id = ""
        courseId = ""
        url = ""
        pdfPage = ""
        code = ""
        resourceType = ""
    }

}
