/*
 * Stores a Realm record keyed by uuid, with a title, content, a display order and an optional
 * linked RealmVideoDetail.
 */
package com.syvodex.pilottraining.data.touchstone.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmManuever : RealmObject() {

    @PrimaryKey
    var uuid: String
    var title: String
    var displayOrder: Long = 0
    var content: String
    var videoDetail: RealmVideoDetail? = null

    init {
        uuid = ""
        title = ""
        content = ""
    }

}
