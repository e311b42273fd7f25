/*
 * Persists a named list of quiz questions under a unique string id.
 */
package com.syvodex.pilottraining.data.touchstone.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmQuizSorted : RealmObject() {


    @PrimaryKey
    var id: String = ""


    var name: String = ""


    /**
     * Realm lists keep their order, so this order is the question order.
     */
    var questions: RealmList<RealmQuizQuestion> = RealmList()


}
