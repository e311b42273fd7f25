/*
 * Stores a document record in Realm, keyed by id, with optional display fields and a page range.
 */
package com.syvodex.pilottraining.data.touchstone.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmDocument : RealmObject() {

    @PrimaryKey
    var id: String
    var title: String? = null
    var subtitle: String? = null
    var thumbnailUrl: String? = null
    var url: String? = null
    var firstPage: Int
    var lastPage: Int

    /**
     * Both page bounds start at 1 until they are set.
     */
    init {
        id = ""
        firstPage = 1
        lastPage = 1
    }

}
