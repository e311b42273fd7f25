/*
 * Stores a named quiz in Realm, keyed by uuid, with its questions as an ordered list.
 */
package com.syvodex.pilottraining.data.touchstone.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmQuiz : RealmObject() {

    @PrimaryKey
    var uuid: String
    var name: String
    var questions: RealmList<RealmQuizQuestion>

    init {
        uuid = ""
        name = ""
        // The list is empty and unmanaged until the quiz is saved.
        questions = RealmList()
    }

}
