/*
 * Persists one quiz question with its text, explanation, answer choices, media and the answer that
 * counts as correct.
 */
package com.syvodex.pilottraining.data.touchstone.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmQuizQuestion : RealmObject() {


    /**
     * Unique per stored question, so a second question with the same uuid cannot be added as a new
     * row.
     */
    @PrimaryKey
    var uuid: String = ""


    var id: Long = 0
    var faaId: Long = 0


    var text: String = ""
    var lengthyExplanation: String = ""
    var cleanerTable: String = ""


    /**
     * Separate nullable link rather than a position in answers, so it is null until set.
     */
    var correctAnswer: RealmQuizAnswer? = null


    var answers: RealmList<RealmQuizAnswer> = RealmList()


    var media: RealmList<RealmMedia> = RealmList()


}
