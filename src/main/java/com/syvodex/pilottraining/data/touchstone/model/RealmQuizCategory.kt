/*
 * Persists a quiz category with its title, group and linked questions.
 */
package com.syvodex.pilottraining.data.touchstone.model

import io.realm.RealmList
import io.realm.RealmObject

open class RealmQuizCategory : RealmObject() {


    /**
     * Not a primary key, so several categories can share a uuid.
     */
    var uuid: String = ""
    var title: String = ""
    var group: String = ""


    var associatedQuestions: RealmList<RealmQuizQuestion> = RealmList()


}
