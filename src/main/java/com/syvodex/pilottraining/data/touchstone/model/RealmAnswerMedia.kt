/*
 * Realm object holding a media entry's url, type and title, with id as its primary key.
 */
package com.syvodex.pilottraining.data.touchstone.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmAnswerMedia : RealmObject() {
    @PrimaryKey
    var id: String = ""
    var url: String = ""
    var type: String = ""
    var title: String = ""
}
