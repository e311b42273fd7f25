/*
 * Wraps an interactive lesson with its sort position and required flag.
 */
package com.syvodex.pilottraining.data.touchstone.model

import io.realm.RealmObject

open class RealmSortedLesson : RealmObject() {


    var uuid: String = ""
    /**
     * An Int starting at 1, while the document and video wrappers use a Long starting at 0.
     */
    var sortOrder: Int = 1
    var required: Boolean = false


    var interactiveLesson: RealmLesson? = null


}
