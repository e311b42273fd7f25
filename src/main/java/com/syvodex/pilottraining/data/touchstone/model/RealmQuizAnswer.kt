/*
 * Stores one quiz answer in Realm, keyed by uuid, with its text, whether it is correct, an
 * explanation, a reference and attached media.
 */
package com.syvodex.pilottraining.data.touchstone.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmQuizAnswer : RealmObject() {

    @PrimaryKey
    var uuid: String
    var text: String
    /**
     * An answer counts as wrong unless this is set.
     */
    var isCorrect: Boolean = false
    var explanation: String
    var reference: String
    var medias: RealmList<RealmAnswerMedia>

    init {
        uuid = ""
        text = ""
        explanation = ""
        reference = ""
        medias = RealmList()
    }

}
